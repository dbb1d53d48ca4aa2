/*
 * Extends the rounded outline past the right edge by radius (width 100, radius 8 gives 108), so
 * only the left corners curve inside the view.
 */
package app.outline

import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi

class ExpandedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(0,0, (view!!.width + radius).toInt(), view.height, radius)
    }

}
