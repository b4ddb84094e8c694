/*
 * Checks the chapter-list home screen and what opens from it: row contents and taps, the shoe
 * picker, the progress-map dialog, the About screen and the contact screen. Preferences are shared
 * between these screens, so each test first points prefs at its own App. row() asks the adapter
 * for a fresh view, so any position can be inspected with the current prefs. imageOf() reports the
 * resource a drawable came from. drawable() finds a resource id by name, so the numbered map
 * images can be computed rather than listed.
 */
package com.obdefen.newshoesjourney

import android.content.Intent
import android.database.DataSetObserver
import android.text.method.ScrollingMovementMethod
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Before
    fun setUp() = usePrefsOfThisApp()

    private fun openList() = Robolectric.buildActivity(ChapterListActivity::class.java).setup().get()

    /**
     * A null convertView makes the adapter build a new row, so rows the ListView never laid out
     * can still be checked, and each row reflects prefs at the moment of the call.
     */
    private fun ChapterListActivity.row(position: Int) =
        findViewById<ListView>(R.id.listView).let { it.adapter.getView(position, null, it) }

    /**
     * getIdentifier gives 0 for a name that does not exist, so a missing map image shows up as a
     * failed comparison.
     */
    private fun drawable(name: String) =
        RuntimeEnvironment.getApplication().resources.getIdentifier(name, "drawable", "com.obdefen.newshoesjourney")

    @Test
    fun chapterListShowsEachChapterAndOpensTheTappedOne() {
        val list = openList()
        val listView = list.findViewById<ListView>(R.id.listView)
        assertEquals(12, listView.adapter.count)
        for (chapter in 1..12) {
            val row = list.row(chapter - 1)
            // Row chapter - 1 must match getChapterData(chapter), so row 0 is chapter 1. The data
            // comes from a never-created activity, so it depends on no view state.
            val content = ChapterHeaderActivity().getChapterData(chapter)
            assertEquals(content.title, row.findViewById<TextView>(R.id.chapter_name).text.toString())
            assertEquals(content.subTitle, row.findViewById<TextView>(R.id.chapter_sub_title).text.toString())
        }

        // Tapping row 4 stores 5 as lastChapter and sends 5 under the lowercase "chapter" key.
        listView.performItemClick(null, 4, 4)
        assertEquals(5, prefs.lastChapter)
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(ChapterHeaderActivity::class.java.name, opened.component!!.className)
        assertEquals(5, opened.getIntExtra("chapter", 0))
    }

    @Test
    fun shoePickSavesForItsChapterAndRedrawsTheList() {
        val list = openList()
        var redrawn = false
        // The observer records whether the adapter reported a change; that is how the redraw is
        // checked.
        list.findViewById<ListView>(R.id.listView).adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() { redrawn = true }
        })
        val rowImage = list.row(2).findViewById<ImageView>(R.id.image_shoe)
        // Row 2 is chapter 3, whose image is the stiletto while no shoe has been picked.
        assertEquals(R.drawable.organization_stiletto, imageOf(rowImage))

        rowImage.performClick()
        idle()
        val picker = list.supportFragmentManager.findFragmentByTag("shoePickerDialog") as ShoePickerDialog
        // The picker shows the large _700 images of both shoes for the chapter whose row opened
        // it.
        assertEquals(R.drawable.organization_stiletto_700, imageOf(picker.requireView().findViewById(R.id.imageViewStiletto)))
        assertEquals(R.drawable.organization_sneaker_700, imageOf(picker.requireView().findViewById(R.id.imageViewSneaker)))
        picker.requireView().findViewById<ImageView>(R.id.imageViewSneaker).performClick()
        idle()

        // The pick is saved for chapter 3, that is row 2 + 1. The same row ImageView then shows
        // the small sneaker, the adapter has reported a change, and the picker is gone.
        assertEquals("sneaker", prefs.getChapterShoe(3))
        assertEquals(R.drawable.organization_sneaker, imageOf(rowImage))
        assertTrue(redrawn)
        assertNull(list.supportFragmentManager.findFragmentByTag("shoePickerDialog"))

        // The background closes the picker and saves nothing
        list.row(3).findViewById<ImageView>(R.id.image_shoe).performClick()
        idle()
        val second = list.supportFragmentManager.findFragmentByTag("shoePickerDialog") as ShoePickerDialog
        second.requireView().findViewById<ConstraintLayout>(R.id.backgroundLayout).performClick()
        idle()
        assertNull(list.supportFragmentManager.findFragmentByTag("shoePickerDialog"))
        // Chapter 4 still reads the default "stiletto".
        assertEquals("stiletto", prefs.getChapterShoe(4))
    }

    @Test
    fun shoeImagesReadTheShoeSavedForPositionPlusOne() {
        prefs.setChapterShoe(3, "sneaker")
        // The argument is a zero-based position. Position 2 reads chapter 3's saved sneaker.
        // Position 3 reads chapter 4, which has nothing saved, and gives priorities_stiletto.
        // Position 12 gives deciding_stiletto.
        assertEquals(R.drawable.organization_sneaker, Utility.getShoeImageforChapter(2))
        assertEquals(R.drawable.priorities_stiletto, Utility.getShoeImageforChapter(3))
        assertEquals(R.drawable.deciding_stiletto, Utility.getShoeImageforChapter(12))

        val list = openList()
        // The list rows use the same lookup as Utility.
        assertEquals(R.drawable.organization_sneaker, imageOf(list.row(2).findViewById(R.id.image_shoe)))
        assertEquals(R.drawable.priorities_stiletto, imageOf(list.row(3).findViewById(R.id.image_shoe)))
    }

    @Test
    fun chapterShoeKeysKeepEachChapterApart() {
        prefs.setChapterShoe(5, "sneaker")
        // Writes for 0 and 13, outside 1..12, must not reach any chapter's key. In the loop only
        // chapter 5 reads "sneaker", and all others keep the default.
        prefs.setChapterShoe(0, "sneaker")
        prefs.setChapterShoe(13, "sneaker")
        for (chapter in 1..12) {
            assertEquals(if (chapter == 5) "sneaker" else "stiletto", prefs.getChapterShoe(chapter))
        }
    }

    @Test
    fun progressMapShowsTheLastChapterAndNeverStacks() {
        val list = openList()
        val progress = list.findViewById<Button>(R.id.progressBtn)
        progress.performClick()
        idle()
        val map = list.supportFragmentManager.findFragmentByTag("progressMapDialog") as ProgressMapFragment
        // With nothing visited yet, the dialog shows this title and map_32, the same image as
        // chapter 1.
        assertEquals("No Chapters Visited Yet", map.requireView().findViewById<TextView>(R.id.progressTitle).text)
        assertEquals(R.drawable.map_32, imageOf(map.requireView().findViewById(R.id.imageViewProgress)))
        // Tapping the map image closes the dialog.
        map.requireView().findViewById<ImageView>(R.id.imageViewProgress).performClick()
        idle()
        assertNull(list.supportFragmentManager.findFragmentByTag("progressMapDialog"))

        progress.performClick()
        idle()
        progress.performClick()
        idle()
        // Two taps, each followed by idle(), leave one ProgressMapFragment, so a tap while the map
        // is showing adds no second dialog.
        assertEquals(1, list.supportFragmentManager.fragments.count { it is ProgressMapFragment })
    }

    @Test
    fun progressMapShowsMapThirtyOnePlusChapter() {
        val list = openList()
        for (chapter in listOf(-1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)) {
            prefs.lastChapter = chapter
            list.findViewById<Button>(R.id.progressBtn).performClick()
            idle()
            val map = list.supportFragmentManager.findFragmentByTag("progressMapDialog")!!.requireView()
            val title = if (chapter > 0) "Chapter $chapter" else "No Chapters Visited Yet"
            assertEquals(title, map.findViewById<TextView>(R.id.progressTitle).text)
            // The image is map_(31 + max(chapter, 1)). For example, -1 gives map_32, as chapter 1
            // does, 5 gives map_36 and 12 gives map_43. Only a positive chapter shows "Chapter N".
            assertEquals(drawable("map_${31 + maxOf(chapter, 1)}"), imageOf(map.findViewById(R.id.imageViewProgress)))
        }
    }

    @Test
    fun aboutScrollsClosesWithDoneAndOpensContactDonna() {
        val list = openList()
        list.findViewById<Button>(R.id.button_about).performClick()
        val intent = shadowOf(list).nextStartedActivity
        val about = Robolectric.buildActivity(AboutNewShoesActivity::class.java, intent).setup().get()
        // The About body scrolls itself through ScrollingMovementMethod rather than through a
        // ScrollView.
        assertTrue(about.findViewById<TextView>(R.id.about_body_text).movementMethod is ScrollingMovementMethod)

        about.findViewById<Button>(R.id.button_contact_donna).performClick()
        // The contact button starts ContactDonnaActivity, and Done finishes the About screen.
        assertEquals(ContactDonnaActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
        about.findViewById<Button>(R.id.button_done).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun aboutTextSizeFollowsTheScreenHeight() {
        for ((height, size) in listOf(900 to 12f, 1500 to 16f, 2100 to 20f)) {
            // At mdpi one dp is one pixel, so with the default font scale textSize in pixels
            // equals the size in sp. Heights of 900, 1500 and 2100 dp give 12, 16 and 20.
            RuntimeEnvironment.setQualifiers("w400dp-h${height}dp-mdpi")
            val about = Robolectric.buildActivity(AboutNewShoesActivity::class.java).setup().get()
            assertEquals(size, about.findViewById<TextView>(R.id.about_body_text).textSize)
        }
    }

    @Test
    fun contactDonnaMailsTheMessageButNotABlankOne() {
        val contact = Robolectric.buildActivity(ContactDonnaActivity::class.java).setup().get()
        val message = contact.findViewById<EditText>(R.id.edit_message)
        val send = contact.findViewById<Button>(R.id.button_send)
        message.setText("  \n ")
        send.performClick()
        assertNull(shadowOf(contact).nextStartedActivity)
        // Whitespace-only text starts nothing, and the screen stays open.
        assertFalse(contact.isFinishing)

        message.setText("Hello Donna")
        send.performClick()
        val mail: Intent = shadowOf(contact).nextStartedActivity
        // A real message leaves as ACTION_SENDTO to a mailto: URI built from a string resource,
        // with the text in EXTRA_TEXT, and the screen then finishes.
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:donna@example.com", mail.dataString)
        assertEquals("Hello Donna", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(contact.isFinishing)
    }
}
