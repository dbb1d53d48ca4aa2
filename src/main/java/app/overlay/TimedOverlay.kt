/*
 * Adds a timed loading-to-content swap to an analytics fragment. showWithTimeout shows loadingView
 * and, after 8000 ms, shows contentView and hides loadingView. dismiss hides both views and
 * cancels the pending timer. Both views are public, optional fields assigned from outside.
 */
package app.overlay

import analytics2.AnalyticsFragment
import android.content.res.Configuration
import android.os.CountDownTimer
import android.view.View

open class TimedOverlay : AnalyticsFragment() {

    var timer : CountDownTimer? = null
    @JvmField
    var loadingView : View? =null
    @JvmField
    var contentView : View? =null

    fun dismiss() {
        setVisible(false)
        if(contentView!=null)
            contentView!!.visibility = View.GONE
        if(timer!=null) timer!!.cancel()
    }

    fun isDarkMode() : Boolean{
        // Masks uiMode to its night bits; only UI_MODE_NIGHT_YES returns true, and an undefined
        // night mode gives false.
        return when(resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {true}
            Configuration.UI_MODE_NIGHT_NO -> { false }
            else -> false
        }
    }

    fun setVisible(bool:Boolean){
        val progressBar = loadingView ?: return
        progressBar.visibility = if(bool) View.VISIBLE else View.GONE
    }

    fun showWithTimeout(){
        val sv = this
        // Cancelling the old timer first stops repeated calls from running two countdowns. onTick
        // does nothing, so only onFinish matters.
        timer?.cancel()
        setVisible(true)
        timer = object: CountDownTimer(8000, 1000) {

            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                if(sv.contentView!=null)
                    sv.contentView!!.visibility = View.VISIBLE
                if(sv.loadingView!=null)
                    sv.loadingView!!.visibility = View.GONE
            }
        }.start()
    }
}
