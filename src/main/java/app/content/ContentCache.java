package app.content;

import android.content.Context;

import java.util.ArrayList;

import app.feed3.MerchandiseRepository;
import app.fensatro.model.ResponseMessage;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.FieldCcMerchandiseReference;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

public final class ContentCache extends ContentRepository
{
    public static ContentCache instance2;
    public final MerchandiseRepository store;

    /**
     * The shop's cards: one merchandise row per item of the last feed loaded.
     */
    public final ArrayList<ResponseMessage> storeItems = new ArrayList<>(0);

    public ContentCache(Context context)
    {
        super(context);

        // Double-checked creation shares one MerchandiseRepository, built with the first context
        // passed in.
        if (MerchandiseRepository.instance == null) {
            synchronized (MerchandiseRepository.class) {
                if (MerchandiseRepository.instance == null) {
                    MerchandiseRepository.instance = new MerchandiseRepository(context);
                }
            }
        }
        store = MerchandiseRepository.instance;
    }

    /**
     * Blocks until the merchandise load ends (the stored feed, then the fetched one) and keeps a
     * row per item of the last feed; a null feed or list leaves no rows. An error propagates.
     */
    public synchronized void loadStoreItems() {
        MerchandiseFeed feed = store.fetchMerchandise().blockingLast(null);
        storeItems.clear();
        if (feed != null && feed.getMerchandise() != null) {
            for (FieldCcMerchandiseReference item : feed.getMerchandise()) {
                storeItems.add(new ResponseMessage.ReferenceResponse(item));
            }
        }
    }
}
