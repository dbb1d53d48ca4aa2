package app.login;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/**
 * Starts a login flow and checks login state by client id.
 */
public interface LoginHelper {

    void launchLogin(FragmentActivity activity, String clientId);

    Observable<String> checkLogin(String clientId);

    /** The wallet state of a ticket's pass, handed to the presenter's callbacks. */
    Observable<Boolean> checkStatus(String ticketId);
}
