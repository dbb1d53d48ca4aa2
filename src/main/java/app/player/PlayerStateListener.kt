package app.player

import android.content.res.Configuration
import android.view.View
import android.view.ViewParent
import android.widget.RelativeLayout

import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer

import analytics.FensatroEventTracker
import app.analytics.EventTracker
import utils.ViewUtils

import uk.co.wellera.R

/**
 * Handles picture-in-picture changes when [callbackType] is 0 and configuration changes otherwise.
 */
class PlayerStateListener(
  private val fragment: VideoPlayerFragment,
  private val callbackType: Int
) : Consumer<Any> {

  /**
   * With callbackType 0, obj must be a PictureInPictureModeChangedInfo; otherwise it must be a
   * Configuration; any other type throws ClassCastException.
   */
  override fun accept(obj: Any) {
    val fragment = fragment
    val type = callbackType
    if (type != 0) {
      val orientation = (obj as Configuration).orientation
      if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        // Rotating to landscape while in picture-in-picture must not switch to full screen; the
        // flag is kept up to date below.
        if (!fragment.isInPictureInPicture) {
          fragment.enterFullScreen()
        }
      } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        fragment.exitFullScreen()
      }
    } else {
      val pictureInPictureModeChangedInfo = obj as PictureInPictureModeChangedInfo
      val isInPictureInPictureMode = pictureInPictureModeChangedInfo.isInPictureInPictureMode
      // Set before the views change so later configuration callbacks see the current mode.
      fragment.isInPictureInPicture = isInPictureInPictureMode
      if (isInPictureInPictureMode) {
        // Walk up the view tree to the first RelativeLayout holding the toolbar container
        var toolbarContainer: View? = null
        // playerContainer must be non-null here. The walk stops at the first RelativeLayout
        // ancestor that contains container_toolbar; if there is none, no toolbar is hidden.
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
        fragment.controlIcon?.visibility = View.GONE
        fragment.secondaryControlIcon?.visibility = View.GONE
        fragment.mediaRouteButton?.visibility = View.GONE
        fragment.playKit().c_3?.E()
      } else {
        // 1 is portrait, so leaving picture-in-picture always returns to a portrait-locked screen.
        fragment.activity?.setRequestedOrientation(1)
        fragment.controlIcon?.visibility = View.VISIBLE
        fragment.secondaryControlIcon?.visibility = View.VISIBLE
        fragment.mediaRouteButton?.visibility = View.VISIBLE
        fragment.playKit().c_3?.C()
        if (FensatroEventTracker.instance.fensatroEnabled) {
          EventTracker.stopRunningEvent(fragment.eventUuid)
        }
      }
      val kit = fragment.playKit()
      if (isInPictureInPictureMode) {
        // Zero margins in picture-in-picture let the player fill the small window; the normal
        // layout keeps only a 10 dp bottom margin.
        ViewUtils.setMargins(kit, 0, 0, 0, 0)
      } else {
        val top = ViewUtils.dpToPx(0.0f).toInt()
        val bottom = ViewUtils.dpToPx(10.0f).toInt()
        val left = ViewUtils.dpToPx(0.0f).toInt()
        val right = ViewUtils.dpToPx(0.0f).toInt()
        ViewUtils.setMargins(kit, left, top, right, bottom)
      }
    }
  }
}
