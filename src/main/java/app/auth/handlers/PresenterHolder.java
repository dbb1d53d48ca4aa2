/*
 * Groups a code-verification view with its AppManager model and its own CompositeDisposable;
 * destroy() unbinds and destroys the view when one is present, then destroys the model.
 */
package app.auth.handlers;

import auth.CodeVerificationView2;

import app.session.AppManager;

public final class PresenterHolder {
    public final CodeVerificationView2 controller;
    public final AppManager presenter;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * The AppManager argument is the code screen's model (the SSO manager).
     */
    public PresenterHolder(CodeVerificationView2 controller, AppManager presenter) {
        this.controller = controller;
        this.presenter = presenter;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    public final void destroy() {
        if (controller != null) {
            controller.unbind();
        }
        if (controller != null) {
            controller.onDestroyView();
        }
        // The model is called without a null check, so destroy needs a non-null presenter.
        presenter.onDestroy();
    }
}
