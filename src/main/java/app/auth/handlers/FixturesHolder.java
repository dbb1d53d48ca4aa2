package app.auth.handlers;

import auth.RegisterSsoPresenter;
import auth.RegisterSsoView;

import app.session.AppManager;

public final class FixturesHolder {
    public final RegisterSsoView source;
    public final RegisterSsoPresenter presenter;
    public final h4.b_2 disposables;

    /**
     * The AppManager argument is stored as a RegisterSsoPresenter. Each holder gets its own fresh
     * disposables container.
     */
    public FixturesHolder(RegisterSsoView source, AppManager presenter) {
        this.source = source;
        this.presenter = presenter;
        this.disposables = new h4.b_2();
    }
}
