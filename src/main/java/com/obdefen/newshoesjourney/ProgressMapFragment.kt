package com.obdefen.newshoesjourney

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [ProgressMapFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ProgressMapFragment : DialogFragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before super.onCreateDialog so the full-screen theme is already in place when the
        // base dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_progress_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progressTitle: TextView? = this.view?.findViewById(R.id.progressTitle)
        val lastChapter = prefs.lastChapter
        // get a picture of the progress map to show that reflects the last chapter visited
        val progressImage: ImageView? = this.view?.findViewById(R.id.imageViewProgress)
        // Zero (the unset default) or any negative value counts as nothing visited and shows the
        // first map image.
        if (lastChapter > 0) {
            // Reads the preference a second time; a write in between could make the title disagree
            // with the image.
            progressTitle?.text = "Chapter ${prefs.lastChapter}"
            progressImage?.setImageResource(getImageforChapter(lastChapter));
        } else {
            progressTitle?.text = "No Chapters Visited Yet"
            progressImage?.setImageResource(R.drawable.map_32)
        }


        // set the click listener for the image to dismiss the dialog
        this.view?.findViewById<ImageView>(R.id.imageViewProgress)?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Chapter n maps to map_(31+n), e.g. 1 gives map_32 and 12 gives map_43. Values outside 1..12
     * fall back to map_32.
     */
    private fun getImageforChapter(chapter: Int): Int {
        return if (chapter == 1) R.drawable.map_32
        else if (chapter == 2) R.drawable.map_33
        else if (chapter == 3) R.drawable.map_34
        else if (chapter == 4) R.drawable.map_35
        else if (chapter == 5) R.drawable.map_36
        else if (chapter == 6) R.drawable.map_37
        else if (chapter == 7) R.drawable.map_38
        else if (chapter == 8) R.drawable.map_39
        else if (chapter == 9) R.drawable.map_40
        else if (chapter == 10) R.drawable.map_41
        else if (chapter == 11) R.drawable.map_42
        else if (chapter == 12) R.drawable.map_43
        else R.drawable.map_32
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ProgressMapFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ProgressMapFragment().apply {
                // Arguments are kept by the fragment manager and restored when the fragment is
                // recreated, unlike plain fields.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
