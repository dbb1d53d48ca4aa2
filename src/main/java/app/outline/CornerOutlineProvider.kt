/*
 * Gives a view an outline that is a rounded rectangle exactly matching its bounds, with every
 * corner using the given radius.
 */
package app.outline

import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi

class CornerOutlineProvider(private val radius : Float) : ViewOutlineProvider() {

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(0, 0, view!!.width, view.height, radius)
    }

}
