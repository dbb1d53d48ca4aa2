/*
 * Binds a lineup-prediction card to an integer state: 0 hides it, 1 shows a prompt to predict with
 * a click handler, 2 shows a locked lineup with clicks removed, and 3 shows a saved prediction
 * that can still be edited. States 2 and 3 get the match's lineup controller from the section's
 * repository, load its players off the main thread into a horizontal list, and bind the formation
 * from the controller's lineup data. Null or any other value changes nothing.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lineup.PlayerListAdapter
import app.outline.DimensionUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R

/**
 * Used as a function of the state; the container, match and section are fixed per instance, so
 * repeated calls rebind the same card.
 */
internal class PredictionStateBinder(
    private val mainContainer: View,
    private val match: Match,
    private val section: LineupPredictionViews
) : Function1<Int?, Unit> {

    override fun invoke(state: Int?) {
        // States 1 to 3 show the card before the when; 0 hides it below, and other values leave
        // visibility as it was.
        if (state == 1 || state == 2 || state == 3) mainContainer.visibility = View.VISIBLE
        when (state) {
            0 -> {
                mainContainer.visibility = View.GONE
            }
            2 -> {
                val context = section.context
                val repository = section.repository
                // Safe calls chain through: a null repository gives a null controller, so no
                // players load and bindFormation receives null lineup data.
                val controller = repository?.getLineupController(context, match)
                val lineupData = controller?.lineupData

                val iconEdit = mainContainer.findViewById<ImageView>(R.id.iw_icon_edit)
                val containerBottomPredict = mainContainer.findViewById<View>(R.id.container_bottom_make_prediction)
                val containerBottomLocked = mainContainer.findViewById<View>(R.id.container_bottom_locked_in)
                val containerPredict = mainContainer.findViewById<View>(R.id.container_make_prediction)
                val containerLocked = mainContainer.findViewById<View>(R.id.container_locked_in)
                val recyclerView = mainContainer.findViewById<RecyclerView>(R.id.recyclerview)

                // The adapter starts with an empty list and is attached before loading begins, so
                // loaded players arrive in the list already on screen.
                val adapter = PlayerListAdapter(context, arrayListOf())
                recyclerView?.apply {
                    setHasFixedSize(false)
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    this.adapter = adapter
                }

                // Work is subscribed on the IO scheduler and observed on the main thread, so
                // SetLineupListFunction reaches the adapter on the UI thread; errors go to
                // IgnoreLineupErrorFunction.
                controller?.loadLineupPlayers()
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(
                        SetLineupListFunction(adapter),
                        IgnoreLineupErrorFunction.INSTANCE
                    )

                section.bindFormation(mainContainer, lineupData)
                // Removing the listener leaves the locked card without click handling; states 1
                // and 3 set their own, so moving back to them restores it.
                mainContainer.setOnClickListener(null)

                // Locked layout: both locked containers show and both prediction containers hide,
                // paired with the lock icon on iw_icon_edit.
                containerPredict.visibility = View.GONE
                containerLocked.visibility = View.VISIBLE
                containerBottomPredict.visibility = View.GONE
                containerBottomLocked.visibility = View.VISIBLE

                DimensionUtils.setIcon(
                    iconEdit,
                    R.drawable.ic_lock,
                    section.colorFillQuaternary
                )
            }
            else -> {
                // Here state is neither 0 nor 2, so at most one of this check and the state 3
                // check below runs; any other value does nothing.
                if (state != null && state == 1) {
                    // This state tints iw_icon, whereas states 2 and 3 tint iw_icon_edit.
                    val iconEdit = mainContainer.findViewById<ImageView>(R.id.iw_icon)
                    val containerBottomPredict = mainContainer.findViewById<View>(R.id.container_bottom_make_prediction)
                    val containerBottomLocked = mainContainer.findViewById<View>(R.id.container_bottom_locked_in)
                    val tvSectionBottom = mainContainer.findViewById<LabelView>(R.id.lv_section_bottom)
                    val containerPredict = mainContainer.findViewById<View>(R.id.container_make_prediction)
                    val containerLocked = mainContainer.findViewById<View>(R.id.container_locked_in)
                    // Clicks go to a TaggedClickListener2 built from 2, this section and the
                    // match.
                    mainContainer.setOnClickListener(TaggedClickListener2(2, section, match))
                    tvSectionBottom.setText("Predict Line up")
                    containerPredict.visibility = View.VISIBLE
                    containerLocked.visibility = View.GONE
                    containerBottomPredict.visibility = View.VISIBLE
                    containerBottomLocked.visibility = View.GONE

                    DimensionUtils.setIcon(
                        iconEdit,
                        R.drawable.ic_pitch,
                        section.colorFillQuaternary
                    )
                }
                if (state != null && state == 3) {
                    val context = section.context
                    val repository = section.repository
                    val controller = repository?.getLineupController(context, match)
                    val lineupData = controller?.lineupData

                    val iconEdit = mainContainer.findViewById<ImageView>(R.id.iw_icon_edit)
                    val containerBottomPredict = mainContainer.findViewById<View>(R.id.container_bottom_make_prediction)
                    val containerBottomLocked = mainContainer.findViewById<View>(R.id.container_bottom_locked_in)
                    val tvSectionBottom = mainContainer.findViewById<LabelView>(R.id.lv_section_bottom)
                    val containerPredict = mainContainer.findViewById<View>(R.id.container_make_prediction)
                    val containerLocked = mainContainer.findViewById<View>(R.id.container_locked_in)
                    val recyclerView = mainContainer.findViewById<RecyclerView>(R.id.recyclerview)

                    val adapter = PlayerListAdapter(context, arrayListOf())
                    recyclerView?.apply {
                        // Same loading path as state 2, but this list is marked fixed size and
                        // results go to SetPredictionListFunction with errors to
                        // IgnoreErrorFunction.
                        setHasFixedSize(true)
                        isNestedScrollingEnabled = false
                        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        this.adapter = adapter
                    }

                    controller?.loadLineupPlayers()
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(
                            SetPredictionListFunction(adapter),
                            IgnoreErrorFunction.INSTANCE
                        )

                    section.bindFormation(mainContainer, lineupData)

                    // Unlike state 2, the card stays clickable, through an ActionClickListener
                    // built from 3, this section and the match.
                    mainContainer.setOnClickListener(ActionClickListener(3, section, match))

                    tvSectionBottom.setText("Edit prediction")
                    // Mixed layout: the top shows the locked container while the bottom keeps the
                    // prediction prompt, relabelled for editing, beside an open-lock icon.
                    containerPredict.visibility = View.GONE
                    containerLocked.visibility = View.VISIBLE
                    containerBottomPredict.visibility = View.VISIBLE
                    containerBottomLocked.visibility = View.GONE

                    DimensionUtils.setIcon(
                        iconEdit,
                        R.drawable.ic_lock_open,
                        section.colorFillQuaternary
                    )
                }
            }
        }
    }
}
