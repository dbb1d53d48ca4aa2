package app.feed3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;

import app.fensatro.profile.MerchandiseCache;

import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Repository for the merchandise feed, backed by the club database.
 */
public final class MerchandiseRepository extends MerchandiseCache {
    /**
     * Singleton instance of MerchandiseRepository.
     */
    public static MerchandiseRepository instance;

    /**
     * The persistent store.
     */
    public final ClubDatabase database;

    /**
     * Constructs a new instance of MerchandiseRepository.
     *
     * @param context The context used to open the database.
     */
    public MerchandiseRepository(Context context) {
        super(context);
        database = ClubDatabase.g(context);
    }

    /**
     * Loads the merchandise feed from the database and from the feed source.
     *
     * @return A subject that receives each non-null feed.
     */
    @SuppressLint("CheckResult")
    public synchronized u5.b_2<MerchandiseFeed> fetchMerchandise() {
        // Synchronized on the repository, so concurrent calls build their chains one at a time.
        // Each call returns its own result.
        final u5.b_2<MerchandiseFeed> result = new u5.b_2<>();
        ArrayList workList = new ArrayList<>(0);
        workList.clear();
        // The stored feed is placed in workList before the network fetch.
        io.reactivex.i_2 stored = database.k().b();
        io.reactivex.q_2 workScheduler = t5.a_2.c;
        p4.f_2 subscribed = stored.f(workScheduler);
        androidx.constraintlayout.core.state.a_2 storedMapper = new androidx.constraintlayout.core.state.a_2(this, 18);
        io.reactivex.i_2 mapped = new p4.d_2<>(subscribed, storedMapper);
        io.reactivex.q_2 resultScheduler = t5.a_2.b;
        workList.add(mapped.d(resultScheduler).g());
        // baseUrl is read when this method runs, not when the fetch happens.
        a7.i_2 fetcher = new a7.i_2(3, this, baseUrl);
        io.reactivex.l_2 fetched = new q4.c<>(fetcher);
        fetched.n(workScheduler).i(resultScheduler);
        workList.add(fetched);

        io.reactivex.l_2.e(workList).n(workScheduler).j(resultScheduler).c(new io.reactivex.p_2() {
            @Override
            public void a(h4.c disposable) {}

            @Override
            public void b(Object value) {
                MerchandiseFeed feed = (MerchandiseFeed) value;
                // Null feeds are skipped. Feeds and errors reach result only while result.p()
                // returns true, but onComplete is passed on every time.
                if(feed != null) {
                    if(result != null && result.p())
                        result.b(feed);
                }
            }

            @Override
            public void onComplete() {
                result.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                if(result.p())
                    result.onError(e);
            }
        });
        return result;
    }
}
