/*
 * Implements g_2 over one untyped value whose type each constructor picks, with the interface
 * methods returning fixed numbers. When value is an SQLiteOpenHelper, it also stores event rows in
 * SQLite.
 */
package app.storage

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.SparseArray
import f1.g_2
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class EventStore : g_2 {
    @JvmField
    val value: Any?

    constructor(i: Int) {
        // Code 4 gives an ArrayList, code 6 gives a p7.j_2 with five minutes, and every other code
        // gives a SparseArray.
        value = when (i) {
            4 -> ArrayList<Any>()
            6 -> p7.j_2(o7.e.h, 5, TimeUnit.MINUTES)
            else -> SparseArray<Any>()
        }
    }

    constructor(i: Int, timeUnit: TimeUnit) {
        value = p7.j_2(o7.e.h, i, timeUnit)
    }

    constructor(delegate: h3.a_2?) {
        value = delegate
    }

    constructor(source: p2.c?) {
        value = LinkedHashMap<Any, Any>()
    }

    override fun g(): Boolean = true
    override fun e(l: Long): g1.j_2? = value as g1.j_2?
    override fun j(l: Long, l1: Long): Long = 1
    override fun i(l: Long): Long = 1
    override fun h(): Long = 0
    override fun a(l: Long): Long = 0
    override fun b(l: Long, l1: Long): Long = l1
    override fun c(l: Long, l1: Long): Long = 0
    override fun d(l: Long, l1: Long): Long = -(Long.MAX_VALUE)
    override fun f(l: Long, l1: Long): Long = 0
    fun insertEvents(eventList: ArrayList<*>): Long? {
        // The whole batch runs under this object's monitor, and the inner synchronized on the same
        // object re-enters it without blocking.
        synchronized(this) {
            val database: SQLiteDatabase = synchronized(this) {
                try {
                    (value as SQLiteOpenHelper).writableDatabase
                } catch (exception: Exception) {
                    // Any failure while opening the database, including value not being an
                    // SQLiteOpenHelper, is logged and returns -1 with nothing inserted.
                    x2.e.b("Could not open database"); x2.e.a(exception); null
                }
            } ?: return -1
            var rowId: Long = -1
            // Each event becomes one "Event" row stamped with the current time in milliseconds.
            // The row id of the last insert is returned, so an empty list gives -1.
            for (event in eventList as ArrayList<g3.a_2>) {
                rowId = database.insert("Event", null, ContentValues().apply {
                    put("json_events", event.a); put("date_update", System.currentTimeMillis()); put("offline_id", event.b)
                })
            }
            return rowId
        }
    }
}
