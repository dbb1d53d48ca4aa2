/*
 * Hosts a NewsCategoryFragment for the path passed in the news_path extra, which the fragment
 * receives under arg_path. When the user taps an article, this activity opens NewsCarouselActivity
 * on that article and its category. Click and retry events arrive through the NewsListFragment
 * listener interfaces it implements.
 */
package uk.co.wellera.ui.news.news_category;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.Fensatro_Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;

import uk.co.wellera.R;
import uk.co.wellera.ui.news.news_carousel.NewsCarouselActivity;
import uk.co.wellera.ui.settings.SettingsActivity;

import app.news2.NewsListFragment;

import app.news3.NewsCategoryFragment;

public class NewsCategoryActivity extends AppCompatActivity implements NewsListFragment.RetryListener, NewsListFragment.ItemClickListener {

    public String newsPath = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        newsPath = getIntent().getStringExtra("news_path");
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, so adding again would stack a duplicate. commitAllowingStateLoss lets
        // the commit go through even after state has been saved, at the cost of possibly losing
        // it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment newsFragment = new NewsCategoryFragment();
            Bundle args = new Bundle();
            args.putString("arg_path", newsPath);
            newsFragment.setArguments(args);
            transaction.replace(R.id.container, newsFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void onItemClick(Fensatro_Item selection) {
        // Only Item selections navigate; other Fensatro_Item types are ignored.
        if(selection instanceof Item) {
            Item item = (Item) selection;
            // Both a non-empty alias and a category id are required: the carousel uses the
            // category id to load the cached feed and the alias to find the starting page.
            if (item != null && item.getPath() != null && item.getPath().getAlias() != null && !item.getPath().getAlias().isEmpty() &&
                    item.getCategory_id() != null) {

                String path = item.getPath().getAlias();
                String categoryId = item.getCategory_id();

                Intent intent = new Intent(this, NewsCarouselActivity.class);
                intent.putExtra("news_category_id", categoryId);
                intent.putExtra("news_path", path);

                startActivity(intent);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Home finishes the activity and settings opens SettingsActivity; the base
        // implementation's result is returned for every item.
        switch (id) {

            case android.R.id.home:
                finish();
                break;

            case R.id.action_settings:
                Intent settingsIntent = new Intent(this, SettingsActivity.class);
                startActivity(settingsIntent);
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
