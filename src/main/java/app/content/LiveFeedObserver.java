/*
 * Index maps are built from the feed before any row, so each player row gets its goals, cards and
 * substitution by plain lookups on player id. Rows are collected per line-up and appended in feed
 * order. The finished list is then handed to LineUpsFeedView.showRows through a post to its
 * owner's handler. For example, one line-up with two starters, one substitute and one team
 * official, plus two match officials, yields nine rows: header, two players, the Substitutes
 * title, one player, the team official, the Match Officials title and two officials.
 */
package app.content;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.fensatro.model.MatchDetailUpdate;
import app.garremex.LineUpsFeedView;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Card;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Goal;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchOfficial;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Player;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Substitute;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.TeamOfficial;

/**
 * Builds the line-up rows of a stats feed (per team: header, players with
 * their goals, cards and substitution, team officials; then the match
 * officials) and posts them to the view's handler.
 */
public final class LiveFeedObserver implements io.reactivex.Observer {

    /**
     * Supplies secondaryStore, which decides each player's bio flag.
     */
    public final SportsDataManager repository;
    /**
     * Typed as FeedView, yet onNext and onError cast it back to LineUpsFeedView to reach showRows
     * and the owner's handler.
     */
    public final SportsDataManager.FeedView view;


    public LiveFeedObserver(SportsDataManager repository, LineUpsFeedView view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public void onNext(Object  value) {
        StatsFeed entity = (StatsFeed)value;
        SportsDataManager manager = repository;
        // The final row list; the lambda posted at the end captures it, so it is never reassigned.
        ArrayList list = new ArrayList<>(0);
        HashMap goalsByScorer = new HashMap<>(0);
        HashMap cardsByPlayer = new HashMap<>(0);
        HashMap substitutionsByPlayer = new HashMap<>(0);
        HashMap contestantsById = new HashMap<>(0);
        // Without match info or contestants nothing is built, and an empty row list is still
        // posted.
        if (entity.getMatchInfo() != null && entity.getMatchInfo().getContestant() != null) {
            List<Contestant> contestants = entity.getMatchInfo().getContestant();
            for (int i = 0; i < contestants.size(); i++) {
                Contestant contestant = contestants.get(i);
                String position = contestant.getPosition();
                String externalId = contestant.getExternalId();
                // Stored before the null check, so a contestant without an external id sits under
                // the null key and can still match a line-up whose contestant id is null.
                contestantsById.put(externalId, contestant);
                if (position != null && externalId != null) {
                    position.equals("home");
                }
            }
            if (entity.getLiveData() != null && entity.getLiveData().getGoal() != null) {
                List<Goal> goals = entity.getLiveData().getGoal();
                for (int i = 0; i < goals.size(); i++) {
                    Goal goal = goals.get(i);
                    String scorerId = goal.getScorerId();
                    // Goals are grouped per scorer: scorers A, B, A give A mapped to two goals and
                    // B to one.
                    if (goalsByScorer.containsKey(scorerId)) {
                        ((List) goalsByScorer.get(scorerId)).add(goal);
                    } else {
                        ArrayList scorerGoals = new ArrayList<>(0);
                        scorerGoals.add(goal);
                        goalsByScorer.put(scorerId, scorerGoals);
                    }
                }
            }
            if (entity.getLiveData() != null && entity.getLiveData().getCard() != null) {
                List<Card> cards = entity.getLiveData().getCard();
                for (int i = 0; i < cards.size(); i++) {
                    Card card = cards.get(i);
                    String playerId = card.getPlayerId();
                    if (cardsByPlayer.containsKey(playerId)) {
                        ((List) cardsByPlayer.get(playerId)).add(card);
                    } else {
                        ArrayList playerCards = new ArrayList<>(0);
                        playerCards.add(card);
                        cardsByPlayer.put(playerId, playerCards);
                    }
                }
            }
            if (entity.getLiveData() != null && entity.getLiveData().getSubstitute() != null) {
                List<Substitute> substitutions = entity.getLiveData().getSubstitute();
                for (int i = 0; i < substitutions.size(); i++) {
                    Substitute substitution = substitutions.get(i);
                    // Keyed under both the outgoing and the incoming player, so both rows show the
                    // same substitution; a later substitution for the same player id overwrites an
                    // earlier one.
                    substitutionsByPlayer.put(substitution.getPlayerOffId(), substitution);
                    substitutionsByPlayer.put(substitution.getPlayerOnId(), substitution);
                }
            }
            if (entity.getLiveData() != null && entity.getLiveData().getLineUp() != null) {
                List<LineUp> lineUps = entity.getLiveData().getLineUp();
                for (int i = 0; i < lineUps.size(); i++) {
                    LineUp lineUp = lineUps.get(i);
                    // An unknown contestant id gives no header row and an empty contestant id on
                    // its players.
                    Contestant contestant = (Contestant) contestantsById.get(lineUp.getContestantId());
                    ArrayList rows = new ArrayList<>(0);
                    String contestantId;
                    if (contestant != null) {
                        rows.add(new MatchDetailUpdate.ContestantUpdate(contestant));
                        contestantId = contestant.getExternalId();
                        if (contestantId == null) {
                            contestantId = "";
                        }
                    } else {
                        contestantId = "";
                    }
                    List<Player> players = lineUp.getPlayer();
                    // Ensures the Substitutes title is added once, just ahead of the first player
                    // whose position is Substitute.
                    boolean substitutesTitleAdded = false;
                    for (int j = 0; j < players.size(); j++) {
                        Player player = players.get(j);
                        String position = player.getPosition();
                        String playerId = player.getPlayerId();
                        // hasBio is true only when secondaryStore holds a player with this id.
                        if (manager.secondaryStore.getPlayer(playerId) != null) {
                            player.setHasBio(true);
                        } else {
                            player.setHasBio(false);
                        }
                        player.setContestant_id(contestantId);
                        if (position.equals("Substitute") && !substitutesTitleAdded) {
                            rows.add(new MatchDetailUpdate.TextDetailUpdate("Substitutes"));
                            substitutesTitleAdded = true;
                        }
                        // Players with no goals, cards or substitution pass null for that part.
                        List playerGoals = (List) goalsByScorer.get(playerId);
                        List playerCards = (List) cardsByPlayer.get(playerId);
                        Substitute substitution = (Substitute) substitutionsByPlayer.get(playerId);
                        rows.add(new MatchDetailUpdate.PlayerEventUpdate(player, playerGoals, playerCards, substitution));
                    }
                    if (lineUp.getTeamOfficial() != null) {
                        List<TeamOfficial> teamOfficials = lineUp.getTeamOfficial();
                        for (int j = 0; j < teamOfficials.size(); j++) {
                            TeamOfficial official = teamOfficials.get(j);
                            // Team officials fill the first slot of OfficialsUpdate and match
                            // officials fill the second, which tells the two kinds apart.
                            rows.add(new MatchDetailUpdate.OfficialsUpdate(official, null));
                        }
                    }
                    // A team's rows are appended as one block, keeping its header, players and
                    // officials together.
                    list.addAll(rows);
                }
            }
            // The match officials section comes after every team's block.
            if (entity.getLiveData() != null && entity.getLiveData().getMatchDetailsExtra() != null
                    && entity.getLiveData().getMatchDetailsExtra().getMatchOfficial() != null) {
                List<MatchOfficial> matchOfficials = entity.getLiveData().getMatchDetailsExtra().getMatchOfficial();
                // The Match Officials title is added only when at least one official follows it.
                if (matchOfficials.size() > 0) {
                    list.add(new MatchDetailUpdate.TextDetailUpdate("Match Officials"));
                }
                for (int i = 0; i < matchOfficials.size(); i++) {
                    MatchOfficial official = matchOfficials.get(i);
                    list.add(new MatchDetailUpdate.OfficialsUpdate(null, official));
                }
            }
        }
        LineUpsFeedView feedView = (LineUpsFeedView) view;
        // showRows runs on the handler's thread, so the list must not change after this post.
        feedView.owner.handler.post(() -> feedView.showRows(list));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();
        ((LineUpsFeedView) view).owner.handler.post(() -> { });
    }
}
