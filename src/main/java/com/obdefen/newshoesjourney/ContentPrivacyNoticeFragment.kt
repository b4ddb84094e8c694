package com.obdefen.newshoesjourney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment

/**
 * Argument keys, visible only inside this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Tells the user that the notes are kept only on this device. ChapterHeaderActivity shows it while
 * prefs.firstTimeIn is true; OK stores false, so it is not shown again.
 */
class ContentPrivacyNoticeFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_content_privacy_notice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.button_ok).setOnClickListener {
            prefs.firstTimeIn = false
            dismiss()
        }
    }
}
