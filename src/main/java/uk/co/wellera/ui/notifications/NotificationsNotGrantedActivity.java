/*
 * Shows a screen for when this app's notification permission is not granted. Cancel just closes
 * the activity. Open settings launches the system notification settings for this app's package and
 * then closes the activity.
 */
package uk.co.wellera.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import util.DateUtils;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

import uk.co.wellera.R;

public final class NotificationsNotGrantedActivity extends AppCompatActivity {
	public static final int DEFAULT_CODE = 0;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_not_granted);
		DateUtils.setupActivity(this);
		final LabelView cancel_button = (LabelView) findViewById(R.id.cancel_button);
		final LabelView open_settings_button = (LabelView) findViewById(R.id.open_settings_button);
		cancel_button.setOnClickListener(v -> finish());
		open_settings_button.setOnClickListener(v -> {
			// The system screen of this app's notification settings, where the permission can be granted.
			startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
					.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
			// Finishing right after starting the settings screen takes this activity off the back
			// stack, so pressing back from settings does not return here.
			finish();
		});
	}
}
