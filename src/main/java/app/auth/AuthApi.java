/*
 * Declares the Retrofit calls for the identity server, each returning an RxJava Observable that
 * emits the decoded reply body. ServiceFactory builds the implementation, so these calls go
 * through its JSON client and AuthInterceptor. Several methods share the token endpoint and differ
 * only in the body map they send and the type the reply is decoded into.
 */
package app.auth;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.BrowserLoginCode;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.EmailVerification;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo;

public interface AuthApi {

    @POST("oauth/token")
    Observable<AuthToken> requestToken(@Body HashMap<String, String> body);

    @POST("oauth/token")
    Observable<BrowserLoginCode> requestBrowserLoginCode(@Body HashMap<String, Object> body);

    @POST("oauth/token")
    Observable<AuthToken> requestTokenWithObjects(@Body HashMap<String, Object> body);

    /**
     * A leading slash makes Retrofit resolve the path from the host root. With a base URL ending
     * in sso/, this call hits /user/verify/email, while oauth/token becomes sso/oauth/token.
     */
    @POST("/user/verify/email")
    Observable<EmailVerification> verifyEmail(@Body HashMap<String, String> body);

    @POST("/user/verify/check")
    Observable<EmailVerification> checkEmailVerification(@Body HashMap<String, String> body);

    /**
     * The caller passes the full Authorization value, such as a Bearer token, because
     * AuthInterceptor sets no Authorization header.
     */
    @POST("/api/v2/update_profile")
    Observable<UpdateProfile> updateProfile(
            @Header("Authorization") String authorization ,
            @Body HashMap<String, String> body
    );

    @GET("/oauth/userinfo")
    Observable<UserInfo> getUserInfo(
            @Header("Authorization") String auth
    );

    /**
     * Exchanges a refresh token for a new token pair (grant_type refresh_token).
     */
    @POST("oauth/token")
    Observable<AuthToken> refreshToken(@Body HashMap<String, String> body);

    /**
     * Sets a new password with an e-mailed code (grant_type reset_password).
     */
    @POST("oauth/token")
    Observable<AuthToken> resetPassword(@Body HashMap<String, String> body);

    /**
     * Moves an account of the old sign-in to the identity server (grant_type user_migrate).
     */
    @POST("oauth/token")
    Observable<AuthToken> migrateAccount(@Body HashMap<String, Object> body);
}
