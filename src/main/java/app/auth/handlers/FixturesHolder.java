package app.auth.handlers;

import auth.RegisterSsoView;

import app.session.AppManager;

public final class FixturesHolder {
    public final RegisterSsoView source;
    public final AppManager presenter;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * The AppManager argument is the registration screen's model (the SSO manager). Each holder gets
     * its own fresh disposables container.
     */
    public FixturesHolder(RegisterSsoView source, AppManager presenter) {
        this.source = source;
        this.presenter = presenter;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }
}
