package app.login;

import io.reactivex.l_2;

import app.fensatro.profile.ConsumerAdapter;
import app.videofeed.DispatchingConsumer;

import wallet.GoogleWalletModel;

public final class LoginPresenter {

    public final String userId;
    public final LoginCallbacks callbacks;
    public final LoginHelper repository;
    public final h4.b_2 disposables;

    /**
     * The repository passed in is stored as the LoginHelper field.
     */
    public LoginPresenter(String userId, LoginCallbacks callbacks, GoogleWalletModel repository) {
        this.userId = userId;
        this.callbacks = callbacks;
        this.repository = repository;
        this.disposables = new h4.b_2();
        n4.h_2 observer = null;
        // A null result means nothing is subscribed and no disposable is added.
        l_2<Boolean> single = repository.checkStatus(userId);
        if (single != null) {
            single.n(t5.a_2.c)
                    .i(g4.a_2.a())
                    .c(observer = new n4.h_2(
                            new ConsumerAdapter(4, new BooleanResultHandler(this)),
                            new DispatchingConsumer(3, new TicketErrorHandler(this)),
                            l4.a_2.c
                    ));
        }
        // The observer is set only when the subscription was made.
        if (observer != null) {
            this.disposables.b(observer);
        }
    }
}
