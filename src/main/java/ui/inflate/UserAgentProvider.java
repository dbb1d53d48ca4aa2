/*
 * Builds an HTTP user-agent string from the app label, app version, device model and OS version.
 * The mode given at construction picks the source of the version and OS text. Mode 1 reads
 * PackageManager and Build.VERSION directly, and every other mode uses ShareHelper. Two static
 * helpers sit alongside it: one checks whether publication data is inside its release window, and
 * one maps a match status to a display label.
 */
package ui.inflate;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import deeplink.ShareHelper;

import org.threeten.bp.LocalDateTime;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.PublicationData;

public class UserAgentProvider {

    /**
     * Only 1 selects the PackageManager branch; the no-argument constructor's 3 falls to the
     * ShareHelper branch.
     */
    public final int mode;
    public UserAgentProvider(){
        this.mode = 3;
    }
    public UserAgentProvider(int mode) {
        this.mode=mode;
    }

    /**
     * Returns true only when all four fields are present, released is true and the current local
     * time is strictly between from and to; a time equal to either bound, or null data, gives
     * false.
     */
    public static boolean isReleased(PublicationData publicationData) {
        boolean validAll = false;

        boolean validReleasedDates = publicationData != null &&
                publicationData.getReleaseFrom_localDateTime() != null &&
                publicationData.getReleaseTo_localDateTime() != null &&
                publicationData.getReleased() != null;

        if (validReleasedDates) {
            Boolean released = publicationData.getReleased();
            LocalDateTime localDateFrom = publicationData.getReleaseFrom_localDateTime();
            LocalDateTime localDateTo = publicationData.getReleaseTo_localDateTime();
            LocalDateTime localNow = LocalDateTime.now();

            // released was checked non-null above, so unboxing it cannot throw here.
            if ((released && localNow.isAfter(localDateFrom) && localNow.isBefore(localDateTo))) {

                validAll = true;
            }
        }

        return validAll;

    }

    /**
     * Case-sensitive: only Cancelled, Abandoned, Suspended and Postponed yield a label, and
     * everything else, including null, gives null; ("Postponed", true) returns "PPND".
     */
    public static String mapMatchStatus(String status, boolean abbreviated) {
        String ret = null;
        boolean isAbr = abbreviated;
        if (status != null) {
            switch (status) {
                case "Fixture":
                case "none":
                case "Played":
                    break;
                case "Cancelled":
                    ret = isAbr ? "CANC" : "CANCELLED";
                    break;
                case "Abandoned":
                    ret = isAbr ? "ABD" : "ABANDONED";
                    break;
                case "Suspended":
                    ret = isAbr ? "SUS" : "SUSPENDED";
                    break;
                case "Postponed":
                    ret = isAbr ? "PPND" : "POSTPONED";
                    break;
                default:
                    break;
            }
        }
        return ret;
    }

    public final String buildUserAgent(Context context) {
        // Returned unchanged when context is null, in either mode.
        String ua = "Android-Agent-OM";
        switch (mode) {
            case 1:
                if (context != null) {
                    String model = Build.MODEL;
                    StringBuilder uaBuild = new StringBuilder();
                    // Application
                    StringBuilder subUAPrepend = new StringBuilder();
                    PackageManager pm = context.getPackageManager();
    
                    ApplicationInfo ai = null;
                    try {
                        // If the lookup fails ai stays null and the label becomes "Unknown".
                        ai = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        // ignore
                    }
                    String applicationName =
                            subUAPrepend.append((String) (ai != null ? pm.getApplicationLabel(ai) :"Unknown")).append("/").toString();
    
                    String applicationVersion = "";
                    try {
                        // On NameNotFoundException the version stays empty, leaving just "Label/".
                        applicationVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
        
                    // Removes spaces from label and version only: "My App/1.2" becomes
                    // "MyApp/1.2", while the model added next keeps its spaces.
                    uaBuild.append((applicationName + applicationVersion)
                            .replace(" ", ""));
    
    
                    // OS
                    uaBuild.append(" (" + model + "; ");
                    // Fallback text used if reading the build fields throws.
                    String sdkVersion = "Android SDK:0(0)";
                    try {
                        String versionString = Build.VERSION.RELEASE;
                        sdkVersion = "Android SDK " + Build.VERSION.SDK_INT + " [" + versionString + "]";
                    } catch (Exception e) {
                        // ignore errors
                    }
    
                    // Yields, for example, "MyApp/1.2 (MODEL; Android SDK 33 [13]) Mobile".
                    ua = uaBuild.append(sdkVersion).append(") Mobile").toString();
                }
                break;
            default:
                // Same layout as mode 1, but the version and OS text come from ShareHelper.
                if (context != null) {
                    String model = Build.MODEL;
                    StringBuilder uaBuild = new StringBuilder();
                    // Application
                    StringBuilder subUAPrepend = new StringBuilder();
                    PackageManager pm = context.getPackageManager();
    
                    ApplicationInfo ai = null;
                    try {
                        ai = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        // ignore
                    }
                    String applicationName = (String) (ai != null ? pm.getApplicationLabel(ai) : "Unknown");
                    subUAPrepend.append(applicationName+ "/");
    
        
                    String applicationVersion = ShareHelper.getVersion(context);
                    subUAPrepend.append(applicationVersion);
    
                    // As in mode 1, spaces are removed from the label and version but not from the
                    // model or OS text.
                    uaBuild.append( subUAPrepend.toString().replace(" ", ""));
    
    
                    // OS
                    uaBuild.append(" (" + model + "; ");
                    String sdkVersion = ShareHelper.getOsVersion();
                    uaBuild.append(sdkVersion);
                    uaBuild.append(")");
    
                    // Ends with the same " Mobile" suffix as mode 1, so both branches share one
                    // overall shape.
                    uaBuild.append(" Mobile");
    
                    ua = uaBuild.toString();
                }
        }
        return ua;
    }


}
