package app.auth.handlers;

import auth.CodeVerificationPresenter;
import auth.CodeVerificationView2;

import app.session.AppManager;

public final class PresenterHolder {
    public final CodeVerificationView2 controller;
    public final CodeVerificationPresenter presenter;
    public final h4.b_2 disposables;

    /**
     * The AppManager argument is stored as a CodeVerificationPresenter, so AppManager must be
     * assignable to that type.
     */
    public PresenterHolder(CodeVerificationView2 controller, AppManager presenter) {
        this.controller = controller;
        this.presenter = presenter;
        this.disposables = new h4.b_2();
    }

    /**
     * Tears down the view before the presenter. A null controller is skipped, but presenter must
     * be non-null.
     */
    public final void destroy() {
        if (controller != null) {
            controller.unbind();
        }
        if (controller != null) {
            controller.onDestroyView();
        }
        presenter.onDestroy();
    }
}
