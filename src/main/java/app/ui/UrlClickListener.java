/*
 * Each click opens the URL captured at construction through a CalendarSyncBuilder built on the
 * owning FixtureCardBinder's context.
 */
package app.ui;

import android.view.View;

import deeplink.CalendarSyncBuilder;

public final class UrlClickListener implements View.OnClickListener {
   public final FixtureCardBinder owner;

   public final String url;

    public UrlClickListener(FixtureCardBinder fixtureBinder, String s) {
        this.owner = fixtureBinder;
        this.url = s;
    }

    @Override
    public final void onClick( View view) {
        FixtureCardBinder binder = owner;
        // A new builder is made per click, so nothing is kept from one click to the next.
        CalendarSyncBuilder builder = new CalendarSyncBuilder(binder.getContext());
        String url = this.url;
        builder.open(url);
    }
}
