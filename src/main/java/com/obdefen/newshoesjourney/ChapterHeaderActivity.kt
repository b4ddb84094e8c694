package com.obdefen.newshoesjourney

import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class ChapterHeaderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapter_header)

        //Extract chapter data passed from previous activity
        val chapter = intent.getIntExtra("chapter", -1)

        //Get content data for selected chapter
        val chapterContent: Content? = getChapterData(chapter)

        //Set up chapter title, sub-title, and specific items
        val chapterTitleTextView = findViewById<TextView?>(R.id.title_text)
        if (chapterTitleTextView != null) {
            chapterTitleTextView.text = chapterContent?.title
        }
        val subTitleTextView = findViewById<TextView?>(R.id.sub_title_text)

        if (subTitleTextView != null) {
            subTitleTextView.text = chapterContent?.subTitle
        }

        //Set up list of specific subject items for the selected chapter
        val listView = findViewById<ListView>(R.id.listView)
        val subjectArray = chapterContent?.subjectArray
        // getChapterData always returns a Content, so subjectArray is never null here and the cast
        // holds.
        val adapter = ChapterHeaderListAdapter(this, subjectArray as ArrayList<String>)
        listView.adapter = adapter

        listView.setOnItemClickListener{parent, view, position, id ->
            println("chapter: " + chapter.toString())
            println("contentItem: " + position)
            val intent = Intent(this.applicationContext, ChapterContentActivity::class.java)
            intent.putExtra("CHAPTER", chapter)
            // The clicked row's position is the subject's index in subjectArray and becomes the
            // note's item number.
            intent.putExtra("CONTENT_ITEM", position)
            startActivity(intent)
        }

        //Display notice if user click landed here for first time.
        //Otherwise we don't want them to have to wait for this panel so frequently.
        if (prefs.firstTimeIn) {
            val newFragment = ContentPrivacyNoticeFragment()
            val transaction = supportFragmentManager.beginTransaction()
            // Removing a dialog already shown under this tag keeps a second copy from stacking on
            // top of it.
            val prev = supportFragmentManager.findFragmentByTag("contentPrivacyNoticeDialog")
            if (prev != null) {
                transaction.remove(prev)
            }
            newFragment.show(transaction, "contentPrivacyNoticeDialog")
        }
    }
    
    /**
     * Unknown numbers, including -1 from a missing extra, fall back to chapter one instead of
     * returning null.
     */
    fun getChapterData(chapter: Int): Content {
        return when (chapter) {
            1 ->  ChapterOneContent()
            2 ->  ChapterTwoContent()
            3 ->  ChapterThreeContent()
            4 ->  ChapterFourContent()
            5 ->  ChapterFiveContent()
            6 ->  ChapterSixContent()
            7 ->  ChapterSevenContent()
            8 ->  ChapterEightContent()
            9 ->  ChapterNineContent()
            10 -> ChapterTenContent()
            11 -> ChapterElevenContent()
            12 -> ChapterTwelveContent()
            else -> ChapterOneContent()
        }
    }
}
