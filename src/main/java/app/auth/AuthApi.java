package app.auth;

import io.reactivex.l_2;

import java.util.HashMap;

import kd.f_2;
import kd.i_2;
import kd.o;

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.BrowserLoginCode;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.EmailVerification;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo;

public interface AuthApi {

    /**
     * These three methods post to the same path and differ only in the body and result types.
     */
    @kd.o("oauth/token")
    l_2<AuthToken> requestToken(@kd.a_2 HashMap<String, String> body);

    @kd.o("oauth/token")
    l_2<BrowserLoginCode> requestBrowserLoginCode(@kd.a_2 HashMap<String, Object> body);

    @kd.o("oauth/token")
    l_2<AuthToken> requestTokenWithObjects(@kd.a_2 HashMap<String, Object> body);

    @kd.o("/user/verify/email")
    l_2<EmailVerification> verifyEmail(@kd.a_2 HashMap<String, String> body);

    @kd.o("/user/verify/check")
    l_2<EmailVerification> checkEmailVerification(@kd.a_2 HashMap<String, String> body);

    /**
     * The Authorization value is passed on each call here, separate from any header the
     * interceptor adds.
     */
    @o("/api/v2/update_profile")
    l_2<UpdateProfile> updateProfile(
            @kd.i_2("Authorization") String authorization ,
            @kd.a_2 HashMap<String, String> body
    );

    /**
     * Fetching user info takes its Authorization value as a parameter.
     */
    @f_2("/oauth/userinfo")
    l_2<UserInfo> getUserInfo(
            @i_2("Authorization") String auth
    );
}
