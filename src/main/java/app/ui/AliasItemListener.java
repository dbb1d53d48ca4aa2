/*
 * Turns a tap on a news feed entry into a section action on the owning renderer's repository,
 * passing action code 2 and the entry's path alias.
 */
package app.ui;

import app.news2.NewsListFragment;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Fensatro_Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;

public final class AliasItemListener implements NewsListFragment.ItemClickListener {
   public final NewsFeedRenderer owner;

    public AliasItemListener(NewsFeedRenderer renderer) {
        this.owner = renderer;
    }

    @Override
    public final void onItemClick( Fensatro_Item fensatro_item) {
        NewsFeedRenderer renderer = owner;
        // getClass() throws NullPointerException when no renderer was supplied, before the item is
        // looked at.
        renderer.getClass();
        // Entries that are not Item, or that have no path or no alias, are ignored, so tapping
        // them does nothing.
        if ((fensatro_item instanceof Item) && ((Item) fensatro_item).getPath() != null) {
            String aliasPath = ((Item) fensatro_item).getPath().getAlias();
            if (aliasPath != null) {
                CharSequence link = aliasPath;
                renderer.repository.onSectionAction(2, (String) link);
            }
        }
    }
}
