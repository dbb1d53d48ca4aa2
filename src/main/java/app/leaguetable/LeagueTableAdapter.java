/*
 * Renders one league table as a list of RankingUpdate rows of mixed kinds. getItemViewType turns
 * each row's code into a view type, onCreateViewHolder inflates the layout and holder for that
 * type, and onBindViewHolder casts the row to the matching RankingUpdate subtype and fills the
 * holder. Team rows are drawn by one shared RankingViewBinder, which also supplies badge URLs for
 * the logo row. The compact flag, fixed at construction, is passed to every team row.
 */
package app.leaguetable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.fensatro.model.RankingUpdate;
import app.ui.RankingViewBinder;

import imageloading.ImageLoader;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Ranking;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

import uk.co.zenvetor.club_widgets.WbaFormSummary;
import uk.co.wellera.R;


/** Adapter for the rows in a single league table.
 */
public final class LeagueTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These type ids are shared by getItemViewType and onCreateViewHolder, and the two must agree:
     * a type with no branch in onCreateViewHolder gets the empty layout and a plain BaseHolder.
     */
    private static final int VIEW_HEADER =1;

    private static final int VIEW_TEAM =3;

    private static final int VIEW_TEAM_CLUB =4;

    private static final int VIEW_LOGO =2;

    private static final int VIEW_TOP_DIVIDER =5;

    private static final int VIEW_BOTTOM_DIVIDER =6;

    private static final int VIEW_SECTION =7;

    /**
     * Rows in display order, held as given. When the list is null, getItemCount reports zero rows.
     */
    public final List<RankingUpdate> rows;

    /**
     * Created per adapter from the constructor's context. It draws the team rows and provides
     * badgeLoader for the logo row.
     */
    public final RankingViewBinder rowRenderer;

    public boolean compact=false;

    public LeagueTableAdapter(Context context, List<RankingUpdate> rankings) {

        rows =rankings;
        // Short tables are compact: a list of 5 rows gives true and a list of 6 gives false. The
        // flag is not recomputed if the list later grows.
        compact=rankings==null || rankings.size()<=5;
        rowRenderer=new RankingViewBinder(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v;

        BaseHolder holder;

        // Each branch pairs a layout with the holder subclass whose field lookups match its ids,
        // and an unknown type falls through to the last branch.
        if (viewType==VIEW_HEADER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_leaguetable_header_item, parent, false);
            holder = new HeaderHolder(v);
        }
        else if (viewType== VIEW_SECTION) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_leaguetable_section, parent, false);
            holder = new SectionHolder(v);
        }
        else if (viewType== VIEW_LOGO) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_leaguetable_header_with_image_item, parent, false);
            holder = new LogoHolder(v);
        }
        else if (viewType== VIEW_TEAM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_leaguetable_team_item, parent, false);
            holder = new TeamHolder(v);
        }
        else if (viewType== VIEW_TEAM_CLUB) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_leaguetable_teamclub_item, parent, false);
            holder = new TeamClubHolder(v);
        }
        else if (viewType== VIEW_TOP_DIVIDER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_leaguetable_divider_top, parent, false);
            holder = new DividerHolder(v);
        }
        else if (viewType== VIEW_BOTTOM_DIVIDER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_leaguetable_divider_bottom, parent, false);
            holder = new DividerHolder(v);
        }
        else {
            // For example, a row with code 8 gets view type 9, lands here with an empty layout,
            // and is then made invisible when bound.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty_item, parent, false);
            holder = new BaseHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        String s="";

        // Every holder comes from onCreateViewHolder and is a BaseHolder, so this cast holds. The
        // row is stored on the holder before the switch reads it back through a type-specific
        // cast.
        BaseHolder itemHolder=(BaseHolder)holder;

        RankingUpdate item=rows.get(position);

        itemHolder.row=item;

        View view=itemHolder.itemView;

        // Each case casts the row to the subclass implied by its code, so a row whose code does
        // not match its RankingUpdate subclass throws ClassCastException here.
        switch (itemHolder.getItemViewType()) {
            case VIEW_TOP_DIVIDER:
            case VIEW_BOTTOM_DIVIDER:
                break;
            case VIEW_SECTION:
                SectionHolder sectionHolder=(SectionHolder)itemHolder;
                String name=((RankingUpdate.RankingLabelUpdate)sectionHolder.row).label;
                // A null label is shown as empty text rather than passed to setText.
                if (name!=null) s=name;
                sectionHolder.sectionName.setText(s);
                break;
            case VIEW_HEADER:
                HeaderHolder headerHolder=(HeaderHolder)itemHolder;
                RankingUpdate.RankingResetUpdate resetItem=(RankingUpdate.RankingResetUpdate)headerHolder.row;
                headerHolder.titleLabel.setText(s);
                break;
            case VIEW_LOGO: {
                LogoHolder logoHolder=(LogoHolder)itemHolder;
                RankingUpdate.CalendarUpdate resetItem1=(RankingUpdate.CalendarUpdate)logoHolder.row;
                TournamentCalendar competition=resetItem1.calendar;
                RankingViewBinder rowRenderer=this.rowRenderer;
                // A null calendar skips loading and leaves the ImageView as it is.
                if (competition!=null) {

                    String competitionId=competition.getExternalId();

                    // The badge URL is built from the competition's external id.
                    String logoUrl=rowRenderer.badgeLoader.getShieldUrl(competitionId, false, false);

                    ImageLoader.loadImage(logoHolder.logo, logoUrl, null, null, null);
                }
                break;
            }
            case VIEW_TEAM:
                TeamHolder teamHolder=(TeamHolder)itemHolder;
                RankingUpdate.RankingCupUpdate cupTeamItem=(RankingUpdate.RankingCupUpdate)teamHolder.row;
                Ranking rankingO=cupTeamItem.ranking;
                // Cup rows pass false together with image, while league rows below pass true
                // together with badge.
                rowRenderer.bindRanking(
                        rankingO, teamHolder.rankScale,
                        teamHolder.title,teamHolder.rank,teamHolder.played,
                        teamHolder.goalDiff,teamHolder.points,teamHolder.wins,teamHolder.draws,
                        teamHolder.losses,teamHolder.goalsFor,teamHolder.goalsAgainst,
                        teamHolder.image,false,teamHolder.form,
                        compact);
                break;
            case VIEW_TEAM_CLUB:
                TeamClubHolder teamClubHolder=(TeamClubHolder)itemHolder;
                RankingUpdate.RankingLeagueUpdate leagueTeamItem=(RankingUpdate.RankingLeagueUpdate)teamClubHolder.row;
                rowRenderer.bindRanking(leagueTeamItem.ranking, teamClubHolder.rankScale,
                        teamClubHolder.title, teamClubHolder.rank, teamClubHolder.played,
                        teamClubHolder.goalDiff, teamClubHolder.points, teamClubHolder.wins, teamClubHolder.draws,
                        teamClubHolder.losses,teamClubHolder.goalsFor,teamClubHolder.goalsAgainst,
                        teamClubHolder.badge,true,teamClubHolder.form, compact);
                break;
            default:
                // Only type 9 rows reach this case. Holders are reused only within their own view
                // type, so the invisibility never carries over to other kinds of row.
                view.setVisibility(View.INVISIBLE);
                break;
        }

        // A new no-op listener is attached on every bind, which marks each row as clickable
        // without any action.
        view.setOnClickListener(new NoOpClickListener());
    }

    @Override
    public int getItemCount() {
        // Guards against a null list. With zero items, the other methods that dereference rows are
        // not reached.
        return rows==null ? 0 : rows.size();
    }

    @Override
    public int getItemViewType(int position) {

        int viewType;

        // position must be within the bounds of rows, and the row code alone decides the type.
        int code=rows.get(position).code;

        // Row codes 1 to 7 map directly to the view types of the same value.
        switch (code) {

            case 4:
                viewType= VIEW_TEAM_CLUB;
                break;
            case 3:
                viewType= VIEW_TEAM;
                break;
            case 7:
                viewType= VIEW_SECTION;
                break;
            case 1:
                viewType= VIEW_HEADER;
                break;
            case 5:
                viewType= VIEW_TOP_DIVIDER;
                break;
            case 6:
                viewType= VIEW_BOTTOM_DIVIDER;
                break;
            case 2:
                viewType= VIEW_LOGO;
                break;
            default:
                // Type 9 has no constant and no branch in onCreateViewHolder, so it falls through
                // to the empty layout.
                viewType= 9;
                break; //blank
        }

        return viewType;
    }

    /** A row containing a header label.
     */
    public final class HeaderHolder extends BaseHolder {

        /**
         * Found by lv_title in the header layout.
         */
        public final LabelView titleLabel;

        public HeaderHolder(View view) {

            super(view);

            titleLabel=view.findViewById(R.id.lv_title);
        }
    }

    /** A row containing a section name.
     */
    public final class SectionHolder extends BaseHolder {

        public final TextView sectionName;

        public SectionHolder(View view) {

            super(view);

            // Filled from the RankingLabelUpdate label on bind.
            sectionName=view.findViewById(R.id.section_name);
        }
    }

    /** A row containing the competition logo.
     */
    public final class LogoHolder extends BaseHolder {

        public final ImageView logo;

        public LogoHolder(View view) {

            super(view);

            // Receives the competition badge through ImageLoader.
            logo=view.findViewById(R.id.competition_logo);
        }
    }

    /**
     * Holder for cup team rows, and the base of TeamClubHolder for league rows. All of its fields
     * are looked up once, when the holder is created.
     */
    public class TeamHolder extends BaseHolder {

        @NonNull
        public final ImageView rankScale;

        @NonNull
        public final ImageView image;

        @NonNull
        public final LabelView title;

        /**
         * The stat labels are nullable because findViewById returns null when the inflated layout
         * lacks that id. bindRanking receives them as they are.
         */
        @Nullable
        public final LabelView rank;

        @Nullable
        public final LabelView played;

        @Nullable
        public final LabelView goalDiff;

        @Nullable
        public final LabelView points;

        @Nullable
        public final LabelView wins;

        @Nullable
        public final LabelView draws;

        @Nullable
        public final LabelView losses;

        @Nullable
        public final LabelView goalsFor;

        @Nullable
        public final LabelView goalsAgainst;

        /**
         * This view is expected in every team layout.
         */
        @NonNull
        public final WbaFormSummary form;

        public TeamHolder(View view) {

            super(view);

            form=view.findViewById(R.id.wba_form);
            image=view.findViewById(R.id.iw_image);
            rankScale=view.findViewById(R.id.iw_rank_scale);
            title=view.findViewById(R.id.lv_title);
            rank=view.findViewById(R.id.lv_rank);
            played=view.findViewById(R.id.lv_p);
            points=view.findViewById(R.id.lv_pts);
            goalDiff=view.findViewById(R.id.lv_gd);
            wins=view.findViewById(R.id.lv_w);
            draws=view.findViewById(R.id.lv_d);
            losses=view.findViewById(R.id.lv_l);
            goalsFor=view.findViewById(R.id.lv_f);
            goalsAgainst=view.findViewById(R.id.lv_a);
        }
    }

    /**
     * Holder for league team rows, inflated from the teamclub layout.
     */
    public final class TeamClubHolder extends TeamHolder {

        @NonNull
        public final ImageView badge;

        public TeamClubHolder(View view) {

            super(view);

            // The lookup uses the same id as the inherited image field, so badge and image refer
            // to the same ImageView.
            badge=view.findViewById(R.id.iw_image);
        }
    }

    /**
     * Divider rows need no fields, and their bind case does nothing.
     */
    public final class DividerHolder extends BaseHolder {

        protected DividerHolder(View view) {
            super(view);
        }
    }

    /** Base holder for all rows of the table.
     */
    public class BaseHolder extends RecyclerView.ViewHolder {

        /**
         * The renderable row associated with this view.
         */
        @Nullable
        public RankingUpdate row;

        /**
         * Holds the view passed to the constructor and hides the inherited field of the same name.
         * Both point to the same view.
         */
        public final View itemView;

        public BaseHolder(View view) {

            super(view);

            itemView=view;
        }
    }

}
