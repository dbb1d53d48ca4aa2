package app.feed3;

import android.content.Context;

import app.fensatro.profile.ProfileRepository;
import app.session.AppManager;

import data.api.DefaultApiClient;
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed;

public final class FeedRepository
        extends ProfileRepository {

    public final AppManager database2;

    public final DefaultApiClient storage;

    public FeedRepository(Context context) {
        super(context);
        // The AppManager comes shared from InstanceProvider, while a new DefaultApiClient is
        // created for each repository.
        this.database2 = AppManager.InstanceProvider.get(context);
        this.storage = new DefaultApiClient(context);
    }

    /**
     * Stores a fetched profile (ProfileCacheWriter hands each one here); the table is keyed by
     * the user's uid, so a refetch replaces that user's row.
     */
    public final void onProfileModelReceived(ClubCastProfileFeed profile) {
        getDatabase().profileFeedDao().insert(profile);
    }


}
