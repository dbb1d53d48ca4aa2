package app.content;

import android.content.Context;

import app.feed3.MerchandiseRepository;

public final class ContentCache extends ContentRepository
{
    public static ContentCache instance2;
    public final MerchandiseRepository store;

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
}
