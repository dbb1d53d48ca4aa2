package app.login;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.l_2;

/**
 * Starts a login flow and checks login state by client id.
 */
public interface LoginHelper {

    void launchLogin(FragmentActivity activity, String clientId);

    l_2<String> checkLogin(String clientId);
}
