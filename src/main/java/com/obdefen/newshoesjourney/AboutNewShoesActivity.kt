/*
 * Shows a scrollable about text, sizes its font by screen height, and offers two buttons: one
 * closes this screen, the other opens a separate contact activity.
 */
package com.obdefen.newshoesjourney

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class AboutNewShoesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_new_shoes)

        val aboutBodyText = findViewById<TextView>(R.id.about_body_text);

        // ScrollingMovementMethod lets the TextView scroll its own text when the text is taller
        // than the view.
        aboutBodyText.movementMethod = ScrollingMovementMethod()

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        // Height in pixels picks the font size in sp. For example, 2400 px gives 20 and 800 px
        // gives 12, while heights from 1000 to 2000 keep the layout's size.
        if (height > 2000) {
            aboutBodyText.textSize = 20F
        } else if (height < 1000) {
            aboutBodyText.textSize = 12F
        }



        val doneButton = findViewById<Button>(R.id.button_done)
        doneButton.setOnClickListener {
            // finish closes this activity and returns to the screen below it.
            finish()
        }

        val contactDonnaButton = findViewById<Button>(R.id.button_contact_donna)

        contactDonnaButton.setOnClickListener {
            val intent = Intent(this.applicationContext, ContactDonnaActivity::class.java)
            startActivity(intent)
        }
    }
}
