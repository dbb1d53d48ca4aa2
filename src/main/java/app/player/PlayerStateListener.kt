/*
 * Reacts to window changes for a VideoPlayerFragment by reading and writing its public views,
 * flags and player. Entering picture-in-picture records the mode on the fragment, hides the
 * toolbar and control buttons, and removes the player's margins. The configuration branch later
 * reads that recorded mode to skip full screen. Leaving restores the buttons with a 10 dp bottom
 * margin, pauses the player and may stop the running tracked event.
 */
package app.player

import android.content.res.Configuration
import android.view.View
import android.view.ViewParent
import android.widget.RelativeLayout

import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer

import analytics.FensatroEventTracker
import app.analytics.EventTracker
import app.outline.DimensionUtils

import uk.co.wellera.R

/**
 * Handles picture-in-picture changes when [callbackType] is 0 and configuration changes otherwise.
 */
class PlayerStateListener(
  private val fragment: VideoPlayerFragment,
  private val callbackType: Int
) : Consumer<Any> {

  override fun accept(obj: Any) {
    val fragment = fragment
    val type = callbackType
    // Any nonzero callbackType casts obj to Configuration, so the registered source must deliver
    // that type or the cast throws.
    if (type != 0) {
      val orientation = (obj as Configuration).orientation
      // Landscape enters full screen only outside picture-in-picture; orientations other than
      // landscape or portrait are ignored.
      if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        if (!fragment.isInPictureInPicture) {
          fragment.enterFullScreen()
        }
      } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        fragment.exitFullScreen()
      }
    } else {
      val pictureInPictureModeChangedInfo = obj as PictureInPictureModeChangedInfo
      val isInPictureInPictureMode = pictureInPictureModeChangedInfo.isInPictureInPictureMode
      fragment.isInPictureInPicture = isInPictureInPictureMode
      if (isInPictureInPictureMode) {
        // Walk up the view tree to the first RelativeLayout holding the toolbar container
        var toolbarContainer: View? = null
        // Each RelativeLayout ancestor's subtree is searched for container_toolbar, nearest
        // ancestor first; if none holds it, nothing is hidden. playerContainer must be non-null
        // here.
        var parent: ViewParent? = fragment.playerContainer!!.parent
        while (parent != null) {
          if (parent is RelativeLayout) {
            toolbarContainer = parent.findViewById<View>(R.id.container_toolbar)
            if (toolbarContainer != null) {
              break
            }
          }
          parent = parent.parent
        }
        toolbarContainer?.visibility = View.GONE
        fragment.pipButton?.visibility = View.GONE
        fragment.screenButton?.visibility = View.GONE
        fragment.castButton?.visibility = View.GONE
        fragment.getPlayKit().player?.onApplicationResumed()
      } else {
        fragment.activity?.setRequestedOrientation(1)
        fragment.pipButton?.visibility = View.VISIBLE
        fragment.screenButton?.visibility = View.VISIBLE
        fragment.castButton?.visibility = View.VISIBLE
        fragment.getPlayKit().player?.onApplicationPaused()
        // The running event is stopped only when Fensatro tracking is enabled.
        if (FensatroEventTracker.instance.fensatroEnabled) {
          EventTracker.stopRunningEvent(fragment.eventUuid)
        }
      }
      val kit = fragment.getPlayKit()
      if (isInPictureInPictureMode) {
        DimensionUtils.setMargins(kit, 0, 0, 0, 0)
      } else {
        val top = DimensionUtils.dpToPx(0.0f).toInt()
        val bottom = DimensionUtils.dpToPx(10.0f).toInt()
        val left = DimensionUtils.dpToPx(0.0f).toInt()
        val right = DimensionUtils.dpToPx(0.0f).toInt()
        DimensionUtils.setMargins(kit, left, top, right, bottom)
      }
    }
  }
}
