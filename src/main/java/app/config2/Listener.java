/*
 * Callback that receives a BundleLogger each time an event fires.
 */
package app.config2;

import app.push.BundleLogger;

public interface Listener {
    void onEvent(BundleLogger bundleLogger);
}
