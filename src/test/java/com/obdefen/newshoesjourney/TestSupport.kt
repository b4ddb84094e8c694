package com.obdefen.newshoesjourney

import android.os.Looper
import android.widget.ImageView
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric makes a new App for each test but keeps one class loader, so the top-level lazy
 * `prefs` would keep the first test's Preferences while App.prefs is this test's. In one run of the
 * app they are one object; this points the lazy value at App.prefs again.
 */
fun usePrefsOfThisApp() {
    val delegate = Class.forName("com.obdefen.newshoesjourney.AppKt").getDeclaredField("prefs\$delegate")
    delegate.isAccessible = true
    val lazy = delegate.get(null)
    val value = lazy.javaClass.getDeclaredField("_value")
    value.isAccessible = true
    value.set(lazy, App.prefs)
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The drawable resource that an ImageView shows. */
fun imageOf(view: ImageView) = shadowOf(view.drawable).createdFromResId
