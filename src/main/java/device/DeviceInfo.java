/*
 * Returns the device's Android SDK level and release as one string, with a fixed fallback string
 * if anything throws.
 */
package device;

import android.os.Build;

public final class DeviceInfo {

    public static String getDeviceDescription() {
        try{
            return "Android SDK " + Build.VERSION.SDK_INT + " [" + Build.VERSION.RELEASE + "]";
        } catch (Exception e) {
            return "Android SDK:0(0)";
        }
    }
}
