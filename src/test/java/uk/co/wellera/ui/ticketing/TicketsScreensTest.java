package uk.co.wellera.ui.ticketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.session.AppManager;
import io.reactivex.observers.TestObserver;
import imageloading.PrefsHelper;
import uk.co.wellera.R;
import uk.co.wellera.ui.singlesignon.SignInStandIn;
import uk.co.wellera.ui.ticketing.ticket.TicketDetailActivity;
import uk.co.wellera.ui.ticketing.tickets.TicketsActivity;

@RunWith(RobolectricTestRunner.class)
public class TicketsScreensTest {
    private SignInStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new SignInStandIn();
        // the ticket stores, built on an earlier test's session
        tickets2.AppTicketRepository.instance = null;
        app.ticket.detail.TicketDetailModel.instance = null;
        wallet.GoogleWalletModel.instance = null;
        app.feed3.ClubAppConfig.instance = null;
        app.feed3.ClubFeedConfig.instance = null;
        standIn.account("fan@club.test", "secret1");
        AppManager.InstanceProvider.get(standIn.context).loginWithEmail("fan@club.test", "secret1");
        SignInStandIn.await(() -> "ok".equals(PrefsHelper.getString(standIn.context, "logged_in")));
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** The section titles and row texts of the tickets list, in screen order. */
    private static List<String> rows(ViewGroup list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView section = row.findViewById(R.id.lv_section);
            if (section != null) {
                out.add("# " + section.getText());
            } else {
                TextView count = row.findViewById(R.id.ticket_count);
                out.add(((TextView) row.findViewById(R.id.subtitle)).getText()
                        + (count.getVisibility() == View.VISIBLE ? " " + count.getText() : ""));
            }
        }
        return out;
    }

    private static TicketDetailActivity open(TicketsActivity list, String row) throws Exception {
        ViewGroup rows = list.findViewById(R.id.tickets_container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView subtitle = rows.getChildAt(i).findViewById(R.id.subtitle);
            if (subtitle != null && row.contentEquals(subtitle.getText())) rows.getChildAt(i).performClick();
        }
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(TicketDetailActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(TicketDetailActivity.class, opened).setup().get();
    }

    /** The page of the ticket pager at a position, once its ticket has loaded. */
    private static View page(TicketDetailActivity screen, int position) throws Exception {
        ViewPager2 pager = screen.findViewById(R.id.view_pager);
        View[] page = {null};
        SignInStandIn.await(() -> {
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
            page[0] = holder == null ? null : holder.itemView;
            return page[0] != null && ((TextView) page[0].findViewById(R.id.ticket_number)).getText().length() > 0;
        });
        return page[0];
    }

    @Test
    public void aFansTicketsAreGroupedAValidOneGoesToTheWalletAnExpiredOneIsRefused() throws Exception {
        TicketsActivity list = Robolectric.buildActivity(TicketsActivity.class).setup().get();
        ViewGroup rows = list.findViewById(R.id.tickets_container);
        SignInStandIn.await(() -> rows.getChildCount() > 0);
        // Two seats of one coming match make one row; the season and the played match keep their own sections.
        assertEquals(List.of("# Upcoming Matches", "Club v Rovers x2 tickets", "# Season Tickets", "Season Ticket",
                "# Past Matches", "Club v United", "# Expired Season Tickets", "Season Ticket"), rows(rows));

        // A coming match: a page per seat; the wallet button asks the stand-in for the pass, whose redirect
        // is handed to the wallet.
        TicketDetailActivity match = open(list, "Club v Rovers");
        View seat = page(match, 0);
        assertEquals("A100", ((TextView) seat.findViewById(R.id.ticket_number)).getText().toString());
        // The QR code is made from the ticket's number (its barcode value): read back from the image.
        Bitmap qr = ((BitmapDrawable) ((ImageView) seat.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("A100", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        // The page's load tells of no wallet; the wallet's answer to the hand-over (request 1000) does.
        assertNull(ShadowToast.getLatestToast());
        View button = seat.findViewById(R.id.google_wallet_button);
        SignInStandIn.await(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        String pass = standIn.server.store.walletPass(token(), "plym", "t-up-1").replace("https://pay.google.com/gp/v/save/", "");
        SignInStandIn.await(() -> handedOver().contains(pass));
        assertEquals(List.of(pass), handedOver());
        assertNull(ShadowToast.getLatestToast());
        // The request ends after its pass (the followed redirect fails at once here): the page stays the ticket's.
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, match.requireBinding().getErrorView().getVisibility());
        shadowOf(match).callOnActivityResult(1000, Activity.RESULT_OK, null);
        assertEquals("Your ticket was added to Google Wallet", ShadowToast.getTextOfLatestToast());

        // A played match: the app's expiry check marks the ticket void and keeps it from the wallet.
        TicketDetailActivity past = open(list, "Club v United");
        View old = page(past, 0);
        assertEquals("This ticket is no longer valid", ((TextView) old.findViewById(R.id.ticket_number)).getText().toString());
        TestObserver<Boolean> status = wallet.GoogleWalletModel.instance.checkStatus("t-past").test();
        SignInStandIn.await(() -> status.valueCount() > 0);
        assertEquals(List.of(false), status.values());
        assertEquals(View.GONE, old.findViewById(R.id.google_wallet_button).getVisibility());
    }

    private String token() {
        return AppManager.instance.getAuthToken().blockingFirst().getAccessToken();
    }

    /** The passes handed to the wallet stand-in (its log). */
    private static List<String> handedOver() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PayClient")) {
            out.add(item.msg.substring(item.msg.indexOf(": ") + 2));
        }
        return out;
    }
}
