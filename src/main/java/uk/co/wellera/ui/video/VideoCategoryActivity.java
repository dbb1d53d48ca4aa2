/*
 * Hosts a single video category. It reads the category id and name from the launching intent,
 * titles the toolbar with the name, and on first creation places a category list fragment that is
 * given the id. The fragment reports taps back through the interaction interface. Only item
 * selections act: for update codes 1 and 3, the datum's media entry id is handed to the playback
 * launcher built in onCreate. The toolbar menu either opens settings or closes the screen.
 */
package uk.co.wellera.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.fensatro.model.DatumUpdate;

import app.ui.PlaybackEntryLauncher;

import java.util.Objects;

import videofeed.AppServices;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.ItemDatum;

import uk.co.wellera.R;
import uk.co.wellera.ui.settings.SettingsActivity;

public class VideoCategoryActivity extends AppCompatActivity implements BaseVideoFragment.OnVideoListFragmentInteractionListener {

    /**
     * Empty until onCreate. After that it is null if the intent lacked the extra, because
     * getStringExtra returns null for a missing key.
     */
    public String categoryId = "";
    public String categoryName = "";


    /**
     * Null until onCreate creates it, so item selections rely on the lifecycle running onCreate
     * first.
     */
    public PlaybackEntryLauncher playbackManager;

    @Override
    public final void onVideoIdSelected(String videoId) {
    }

    @Override
    public final void onItemSelected(DatumUpdate datumUpdate) {

        ItemDatum item = null;

        // Only codes 1 and 3 carry a datum to play, and any other code returns without playing.
        // Each cast depends on the code matching the update's actual subclass.
        switch(datumUpdate.code) {

            case 1: {
                DatumUpdate.SingleDatumUpdate singleUpdate = (DatumUpdate.SingleDatumUpdate)datumUpdate;
                item = singleUpdate.datum;
                // A datum with no media data, or with media data but no entry id, is dropped here
                // and never reaches the launcher.
                if ((item.getMediaData() == null) || (item.getMediaData().getEntryId() == null))
                    return;
                break;
            }
            case 3:{
                DatumUpdate.PairDatumUpdate singleUpdate = (DatumUpdate.PairDatumUpdate)datumUpdate;
                item = singleUpdate.datum;
                if ((item.getMediaData() == null) || (item.getMediaData().getEntryId() == null))
                    return;
                break;
            }
            default:
                return;
        }

        // This line is reached only from cases 1 and 3 after their null checks, so both item and
        // its entry id are non-null.
        String entryId = item.getMediaData().getEntryId();
        playbackManager.playEntry(entryId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_category);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // requireNonNull throws if setSupportActionBar left no action bar, which is why the later
        // unchecked getSupportActionBar calls are assumed non-null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        playbackManager = new PlaybackEntryLauncher(this);


        // Get the category from the intent
        Intent intent = getIntent();
        categoryId = intent.getStringExtra("video_category_id");
        categoryName = intent.getStringExtra("video_category_name");



        // Make sure the shared services exist
        if (AppServices.instance == null) {
            // The second test inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (AppServices.class) {
                if (AppServices.instance == null) {
                    AppServices.instance = new AppServices(this);
                }
            }
        }

        // If the name extra is missing, the toolbar keeps its default title.
        if (categoryName != null)
            getSupportActionBar().setTitle(categoryName);

        // On recreation the fragment manager restores the fragment it already had, so returning
        // here keeps that one instead of replacing it with a new instance.
        if (savedInstanceState != null)
            return;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment;

        fragment = new VideoCategoryFragment();

        Bundle arguments = new Bundle();
        // The fragment reads this key in its own onCreate. The value is null if the intent carried
        // no category id.
        arguments.putString("category_id", categoryId);
        fragment.setArguments(arguments);

        // commitAllowingStateLoss lets the transaction go ahead even after state has been saved,
        // rather than throwing as commit would.
        ft.replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Both handled cases still fall through to the superclass call below, and its result
            // is what gets returned.
            case R.id.action_settings:
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
            case android.R.id.home:
                // Up navigation just closes this activity.
                finish();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
