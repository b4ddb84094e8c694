/*
 * Times the splash screen, MainActivity, on Robolectric's paused main looper. idleFor advances the
 * clock by exactly the given amount, so a test can stand just before and exactly at the
 * three-second mark. A second test checks that destroying the splash early cancels its pending
 * start.
 */
package com.obdefen.newshoesjourney

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashOpensTheChapterListAfterThreeSeconds() {
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        // At 2900 ms nothing has started and the splash is still open.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        // Another 100 ms reaches exactly 3000 ms, where the chapter list starts and the splash
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(ChapterListActivity::class.java.name,
            shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashDestroyedBeforeThreeSecondsStartsNothing() {
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup()
        splash.pause().stop().destroy()
        // Four seconds after an early destroy, no activity has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
