package app.login;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import app.fensatro.profile.ConsumerAdapter;
import app.videofeed.DispatchingConsumer;

import observers.CallbackObserver;
import wallet.GoogleWalletModel;

public final class LoginPresenter {

    public final String userId;
    public final LoginCallbacks callbacks;
    public final LoginHelper repository;
    public final CompositeDisposable disposables;

    /**
     * The repository passed in is stored as the LoginHelper field.
     */
    public LoginPresenter(String userId, LoginCallbacks callbacks, GoogleWalletModel repository) {
        this.userId = userId;
        this.callbacks = callbacks;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        CallbackObserver<Boolean> observer = null;
        // A null result means nothing is subscribed and no disposable is added.
        Observable<Boolean> single = repository.checkStatus(userId);
        if (single != null) {
            single.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer = new CallbackObserver<>(
                            new ConsumerAdapter(4, new BooleanResultHandler(this)),
                            new DispatchingConsumer(3, new TicketErrorHandler(this)),
                            Functions.EMPTY_ACTION
                    ));
        }
        // The observer is set only when the subscription was made.
        if (observer != null) {
            this.disposables.add(observer);
        }
    }

    /**
     * Fetches the ticket's wallet pass (a signed JWT) on io and hands it, or the failure, to the
     * callbacks on the main thread. The pass comes with the redirect, before the request ends: its
     * end (a failure once the redirect is followed) waits behind it and, after a pass, is dropped.
     * The subscription is kept with the others; a repository that cannot fetch (null) starts nothing.
     */
    public void addToWallet() {
        Observable<String> pass = repository.checkLogin(userId);
        if (pass != null) {
            TicketSuccessReference onPass = new TicketSuccessReference(this);
            TicketErrorReference onFailure = new TicketErrorReference(this);
            boolean[] handedOver = {false};
            disposables.add(pass.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), true)
                    .doOnNext(jwt -> handedOver[0] = true)
                    .subscribe(onPass::invoke, e -> { if (!handedOver[0]) onFailure.invoke(e); }));
        }
    }
}
