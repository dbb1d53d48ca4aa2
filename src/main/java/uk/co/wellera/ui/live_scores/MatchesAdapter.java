/*
 * Turns a flat list of CompetitionUpdate items into three kinds of row, chosen by each item's
 * code: a competition section header, a match score card, or an invisible placeholder for any
 * other code. onCreateViewHolder inflates the layout for the type. onBindViewHolder casts the
 * holder and item to the matching subclasses, so an item's code must agree with its concrete
 * class. Match rows take colours, time and score binding, and crest and logo URLs from the
 * MatchCardHelper built in the constructor. Every bound row gets a MatchClickListener that reports
 * clicks to the fragment's listener.
 */
package uk.co.wellera.ui.live_scores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fensatro.model.CompetitionUpdate;
import app.fixtures.MatchTimeBinder;
import app.icons.TournamentIconResolver;
import cards.MatchCardHelper;

import imageloading.ImageLoader;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LiveData;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchInfo;
import othermedia.android.clubcast_lib.fensatro_widgets.DynamicWatch_small;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;


import uk.co.wellera.R;

import java.util.List;

public  final class MatchesAdapter extends RecyclerView.Adapter{

    /**
     * Item codes equal view types: code 1 gives a section row and code 2 a score row, while any
     * other code, e.g. 0 or 7, becomes VIEW_TYPE_DEFAULT.
     */
    private static final int VIEW_TYPE_MATCH_SECTION = 1;
    private static final int VIEW_TYPE_MATCH_SCORE = 2;
    private static final int VIEW_TYPE_DEFAULT = 9;

    /**
     * Stored as given, not copied. LiveScoresFragment clears and refills this same list, then
     * calls notifyDataSetChanged.
     */
    public final List<CompetitionUpdate> items;
    /**
     * Created once per adapter from the constructor's context and used for colours, the score
     * binder, crest URLs and tournament logo URLs.
     */
    public final MatchCardHelper imageLoader;

    /**
     * Null when the fragment's listener was null at creation; MatchClickListener checks for this
     * before calling onRetry.
     */
    public final LiveScoresFragment.MatchesListInteractionListener listener;

    public MatchesAdapter(Context context, List<CompetitionUpdate> items, LiveScoresFragment.MatchesListInteractionListener listener) {
        this.items = items;
        this.listener= listener;
        this.imageLoader = new MatchCardHelper(context);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        int code = items.get(position).code;
        int viewType;

        // item codes map directly to view types
        switch (code) {
            case VIEW_TYPE_MATCH_SCORE:
                viewType = VIEW_TYPE_MATCH_SCORE;
                break;

            case VIEW_TYPE_MATCH_SECTION:
                viewType = VIEW_TYPE_MATCH_SECTION;
                break;

            default:
                // An unmapped code inflates view_empty_item in onCreateViewHolder and is hidden in
                // onBindViewHolder.
                viewType = VIEW_TYPE_DEFAULT;
                break;
        }

        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder from onCreateViewHolder is a BaseViewHolder, so this cast holds. The item
        // is stored on the holder so MatchClickListener can read it later.
        BaseViewHolder vh = (BaseViewHolder) holder;
        vh.item = items.get(position);

        // The holder's type was fixed when it was created and equals getItemViewType for this
        // position, so it selects the right branch and the right holder subclass.
        int viewType = vh.getItemViewType();
        MatchCardHelper imageLoader = this.imageLoader;
        View itemView = vh.itemView;

        switch (viewType) {
            case VIEW_TYPE_MATCH_SCORE: {
                MatchViewHolder viewHolder = (MatchViewHolder) vh;

                // Requires every code-2 item to be a MatchCompetitionUpdate; otherwise this throws
                // ClassCastException.
                CompetitionUpdate.MatchCompetitionUpdate competitionUpdate = (CompetitionUpdate.MatchCompetitionUpdate) viewHolder.item;
                Match item = competitionUpdate.match;
                LabelView scoreTextLabel = viewHolder.scoreText;
                DynamicWatch_small clock = viewHolder.clock;
                LabelView timerLabel = viewHolder.timeLabel;
                View scoreContainer = viewHolder.scoreContainer;
                View timeContainer = viewHolder.timeContainer;
                ImageView imageView = viewHolder.icon;
                MatchCardHelper imageLoader2=imageLoader;

                TextView homeName = viewHolder.homeName;
                TextView awayName = viewHolder.awayName;
                LabelView homeScore = viewHolder.homeScore;
                LabelView awayScore = viewHolder.awayScore;

                // Set the text
                if (item == null) {
                    homeName.setText("-");
                    homeScore.setText("-");
                    awayName.setText("-");
                    awayScore.setText("-");
                } else {
                    MatchInfo matchInfo = item.getMatchInfo();
                    List<Contestant> contestantList = matchInfo.getContestant();
                    LiveData liveData = item.getLiveData();
                    int primaryColor = imageLoader.primaryColor;
                    int secondaryColor = imageLoader.secondaryColor;
                    // awayColor reuses the secondary colour, so bindMatchTime receives the same
                    // value twice.
                    int awayColor = imageLoader.secondaryColor;

                    MatchTimeBinder.bindMatchTime(liveData, matchInfo, scoreTextLabel,  clock, timerLabel,  scoreContainer,  timeContainer, imageView, primaryColor, secondaryColor, awayColor);

                    if (matchInfo.getCompetition() != null) {
                        String competitionId = matchInfo.getCompetition().getExternalId();
                        ImageView star = viewHolder.logo;

                        // A missing external id is replaced with an empty string, so the badge
                        // resolver never receives null.
                        if(competitionId==null) competitionId="";

                        TournamentIconResolver.setCompetitionBadge(competitionId, star);
                    }

                    imageLoader.binder.setTotalScores(liveData, homeScore, awayScore);


                    //noinspection ConstantConditions
                    if (contestantList != null) {
                        for (Contestant contestant : contestantList) {
                            // The contestant's code is shown as the team name, with an empty
                            // string when it has none.
                            String shortName = contestant.getCode() != null ? contestant.getCode() : "";
                            String logoUrl = imageLoader2.logoResolver.getCrestUrl(contestant, null);

                            // Only "home" and "away" are matched; other positions are skipped, and
                            // if two contestants share a position the later one wins. A null
                            // position makes the string switch throw NullPointerException.
                            switch (contestant.getPosition()) {
                                case "home":
                                    homeName.setText(shortName);
                                    ImageLoader.load(viewHolder.homeCrest, logoUrl, R.drawable.ic_fall_back_crest_tiny_padding, null, null);
                                    break;
                                case "away":
                                    awayName.setText(shortName);
                                    ImageLoader.load(viewHolder.awayCrest, logoUrl, R.drawable.ic_fall_back_crest_tiny_padding, null, null);
                                    break;
                            }
                        }
                    }
                }
                break;
            }

            case VIEW_TYPE_MATCH_SECTION: {
                SectionViewHolder viewHolder = (SectionViewHolder) vh;
                CompetitionUpdate.CompetitionCalendarUpdate competitionUpdate = (CompetitionUpdate.CompetitionCalendarUpdate) viewHolder.item;

                Competition competition = competitionUpdate.competition;
                // The title is updated only when a competition is present, and a null name is
                // shown as an empty string. Otherwise the recycled holder's old title stays.
                if (competition != null) {
                    String name = competition.getName();
                    viewHolder.title.setText(name == null ? "" : name);
                }

                TournamentCalendar tournamentCalendar = competitionUpdate.calendar;
                if (tournamentCalendar != null) {
                    String calendarId = tournamentCalendar.getExternalId();
                    // The shield URL is built from the calendar's external id and loaded with no
                    // placeholder arguments.
                    String logoUrl = imageLoader.tournamentLogos.getShieldUrl(calendarId, false, false);
                    ImageLoader.load(viewHolder.image, logoUrl, null, null, null);
                }

                break;
            }

            default:
                // INVISIBLE keeps the row's layout space but draws nothing. Only default-type
                // holders reach this branch, so the setting never leaks into section or score
                // rows.
                itemView.setVisibility(View.INVISIBLE);
        }

        // A new listener is created on every bind and replaces the previous one on this view. It
        // reads vh.item at click time, which was just set above.
        itemView.setOnClickListener(new MatchClickListener(this, vh));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case VIEW_TYPE_MATCH_SECTION: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_match_section_item, parent, false);
                viewHolder = new SectionViewHolder(view);
                break;
            }

            case VIEW_TYPE_MATCH_SCORE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_match_score_item, parent, false);
                viewHolder = new MatchViewHolder(view);
                break;
            }

            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty_item, parent, false);
                viewHolder = new BaseViewHolder(view);
                break;
            }
        }

        return viewHolder;
    }

    /**
     * Base holder for all three row types; item is reassigned on each bind. Its itemView field
     * hides RecyclerView.ViewHolder's field of the same name but refers to the same view.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public CompetitionUpdate item;
        public  final View itemView;


        public BaseViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
        }
    }

    public final class SectionViewHolder extends BaseViewHolder {
        public final LabelView title;
        public final ImageView image;

        public SectionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.lv_section);
            image = itemView.findViewById(R.id.iw_image);
        }
    }

    public final class MatchViewHolder extends BaseViewHolder {
        public final LabelView homeName;
        public final LabelView awayName;
        public final LabelView homeScore;
        public final LabelView awayScore;
        public final ImageView homeCrest;
        public final ImageView awayCrest;
        public final LabelView scoreText;
        public final DynamicWatch_small clock;
        public final LabelView timeLabel;
        public final View timeContainer;
        public final View scoreContainer;
        public final ImageView icon;
        public final ImageView logo;

        public MatchViewHolder(View itemView) {
            super(itemView);
            homeName = itemView.findViewById(R.id.lv_home_name);
            awayName = itemView.findViewById(R.id.lv_away_name);
            homeScore = itemView.findViewById(R.id.lv_home_score);
            awayScore = itemView.findViewById(R.id.lv_away_score);
            homeCrest = itemView.findViewById(R.id.iw_home_crest);
            awayCrest = itemView.findViewById(R.id.iw_away_crest);
            scoreText = itemView.findViewById(R.id.lv_score_text);
            clock = itemView.findViewById(R.id.dcclock);
            timeLabel = itemView.findViewById(R.id.lv_time);
            timeContainer = itemView.findViewById(R.id.container_time);
            scoreContainer = itemView.findViewById(R.id.container_score);
            icon = itemView.findViewById(R.id.iw_icon);
            logo = itemView.findViewById(R.id.iw_logo);

        }
    }
}
