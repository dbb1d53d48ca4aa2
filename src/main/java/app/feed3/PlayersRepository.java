/*
 * Loads a league's players from the database and the network, merges both into one stream, and
 * hands each feed to a PlayersFeedCallback after indexing its players in the PlayerCache maps.
 * getInstance provides one shared repository. fetchPlayers builds both sources, merges them with
 * mergeDelayError and subscribes at once, so results arrive later on the computation pool. Each
 * non-null feed, cached or fetched, updates the maps before onFeed runs, so the callback can read
 * players already indexed.
 */
package app.feed3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.fensatro.profile.PlayerCache;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Repository for player data with database cache
 */
public final class PlayersRepository extends PlayerCache {

    public final ClubDatabase database;
    public static PlayersRepository instance;

    public PlayersRepository(final Context context) {
        super(context);
        database = ClubDatabase.getInstance(context);
    }

    /**
     * Double-checked creation: the first call builds the instance with its context, and later
     * calls return that instance and ignore their own context argument.
     */
    public static PlayersRepository getInstance(final Context context) {

        if (instance == null) {
            synchronized (PlayersRepository.class) {
                if (instance == null) {
                    instance = new PlayersRepository(context);
                }
            }
        }

        return instance;
    }

    /**
     * Fetch list of players
     */
    @SuppressLint("CheckResult")
    public synchronized void fetchPlayers(String league, PlayersFeedCallback callback) {

        final List disposables = new ArrayList<>(0);

        if (!disposables.isEmpty()) {
            disposables.clear();
        }

        // Reads the stored feed for this league on an io thread.
        final io.reactivex.Maybe cachedPlayers = database.playersDao()
                .getById(league)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        final io.reactivex.Maybe mappedPlayers =
                new io.reactivex.internal.operators.maybe.MaybeMap<>(cachedPlayers, new androidx.core.view.inputmethod.TaggedDispatcher(this, 12));
        disposables.add(mappedPlayers
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .toObservable());

        // listKey is followed by the league with no separator: "k" and "pl" give "kpl".
        final String key = listKey + league;
        final ContentFetcher playersFetcher = new ContentFetcher(this, key, league, 3);

        // the scheduled chain is the observable that gets merged
        final io.reactivex.Observable disposable = io.reactivex.Observable.create(playersFetcher)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation());

        // combined callback
        disposables.add(disposable);
        // Both sources already carry subscribeOn(io), so subscribing here returns at once and the
        // synchronized lock covers only building the chain.
        io.reactivex.Observable.mergeDelayError(disposables)
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Object source) {
                        if (source != null) {
                            final PlayersFeed feed = (PlayersFeed) source;
                            final PlayerCache cache = PlayersRepository.this;

                            // index players by their external id
                            final List<Person> people = feed.getPerson();
                            // A feed without a person list skips indexing but still reaches
                            // onFeed.
                            if (people != null) {
                                for (int index = 0; index < people.size(); index++) {
                                    final Person person = people.get(index);
                                    final String externalId = person.getFieldCcExternalId();
                                    // Players lacking an external id are left out of both maps.
                                    if (externalId != null) {
                                        final String id = person.getId();
                                        synchronized (cache.nameLock) {
                                            // Maps the player's id to its external id: with id
                                            // "p7" and external id "x42" this stores "p7" to
                                            // "x42", and the next put stores "x42" to the Person.
                                            cache.playerIdByName.put(id, externalId);
                                        }
                                        // The maps are updated under separate locks, so a reader
                                        // holding one lock can see one map changed before the
                                        // other; a later feed overwrites entries with the same
                                        // keys.
                                        synchronized (cache.playersLock) {
                                            cache.playersById.put(externalId, person);
                                        }
                                    }
                                }
                            }

                            callback.onFeed(feed);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.getMessage();
                        // The callback gets no cause; with mergeDelayError this runs only after
                        // both sources have ended, so a stored feed is still delivered first.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }

                });
    }

}
