/*
 * Exercises, under Robolectric, the chapter screen, the per-question note editor and DataAccess
 * storage. Chapters are opened through the chapter list, so the header gets the same intent the
 * app builds. Notes are opened directly with CHAPTER and CONTENT_ITEM extras. What the editor
 * saves is read back through a fresh DataAccess, so screens and storage are checked together.
 * idle() drains the main looper so that dialogs and fragment commits settle before any assertion.
 */
package com.obdefen.newshoesjourney

import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChapterScreenTest {

    /**
     * Must run before each test, or the lazy top-level prefs would still hold the previous test's
     * Preferences and flags such as firstTimeIn would land in the wrong App.
     */
    @Before
    fun setUp() = usePrefsOfThisApp()

    /** Opens chapter N's screen the way the chapter list does. */
    private fun openChapter(chapter: Int): ChapterHeaderActivity {
        val list = Robolectric.buildActivity(ChapterListActivity::class.java).setup().get()
        // Rows are zero-based, so chapter 8 is row 7. The intent the list starts is taken from its
        // shadow and used to build the header, so the header sees exactly the extras the list
        // sends.
        list.findViewById<ListView>(R.id.listView).performItemClick(null, chapter - 1, 0)
        val intent = shadowOf(list).nextStartedActivity
        return Robolectric.buildActivity(ChapterHeaderActivity::class.java, intent).setup().get()
    }

    /**
     * Skips the header and builds the editor from the same two extras that the header's click is
     * checked to send.
     */
    private fun openNote(chapter: Int, item: Int) = Robolectric.buildActivity(ChapterContentActivity::class.java,
        Intent().putExtra("CHAPTER", chapter).putExtra("CONTENT_ITEM", item)).setup().get()

    private fun ChapterContentActivity.type(text: String) = findViewById<EditText>(R.id.edit_text).setText(text)

    private fun ChapterContentActivity.text() = findViewById<EditText>(R.id.edit_text).text.toString()

    private fun ChapterContentActivity.press(button: Int) = findViewById<Button>(button).performClick()

    /**
     * A new DataAccess on the test App reads what the activities stored, so assertions see saved
     * notes rather than what an EditText shows.
     */
    private fun dataAccess() = DataAccess(RuntimeEnvironment.getApplication())

    @Test
    fun chapterScreenShowsTheChapterAndOpensATappedQuestion() {
        prefs.firstTimeIn = false
        val header = openChapter(8)
        assertEquals("Shoe of Consistency", header.findViewById<TextView>(R.id.title_text).text)
        assertEquals("Step by step with Consistency.", header.findViewById<TextView>(R.id.sub_title_text).text)
        val questions = header.findViewById<ListView>(R.id.listView)
        assertEquals(3, questions.adapter.count)
        assertEquals("What is my track record in relation to Consistency?", questions.adapter.getItem(0))

        // Row 2 is the third question, and CONTENT_ITEM must be 2. The editor gets the zero-based
        // position as it is, unlike the chapter list, which sends position + 1.
        questions.performItemClick(null, 2, 2)
        val opened = shadowOf(header).nextStartedActivity
        assertEquals(ChapterContentActivity::class.java.name, opened.component!!.className)
        assertEquals(8, opened.getIntExtra("CHAPTER", 0))
        assertEquals(2, opened.getIntExtra("CONTENT_ITEM", 0))

        // A chapter number past the twelve still yields a titled screen, showing "Shoe of
        // Deciding" rather than failing.
        val unknown = Robolectric.buildActivity(ChapterHeaderActivity::class.java, Intent().putExtra("chapter", 13)).setup().get()
        assertEquals("Shoe of Deciding", unknown.findViewById<TextView>(R.id.title_text).text)
    }

    @Test
    fun privacyNoticeShowsUntilAcknowledged() {
        val first = openChapter(1)
        // idle() lets the notice's fragment commit run before it is looked up by its tag.
        idle()
        val notice = first.supportFragmentManager.findFragmentByTag("contentPrivacyNoticeDialog") as ContentPrivacyNoticeFragment
        assertTrue(notice.dialog!!.isShowing)
        notice.requireView().findViewById<Button>(R.id.button_ok).performClick()
        idle()
        assertNull(first.supportFragmentManager.findFragmentByTag("contentPrivacyNoticeDialog"))

        // Opening another chapter afterwards shows no notice, so the acknowledgement outlives the
        // first activity.
        val later = openChapter(2)
        idle()
        assertNull(later.supportFragmentManager.findFragmentByTag("contentPrivacyNoticeDialog"))
    }

    @Test
    fun notesAreKeptPerQuestionAndLaterSavesReplaceThem() {
        val note = openNote(3, 1)
        // A note never saved opens with an empty field.
        assertEquals("", note.text())
        note.type("first")
        note.press(R.id.button_save)
        note.type("second")
        // The second save replaces the first rather than adding a row; getAllContent below holds
        // only "second".
        note.press(R.id.button_save)
        // Nothing has changed since the last save, so Cancel finishes at once, without the dialog
        // tested below.
        note.press(R.id.button_cancel)
        assertTrue(note.isFinishing)

        assertEquals("second", openNote(3, 1).text())
        // Same chapter with another item, and the same item in another chapter, both stay empty,
        // so notes are keyed by both numbers.
        assertEquals("", openNote(3, 2).text())
        assertEquals("", openNote(4, 1).text())
        assertEquals(listOf(ContentNoteModel(3, 1, "second")), dataAccess().getAllContent())

        val blank = openNote(5, 0)
        blank.type(" \n ")
        blank.press(R.id.button_save)
        // Whitespace-only text is not stored at all, so the lookup gives null.
        assertNull(dataAccess().getContent(5, 0))
    }

    @Test
    fun cancelAfterAChangeAsksWhetherToSave() {
        fun cancelAfterTyping(text: String, answer: Int): ChapterContentActivity {
            // Every call opens note (2, 0), so each call starts from whatever the earlier answers
            // left in storage.
            val note = openNote(2, 0)
            note.type(text)
            note.press(R.id.button_cancel)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Notes have Changed", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
            dialog.getButton(answer).performClick()
            idle()
            return note
        }
        // Positive saves, then finishes.
        assertTrue(cancelAfterTyping("kept", DialogInterface.BUTTON_POSITIVE).isFinishing)
        assertEquals("kept", dataAccess().getContent(2, 0)!!.content)

        val stays = cancelAfterTyping("edited", DialogInterface.BUTTON_NEGATIVE)
        // Negative keeps the screen open with the edited text still in the field.
        assertFalse(stays.isFinishing)
        assertEquals("edited", stays.text())

        assertTrue(cancelAfterTyping("dropped", DialogInterface.BUTTON_NEUTRAL).isFinishing)
        // Neutral finishes without saving, so storage still holds "kept" from the first call, not
        // "dropped".
        assertEquals("kept", dataAccess().getContent(2, 0)!!.content)
    }

    @Test
    fun dataAccessKeepsNotesApartByChapterAndItem() {
        val data = dataAccess()
        data.addContent(ContentNoteModel(1, 0, "a"))
        data.addContent(ContentNoteModel(1, 1, "b"))
        data.addContent(ContentNoteModel(2, 0, "c"))
        // updateContent returns the number of rows changed: 1 for the existing (1, 1) and 0 for
        // (9, 9). It adds no note there, since only three remain below.
        assertEquals(1, data.updateContent(ContentNoteModel(1, 1, "B")))
        assertEquals(0, data.updateContent(ContentNoteModel(9, 9, "none")))

        assertEquals("a", data.getContent(1, 0)!!.content)
        assertEquals("B", data.getContent(1, 1)!!.content)
        assertEquals("c", data.getContent(2, 0)!!.content)
        assertNull(data.getContent(2, 1))
        // Compared as a set, so the order getAllContent returns does not matter.
        assertEquals(setOf(ContentNoteModel(1, 0, "a"), ContentNoteModel(1, 1, "B"), ContentNoteModel(2, 0, "c")),
            data.getAllContent().toSet())
    }
}
