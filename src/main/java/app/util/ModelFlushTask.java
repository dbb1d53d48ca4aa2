/*
 * Runnable that calls ModelManager.c() when built with mode 0; with any other mode, run does
 * nothing.
 */
package app.util;

import com.facebook.appevents.ml.ModelManager;

public final class ModelFlushTask implements Runnable {

    public final int mode;

    public ModelFlushTask(final int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ModelManager.c();
                break;
        }
    }
}
