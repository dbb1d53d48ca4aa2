/*
 * Opens the chosen map or ride app with directions to a fixed destination, then logs the URL it
 * built. The dialog is dismissed in every case.
 */
package app.garvono

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import analytics.FensatroEventTracker
import deeplink.CalendarSyncBuilder
import uk.co.wellera.ui.more.StadiumMapActivity

class StadiumMapDialogListener(private val activity: StadiumMapActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // which indexes mapApps, so the labels there must match the branch strings exactly. Any
        // other label opens nothing.
        val selectedMapApp = activity.mapApps[which]
        when (selectedMapApp) {
            "Google Maps" -> {
                // Spaces become "+" and commas are removed, so the destination becomes one
                // plus-joined URL value.
                val intentString = StringBuilder("https://www.google.com/maps/dir/").
                    append("?api=1")
                    .append("&destination=")
                    .append("50.3882518 -4.1510375".replace(" ", "+").replace(",", ""))
                    .append("&travelmode=driving")

                val navigation = Uri.parse(intentString.toString())
                val mapIntent = Intent(Intent.ACTION_VIEW, navigation)

                activity.startActivity(mapIntent)
                FensatroEventTracker.instance.logStadiumLink(intentString.toString())
            }
            "Uber" -> {
                val uberUrl = StringBuilder("https://m.uber.com/ul/?action=setPickup").
                    append("&dropoff[latitude]=")
                    .append("50.3882518")
                    .append("&dropoff[longitude]=")
                    .append("-4.1510375")
                    .append("&dropoff[nickname]=").append("London Stadium")
                // The ride and transit links open through CalendarSyncBuilder.openUrl, while the
                // map link is launched directly as an ACTION_VIEW intent.
                CalendarSyncBuilder(activity).openUrl(uberUrl.toString())
                FensatroEventTracker.instance.logStadiumLink(uberUrl.toString())
            }
            "Citymapper" -> {
                val cityMapperUrl = StringBuilder("https://citymapper.com/directions").
                    append("?endcoord=")
                    .append("50.3882518%2C-4.1510375")
                    .append("&endname=")
                    .append("London Stadium".replace(" ", "%2C"))
                CalendarSyncBuilder(activity).openUrl(cityMapperUrl.toString())
                FensatroEventTracker.instance.logStadiumLink(cityMapperUrl.toString())
            }
        }
        dialog.dismiss()
    }
}
