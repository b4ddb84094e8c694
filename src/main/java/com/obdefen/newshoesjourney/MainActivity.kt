/*
 * Splash screen: shows activity_main, then after three seconds opens ChapterListActivity and
 * finishes itself; onDestroy cancels the pending post so a closed splash starts nothing.
 */
package com.obdefen.newshoesjourney

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    private var mDelayHandler: Handler? = null
    private val SPLASH_DELAY: Long = 3 * 1000

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        //Initialize the Handler
        mDelayHandler = Handler()

        //Navigate with delay
        mDelayHandler!!.postDelayed(mRunnable, SPLASH_DELAY)
    }

    val mRunnable: Runnable = object : Runnable {
        override fun run() {
            // Skips navigation if the activity is already finishing when the delay ends.
            if (!isFinishing) {

                val intent = Intent(
                    applicationContext,
                    ChapterListActivity::class.java
                )
                startActivity(intent)
                // Finishing removes the splash from the back stack, so Back does not return to it.
                finish()
            }
        }
    }

    public override fun onDestroy() {

        if (mDelayHandler != null) {
            // Stops the pending runnable from starting ChapterListActivity after this activity is
            // destroyed.
            mDelayHandler!!.removeCallbacks(mRunnable)
        }
        super.onDestroy()
    }

}
