/*
 * Prepares a fetched players feed for display and storage. Each person gets a position display
 * order from PositionConfig, and the list is then sorted by that order, then by number, then by
 * last name. The feed is then emitted even when it is null, saved through PlayersFeedSaver under
 * feedId when it is non-null, and the emitter is completed.
 */
package app.feed3;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;

import app.fensatro.profile.PlayerLastNameComparator;
import app.fensatro.profile.PlayerNumberComparator;
import app.fensatro.profile.PlayerPositionComparator;

import app.players.PositionConfig;

public final class PlayersFeedConsumer
        implements io.reactivex.functions.Consumer {

    public final PlayersRepository repository;
    public final io.reactivex.ObservableEmitter listener;

    public final String feedId;

    public PlayersFeedConsumer(PlayersRepository repository, io.reactivex.ObservableEmitter listener, String feedId) {
        this.repository = repository;
        this.listener = listener;
        this.feedId = feedId;
    }

    public final void accept(Object t) {
        PlayersFeed feed = (PlayersFeed) t;
        this.repository.getClass();
        if (feed != null) {
            if (feed.getPerson() != null && feed.getPerson().size() > 0) {
                List<Person> persons = feed.getPerson();
                for (int i = 0; i < persons.size(); i++) {
                    Person person = persons.get(i);
                    String str;
                    // A missing or empty position name falls back to other, which is then looked
                    // up in the table like any other name.
                    if (person.getFieldCcPlayerPosition() != null && person.getFieldCcPlayerPosition().getName() != null && !person.getFieldCcPlayerPosition().getName().isEmpty()) {
                        str = person.getFieldCcPlayerPosition().getName();
                    } else {
                        str = "other";
                    }
                    // positions missing from the order table sort last
                    HashMap displayOrder = PositionConfig.Defaults.displayOrder;
                    // A name mapped to 2 gets 2. A name not in the table gets 1000, and so does
                    // every person when the table itself is null.
                    persons.get(i).setPosition_display_order(displayOrder != null && str != null && displayOrder.containsKey(str)
                            ? ((Integer) displayOrder.get(str)).intValue() : 1000);
                }
                try {
                    // A failure inside a comparator is printed and swallowed, so the feed is still
                    // emitted and saved.
                    Collections.sort(persons, new PlayerPositionComparator().thenComparing(new PlayerNumberComparator()).thenComparing(new PlayerLastNameComparator()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sets back the same list object that was sorted in place.
                feed.setPerson(persons);
            }
        }
        io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) this.listener;
        emitter.onNext(feed);
        if (feed != null) {
            // run() performs the save on this thread, so storage finishes before onComplete.
            new Thread(new PlayersFeedSaver(
                    this.repository,
                    feed,
                    this.feedId)).run();
        }
        emitter.onComplete();
    }
}
