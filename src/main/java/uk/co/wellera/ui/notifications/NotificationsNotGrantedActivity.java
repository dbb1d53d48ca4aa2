package uk.co.wellera.ui.notifications;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.b_2;

import util.DateUtils;

import com.facebook.d_2;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

import uk.co.wellera.R;

/**
 * Screen with a cancel button and an open-settings button. Both views must exist in the layout, or
 * setOnClickListener below throws.
 */
public final class NotificationsNotGrantedActivity extends AppCompatActivity {
	public static final int DEFAULT_CODE = 0;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_not_granted);
		DateUtils.setUp(this);
		final LabelView cancel_button = (LabelView) findViewById(R.id.cancel_button);
		final LabelView open_settings_button = (LabelView) findViewById(R.id.open_settings_button);
		cancel_button.setOnClickListener(new b_2(this, 13));
		open_settings_button.setOnClickListener(new d_2(this, 11));
	}
}
