/*
 * Supplies the Cast framework's configuration. getCastOptions builds the notification controls, an
 * image picker, the expanded controller activity and the launch options, and attaches them to one
 * receiver application id. WebImagePicker is handed to the media options, so the framework asks it
 * which metadata image to show for each UI slot.
 */
package othermedia.android.clubcastbase.ui.video.cast

import android.content.Context

import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.MediaIntentReceiver.ACTION_SKIP_NEXT
import com.google.android.gms.cast.framework.media.MediaIntentReceiver.ACTION_STOP_CASTING
import com.google.android.gms.cast.framework.media.MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.common.images.WebImage

import app.player.VideoPlayerFragment

/**
 * Provides CastOptions to ChromeCast
 */
class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        // These are the notification buttons in display order; the compact indices below refer to
        // positions in this list.
        val buttonActions = listOf(
            ACTION_SKIP_NEXT,
            ACTION_TOGGLE_PLAYBACK,
            ACTION_STOP_CASTING,
        )
        // The compact view shows indices 1 and 2, which are toggle playback and stop casting; skip
        // next appears only in the expanded notification.
        val compatButtonActionsIndices = intArrayOf(1, 2)
        // Tapping the notification opens the class named by VideoPlayerFragment.castClassName.
        val notificationOptions = NotificationOptions.Builder()
            .setActions(buttonActions, compatButtonActionsIndices)
            .setTargetActivityClassName(VideoPlayerFragment.castClassName)
            .build()

        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setImagePicker(WebImagePicker())
            .setExpandedControllerActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()

        // Marks the sender as compatible with Android receiver apps as well as web receivers.
        val launchOptions = LaunchOptions.Builder()
            .setAndroidReceiverCompatible(true)
            .build()

        return CastOptions.Builder()
            .setLaunchOptions(launchOptions)
            .setReceiverApplicationId("CC1AD845")
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Returning null adds no session providers beyond the Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }

    /**
     * Necessary requirement to get the images to display on the Default Media Receiver
     */
    class WebImagePicker : ImagePicker() {

        override fun onPickImage(mediaMetadata: MediaMetadata?, hints: ImageHints): WebImage? {
            val type = hints.type
            return if (mediaMetadata != null && mediaMetadata.hasImages()) {
                val images = mediaMetadata.images
                // The first image is used when it is the only one or when the hint type is 0;
                // otherwise the second is used. For example, two images with type 2 give
                // images[1], and one image with type 2 gives images[0].
                if (images.size == 1 || type == 0) {
                    images[0]
                } else {
                    images[1]
                }
            } else {
                // Metadata that is null or has no images yields null, so no picture is shown for
                // that slot.
                null
            }
        }
    }
}
