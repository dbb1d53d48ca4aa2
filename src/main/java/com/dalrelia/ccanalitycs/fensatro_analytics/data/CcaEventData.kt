/*
 * Holds one analytics event in nullable fields that Gson serializes under short keys, and times
 * the event in seconds. Construction copies the given values, fixes the event type and device id,
 * and loads the saved user id. AnalyticsInitializer.appContext must be set first, or init throws.
 * getInSyncDuration adds seconds to syncTime, and stopEvent or stopEventAtClosureSessiontime later
 * subtracts the start date and syncTime from the current time to set duration.
 */
package com.dalrelia.ccanalitycs.fensatro_analytics.data

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import deviceinfo.DeviceInfo
import analytics2.AnalyticsInitializer
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class CcaEventData(
    screenWidth: Int? = null,
    identifier1: String? = null,
    label: String? = null,
    category: String? = null,
    screenHeight: Int? = null,
    date: Long? = null,
    duration: Long? = 0,
    userID: String? = null,
    sessionID: String? = null,
    identifier3: String? = null,
    action: String? = null,
    identifier2: String? = null,
    value: Double? = null
) {
    //Session ID
    @Expose
    @SerializedName("us")
    var sessionID: String? = null

    //Date
    @Expose
    @SerializedName("d")
    var date: Long? = null

    var syncTime: Long = 0

    //Type
    @Expose
    @SerializedName("t")
    var eventType: String? = null

    //User ID
    @Expose
    @SerializedName("ui")
    var userID: String? = null

    //Device ID
    @Expose
    @SerializedName("ud")
    var deviceID: String? = null

    //Category
    @Expose
    @SerializedName("ec")
    var category: String? = null

    //Action
    @Expose
    @SerializedName("ea")
    var action: String? = null

    //Label
    @Expose
    @SerializedName("el")
    var label: String? = null

    //Value
    @Expose
    @SerializedName("ev")
    var value: Double? = null

    //screen width
    @Expose
    @SerializedName("sa")
    var screenWidth: Int? = null

    //screen height
    @Expose
    @SerializedName("sb")
    var screenHeight: Int? = null

    //Extra Packet
    @Expose
    @SerializedName("ep.ID1")
    var identifier1: String? = null

    @Expose
    @SerializedName("ep.ID2")
    var identifier2: String? = null

    @Expose
    @SerializedName("ep.ID3")
    var identifier3: String? = null

    @Expose
    @SerializedName("ep.Duration")
    var duration: Long? = null

    /**
     * The constructor parameters share names with the properties, so each one is copied across
     * through this.
     */
    init {
        this.sessionID = sessionID
        this.category = category
        this.date = date
        this.screenWidth = screenWidth
        this.screenHeight = screenHeight
        this.action = action
        this.value = value
        this.label = label
        this.duration = duration
        this.identifier1 = identifier1
        this.identifier2 = identifier2
        this.identifier3 = identifier3
        this.eventType = "ae"
        this.deviceID = DeviceInfo.deviceId
        this.duration = 0
        val sharedPreferences = AnalyticsInitializer.appContext!!.applicationContext.getSharedPreferences("app_shared", Context.MODE_PRIVATE)
        // The string read here is also cached in AnalyticsInitializer.lastUserId. A stored id
        // containing the default marker means no user is saved, and userID then stays null;
        // otherwise userID takes the stored id.
        AnalyticsInitializer.lastUserId = sharedPreferences.getString("user_id", "none_1@")
        val userId = if (AnalyticsInitializer.lastUserId!!.contains("none_1@")) null else AnalyticsInitializer.lastUserId
        if (userId != null)
            this.userID = userId
    }

    fun getInSyncDuration(duration: Long) {
        syncTime += duration
    }

    fun setDate(date: Long) {
        this.date = date
    }

    fun stopEvent() {
        // Current epoch seconds minus the start date and syncTime, so date must already be set.
        // Example: now 1000, date 900 and syncTime 30 give 70.
        this.duration = (LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() / 1000) - this.date!! - syncTime
    }

    fun stopEventAtClosureSessiontime() {
        // Same as stopEvent but takes a further 15 seconds off: now 1000, date 900 and syncTime 30
        // give 55.
        this.duration = (LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() / 1000) - 15 - this.date!! - syncTime
    }

}
