package com.sysato.taurus_common.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.TimeZone
import unnamed.AppLog

/**
 * Adds and removes the reminder entries for reserved lives and courses in the system calendar.
 * An entry is found again by its title, description and start time.
 */
object CalendarReminderUtils {

    private const val TAG = "CalendarReminder"
    private const val CALENDAR_NAME = "taurus"
    private const val EVENT_DURATION_MS = 60 * 60 * 1000L
    private const val REMINDER_MINUTES = 10

    private val PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    enum class CalendarEventMode {
        ADD, DELETE
    }

    /**
     * Asks for the calendar permissions first; the entry is written only once they are granted.
     */
    @JvmStatic
    fun handleCalendarEvent(
        activity: FragmentActivity?,
        eventTitle: String,
        eventDesc: String,
        eventBeginTime: Long,
        mode: CalendarEventMode
    ) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        RxPermissions(activity).requestEachCombined(*PERMISSIONS).subscribe({ permission ->
            if (permission.granted) {
                handle(activity, eventTitle, eventDesc, eventBeginTime, mode)
            }
        }, { error -> AppLog.e(TAG, error.toString()) })
    }

    /**
     * Never asks: without the calendar permissions nothing is written.
     */
    @JvmStatic
    fun handleCalendarEventIgnorePermission(
        activity: Activity?,
        eventTitle: String,
        eventDesc: String,
        eventBeginTime: Long,
        mode: CalendarEventMode
    ) {
        if (activity == null || !hasPermission(activity)) {
            return
        }
        handle(activity, eventTitle, eventDesc, eventBeginTime, mode)
    }

    private fun hasPermission(context: Context): Boolean {
        return PERMISSIONS.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    private fun handle(context: Context, title: String, desc: String, beginTime: Long, mode: CalendarEventMode) {
        try {
            // An existing entry is removed first, so adding the same reminder twice keeps one.
            deleteEvent(context, title, desc, beginTime)
            if (mode == CalendarEventMode.ADD) {
                addEvent(context, title, desc, beginTime)
            }
        } catch (e: Exception) {
            AppLog.e(TAG, e.toString())
        }
    }

    private fun addEvent(context: Context, title: String, desc: String, beginTime: Long) {
        val calendarId = calendarId(context)
        if (calendarId < 0) {
            return
        }
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, desc)
            put(CalendarContract.Events.DTSTART, beginTime)
            put(CalendarContract.Events.DTEND, beginTime + EVENT_DURATION_MS)
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventUri.lastPathSegment?.toLong())
            put(CalendarContract.Reminders.MINUTES, REMINDER_MINUTES)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
    }

    private fun deleteEvent(context: Context, title: String, desc: String, beginTime: Long) {
        val selection = "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DESCRIPTION} = ? AND ${CalendarContract.Events.DTSTART} = ?"
        context.contentResolver.delete(CalendarContract.Events.CONTENT_URI, selection, arrayOf(title, desc, beginTime.toString()))
    }

    /**
     * The first calendar the user can write to; without one, a local calendar of the app's own is
     * made. -1 when neither works.
     */
    private fun calendarId(context: Context): Long {
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
            arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getLong(0)
            }
        }
        val calendar = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, CALENDAR_NAME)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        val uri: Uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        return context.contentResolver.insert(uri, calendar)?.lastPathSegment?.toLong() ?: -1L
    }
}
