package com.obdefen.newshoesjourney

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

/**
 * Opened by the About screen's Contact Donna button: Send hands the message to the device's mail
 * app, addressed to contact_donna_email, and closes the screen.
 */
class ContactDonnaActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_donna)

        val messageText = findViewById<EditText>(R.id.edit_message)

        findViewById<Button>(R.id.button_send).setOnClickListener {
            val message = messageText.text.toString()
            // Blank or whitespace-only text sends nothing and the screen stays
            if (TextUtils.getTrimmedLength(message) > 0) {
                val intent = Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + getString(R.string.contact_donna_email)))
                intent.putExtra(Intent.EXTRA_TEXT, message)
                startActivity(intent)
                finish()
            }
        }
    }
}
