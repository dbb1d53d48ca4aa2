/*
 * Starts the rounded outline at -radius on the left (radius 8 gives -8), so only the right corners
 * curve inside the view.
 */
package app.outline

import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi

class OffsetOutlineProvider(private val radius: Float) : ViewOutlineProvider() {

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(-radius.toInt(), 0, (view!!.width), view.height, radius)
    }

}
