package net.ellazo;

import api.ApiServiceProvider;

public final class BaseApiClient extends ApiServiceProvider {
    /**
     * Protected constructor that passes null to the ApiServiceProvider superclass.
     */
    protected BaseApiClient() {
        super(null);
    }
}
