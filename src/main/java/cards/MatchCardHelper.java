package cards;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.database.AppDatabaseHelper;
import app.database.AppStore;
import app.ui.FixtureCardBinder;

import uk.co.wellera.R;

/**
 * What the live scores rows bind with: the kick-off clock's colours, the score binder, and the
 * crest and competition logo URLs.
 */
public final class MatchCardHelper {
    /** Minute hand and ring of the kick-off clock. */
    public final int primaryColor;
    /** Hour hand of the kick-off clock (the club's claret). */
    public final int secondaryColor;
    public final FixtureCardBinder binder;
    public final AppDatabaseHelper logoResolver;
    public final AppStore tournamentLogos;

    public MatchCardHelper(Context context) {
        primaryColor = ContextCompat.getColor(context, R.color.label_primary);
        secondaryColor = ContextCompat.getColor(context, R.color.claret);
        binder = new FixtureCardBinder(context);
        logoResolver = new AppDatabaseHelper(context);
        tournamentLogos = new AppStore(context);
    }
}
