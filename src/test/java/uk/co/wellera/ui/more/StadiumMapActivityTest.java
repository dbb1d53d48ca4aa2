/*
 * Opens the stadium map with no server and checks its directions chooser. The card button shows an
 * AlertDialog listing three map apps, and choosing one starts a view intent for the same
 * coordinates. The chooser is opened twice, for item 0 and then item 1.
 */
package uk.co.wellera.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import uk.co.wellera.R;

@RunWith(RobolectricTestRunner.class)
public class StadiumMapActivityTest {

    @Test
    public void directionsChooserOpensTheChosenMapApp() {
        StadiumMapActivity map = Robolectric.buildActivity(StadiumMapActivity.class).setup().get();
        assertNotNull(map.findViewById(R.id.iw_map));

        map.findViewById(R.id.card_button).performClick();
        // getLatestDialog returns the most recently shown dialog, so the chooser is read right
        // after the tap that opened it.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView apps = chooser.getListView();
        assertEquals(3, apps.getCount());
        assertEquals("Google Maps", apps.getItemAtPosition(0));

        shadowOf(apps).performItemClick(0);
        // Idling the main looper runs the posted item handling before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent maps = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=50.3882518+-4.1510375&travelmode=driving",
                maps.getDataString());
        // Choosing an item must also dismiss the chooser.
        assertTrue(!chooser.isShowing());

        // Citymapper opens its directions page through the link opener, with the stadium's coordinates.
        map.findViewById(R.id.card_button).performClick();
        // The second tap shows a new dialog, so it is fetched again rather than reusing chooser.
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(again.getListView()).performItemClick(1);
        ShadowLooper.idleMainLooper();
        Intent citymapper = shadowOf(map).getNextStartedActivity();
        assertEquals("citymapper.com", citymapper.getData().getHost());
        // This app receives the coordinates comma-separated in endcoord. The first app receives
        // them in destination, separated by "+".
        assertEquals("50.3882518,-4.1510375", citymapper.getData().getQueryParameter("endcoord"));
    }
}
