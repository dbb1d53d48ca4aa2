/*
 * Shows one team's players in a two-column grid driven by PlayersAdapter. onAttach requires the
 * host to implement both interaction listeners, and onCreate reads the team id argument.
 * onCreateView builds the adapter over the fragment's list and calls loadPlayers. loadPlayers
 * subscribes to a ResultCallback, starts the repository fetch with a PlayersTeamListBuilder, and
 * on the first list replaces the adapter items and switches the progress and empty views on the
 * main thread. Load subscriptions are kept in playerLoads and cleared in onDestroyView, and
 * onResume records a screen view with whichever analytics are enabled.
 */
package uk.co.wellera.ui.players;

import callaza.FirebaseHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import analytics.FensatroEventTracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fensatro.model.SponsorUpdate;
import app.content.ConfigManager;
import app.content.PlayersTeamListBuilder;
import app.overlay.TimedOverlay;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import listeners.Analytics;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

import schedulers.SchedulerProvider;

import subjects.ResultCallback;

import uk.co.wellera.R;

public class PlayersFragment extends TimedOverlay
{
	public static final int DEFAULT_INDEX = 0;
	public RecyclerView            recyclerView;
	public View                    progressBar;
	public View                    noContentContainer;
	public ArrayList<SponsorUpdate> items;
	public PlayersAdapter adapter;
	/**
	 * Used when no arguments are set; "734" is also the only id that gets the "First Team" title.
	 */
	public String                  teamId                 = "734";
	public ConfigManager           repository;
	public Context                 context;
	public TeamTabInteractionListener teamTabListener;
	public CarouselInteractionListener carouselListener;
	public View menuContainer;
	public LabelView  titleLabel;
	/**
	 * Holds the subscriptions of pending loads so they can be cancelled together when the view
	 * goes away.
	 */
	private final CompositeDisposable playerLoads = new CompositeDisposable();

	public PlayersFragment()
	{
	}

	/**
	 * The team id is stored in the arguments under "current_team_id", where onCreate reads it
	 * back; arguments are also restored when the system re-creates the fragment.
	 */
	public static PlayersFragment newInstance(String teamId)
	{
		PlayersFragment fragment = new PlayersFragment();
		Bundle bundle = new Bundle();
		bundle.putString("current_team_id", teamId);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Uses the context set in onCreateView, so it may only run after the view is created. Choosing
	 * the first-team entry reloads team "734" and sets the title. Returning false does not consume
	 * the menu click.
	 */
	public final void showFilterMenu(View menuContainer)
	{
		final PopupMenu popup = new PopupMenu(context,
				menuContainer);
		final MenuInflater inflater = popup.getMenuInflater();


		inflater.inflate(R.menu.players_filter_action_menu,
				popup.getMenu());

		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
		{
			public boolean onMenuItemClick(MenuItem item)
			{
				if (item.getItemId() == R.id.action_team_first_team)
				{
					loadPlayers("734");
					titleLabel.setText("First Team");
				}
				return false;
			}
		});

		popup.show();
	}

	@Override
	public final void onAttach(Context context)
	{
		super.onAttach(context);
		// Both listener interfaces are required of the host; attaching to any other context throws
		// at once.
		if (!(context instanceof TeamTabInteractionListener && context instanceof CarouselInteractionListener))
		{
			throw new RuntimeException(context.toString() + " must implement OnTeamTabListFragmentInteractionListener and OnTeamTabListCarouselFragmentInteractionListener");
		}
		else
		{
			this.teamTabListener = (TeamTabInteractionListener) context;
			this.carouselListener = (CarouselInteractionListener) context;
		}
	}

	public final void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (this.getArguments() != null)
		{
			// An argument, when present, replaces the default team id.
			this.teamId = this.getArguments().getString("current_team_id");
		}

	}

	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_teamtab_list, container, false);
		this.context = view.getContext();
		this.repository = ConfigManager.getInstance(this.context);
		// The adapter holds this same list, which loadPlayers refills in place.
		this.items = new ArrayList<>(0);
		this.recyclerView = view.findViewById(R.id.recyclerview);
		// The adapter gets this fragment wrapped in a PlayersFragmentHolder, so a menu row inside
		// the list can also open showFilterMenu.
		this.adapter = new PlayersAdapter(this.context, this.items, this.teamTabListener, this.carouselListener, new PlayersFragmentHolder(this));
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 2);
		this.recyclerView.setLayoutManager(gridLayoutManager);
		this.recyclerView.setHasFixedSize(true);
		this.recyclerView.setAdapter(this.adapter);
		this.recyclerView.setNestedScrollingEnabled(false);
		this.progressBar = view.findViewById(R.id.container_progress_bar);
		this.noContentContainer = view.findViewById(R.id.container_no_content);
		this.menuContainer = view.findViewById(R.id.container_menu);
		this.titleLabel = view.findViewById(R.id.lv_title);
		menuContainer.setOnClickListener(v -> showFilterMenu(v));
		this.loadPlayers(this.teamId);
		// Only team "734" gets a title; any other id leaves it blank.
		titleLabel.setText(!this.teamId.equals("734") ? "" : "First Team");
		return view;
	}

	public final void onDetach()
	{
		super.onDetach();
		// Only the fragment's own reference is cleared; the adapter keeps the listener it was
		// given.
		this.teamTabListener = null;
	}

	@Override
	public void onDestroyView()
	{
		// clear() disposes pending loads so their callbacks cannot touch views after they are
		// destroyed, and it leaves the composite usable for a later onCreateView.
		this.playerLoads.clear();
		super.onDestroyView();
	}

	public final void onResume() {
		super.onResume();
		FensatroEventTracker tracker = FensatroEventTracker.instance;
		String teamId = this.teamId;
		// A new random event id is made on every resume. The team id is attached to both events
		// only when it is non-null.
		String eventId = UUID.randomUUID().toString();
		if (tracker.getFensatroEnabled()) {
			CcaEventData data = new CcaEventData();
			Analytics.populate(data, "screens", "players_list", "view");
			if (teamId != null) {
				data.setIdentifier1(teamId);
			}
			trackEvent(eventId, data);
		}
		if (tracker.getFirebaseEnabled()) {
			Bundle bundle = new Bundle();
			if (teamId != null) {
				bundle.putString("Team ID", teamId);
			}
			FirebaseAnalytics firebaseAnalytics = FirebaseHolder.analytics;
			// The Firebase event is skipped when the shared analytics instance has not been set.
			if (firebaseAnalytics != null) {
				firebaseAnalytics.logEvent("screens_view_players_list", bundle);
			}
		}
	}

	/**
	 * Each call starts a new fetch and subscription; an earlier load that is still pending stays
	 * in playerLoads and can also deliver its list.
	 */
	@SuppressLint({"CheckResult"})
	public final void loadPlayers(String teamId)
	{
		this.showWithTimeout();
		this.progressBar.setVisibility(View.VISIBLE);
		ConfigManager repository = this.repository;
		// The builder fills the list for the team and publishes it to the subject.
		ResultCallback result = new ResultCallback<>();
		// The builder gets its own list to fill; the adapter list is replaced only when a result
		// arrives.
		ArrayList players = new ArrayList(0);
		PlayersTeamListBuilder builder = new PlayersTeamListBuilder(repository, players, teamId, result);
		// Results are delivered on the main thread because the callbacks touch views. The result is
		// subscribed before the fetch starts: a fetch that ends first (the stored squad, no network
		// fetch due) would leave a completed result that replays no list.
		io.reactivex.Observable source = result;
		// firstElement takes only the first list the result publishes and then ends the
		// subscription.
		source.firstElement().observeOn(SchedulerProvider.mainThread()).subscribe(new MaybeObserver()
		{
			@Override
			public void onSubscribe(Disposable handle)
			{
				// Registering the handle lets onDestroyView cancel this load.
				PlayersFragment.this.playerLoads.add(handle);
			}

			// Reached when the result completes without publishing a list; no view is changed.
			@Override
			public void onComplete()
			{
			}

			@Override
			public void onError(Throwable error)
			{
				// On error the progress bar and overlay are hidden and the items already shown are
				// left in place.
				PlayersFragment.this.dismiss();
				PlayersFragment.this.progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onSuccess(Object value)
			{
				List list = (List) value;
				PlayersAdapter adapter = PlayersFragment.this.adapter;
				List<SponsorUpdate> adapterItems = adapter.items;
				// The list is replaced in place because the adapter holds the same reference;
				// assigning a new list here would leave the adapter showing the old rows.
				adapterItems.clear();
				adapterItems.addAll(list);
				adapter.notifyDataSetChanged();
				PlayersFragment.this.progressBar.setVisibility(View.GONE);
				// An empty list shows the no-content view, and any later non-empty load hides it
				// again.
				if (list.size() == 0)
				{
					PlayersFragment.this.noContentContainer.setVisibility(View.VISIBLE);
				}
				else
				{
					PlayersFragment.this.noContentContainer.setVisibility(View.GONE);
				}

				PlayersFragment.this.dismiss();
			}
		});
		// The fetch starts only after the subscription above is in place.
		repository.preferences.fetchPlayers(teamId, builder);
	}

	/**
	 * Has no methods; it is only required of the host in onAttach.
	 */
	public interface CarouselInteractionListener
	{
	}

	/**
	 * Called with the item of a tapped player card or section header.
	 */
	public interface TeamTabInteractionListener
	{
		void onItemSelected(SponsorUpdate item);
	}

	/**
	 * Implemented by PlayersFragmentHolder, which the adapter uses to reach showFilterMenu.
	 */
	public interface FilterMenuListener
	{
	}
}
