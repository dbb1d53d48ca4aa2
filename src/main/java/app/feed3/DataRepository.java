/*
 * A cache subclass whose instances all share one FensaTroManager. The constructor creates the
 * manager only when none exists yet, checking twice around a lock on the class, and then keeps a
 * reference to it in manager.
 */
package app.feed3;

import android.content.Context;

import app.fensatro.profile.BaseCache;

public final class DataRepository extends BaseCache {

    public static DataRepository instance;
    public final FensaTroManager manager;

    public DataRepository(Context context) {
        super(context);
        if (FensaTroManager.instance == null) {
            synchronized (FensaTroManager.class) {
                if (FensaTroManager.instance == null) {
                    FensaTroManager.instance = new FensaTroManager(context);
                }
                kotlin.Unit vr = kotlin.Unit.INSTANCE;
            }
        }

        manager = FensaTroManager.instance;
    }

}
