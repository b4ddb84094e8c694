/*
 * Lists the twelve chapters, and tapping one saves it as the last chapter and opens
 * ChapterHeaderActivity with that chapter number. Two buttons open the progress map dialog and the
 * About screen. fillChapterList builds the list data from string resources. ChapterListAdapter
 * draws the rows and gets the activity's fragment manager so each row can open its own shoe picker
 * dialog. Chapter numbers come from list positions, so the order of items in fillChapterList
 * decides which chapter each row opens.
 */
package com.obdefen.newshoesjourney

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction

class ChapterListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapter_list)

        val fragmentManager = supportFragmentManager

        val listView: ListView = findViewById(R.id.listView)

        // Create an ArrayList of the chapter data
        val chapterList = fillChapterList()

        // The adapter shares supportFragmentManager with the progress button, so its shoe picker
        // dialogs and the progress map dialog use the same manager and tag lookup.
        val adapter = ChapterListAdapter(this, chapterList, fragmentManager)
        listView.adapter = adapter
        listView.onItemClickListener =
                object : AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, view: View?,
                                             position: Int, id: Long) {

                        // ListView positions start at 0 and chapters at 1, so the first row
                        // (position 0) gives chapter 1 and the last (position 11) gives chapter
                        // 12.
                        val chapter = position + 1
                        // The chapter is saved before the next activity starts, so the choice is
                        // already stored when the new screen opens.
                        prefs.lastChapter = chapter

                        val i = Intent(applicationContext, ChapterHeaderActivity::class.java)

                        // Pass the Chapter Number into the destination activity
                        val b = Bundle()
                        // Sent under the key "chapter", the same key the adapter uses for the shoe
                        // picker dialog's arguments.
                        b.putInt("chapter", chapter)

                        i.putExtras(b)
                        startActivity(i)

                    }

                }

        // Show ProgressMapFragment dialog
        val progressBtn : Button = findViewById(R.id.progressBtn)
        progressBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    // create an instance of the dialog fragment and show it
                    val dialog = ProgressMapFragment()
                    val ft: FragmentTransaction = fragmentManager.beginTransaction()
                    // Looking up the dialog by tag and removing it in the same transaction means
                    // repeated taps replace the open dialog instead of stacking copies.
                    val prev = fragmentManager.findFragmentByTag("progressMapDialog")
                    if (prev != null) {
                        ft.remove(prev)
                    }
                    // show() adds the dialog to the given transaction and commits it, so the
                    // removal above and the add happen together.
                    dialog.show(ft, "progressMapDialog")
                }
            })

        // Each tap starts a new AboutNewShoesActivity with no extras.
        val aboutBtn : Button = findViewById(R.id.button_about)
        aboutBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    // switch to About info activity
                    val i = Intent(applicationContext, AboutNewShoesActivity::class.java)
                    startActivity(i)

                }
                })
        }

    /**
     * Adds exactly twelve items, in order, each with its title and subtitle from the matching
     * chapN string resources. The item at index i is chapter i + 1, and both the click handler and
     * the adapter's image lookup rely on that. shoeImageResourceId and imageName keep their
     * defaults.
     */
    private fun fillChapterList() : ArrayList<ChapterListItem> {
        val dataSource = ArrayList<ChapterListItem>()

        var chap1 = ChapterListItem()
        chap1.title = getString(R.string.chap1_title)
        chap1.subTitle = getString(R.string.chap1_sub_title)
        dataSource.add(chap1)

        var chap2 = ChapterListItem()
        chap2.title = getString(R.string.chap2_title)
        chap2.subTitle = getString(R.string.chap2_sub_title)
        dataSource.add(chap2)

        var chap3 = ChapterListItem()
        chap3.title = getString(R.string.chap3_title)
        chap3.subTitle = getString(R.string.chap3_sub_title)
        dataSource.add(chap3)

        var chap4 = ChapterListItem()
        chap4.title = getString(R.string.chap4_title)
        chap4.subTitle = getString(R.string.chap4_sub_title)
        dataSource.add(chap4)

        var chap5 = ChapterListItem()
        chap5.title = getString(R.string.chap5_title)
        chap5.subTitle = getString(R.string.chap5_sub_title)
        dataSource.add(chap5)

        var chap6 = ChapterListItem()
        chap6.title = getString(R.string.chap6_title)
        chap6.subTitle = getString(R.string.chap6_sub_title)
        dataSource.add(chap6)

        var chap7 = ChapterListItem()
        chap7.title = getString(R.string.chap7_title)
        chap7.subTitle = getString(R.string.chap7_sub_title)
        dataSource.add(chap7)

        var chap8 = ChapterListItem()
        chap8.title = getString(R.string.chap8_title)
        chap8.subTitle = getString(R.string.chap8_sub_title)
        dataSource.add(chap8)

        var chap9 = ChapterListItem()
        chap9.title = getString(R.string.chap9_title)
        chap9.subTitle = getString(R.string.chap9_sub_title)
        dataSource.add(chap9)

        var chap10 = ChapterListItem()
        chap10.title = getString(R.string.chap10_title)
        chap10.subTitle = getString(R.string.chap10_sub_title)
        dataSource.add(chap10)

        var chap11 = ChapterListItem()
        chap11.title = getString(R.string.chap11_title)
        chap11.subTitle = getString(R.string.chap11_sub_title)
        dataSource.add(chap11)

        var chap12 = ChapterListItem()
        chap12.title = getString(R.string.chap12_title)
        chap12.subTitle = getString(R.string.chap12_sub_title)
        dataSource.add(chap12)


        return dataSource
    }
}
