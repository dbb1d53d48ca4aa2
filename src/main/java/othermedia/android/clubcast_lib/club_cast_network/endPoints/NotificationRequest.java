/*
 * Retrofit POST to notification/preferences. The token goes in the Authorization header, the
 * client's converter serializes the preferences object as the body, and the raw response body
 * comes back.
 */
package othermedia.android.clubcast_lib.club_cast_network.endPoints;

import io.reactivex.Observable;

import okhttp3.ResponseBody;


import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Sends the signed-in user's notification preferences.
 */
public interface NotificationRequest {

    @POST("notification/preferences")
    Observable<ResponseBody> submitPreferences(@Header("Authorization") String token, @Body Object preferences);
}
