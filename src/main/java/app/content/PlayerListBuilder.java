/*
 * Filters feeds from PlayerCache to players whose position name is exactly Goalkeeper, Defender,
 * Midfielder or Attacker and who are not flagged out_for_loan. Each kept player becomes one
 * PersonSponsorUpdate row, with no headers or sponsor rows. The shared players list is cleared,
 * refilled and sent to the callback. An error sends the list as it stands, and completion is
 * passed on.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import app.fensatro.model.SponsorUpdate;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;
import app.fensatro.profile.PlayerCache;
import subjects.ResultCallback;

/**
 * Builds a flat list of player rows for squad players and refills the shared players list on
 * each feed.
 */
public final class PlayerListBuilder implements PlayerCache.PlayersFeedCallback {


  public final ConfigRepository owner;

  /**
   * This list is supplied by the caller and mutated here; each feed replaces its contents instead
   * of adding to them.
   */
  public final List players;

  public final ResultCallback callback;

  public PlayerListBuilder(final ConfigRepository owner,
                           final ArrayList players,
                           final String selectedPosition,
                           final ResultCallback callback) {
    super();
    this.owner = owner;
    this.players = players;
    this.callback = callback;
  }

  @Override
  public void onFeed(final PlayersFeed feed) {
    // The list is cleared before the build, so if the build throws partway, the shared list is
    // left empty.
    players.clear();
    final ArrayList list = new ArrayList<>(0);
    if (feed != null && feed.getPerson() != null) {
      final List<Person> people = feed.getPerson();
      String lastPosition = "";
      for (int i = 0; i < people.size(); i++) {
        final Person person = people.get(i);
        // only goalkeepers, defenders, midfielders and attackers are listed
        boolean isSquadPosition;
        if (person != null && person.getFieldCcPlayerPosition() != null
                && person.getFieldCcPlayerPosition().getName() != null) {
          final String name = person.getFieldCcPlayerPosition().getName();
          isSquadPosition = name.equals("Goalkeeper") || name.equals("Defender") || name.equals("Midfielder")
                  || name.equals("Attacker");
        } else {
          isSquadPosition = false;
        }
        // isSquadPosition is true only for a non-null person with a position name, so the flag
        // lookup is reached only for such players.
        if (isSquadPosition && !person.getField_cc_player_flag().contains("out_for_loan")) {
          String position;
          if (person.getFieldCcPlayerPosition() != null
                  && person.getFieldCcPlayerPosition().getName() != null
                  && !person.getFieldCcPlayerPosition().getName().isEmpty()) {
            position = person.getFieldCcPlayerPosition().getName().trim();
          } else {
            position = "other";
          }
          if (!lastPosition.equals(position)) {
            lastPosition = position;
          }
          list.add(new SponsorUpdate.PersonSponsorUpdate(person));
        }
      }
    }
    players.addAll(list);
    callback.onNext(players);
  }

  @Override
  public void onComplete() {
    callback.onComplete();
  }

  @Override
  public void onError() {
    // On error the list is sent as the last feed left it, and completion is not signalled.
    callback.onNext(players);
  }
}
