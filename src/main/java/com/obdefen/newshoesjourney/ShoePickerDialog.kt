package com.obdefen.newshoesjourney

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

/**
 * A [DialogFragment] that lets the user pick the shoe for a chapter.
 */
class ShoePickerDialog : DialogFragment() {

    // Define the listener interface
    interface ShoePickerDialogListener {
        fun onShoeSelectedDialog(selected: String)
    }

    // create an instance of the listener
    var listener: ShoePickerDialogListener? = null

    // create a private var to hold the chapter number
    private var chapterNumber: Int = 1  // default to chapter 1

    // image view that gets updated with the shoe selected in this dialog
    var shoeImageView: ImageView? = null

    /**
     * Runs before onCreateView and onViewCreated, so chapterNumber is already read when the images
     * are chosen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must precede super.onCreateDialog, which builds the dialog with the current style.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        if (arguments != null) {
            // read the chapter number from the arguments
            arguments?.getInt("chapter")?.let { chapterNumber = it }
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_shoe_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val stiletto = this.view?.findViewById<ImageView>(R.id.imageViewStiletto)
        val sneaker = this.view?.findViewById<ImageView>(R.id.imageViewSneaker)

        // Chapters outside 1..12 keep whatever images the layout itself declares.
        when (chapterNumber) {
            1 -> {
                stiletto?.setImageResource(R.drawable.deciding_stiletto_700)
                sneaker?.setImageResource(R.drawable.deciding_sneaker_700)
            }
            2 -> {
                stiletto?.setImageResource(R.drawable.commitment_stiletto_700)
                sneaker?.setImageResource(R.drawable.commitment_sneaker_700)
            }
            3 -> {
                stiletto?.setImageResource(R.drawable.organization_stiletto_700)
                sneaker?.setImageResource(R.drawable.organization_sneaker_700)
            }
            4 -> {
                stiletto?.setImageResource(R.drawable.priorities_stiletto_700)
                sneaker?.setImageResource(R.drawable.priorities_sneaker_700)
            }
            5 -> {
                stiletto?.setImageResource(R.drawable.effort_stiletto_700)
                sneaker?.setImageResource(R.drawable.effort_sneaker_700)
            }
            6 -> {
                stiletto?.setImageResource(R.drawable.discipline_stiletto_700)
                sneaker?.setImageResource(R.drawable.discipline_sneaker_700)
            }
            7 -> {
                stiletto?.setImageResource(R.drawable.attitude_stiletto_700)
                sneaker?.setImageResource(R.drawable.attitude_sneaker_700)
            }
            8 -> {
                stiletto?.setImageResource(R.drawable.consistency_stiletto_700)
                sneaker?.setImageResource(R.drawable.consistency_sneaker_700)
            }
            9 -> {
                stiletto?.setImageResource(R.drawable.imagination_stiletto_700)
                sneaker?.setImageResource(R.drawable.imagination_sneaker_700)
            }
            10 -> {
                stiletto?.setImageResource(R.drawable.focusing_stiletto_700)
                sneaker?.setImageResource(R.drawable.focusing_sneaker_700)
            }
            11 -> {
                stiletto?.setImageResource(R.drawable.persevere_stiletto_700)
                sneaker?.setImageResource(R.drawable.persevere_sneaker_700)
            }
            12 -> {
                stiletto?.setImageResource(R.drawable.finisher_stiletto_700)
                sneaker?.setImageResource(R.drawable.finisher_sneaker_700)
            }
        }

        hookUpClickListeners()

    }


    /**
     * Both shoe taps need App.prefs to be set by then, or the !! throws.
     */
    private fun hookUpClickListeners() {
        view?.findViewById<ImageView>(R.id.imageViewStiletto)?.setOnClickListener {
            // save the updated shoe selection to SharedPreferences
            val appPrefs = App.prefs!!
            // Stored under chapterNumber; a chapter outside 1..12 stores nothing.
            appPrefs.setChapterShoe(chapterNumber,"stiletto")

            // set the background image of the chapter upon selection of the shoe
            val drawable = Utility.getShoeImageforChapter(chapterNumber-1) // chapterNumber starts at 1 but the array is 0 based
            shoeImageView?.setImageResource(drawable)
            listener?.onShoeSelectedDialog("stiletto")

            // Dismisses only after the preference is written and the caller's image is updated.
            dismiss()

        }

        view?.findViewById<ImageView>(R.id.imageViewSneaker)?.setOnClickListener {
            // save the updated shoe selection to SharedPreferences
            val appPrefs = App.prefs!!
            appPrefs.setChapterShoe(chapterNumber,"sneaker")

            // set the background image of the chapter upon selection of the shoe
            val drawable = Utility.getShoeImageforChapter(chapterNumber-1) // chapterNumber starts at 1 but the array is 0 based
            shoeImageView?.setImageResource(drawable)
            listener?.onShoeSelectedDialog("sneaker")

            dismiss()

        }

        // set the click listener for the background to dismiss the dialog
        view?.findViewById<ConstraintLayout>(R.id.backgroundLayout)?.setOnClickListener {
            // Tapping the background closes the dialog without saving any choice.
            dismiss()
        }
    }
}
