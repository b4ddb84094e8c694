/*
 * Keeps notes in one SQLite table of chapter number, item number and text, read and written as
 * ContentNoteModel. addContent, getContent, updateContent and deleteContent each open the database
 * and close it before returning; getAllContent leaves it open. Nothing enforces one row per
 * chapter and item.
 */
package com.obdefen.newshoesjourney

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper

class DataAccess(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        /**
         * Raising this makes onUpgrade drop the table, deleting every saved note.
         */
        private var DATABASE_VERSION = 1
        private var DATABASE_NAME = "NewShoesDatabase"
        private var TABLE_CONTENT = "chapter_content"
        private var CHAPTERID = "chapterId"
        private var CONTENTITEM = "contentItem"
        private var CONTENT = "content"

    }

    override fun onCreate(db: SQLiteDatabase?) {
        // contentItem is a TEXT column, so integers put there are stored as text and getInt
        // converts them back.
        val CREATE_CONTENT_TABLE = ("CREATE TABLE " + TABLE_CONTENT + "("
                + CHAPTERID + " INTEGER,"
                + CONTENTITEM + " TEXT,"
                + CONTENT + " TEXT)")
        if (db != null) {
            db.execSQL(CREATE_CONTENT_TABLE)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db!!.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTENT)
        onCreate(db)
    }


    fun addContent(content: ContentNoteModel): Long {
        //open or create the database
        val db = this.writableDatabase
        val values = ContentValues()
        values.put(CONTENTITEM, content.contentItem)
        values.put(CHAPTERID, content.chapterId)
        values.put(CONTENT, content.content)
        // Yields the new row ID or -1 on failure; no existing row is checked, so repeated calls
        // add duplicates.
        val success = db.insert(TABLE_CONTENT, null, values)
        //close the database
        db.close()
        return success
    }

    fun getAllContent(): List<ContentNoteModel> {

        val stList: ArrayList<ContentNoteModel> = ArrayList<ContentNoteModel>()
        val selectQuery = "SELECT  * FROM $TABLE_CONTENT"
        val db = this.readableDatabase
        val cursor: Cursor?

        try {
            cursor = db.rawQuery(selectQuery, null)
        } catch (e: SQLiteException) {
            db.execSQL(selectQuery)
            return ArrayList()
        }

        // moveToFirst is false on an empty table, leaving the list empty.
        if (cursor.moveToFirst()) {
            do {
                val chapterId = cursor.getInt(cursor.getColumnIndex(CHAPTERID))
                val contentItem = cursor.getInt(cursor.getColumnIndex(CONTENTITEM))
                val content: String = cursor.getString(cursor.getColumnIndex(CONTENT))
                stList.add(ContentNoteModel(chapterId = chapterId, contentItem = contentItem, content = content))
            } while (cursor.moveToNext())
        }
        cursor.close()

        return stList

    }

    /**
     * Returns the first matching row's note, or null when none exists.
     */
    fun getContent(chapter: Int, contentItem: Int): ContentNoteModel? {
        val db = this.writableDatabase

        // SQLite's comparison affinity turns '3' into 3 for the INTEGER column and 2 into '2' for
        // the TEXT column, so chapter 3, item 2 matches what addContent stored; column names
        // ignore case.
        val str = "select * from $TABLE_CONTENT WHERE $CHAPTERID=\'" + chapter.toString() + "\' AND CONTENTITEM = " + contentItem.toString()

        var returnValue: ContentNoteModel? = null
        val cursor = db.rawQuery(str, null)
        if (cursor!!.moveToFirst()) {
            val content: String = cursor.getString(cursor.getColumnIndex(CONTENT))

            returnValue = ContentNoteModel(
                chapterId = chapter,
                contentItem = contentItem,
                content = content
            )


        }
        cursor.close()
        db.close()
        return returnValue
    }

    fun updateContent(content: ContentNoteModel): Int {
        val db = this.writableDatabase

        val values = ContentValues()
        values.put(CHAPTERID, content.chapterId)
        values.put(CONTENTITEM, content.contentItem)
        values.put(CONTENT, content.content)

        val StrWhere = "$CHAPTERID = ${content.chapterId} AND $CONTENTITEM = ${content.contentItem}"

        // Returns the number of rows changed: 0 if none matched, more than 1 if duplicates exist.
        val success = db.update(TABLE_CONTENT, values, StrWhere, null)
        db.close()
        return success
    }


    fun deleteContent(content: ContentNoteModel): Int {
        val db = this.writableDatabase

        // Bound values arrive as text; affinity converts the chapter to an integer for comparison.
        val StrWhere = "$CHAPTERID = ? AND $CONTENTITEM = ?"

        var strfilter = arrayOf(content.chapterId.toString(), content.contentItem.toString())
        // Deleting Row
        val success = db.delete(TABLE_CONTENT, StrWhere, strfilter)
        db.close() // Closing database connection
        // Returns the number of rows deleted, covering every duplicate of the pair.
        return success
    }


}
