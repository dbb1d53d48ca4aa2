package ui.inflate;

import android.content.Intent;
import android.os.IBinder;

import androidx.mediarouter.media.MediaRoute2ProviderServiceAdapter;

import com.google.android.gms.measurement.internal.zzfy;

import options.Option;

import java.util.HashMap;

import values.types.IntValue;

/**
 * Left out of the build: the helpers of CommonUtils (an R8 merge of static helpers) that nothing
 * calls and that cannot compile: MediaRoute2ProviderServiceAdapter is package-private in
 * androidx.mediarouter, zzfy is another class in the served play-services-measurement, and
 * options.Option / values.types.IntValue exist nowhere.
 */
final class CommonUtilsLeftOut {
    public static IBinder onBindService(MediaRoute2ProviderServiceAdapter adapter, Intent port) {
        return adapter.onBind(port);
    }

    /** @noinspection rawtypes*/
    public static void putNewEntry(int apiLevel, HashMap map, Option safeHarborOption) {
        // An existing entry for the same option is replaced.
        map.put(safeHarborOption, new IntValue(apiLevel));
    }

    public static void logDebug(zzfy i, String checked) {
        i.zzay().zzd().zza(checked);
    }

    public static void addFourStrings(Option b  , String c, String d, String e, String f){
        b.add(c);
        b.add(d);
        b.add(e);
        b.add(f);
    }
}
