/*
 * Feeds a list of prompt strings to a ListView. It inflates one row per position and labels it
 * with that string, and item ids are just the positions.
 */
package com.obdefen.newshoesjourney

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

class ChapterHeaderListAdapter constructor(private val context: Context, private val dataSource: ArrayList<String>) : BaseAdapter() {

    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = inflater.inflate(R.layout.chapter_header_list_row_item, parent, false)

        //On taller screens, split 80% of the screen height evenly among the list rows.
        //This derived height will be used to size each individual list row item
        val height = Resources.getSystem().displayMetrics.heightPixels

        // Height comes from the system display metrics. For example, 2000 px with 4 prompts gives
        // 0.80*2000/4 = 400 px per row. At 900 px or less, the layout's own row height is kept.
        if (height > 900) {
            // The list is never empty here, because getView is only called for positions below
            // getCount, which equals dataSource.size.
            val newRowHeight:Int = (0.80 * height.toDouble() / dataSource.size.toDouble()).toInt()
            view.layoutParams.height = newRowHeight
        }

        val subjectTitle = view.findViewById<TextView>(R.id.chapter_subject_title)

        subjectTitle.text = dataSource[position]

        return view
    }
    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return dataSource.size
    }
}
