/*
 * Pairs a Context with an AppDatabaseHelper built from that same context at construction and
 * exposed as crestLoader.
 */
package app.ui;

import android.content.Context;

import app.database.AppDatabaseHelper;

public final class RankingHelperHolder {
    public final Context context;

    public final AppDatabaseHelper crestLoader;

    public RankingHelperHolder(Context context) {
        this.context = context;
        crestLoader = new AppDatabaseHelper(context);
    }
}
