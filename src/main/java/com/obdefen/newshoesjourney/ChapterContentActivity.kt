/*
 * Edits and saves the note for one chapter item. The chapter and item numbers come from the
 * intent, and DataAccess loads any stored note. newContent decides whether saveContent adds or
 * updates. contentModified, set by the text watcher, decides whether Cancel asks before closing.
 */
package com.obdefen.newshoesjourney

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

class ChapterContentActivity : AppCompatActivity() {

    /**
     * Set by any edit and reset only by a save that stores text. It controls the cancel dialog.
     */
    var contentModified = false
    /**
     * Stays true until a record exists. saveContent clears it after the first add so that later
     * saves update the record instead.
     */
    var newContent = true
    var contentItem = 0
    var chapter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapter_content)

        val editText = findViewById<EditText>(R.id.edit_text)

        //Extract data passed from previous activity
        chapter = intent.getIntExtra("CHAPTER", -1)
        // Missing extras become -1, which is passed as is to getContent.
        contentItem = intent.getIntExtra("CONTENT_ITEM", -1)

        //Get content record for the passed inputs.
        val dataAccess = DataAccess(this)
        val contentNote = dataAccess.getContent(chapter, contentItem)
        if (contentNote == null) {
            newContent = true
        } else {
            newContent = false
            // The TextWatcher is attached later, so loading the stored text here does not set
            // contentModified.
            editText.setText(contentNote.content)
        }

        //Create listener for cancel button
        val cancelButton = findViewById<Button>(R.id.button_cancel)
        cancelButton.setOnClickListener {
            //Content has not been modified from when first entered
            if (contentModified == false) {
                finish()
            }
            //Content has been modified
            else {
                //Present dialog asking user if they'd like to save the record
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Notes have Changed")
                builder.setMessage("You have made changes to your notes. Would you like to save them now?")

                // Yes saves and then closes. Blank text is not stored, but the screen still
                // closes.
                builder.setPositiveButton("Yes") { dialog, which ->
                    saveContent()
                    finish()
                }

                // No only dismisses the dialog and leaves the editor open.
                builder.setNegativeButton(android.R.string.no) { dialog, which ->
                }

                // Nope drops the edits and closes.
                builder.setNeutralButton("Nope") { dialog, which ->
                    finish()
                }
                builder.show()
            }
        }

        //Create listener for save button
        val saveButton = findViewById<Button>(R.id.button_save)
        saveButton.setOnClickListener {
            // Saving keeps the screen open.
            saveContent()
        }

        //Edit text field listener
        editText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(sequence: Editable) {
                contentModified = true
            }

            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    fun saveContent() {
        val editText = findViewById<EditText>(R.id.edit_text)
        val noteText = editText.text.toString()
        val contentNote = ContentNoteModel(chapter, contentItem, noteText)
        val dataAccess = DataAccess(this)
        // getTrimmedLength ignores leading and trailing whitespace, so "   " counts as 0. Nothing
        // is stored and contentModified stays true.
        if (TextUtils.getTrimmedLength(noteText) > 0)  { //If there is text to save
            if (newContent) {
                dataAccess.addContent(contentNote)
                newContent = false
            } else {
                dataAccess.updateContent(contentNote)
            }
            contentModified = false
        }
    }
}
