/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed token is compared with the encrypted
 * copy in secure preferences and sent to the push registrar only when it differs. Each incoming
 * message becomes a system notification: its data payload is copied into the app's launch intent,
 * wrapped in a back-stack PendingIntent, and shown with an optional picture fetched from the
 * notification's image URL. Debug-only logging goes through logService.
 */
package othermedia.android.clubcastpushnotification.service

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import deviceinfo.DeviceInfo

import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL

import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers

import app.model.IdModel

import pushprovider.PushRegistrarProvider

import push.OnNewTokenErrorLogger
import push.OnNewTokenSuccessLogger
import push.RegisterDeviceDataBuilder

import app.config2.BuildType
import app.config2.PushManager

import securestorage.SecurePreferences as TokenCipher

import uk.co.wellera.R

class FensatroFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.i("Push Notification", "Service: Refreshed token :: $token")
        // Every refresh reaches sendRegistrationToServer, which decides from the stored token
        // whether registerDevice2 is called.
        sendRegistrationToServer(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        val notificationId = message.messageId
        logService("Service: Message Notification notificationId: $notificationId")

        // Title, body and image come only from the notification payload, so a data-only message
        // leaves all three null and produces a notification without title or text.
        val title: String? = message.notification?.title

        val body: String? = message.notification?.body

        val image: String? = message.notification?.imageUrl?.toString()

        // The launch intent of this package opens the app's entry screen, not a screen chosen by
        // the message.
        val ctx = application
        // Create an explicit intent for an Activity in your app
        val intent =
            ctx.getPackageManager().getLaunchIntentForPackage(ctx.packageName)

        val from = message.from
        var messageId = message.messageId
        // A "nid" data entry replaces the message id
        if (message.data?.containsKey("nid") == true) {
            messageId = message.data["nid"]
        }

        // Every data entry becomes a string extra; for example, data {"nid": "42", "team": "x"}
        // yields both keys, later joined by "from" and "google.message_id" set to "42".
        var bundle = message.data?.let { data ->
            bundleOf(*data.map { (key, value) -> key to value }.toTypedArray())
        }
        // Both sender and id are required; if either is missing the whole bundle is discarded, so
        // the launch intent carries no extras at all.
        if (from != null && messageId != null) {
            bundle?.putString("from", from)
            bundle?.putString("google.message_id", messageId)
        } else {
            bundle = null
        }
        if (bundle != null && intent != null) {
            intent.putExtras(bundle)
        }

        // Each notification uses its own id as request code, so each keeps its own PendingIntent
        // and extras. FLAG_IMMUTABLE keeps receivers of the intent from changing it.
        val notifyId = (0..900000000).random()
        // notifyId is also the notification id passed to notify, so a later message replaces an
        // earlier one only if the random draw repeats.
        val pendingIntent = TaskStackBuilder.create(ctx).run {
            // Add the intent, which inflates the back stack
            addNextIntentWithParentStack(intent)
            // Get the PendingIntent containing the entire back stack
            getPendingIntent(notifyId,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // The channel id comes from a string resource; on Android 8 and later a notification
        // appears only if a channel with that id exists.
        val channelId = ctx.getString(R.string.default_notification_channel_id)
        val builder = NotificationCompat.Builder(ctx, channelId)
            .setSmallIcon(R.drawable.ic_stat_fensatro_notification) // notification icon
            .setContentIntent(pendingIntent) // start the app when the user taps the notification
            .setContentTitle(title) // title for notification
            .setContentText(body) // message for notification
            .setAutoCancel(true) // clear notification after click
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // The picture is downloaded synchronously before notifying, and a null or empty URL skips
        // the download.
        val bitmap = if (!image.isNullOrEmpty()) {
            try {
                val url = URL(image)
                // A malformed URL or any network failure raises an IOException
                // (MalformedURLException is a subclass), which is caught below so the notification
                // is still shown without a picture.
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.doInput = true
                    connection.connect()
                    val input: InputStream = connection.inputStream
                    // decodeStream returns null for data it cannot decode, which also gives a
                    // notification without a picture; use closes the stream before disconnect runs
                    // in finally.
                    input.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
            // Passing null to bigLargeIcon hides the large icon while the notification is
            // expanded, so the picture is not shown twice.
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .bigLargeIcon(null as Bitmap?))
        }

        //notify
        with(NotificationManagerCompat.from(ctx)) {
            // From Android 13, without the notification permission the message is dropped and
            // nothing is shown.
            if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(ctx,
                    "android.permission.POST_NOTIFICATIONS"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                notify(notifyId, builder.build())
            }
        }
    }

    private fun sendRegistrationToServer(token: String) {
        logService("Service: sendRegistrationToServer :: $token")

        val application = application

        // Double-checked locking creates the shared PushRegistrarProvider once even if two token
        // callbacks race; the second check inside the lock prevents a second construction.
        if (PushRegistrarProvider.instance == null) {
            synchronized(PushRegistrarProvider::class.java) {
                if (PushRegistrarProvider.instance == null) {
                    PushRegistrarProvider.instance = PushRegistrarProvider(application)
                }
            }
        }
        // Without a registrar the method returns without registering.
        val registrar = PushRegistrarProvider.instance?.registrar ?: return
        val context = registrar.context

        // Stored token, or null when none is saved
        val savedToken: String? = if (context != null) {
            val cipher = TokenCipher(context)
            val storageKey = cipher.toKey("token")
            val preferences = cipher.preferences
            // Presence is checked under cipher.toKey("token"), the same key that is read next, not
            // under the literal name.
            val value = if (preferences.contains(storageKey)) {
                // The stored value is Base64 text of encrypted bytes; it is decoded with NO_WRAP,
                // decrypted with the cipher's decryptor and read as UTF-8.
                val encrypted = Base64.decode(
                    preferences.getString(cipher.toKey("token"), "none"),
                    Base64.NO_WRAP
                )
                val decrypted = TokenCipher.decrypt(cipher.decryptor, encrypted)
                try {
                    String(decrypted, Charsets.UTF_8)
                } catch (e: UnsupportedEncodingException) {
                    throw TokenCipher.SecurePreferencesException(e)
                }
            } else {
                "none"
            }
            // "none" marks a missing token, both in the missing-key branch and as the getString
            // default, and it maps to null.
            if (value == "none") null else value
        } else {
            // Without a registrar context no saved token can be read, so any token is treated as
            // new.
            null
        }
        val deviceId = DeviceInfo.getDeviceId(context)

        // An unchanged token is not registered again
        val registration = if (savedToken == token) {
            Observable.just(IdModel(deviceId))
        } else {
            logService("registerAtOnNewFcmToken")
            // RegisterDeviceDataBuilder combines the registrar context and the new token into the
            // device data passed to registerDevice2.
            registrar.registerDevice2(RegisterDeviceDataBuilder(registrar.context, token).deviceData)
        }

        var observer: LambdaObserver<IdModel>? = null
        // If registerDevice2 returned null, nothing is subscribed and nothing is added to the
        // disposables.
        if (registration != null) {
            // observeOn moves delivery of the result and of errors to the IO scheduler; it does
            // not change where the registration work itself runs.
            val scheduled = registration.observeOn(Schedulers.io())
            // The observer logs success or failure, ignores completion and does nothing on
            // subscribe.
            observer = LambdaObserver(
                { OnNewTokenSuccessLogger(it) },
                { OnNewTokenErrorLogger(it) },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            scheduled.subscribe(observer)
        }
        if (observer != null) {
            // Adding the observer to the registrar's disposables lets it be disposed together with
            // the registrar's other subscriptions.
            registrar.disposables.add(observer)
        }
    }

    /**
     * Messages reach the log only when PushManager.environment is BuildType.Debug; in other builds
     * they are dropped.
     */
    private fun logService(message: String){
        if(PushManager.environment == BuildType.Debug)
            Log.i("Push Notification", message)
    }

}
