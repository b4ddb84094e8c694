/*
 * Backs the chapter ListView. Each row shows an item's title and subtitle, plus a shoe image
 * chosen by the shoe saved in prefs for that chapter. Tapping the image opens ShoePickerDialog for
 * chapter position + 1 and registers this adapter as its listener. When the dialog reports a pick,
 * notifyDataSetChanged makes getView run again, so the images are looked up from prefs again.
 * Positions start at 0 throughout and chapter numbers at 1.
 */
package com.obdefen.newshoesjourney

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class ChapterListAdapter(private val context: Context,
                         private val dataSource: ArrayList<ChapterListItem>,
                         private val manager: FragmentManager) : BaseAdapter(), ShoePickerDialog.ShoePickerDialogListener  {

    /**
     * Taken from the context given at construction. Every row inflated in getView uses this
     * inflater.
     */
    private val inflater: LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Inflates a new row on every call and ignores convertView. Each redraw therefore reads prefs
     * again and attaches a new click listener that holds this row's position and ImageView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = inflater.inflate(R.layout.chapter_list_row_item, parent, false)

        val titleTextView = rowView.findViewById<TextView>(R.id.chapter_name)
        val subTitleTextView = rowView.findViewById<TextView>(R.id.chapter_sub_title)
        val imageView = rowView.findViewById<ImageView>(R.id.image_shoe)

        // getItem returns Any, so the ChapterListItem type has to be restored with a cast.
        val chapter = getItem(position) as ChapterListItem

        titleTextView.text = chapter.title
        subTitleTextView.text = chapter.subTitle
        // Passes the position (from 0), not the chapter number; getShoeImageforChapter adds the 1
        // itself.
        imageView.setImageResource(getShoeImageforChapter(position))
        imageView.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {

                    // Create an instance of the dialog fragment and show it
                    showShoePickerDialog(position + 1, imageView)
                }
        })

        return rowView
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    /**
     * Uses the position as the row id, since the items have no id of their own.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    /**
     * The parameter is a position starting at 0, even though it is named chapter. Case n reads
     * prefs.getChapterShoe(n + 1). Exactly "stiletto" picks that chapter's stiletto drawable, and
     * any other value picks the sneaker drawable. For example, position 3 reads chapter 4, and
     * "stiletto" gives priorities_stiletto. Positions outside 0..11 keep the deciding_stiletto
     * default.
     */
    private fun getShoeImageforChapter(chapter: Int): Int {
        // Get prefs value for shoe associated with chapter for position

        var image: Int = R.drawable.deciding_stiletto

        when(chapter) {
            0 -> if (prefs.getChapterShoe(1) == "stiletto")
                    image = R.drawable.deciding_stiletto
                else
                    image = R.drawable.deciding_sneaker

            1 -> if (prefs.getChapterShoe(2) == "stiletto")
                     image = R.drawable.commitment_stiletto
            else
                image = R.drawable.commitment_sneaker

            2 -> if (prefs.getChapterShoe(3) == "stiletto")
                    image = R.drawable.organization_stiletto
            else
                    image = R.drawable.organization_sneaker

            3 -> if (prefs.getChapterShoe(4) == "stiletto")
                    image = R.drawable.priorities_stiletto
                else
                    image = R.drawable.priorities_sneaker


            4 -> if (prefs.getChapterShoe(5) == "stiletto")
                    image = R.drawable.effort_stiletto
                else
                    image = R.drawable.effort_sneaker

            5 -> if (prefs.getChapterShoe(6) == "stiletto")
                    image = R.drawable.discipline_stiletto
                else
                    image = R.drawable.discipline_sneaker

            6 -> if (prefs.getChapterShoe(7) == "stiletto")
                    image = R.drawable.attitude_stiletto
                else
                    image = R.drawable.attitude_sneaker

            7 -> if (prefs.getChapterShoe(8) == "stiletto")
                    image = R.drawable.consistency_stiletto
                else
                    image = R.drawable.consistency_sneaker

            8 -> if (prefs.getChapterShoe(9) == "stiletto")
                    image = R.drawable.imagination_stiletto
                else
                    image = R.drawable.imagination_sneaker

            9 -> if (prefs.getChapterShoe(10) == "stiletto")
                    image = R.drawable.focusing_stiletto
                else
                    image = R.drawable.focusing_sneaker

            10 -> if (prefs.getChapterShoe(11) == "stiletto")
                    image = R.drawable.persevere_stiletto
                else
                    image = R.drawable.persevere_sneaker

            11 -> if (prefs.getChapterShoe(12) == "stiletto")
                    image = R.drawable.finisher_stiletto
                else
                    image = R.drawable.finisher_sneaker

        }

        return image
    }

    /**
     * chap is the chapter number starting at 1, already converted by the click listener in
     * getView.
     */
    private fun showShoePickerDialog(chap: Int, imageView: ImageView) {
        // create an instance of the dialog fragment and show it
        val dialog = ShoePickerDialog()

        // Set ImageView reference
        dialog.shoeImageView = imageView
        // The adapter hears of each pick and redraws the rows
        dialog.listener = this

        // Any picker dialog still open under the same tag is removed in this transaction, so only
        // one shoe picker is shown at a time.
        var ft: FragmentTransaction = manager.beginTransaction()
        val prev = manager.findFragmentByTag("shoePickerDialog")
        if (prev != null) {
            ft.remove(prev)
        }

        // Pass the Chapter Number into the Dialog via an argument
        val b = Bundle()
        b.putInt("chapter",chap)
        // The chapter number travels in the fragment arguments under "chapter".
        dialog.arguments = b

        dialog.show(ft, "shoePickerDialog")


    }

    /**
     * The picked value is not used here. Redrawing makes getView read each chapter's shoe from
     * prefs again.
     */
    override fun onShoeSelectedDialog(picked: String) {
        // Got the stiletto / sneaker selection.  Force the list to redraw

        notifyDataSetChanged()
    }

    /**
     * Maps each position from 0 to 11 to that chapter's stiletto drawable without checking prefs.
     * Any other position falls back to deciding_stiletto.
     */
    private fun getShoeImageforChapterOrg(position: Int): Int {
        var image: Int = R.drawable.deciding_stiletto

        when(position) {
            0 -> image = R.drawable.deciding_stiletto
            1 -> image = R.drawable.commitment_stiletto
            2 -> image = R.drawable.organization_stiletto
            3 -> image = R.drawable.priorities_stiletto
            4 -> image = R.drawable.effort_stiletto
            5 -> image = R.drawable.discipline_stiletto
            6 -> image = R.drawable.attitude_stiletto
            7 -> image = R.drawable.consistency_stiletto
            8 -> image = R.drawable.imagination_stiletto
            9 -> image = R.drawable.focusing_stiletto
            10 -> image = R.drawable.persevere_stiletto
            11 -> image = R.drawable.finisher_stiletto
        }

        return image
    }
}
