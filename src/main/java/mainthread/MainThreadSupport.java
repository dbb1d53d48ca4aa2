package mainthread;

import app.push.BundleLogger;
import coroutines.context.RoleBasedEntitlementConverter;

import dispatch.EventPoster;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class MainThreadSupport {

    /**
     * This is null off Android, or when the Android support cannot be built.
     */
    public final static MainThreadSupport instance = getMainThreadSupport();
    public final EventPoster poster;
    public final RoleBasedEntitlementConverter scheduler;

    public MainThreadSupport(BundleLogger poster, RoleBasedEntitlementConverter scheduler) {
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
                return (MainThreadSupport) AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable ignored) {
            }
        }

        return null;
    }

}
