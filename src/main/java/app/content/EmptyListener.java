/*
 * Response listener that ignores every response it receives.
 */
package app.content;

import app.network2.ResponseListener;
import okhttp3.Response;

public final class EmptyListener implements ResponseListener
{
    @Override
    public final void onResponse(Response response) {}
}
