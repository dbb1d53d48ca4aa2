package app.fensatro.profile;

import app.network2.BaseApiClient;

public final class PayRedirectListener implements BaseApiClient.RedirectCallback {

    public final PassKitCache passKit;
    public final io.reactivex.ObservableEmitter<String> sink;

    /**
     * em is kept as the sink that receives the shortened URL.
     */
    public PayRedirectListener(PassKitCache passKitCache, io.reactivex.ObservableEmitter em) {
        passKit = passKitCache;
        sink = em;
    }

    /**
     * @param redirectUrl the redirect Url - if it is a Google Pay link, the pass token
     *                    after "save/" is passed on to the sink
     */
    @Override
    public final void onRedirect(String redirectUrl) {
        String passKitUrl;
        // Only Google Pay redirects are forwarded. Any other URL gives null, and nothing is
        // emitted.
        if (redirectUrl.startsWith("https://pay.google.com/")) {
            int i = redirectUrl.indexOf("save/");
            // keep what follows save/
            passKitUrl = (i != -1 ? redirectUrl.substring(i) : redirectUrl).replace("save/", "");
        } else {
            passKitUrl = null;
        }
        if (passKitUrl != null) {
            ((io.reactivex.ObservableEmitter) sink).onNext(passKitUrl);
        } // if (passKitUrl ...

    } // onRedirect()

    /**
     * Nothing is done when redirects end.
     */
    @Override
    public final void onFinished() {
    }

} // class PayRedirectListener
