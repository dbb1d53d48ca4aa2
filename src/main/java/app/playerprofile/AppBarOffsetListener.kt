/*
 * Shifts PlayerProfileFragment's views with the app bar offset i; for i = -100 the header's y
 * becomes -100, the photo's 50 and the background card's 100.
 */
package app.playerprofile

import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(val owner:PlayerProfileFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
        val offsetValue = i / 2
        val headerGradientOffset = owner.headerView!!
        headerGradientOffset.y = i.toFloat()
        val photoOffset = owner.photoView!!
        photoOffset.y = (-offsetValue).toFloat()
        val backgroundCardOffset = owner.backgroundCard!!
        backgroundCardOffset.y = -i.toFloat()
    }
}
