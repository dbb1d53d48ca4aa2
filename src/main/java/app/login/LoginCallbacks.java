/*
 * Callbacks through which a login flow reports its outcomes and lifecycle events.
 */
package app.login;

public interface LoginCallbacks {

    void onSuccess();

    void onFailure();

    void onCancel();

    void onError(String error);

    void onLogout();

    void onComplete();
}
