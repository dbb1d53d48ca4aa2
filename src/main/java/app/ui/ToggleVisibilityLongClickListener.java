/*
 * A long press flips the settings screen's detail view between shown and hidden.
 */
package app.ui;

import android.view.View;

public final class ToggleVisibilityLongClickListener implements View.OnLongClickListener {
    public final SettingsScreen screen;

    public ToggleVisibilityLongClickListener(SettingsScreen SettingsScreen) {
        this.screen = SettingsScreen;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        SettingsScreen settings = this.screen;
        int visibility = settings.detailsView.getVisibility();
        // 0 is View.VISIBLE and 8 is View.GONE. Any state other than VISIBLE, INVISIBLE included,
        // becomes VISIBLE.
        settings.detailsView.setVisibility(visibility == 0 ? 8 : 0);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
