/*
 * Declares the notification endpoints. The tag argument fills the {tag} path segment, which
 * Retrofit URL-encodes, and each reply arrives as an Observable.
 */
package app.notification;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import okhttp3.ResponseBody;

import app.model.IdModel;

public interface NotificationApi {

    @POST("notification/register/{tag}")
    Observable<IdModel> registerNotification(
            @Path("tag") String tag,
            @Body JsonObject body
    );

    /**
     * The reply is kept as a raw ResponseBody and is not decoded.
     */
    @POST("notification/open/{tag}")
    Observable<ResponseBody> openNotification(
            @Path("tag") String tag,
            @Body HashMap<String, Object> data
    );
}
