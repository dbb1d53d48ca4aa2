package app.feed3;

import android.content.Context;

import app.fensatro.profile.ProfileRepository;
import app.session.AppManager;

import data.api.DefaultApiClient;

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


}
