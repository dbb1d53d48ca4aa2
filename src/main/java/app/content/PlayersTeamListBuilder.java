/*
 * Turns a PlayerCache players feed into display rows: an optional primary sponsor row, then
 * players grouped by position with a header before each group, then an optional secondary sponsors
 * row. Both sponsor rows come from the first person's team. Groups follow the feed's order, so a
 * position that reappears after another starts a new group. The shared players list is cleared,
 * refilled and sent to the callback; errors send the list as it stands.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import app.fensatro.model.SponsorUpdate;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PrimarySponsor;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.SecondarySponsor;
import app.fensatro.profile.PlayerCache;
import subjects.ResultCallback;

public final class PlayersTeamListBuilder implements PlayerCache.PlayersFeedCallback {


  public final ConfigManager owner;

  public final List players;

  public final ResultCallback callback;

  public PlayersTeamListBuilder(final ConfigManager owner,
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
    players.clear();
    final ArrayList list = new ArrayList<>(0);
    if (feed != null && feed.getPerson() != null) {
      final List<Person> people = feed.getPerson();
      // people is already known non-null here, so this check only tests for a non-empty list.
      if (people != null && people.size() > 0) {
        final Person first = people.get(0);
        if (first != null && first.getFieldCcTeam() != null
                && first.getFieldCcTeam().getPrimarySponsor() != null) {
          final PrimarySponsor primarySponsor = first.getFieldCcTeam().getPrimarySponsor();
          // The primary sponsor row is added only when both getLink and getUri2x are present.
          if (primarySponsor.getLink() != null && primarySponsor.getUri2x() != null) {
            list.add(new SponsorUpdate.PrimarySponsorUpdate(primarySponsor));
          }
        }
      }
      String lastPosition = "";
      for (int i = 0; i < people.size(); i++) {
        final Person person = people.get(i);
        String position;
        // A missing or blank position name goes to an other group; trimming puts " Defender" and
        // "Defender" in one group.
        if (person.getFieldCcPlayerPosition() != null && person.getFieldCcPlayerPosition().getName() != null
                && !person.getFieldCcPlayerPosition().getName().trim().isEmpty()) {
          position = person.getFieldCcPlayerPosition().getName().trim();
        } else {
          position = "other";
        }
        if (!lastPosition.equals(position)) {
          // a new position group starts on an even index: an odd count gets a spacer first
          final int size = list.size();
          SponsorUpdate.NameSponsorUpdate header;
          // Trace: with a primary sponsor row the size is 1, so a spacer, a blank name row and the
          // header fill indexes 1 to 3. Without a sponsor, the blank row and header take indexes 0
          // and 1.
          if (size == 0) {
            list.add(new SponsorUpdate.NameSponsorUpdate(""));
            header = new SponsorUpdate.NameSponsorUpdate(position);
          } else if (size % 2 == 1) {
            list.add(new SponsorUpdate.EmptySponsorUpdate());
            list.add(new SponsorUpdate.NameSponsorUpdate(""));
            header = new SponsorUpdate.NameSponsorUpdate(position);
          } else {
            list.add(new SponsorUpdate.NameSponsorUpdate(""));
            header = new SponsorUpdate.NameSponsorUpdate(position);
          }
          list.add(header);
          lastPosition = position;
        }
        list.add(new SponsorUpdate.PersonSponsorUpdate(person));
      }
      // All secondary sponsors go into one row holding the whole list, placed after the last
      // player.
      if (people.size() > 0) {
        final Person first = people.get(0);
        if (first != null && first.getFieldCcTeam() != null
                && first.getFieldCcTeam().getSecondarySponsors() != null
                && first.getFieldCcTeam().getSecondarySponsors().size() > 0) {
          final List<SecondarySponsor> secondarySponsors = first.getFieldCcTeam().getSecondarySponsors();
          list.add(new SponsorUpdate.SecondarySponsorUpdate(secondarySponsors));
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
    callback.onNext(players);
  }
}
