package cms;

import api.FeedRequest;
import fensatro.FensatroRequest;
import othermedia.android.clubcast_lib.club_cast_network.endPoints.NotificationRequest;
import requests.ClubcastRequest;
import sources.SponsorApi;
import za.ClubCmsRequest;

/**
 * Every call the CMS server answers; DefaultApiClient's service is cast to each part.
 */
public interface CmsApi extends FensatroRequest, ClubCmsRequest, ClubcastRequest, FeedRequest,
        NotificationRequest, SponsorApi {
}
