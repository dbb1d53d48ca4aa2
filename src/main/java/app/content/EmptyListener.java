package app.content;

import app.network2.ResponseListener;
import app.request.ApiResponse;

/**
 * Accepts any response and does nothing with it.
 */
public final class EmptyListener implements ResponseListener
{
    @Override
    public final void onResponse(ApiResponse response) {}
}
