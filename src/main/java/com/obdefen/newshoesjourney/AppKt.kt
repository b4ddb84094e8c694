@file:JvmName("AppKt")

package com.obdefen.newshoesjourney

//Top-level property
//Lazily evaluated and cached; not evaluated until first use.
val prefs: Preferences by lazy { App.prefs!! }
