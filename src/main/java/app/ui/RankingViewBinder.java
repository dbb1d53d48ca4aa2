/*
 * Fills one league table row from a Ranking. bindRow looks up the row's views by id and passes
 * them to bindRanking, which sets the position colour, a movement arrow, form, crest, team name,
 * ordinal position and the numeric columns. Colours are resolved once in the constructor and
 * reused on every bind. Most columns are written only when both the view and the value exist;
 * otherwise the view keeps the text it already had, so a reused row can still show an earlier
 * team's number.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.fensatro.model.RankingUpdate;
import app.database.AppDatabaseHelper;
import app.database.AppStore;
import app.outline.DimensionUtils;
import imageloading.ImageLoader;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Ranking;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

import uk.co.zenvetor.club_widgets.WbaFormSummary;
import uk.co.wellera.R;

public final class RankingViewBinder {
    public final AppDatabaseHelper crestLoader;
    public final AppStore badgeLoader;
    /**
     * Colour ints read from resources once here; bindRanking picks among them for the rank text
     * and the arrow tint.
     */
    public final int labelQuaternary;
    public final int labelPrimary;
    public final int fillRed;
    public final int fillGreen;

    public RankingViewBinder(Context context) {
        crestLoader = new AppDatabaseHelper(context);
        badgeLoader = new AppStore(context);
        this.fillGreen = ContextCompat.getColor(context, R.color.fill_green);
        this.fillRed = ContextCompat.getColor(context, R.color.fill_red);
        this.labelPrimary = ContextCompat.getColor(context, R.color.label_primary);
        this.labelQuaternary = ContextCompat.getColor(context, R.color.label_quaternary);
    }

    /**
     * A null ranking leaves every view untouched. alreadyPlayed picks the primary colour for the
     * position text, otherwise quaternary. forCurrentCompetition is only passed on to the crest
     * URL lookup.
     */
    public final void bindRanking(Ranking ranking, ImageView arrowView, LabelView titleView, LabelView rankView, LabelView playedView, LabelView goalDifferenceView, LabelView pointsView, LabelView wonView, LabelView drawnView, LabelView lostView, LabelView goalsForView, LabelView goalsAgainstView, ImageView crestView, boolean forCurrentCompetition, WbaFormSummary formSummary, boolean alreadyPlayed) {
        if (ranking == null) return;

        rankView.setTextColor(alreadyPlayed ? this.labelPrimary : this.labelQuaternary);
        if (arrowView != null) {
            Integer lastRank = ranking.getLastRank();
            Integer currentRank = ranking.getRank();
            // The arrow changes only when both ranks are known; otherwise its tint, rotation and
            // visibility stay as they were.
            if (lastRank != null && currentRank != null) {
                int visibility;

                // A larger rank number is a lower place: last 3, now 5 tints the arrow red at 90
                // degrees; last 5, now 3 tints it green at -90 degrees; an equal rank hides it
                // with GONE.
                if (lastRank < currentRank) {
                    DimensionUtils.setTint(arrowView, this.fillRed);
                    arrowView.setRotation(90.0f);
                    visibility = View.VISIBLE;
                } else if (lastRank > currentRank) {
                    DimensionUtils.setTint(arrowView, this.fillGreen);
                    arrowView.setRotation(-90.0f);
                    visibility = View.VISIBLE;
                } else visibility = View.GONE;
                arrowView.setVisibility(visibility);
            }
        }

        // Form is set from getLastSix only when both the summary view and that value exist.
        if (formSummary != null && ranking.getLastSix() != null)
            formSummary.setForm(ranking.getLastSix());

        // Without a contestant id the crest view is left as it was; otherwise the URL comes from
        // crestLoader, keyed by that id.
        if (ranking.getContestantId() != null) {
            String contestantId = ranking.getContestantId();

            ImageLoader.load(crestView, this.crestLoader.getIconUrlById(contestantId, forCurrentCompetition), R.drawable.ic_fall_back_crest_small, null, null);
        }

        // str is the fallback for both the title and the rank text, so either one shows "-" when
        // its value is missing.
        String str = "-";
        // The test is on the contestant code, but the text shown is the short name; a null code
        // makes the title "-".
        if (titleView != null && ranking.getContestantCode() != null)
            titleView.setText(ranking.getContestantShortName());
        else
            titleView.setText(str);

        if (rankView != null && ranking.getRank() != null) {
            StringBuilder suffixBuilder = new StringBuilder();

            int rank = ranking.getRank();
            String text = "";
            try {
                // English ordinal suffix; 11th to 13th are the exceptions
                String[] buckets = {"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};

                // rank % 100 sends 11, 12, 13, 111 and so on to "th"; otherwise the last digit
                // picks from buckets: 1 gives "1st", 22 gives "22nd", 104 gives "104th".
                switch (rank % 100) {
                    case 11:
                    case 12:
                    case 13:
                        text = rank + "th";
                        break;
                    default:
                        text = rank + buckets[rank % 10];
                        break;
                }
            } catch (Exception ex) {
                // A negative rank gives a negative array index; that exception is caught here, and
                // the rank then shows as empty text.
                text = "";
            }
            str = suffixBuilder.append(text).append("").toString();
        }

        // Runs even when the rank is missing, so the view then shows "-" rather than keeping its
        // old text.
        rankView.setText(str);

        // Played, points, won, drawn, lost, goals for and goals against are each turned into text
        // with string concatenation, and only when present.
        if (playedView != null && ranking.getMatchesPlayed() != null) {
            StringBuilder suffixBuilder = new StringBuilder();

            String text = "" + ranking.getMatchesPlayed();
            playedView.setText(suffixBuilder.append(text).toString());
        }

        if (pointsView != null && ranking.getPoints() != null) {
            StringBuilder suffixBuilder = new StringBuilder();

            String text = "" + ranking.getPoints();
            pointsView.setText(suffixBuilder.append(text).toString());
        }

        // Goal difference goes straight to setText as returned, without the string conversion the
        // other columns get.
        if (goalDifferenceView != null && ranking.getGoaldifference() != null)
            goalDifferenceView.setText(ranking.getGoaldifference());

        if (wonView != null && ranking.getMatchesWon() != null) {
            StringBuilder suffixBuilder = new StringBuilder();

            String text = "" + ranking.getMatchesWon();

            wonView.setText(suffixBuilder.append(text).toString());
        }

        if (drawnView != null && ranking.getMatchesDrawn() != null) {
            StringBuilder suffixBuilder = new StringBuilder();

            String text = "" + ranking.getMatchesDrawn();
            drawnView.setText(suffixBuilder.append(text).toString());
        }

        if (lostView != null && ranking.getMatchesLost() != null) {
            StringBuilder suffixBuilder = new StringBuilder();

            String text = "" + ranking.getMatchesLost();
            lostView.setText(suffixBuilder.append(text).toString());
        }

        if (goalsForView != null && ranking.getGoalsFor() != null) {
            StringBuilder suffixBuilder = new StringBuilder();

            String text = "" + ranking.getGoalsFor();
            goalsForView.setText(suffixBuilder.append(text).toString());
        }

        if (goalsAgainstView != null && ranking.getGoalsAgainst() != null) {
            StringBuilder suffixBuilder = new StringBuilder();

            String text = "" + ranking.getGoalsAgainst();
            goalsAgainstView.setText(suffixBuilder.append(text).toString());
        }
    }

    /**
     * A null update is ignored; any other update must be a RankingLeagueUpdate, because the cast
     * below throws ClassCastException for other kinds.
     */
    public final void bindRow(RankingUpdate update, RelativeLayout layout) {
        if (update == null) return;

        Ranking ranking = ((RankingUpdate.RankingLeagueUpdate) update).ranking;
        // Sets a right margin of -14 on container_margin_right through DimensionUtils before the
        // row is bound.
        DimensionUtils.setMargins(layout.findViewById(R.id.container_margin_right), 0, 0, -14, 0);
        ImageView ivTeamBadge = layout.findViewById(R.id.iw_image);
        LabelView tvTeamName = layout.findViewById(R.id.lv_title);
        LabelView tvPosition = layout.findViewById(R.id.lv_rank);
        LabelView tvPlayed = layout.findViewById(R.id.lv_p);
        LabelView tvPoints = layout.findViewById(R.id.lv_pts);
        LabelView tvDifference = layout.findViewById(R.id.lv_gd);
        WbaFormSummary form = layout.findViewById(R.id.wba_form);

        LabelView tvWins = layout.findViewById(R.id.lv_w);
        LabelView tvDraws = layout.findViewById(R.id.lv_d);
        LabelView tvLosses = layout.findViewById(R.id.lv_l);
        LabelView tvGoalsFor = layout.findViewById(R.id.lv_f);
        LabelView tvGoalsAgainst = layout.findViewById(R.id.lv_a);

        ImageView rank = layout.findViewById(R.id.iw_rank_scale);
        // Binds with forCurrentCompetition true and alreadyPlayed false, so in this row the
        // position text always uses the quaternary colour.
        bindRanking(ranking, rank, tvTeamName, tvPosition, tvPlayed, tvDifference, tvPoints, tvWins, tvDraws, tvLosses, tvGoalsFor, tvGoalsAgainst, ivTeamBadge, true, form, false);
    }
}
