package com.obdefen.newshoesjourney

import android.app.Application

//Companion Object
class App : Application() {
    companion object {
        var prefs: Preferences? = null
    }

    override fun onCreate() {
        // Assigned here so the top-level prefs, which unwraps this with !!, finds it set.
        prefs = Preferences(applicationContext)
        super.onCreate()
    }
}

//Top-level property
//Lazily evaluated and cached; not evaluated until first use.
val prefs: Preferences by lazy { App.prefs!! }
