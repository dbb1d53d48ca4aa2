/*
 * Shows a team's players in a three-column grid and lets the user toggle players in or out of a
 * predicted lineup for one match. onCreateView resolves the match from the legacy_id argument and
 * makes sure the shared MatchPredictionManager and ConfigRepository singletons exist. It then
 * takes the match's LineupPredictionPresenter from the manager and attaches an empty adapter. Each
 * onResume fetches the players and replaces the adapter's items on the main thread. A selection
 * reaches playerSelectListener, which edits the presenter's lineupData and reports the new lineup
 * size.
 */
package app.lineup2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.ConfigRepository
import app.content.LineupPredictionPresenter
import app.content.MatchPredictionManager
import app.content.MatchRepository2
import app.content.PlayerListBuilder
import app.ui.LineupPredictionViews
import app.fensatro.model.SponsorUpdate
import io.reactivex.internal.functions.Functions
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person
import subjects.ResultCallback
import schedulers.SchedulerProvider
import uk.co.wellera.R
import uk.co.wellera.ui.lineupPredictor.LineupPlayerAdapter
import uk.co.wellera.ui.lineupPredictor.LineupPredictionActivity

class LineupPlayersFragment : Fragment() {

    var recyclerView : RecyclerView? = null
    internal lateinit var playerAdapter : LineupPlayerAdapter
    var playersRepository: ConfigRepository?=null;
    private val teamId= "734"
    var matchRepo : MatchRepository2?=null
    var match : Match?=null
    var legacyId:String?=null
    var repository : MatchPredictionManager?=null
    var predictionModel : LineupPredictionPresenter?=null;

    private lateinit var context : Context;

    /**
     * Toggles the selected player's legacy id in the predicted lineup, creating lineupData, its
     * prediction and the lineup list when missing, then emits the size on sizeLiveData. Example:
     * with lineup [5, 9], selecting a player whose id is "9" leaves [5] and emits 1, and selecting
     * him again gives [5, 9] and emits 2.
     */
    private val playerSelectListener = object :
        LineupPredictionActivity.PersonSelectionListener {
        override fun onPersonSelected(person: Person?) {
            // Only players with a legacy id can be stored, so a null person or a missing id ends
            // the call without any change.
            if(person==null || person.fieldCcLegacyId==null)return;
            val playerId = person.fieldCcLegacyId!!;
            val pm = predictionModel;
            if(pm==null)return;
            // The lineup holds Long ids, and toLong throws NumberFormatException when the legacy
            // id is not a decimal number.
            val playerIdLong = playerId.toLong();
            if(pm.lineupData!=null) {
                if (pm.lineupData!!.prediction == null) {
                    pm.lineupData!!.prediction = Prediction();
                    pm.lineupData!!.prediction!!.lineup = ArrayList<Long>();
                } else {
                    if (pm.lineupData!!.prediction!!.lineup == null) {
                        pm.lineupData!!.prediction!!.lineup = ArrayList<Long>()
                    }
                }
            } else {
                pm.lineupData = LineupPredictionData();
                pm.lineupData!!.prediction = Prediction();
                pm.lineupData!!.prediction!!.lineup = ArrayList<Long>();
            }
            // With a Long argument, remove deletes the matching element; it does not treat the id
            // as an index.
            if(pm.lineupData!!.prediction!!.lineup!!.contains(playerIdLong)){
                pm.lineupData!!.prediction!!.lineup!!.remove(playerIdLong);
            } else {
                pm.lineupData!!.prediction!!.lineup!!.add(playerIdLong);
            }
            if(pm.lineupData!!.prediction!!.lineup!=null){
                val size = pm.lineupData!!.prediction!!.lineup!!.size;
                pm.sizeLiveData.onNext(size);
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set by Factory.newInstance or LineupPagerAdapter; without arguments it stays null, and
        // the match lookups then receive null.
        legacyId = arguments?.getString("legacy_id");
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_lineup_prediction_players, container, false);
        context = view.context;
        matchRepo = MatchRepository2.getInstance(context);
        // Lazily create the shared prediction manager and player repository.
        if (MatchPredictionManager.instance == null) {
            // Double-checked creation under the class lock, so fragments racing here still end up
            // sharing one instance.
            synchronized(MatchPredictionManager::class.java) {
                if (MatchPredictionManager.instance == null) {
                    MatchPredictionManager.instance = MatchPredictionManager(context)
                }
            }
        }
        repository = MatchPredictionManager.instance;
        if (ConfigRepository.instance == null) {
            synchronized(ConfigRepository::class.java) {
                if (ConfigRepository.instance == null) {
                    ConfigRepository.instance = ConfigRepository(context)
                }
            }
        }
        playersRepository = ConfigRepository.instance;

        // The match can be null for an unknown legacyId, and it is still handed to
        // getLineupController and to the adapter.
        match = matchRepo?.findMatchByKey(legacyId);
        predictionModel = repository?.getLineupController(context,match);


        val factory = LineupPredictionViews(context);

        run {
            recyclerView = view.findViewById(R.id.recyclerview);

            // Initialize the RecyclerView's performance optimizations
            recyclerView?.setHasFixedSize(false)
            recyclerView?.setNestedScrollingEnabled(false)

            // Set up the GridLayoutManager for 3 columns
            val layoutManager = GridLayoutManager(context, 3)
            // Three cells per row, and the adapter starts with an empty list that onResume fills
            // once the players arrive.
            recyclerView?.setLayoutManager(layoutManager)

            // Set the adapter
            val data = ArrayList<SponsorUpdate?>()
            // The adapter gets playerSelectListener, which is how this page edits the prediction.
            playerAdapter = LineupPlayerAdapter(context,
                data,
                match,
                playerSelectListener
            );
            recyclerView?.setAdapter(playerAdapter)
        }

        return view;
    }


    override fun onResume() {
        super.onResume()

        match = matchRepo?.findMatchByKey(legacyId);

        // The non-null assertion relies on onCreateView, which assigns playersRepository, running
        // before onResume in the fragment lifecycle.
        val rxBus = playersRepository!!;
        // firstElement takes only the first list the callback emits, so each resume applies one
        // result; errors go to NoOpErrorHandler and completion does nothing.
        val dataLoadCallback = ResultCallback<List<SponsorUpdate>>();
        // The callback is subscribed before the fetch starts: a fetch that ends first (the stored
        // squad, no network fetch due) would leave a completed callback that replays no list.
        dataLoadCallback.firstElement()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                { data : List<SponsorUpdate> ->
                    playerAdapter.items.clear();
                    // Clearing before adding makes each result replace the list, so repeated
                    // resumes don't duplicate players.
                    playerAdapter.items.addAll(data);

                    // Notify the adapter that data has changed
                    playerAdapter.notifyDataSetChanged();
                } ,
                NoOpErrorHandler, Functions.EMPTY_ACTION)
        // Starts the player fetch for teamId, giving PlayerListBuilder the repository, an empty
        // starting list, the team id and the callback subscribed above.
        rxBus.preferences.fetchPlayers(
            teamId,
            PlayerListBuilder(
                rxBus,
                ArrayList<SponsorUpdate>(),
                teamId,
                dataLoadCallback
            )
        );
    }

    /**
     * Puts legacy_id in the fragment's arguments, where onCreate reads it; arguments are kept when
     * the system recreates the fragment.
     */
    object Factory {
        fun newInstance(legacy_id : String):LineupPlayersFragment {
            val bundle = Bundle()
            bundle.putString("legacy_id", legacy_id);
            val fragment = LineupPlayersFragment();
            fragment.arguments = bundle
            return fragment
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0;

    }
}
