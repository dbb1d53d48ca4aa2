/*
 * A Retrofit declaration of three GET calls, each giving its parsed response as an Observable; the
 * paths resolve against the base URL of the client that creates it.
 */
package za;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed;

/**
 * CMS configuration, single matches and the signed-in user's profile.
 */
public interface ClubCmsRequest {

    @GET("metaconfiguration")
    Observable<MetaconfigurationFeed> createObservable();

    @GET("matches/{id}")
    Observable<Match> fetchFeed(@Path("id") String id);

    /**
     * The header value is sent exactly as given, so callers include the scheme.
     */
    @GET("profile")
    Observable<ClubCastProfileFeed> fetchProfile(@Header("Authorization") String authorization);
}
