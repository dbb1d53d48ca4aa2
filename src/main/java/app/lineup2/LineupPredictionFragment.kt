/*
 * Shows a fixed set of formations in rows of two and records the user's choice in the match's
 * LineupPredictionPresenter. onCreateView resolves the match from the legacy_id argument, makes
 * sure the shared MatchPredictionManager exists and gets the presenter. When a presenter exists,
 * it builds the formation list, marks the saved formation as selected and lays out the rows. A tap
 * goes through formationListener, which stores and publishes the choice, restyles every cell and
 * asks the hosting activity to move on.
 */
package app.lineup2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.content.LineupPredictionPresenter
import app.content.MatchPredictionManager
import app.content.MatchRepository2
import app.feed2.FormationItem
import app.ui.LineupPredictionViews
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R

class LineupPredictionFragment : Fragment() {
    /**
     * Assigned in onCreateView; formationListener reads it, so it must be set before any formation
     * cell can report a choice.
     */
    lateinit var containerContent : LinearLayout
    var predictionStore : MatchPredictionManager?=null
    var formationFactory : LineupPredictionViews?=null
    var predictionModel : LineupPredictionPresenter?=null
    var matchRepo : MatchRepository2?=null
    var match : Match?=null
    var legacyId:String?=null

    /**
     * Passed to LineupPredictionViews.bindFormation for each cell, and it receives the chosen
     * formation string.
     */
    interface FormationListener {
        fun onFormationSelected(formation:String);
    }

    /**
     * Handles a choice in three steps: it saves the choice as the presenter's userKey and emits it
     * on userIdLiveData, then styles only the matching cell as selected, then advances the pager.
     */
    private val formationListener = object : FormationListener {
        override fun onFormationSelected(formation:String) {
            if(predictionModel!=null){
                predictionModel!!.userKey = formation;
                predictionModel!!.userIdLiveData.onNext(formation);
            }
            if(formationFactory!=null){

                // Walks the rows built in onCreateView and compares each cell's lv_title text with
                // the formatted formation. Only an exact match gets the selected style, so the
                // previous choice loses it. Children that are not LinearLayout rows are skipped.
                val f = containerContent;
                val text = LineupPredictionViews.formatFormation(formation);
                for (i in 0..<f.childCount) {
                    val child = f.getChildAt(i);
                    if(child is LinearLayout) {
                        for (j in 0..<child.childCount){
                            val formationView = child.getChildAt(j);
                            val title = formationView.findViewById<LabelView>(R.id.lv_title);
                            val isSelected = title.text == text;
                            formationFactory!!.setSelectedStyle(formationView, isSelected);
                        }
                    }
                }
            }
            val activity = activity;
            // Under any other host, the choice is stored but the page does not change.
            if(activity is LineupPagerNavigator){
                activity.nextPage()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        legacyId = arguments?.getString("legacy_id");
    }


    companion object {
        const val DEFAULT_INDEX = 0;
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_lineup_prediction_formation, container, false)
        val context = view.context;
        formationFactory =  LineupPredictionViews(context);
        matchRepo = MatchRepository2.getInstance(getContext());
        // Lazily create the shared prediction manager.
        val storeContext = requireContext()
        // Same double-checked creation as on the player page, so both pages use the one
        // MatchPredictionManager.instance.
        if (MatchPredictionManager.instance == null) {
            synchronized(MatchPredictionManager::class.java) {
                if (MatchPredictionManager.instance == null) {
                    MatchPredictionManager.instance = MatchPredictionManager(storeContext)
                }
            }
        }
        predictionStore = MatchPredictionManager.instance
        match = matchRepo?.findMatchByKey(legacyId);
        // A null match is still passed; if no presenter comes back, no formations are built and
        // the layout keeps its inflated children.
        predictionModel = predictionStore?.getLineupController(requireContext(), match);

        // Initialize formations.
        var formations: ArrayList<FormationItem>? = null;
        // Without a presenter, formations stays null and the grid building below is skipped.
        if(predictionModel!=null) {
            val formations1 = ArrayList<FormationItem>(0);
            formations = formations1;


            // 24 formations in display order, and each string is compared exactly with the saved
            // prediction.formation below.
            formations1.add(FormationItem("442"));
            formations1.add(FormationItem("41212"));
            formations1.add(FormationItem("433"));
            formations1.add(FormationItem("451"));
            formations1.add(FormationItem("4411"));
            formations1.add(FormationItem("4141"));
            formations1.add(FormationItem("4231"));
            formations1.add(FormationItem("4321"));
            formations1.add(FormationItem("532"));
            formations1.add(FormationItem("541"));
            formations1.add(FormationItem("352"));
            formations1.add(FormationItem("343"));
            formations1.add(FormationItem("31312"));
            formations1.add(FormationItem("4222"));
            formations1.add(FormationItem("3511"));
            formations1.add(FormationItem("3421"));
            formations1.add(FormationItem("3412"));
            formations1.add(FormationItem("3142"));
            formations1.add(FormationItem("343d"));
            formations1.add(FormationItem("4132"));
            formations1.add(FormationItem("4240"));
            formations1.add(FormationItem("4312"));
            formations1.add(FormationItem("3241"));
            formations1.add(FormationItem("3331"));

            // Initially select the formation which is set as user-selected value
            val data = predictionModel!!.lineupData;
            // A saved formation is published again and its cell is pre-marked, so the earlier
            // choice shows on return. A saved value that is not in the list still sets userKey but
            // marks no cell.
            if (data != null) {
                val dataP = data.prediction;
                if (dataP != null) {
                    val formation = dataP.formation;
                    if (formation != null) {
                        predictionModel!!.userKey = formation;
                        predictionModel!!.userIdLiveData.onNext(formation);

                        // This one formation is selected.
                        for (i in 0..<formations1.size) {
                            val currentFormation = formations1[i];
                            if (currentFormation!!.formation == formation) {
                                formations1[i]!!.selected = true;
                            }
                        }
                    }
                }
            }
        }



        // Form up formation placeholders here, 2 per row
        containerContent = view.findViewById(R.id.container_content);
        val container = containerContent;
        val formations1 = formations;
        if(formations1!=null && formationFactory!=null){
            // Removes the inflated children, so the container holds only the rows built here.
            container.removeAllViews();
            val context = container.context;
            for (i in 0..<formations1.size) {
                val item = formations1[i];
                // On an empty container, getChildAt(-1) returns null, so the first item takes the
                // else branch and starts a row.
                val lastChild = container.getChildAt(container.childCount - 1);
                val f = formationListener;

                val parent: LinearLayout;
                val layoutParams: ViewGroup.LayoutParams;
                if(lastChild is LinearLayout ){
                    // 4/2 is integer division giving 2, so a row holds two cells and the third
                    // item starts a new row. Example: the 24 formations give 12 rows.
                    if(lastChild.childCount<4/2){
                        val fv = this.formationFactory!!.bindFormation(item!!, context ,f);
                        lastChild.addView(fv);
                        continue;
                    } else {
                        parent = LinearLayout(context);
                        // The row weight 4 / 2f is 2.0f, the same for every row, so the rows share
                        // the container's extra space evenly.
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            4 / 2f
                        );
                    }
                } else{
                    parent = LinearLayout(context);
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        4 / 2f
                    );
                }
                // A row is added to the container together with its first cell, so every row holds
                // one or two cells.
                parent.layoutParams = layoutParams;
                parent.orientation = LinearLayout.HORIZONTAL;
                val fv = this.formationFactory!!.bindFormation(item!!, context,f);
                parent.addView(fv);
                container.addView(parent);
            }
        }

        return view;
    }

}
