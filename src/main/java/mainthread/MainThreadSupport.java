package mainthread;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.android.AndroidComponents;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class MainThreadSupport {

    /**
     * This is null off Android, or when the Android support cannot be built.
     */
    public final static MainThreadSupport instance = getMainThreadSupport();
    public final Logger poster;
    public final org.greenrobot.eventbus.MainThreadSupport scheduler;

    public MainThreadSupport(Logger poster, org.greenrobot.eventbus.MainThreadSupport scheduler) {
        this.poster = poster;
        this.scheduler = scheduler;
    }

    private static MainThreadSupport getMainThreadSupport() {
        boolean android = false;
        try {
            // check if in android
            android = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null;
        } catch (ClassNotFoundException e) {
            // return null fine
        } catch (NoSuchMethodException e) {
            // return null fine
        } catch (IllegalAccessException e) {
            // return null fine
        } catch (InvocationTargetException e) {
            // return null fine
        }

        // Any failure to build the Android support is swallowed, so the result falls back to null.
        if (android) {
            try {
                // load main thread support
                // EventBus builds its Android logger and main-thread support; they are taken over here.
                AndroidComponents components = AndroidComponentsImpl.class.getConstructor().newInstance();
                return new MainThreadSupport(components.logger, components.defaultMainThreadSupport) {
                };
            } catch (Throwable ignored) {
            }
        }

        return null;
    }

}
