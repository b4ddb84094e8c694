/*
 * Stores app settings in one private SharedPreferences file: a background color, a shoe name for
 * each of twelve chapters, the last chapter visited and a first-run flag. Each property reads
 * straight from the file on every get, falling back to a default, and writes with apply() on every
 * set, so this object caches nothing. getChapterShoe and setChapterShoe turn a chapter number into
 * the matching per-chapter property, which lets callers work from a plain chapter index.
 */
package com.obdefen.newshoesjourney

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color

/**
 * Instances hold no state of their own beyond the file handle, so every instance opened with the
 * same file name reads and writes the same stored values.
 */
class Preferences(context: Context) {
    /**
     * This name selects the file on disk, so changing it points to a new, empty file and every
     * property goes back to its default.
     */
    val PREFS_FILENAME = "com.wasatchtech.newshoes.prefs"
    private val BACKGROUND_COLOR = "background_color"
    /**
     * These strings are the keys the values are saved under, so renaming one makes that chapter
     * read "stiletto" again until it is set anew.
     */
    val CHAPTER1_SHOE = "CHAPTER1_SHOE"
    val CHAPTER2_SHOE = "CHAPTER2_SHOE"
    val CHAPTER3_SHOE = "CHAPTER3_SHOE"
    val CHAPTER4_SHOE = "CHAPTER4_SHOE"
    val CHAPTER5_SHOE = "CHAPTER5_SHOE"
    val CHAPTER6_SHOE = "CHAPTER6_SHOE"
    val CHAPTER7_SHOE = "CHAPTER7_SHOE"
    val CHAPTER8_SHOE = "CHAPTER8_SHOE"
    val CHAPTER9_SHOE = "CHAPTER9_SHOE"
    val CHAPTER10_SHOE = "CHAPTER10_SHOE"
    val CHAPTER11_SHOE = "CHAPTER11_SHOE"
    val CHAPTER12_SHOE = "CHAPTER12_SHOE"

    /**
     * Read back as 0 when nothing is stored yet, which no chapter number uses.
     */
    private val LAST_CHAPTER_VISITED = "LAST_CHAPTER_VISITED"

    /**
     * Read back as true until something stores false.
     */
    private val FIRST_TIME_IN = "FIRST_TIME_IN"

    val prefs: SharedPreferences

    init {
        // MODE_PRIVATE limits the file to this app, and it must be assigned before any property is
        // used, since every getter and setter goes through prefs.
        prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
    }

    // background color
    var bgColor: Int
        get() = prefs.getInt(BACKGROUND_COLOR, Color.BLACK)
        set(value) = prefs.edit().putInt(BACKGROUND_COLOR, value).apply()

    // chapter1 shoe
    var chap1Shoe: String
        get() = prefs.getString(CHAPTER1_SHOE, "stiletto")!!
        set(value) = prefs.edit().putString(CHAPTER1_SHOE, value).apply()

    // chapter2 shoe
    var chap2Shoe: String
        get() = prefs.getString(CHAPTER2_SHOE, "stiletto")!!
        set(value) = prefs.edit().putString(CHAPTER2_SHOE, value).apply()

    // chapter3 shoe
    var chap3Shoe: String
        get() = prefs.getString(CHAPTER3_SHOE, "stiletto")!!
        set(value) = prefs.edit().putString(CHAPTER3_SHOE, value).apply()

    // chapter4 shoe
    var chap4Shoe: String
        get() = prefs.getString(CHAPTER4_SHOE, "stiletto")!!
        set(value) = prefs.edit().putString(CHAPTER4_SHOE, value).apply()

    // chapter5 shoe
    var chap5Shoe: String
        get() = prefs.getString(CHAPTER5_SHOE, "stiletto")!!
        set(value) = prefs.edit().putString(CHAPTER5_SHOE, value).apply()

    // chapter6 shoe
    var chap6Shoe: String
        get() = prefs.getString(CHAPTER6_SHOE, "stiletto")!!
        set(value) = prefs.edit().putString(CHAPTER6_SHOE, value).apply()

    // chapter7 shoe
    var chap7Shoe: String
        get() = prefs.getString(CHAPTER7_SHOE, "stiletto")!!
        set(value) = prefs.edit().putString(CHAPTER7_SHOE, value).apply()

    // chapter8 shoe
    var chap8Shoe: String
        get() = prefs.getString(CHAPTER8_SHOE, "stiletto")!!
        set(value) = prefs.edit().putString(CHAPTER8_SHOE, value).apply()

    // chapter9 shoe
    var chap9Shoe: String
        get() = prefs.getString(CHAPTER9_SHOE, "stiletto")!!
        set(value) = prefs.edit().putString(CHAPTER9_SHOE, value).apply()

    // chapter10 shoe
    var chap10Shoe: String
        get() = prefs.getString(CHAPTER10_SHOE, "stiletto")!!
        set(value) = prefs.edit().putString(CHAPTER10_SHOE, value).apply()

    // chapter11 shoe
    var chap11Shoe: String
        get() = prefs.getString(CHAPTER11_SHOE, "stiletto")!!
        set(value) = prefs.edit().putString(CHAPTER11_SHOE, value).apply()

    // chapter12 shoe
    var chap12Shoe: String
        get() = prefs.getString(CHAPTER12_SHOE, "stiletto")!!
        set(value) = prefs.edit().putString(CHAPTER12_SHOE, value).apply()

    // getChapterShoe
    fun getChapterShoe(chapter: Int): String {
        // Any number outside 1 to 12, such as 0, -1 or 13, returns chapter 1's shoe, and a chapter
        // that was never set returns "stiletto".
        return when (chapter) {
            1 -> chap1Shoe
            2 -> chap2Shoe
            3 -> chap3Shoe
            4 -> chap4Shoe
            5 -> chap5Shoe
            6 -> chap6Shoe
            7 -> chap7Shoe
            8 -> chap8Shoe
            9 -> chap9Shoe
            10 -> chap10Shoe
            11 -> chap11Shoe
            12 -> chap12Shoe
            else -> chap1Shoe
        }
    }

    // setChapterShoe
    fun setChapterShoe(chapter: Int, shoe: String) {
        // Numbers outside 1 to 12 write nothing, unlike the getter's fallback: after
        // setChapterShoe(13, "sneaker"), getChapterShoe(13) still returns whatever chapter 1
        // holds.
        when (chapter) {
            1 -> chap1Shoe = shoe
            2 -> chap2Shoe = shoe
            3 -> chap3Shoe = shoe
            4 -> chap4Shoe = shoe
            5 -> chap5Shoe = shoe
            6 -> chap6Shoe = shoe
            7 -> chap7Shoe = shoe
            8 -> chap8Shoe = shoe
            9 -> chap9Shoe = shoe
            10 -> chap10Shoe = shoe
            11 -> chap11Shoe = shoe
            12 -> chap12Shoe = shoe
        }
    }


    // last chapter visited
    var lastChapter: Int
        get() = prefs.getInt(LAST_CHAPTER_VISITED, 0)
        set(value) = prefs.edit().putInt(LAST_CHAPTER_VISITED, value).apply()

    // first time in
    var firstTimeIn: Boolean
        get() = prefs.getBoolean(FIRST_TIME_IN, true)
        set(value) = prefs.edit().putBoolean(FIRST_TIME_IN, value).apply()
}
