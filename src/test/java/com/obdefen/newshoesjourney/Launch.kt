package com.obdefen.newshoesjourney

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric, its host here (see the README): opens the launcher activity,
 * lets the splash pass, opens the screen that it starts and prints the texts that screen shows.
 * Not a test; run alone by `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val intent = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        println("== ${activity.title} (${screen.simpleName})")
        show(activity.window.decorView)
    }

    private fun show(view: View) {
        if (view is AdapterView<*>) {
            for (i in 0 until view.adapter.count) {
                val texts = ArrayList<String>()
                collect(view.adapter.getView(i, null, view), texts)
                println("${i + 1}. " + texts.joinToString(" - "))
            }
        } else if (view is TextView) {
            if (view.text.isNotEmpty()) println("[${view.text}]")
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view is TextView) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
