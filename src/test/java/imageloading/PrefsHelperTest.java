package imageloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void readsTheAppSharedFileWithTheNoneDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // Never stored: the "none_1@" marker callers test for, or the given default.
        assertEquals("none_1@", PrefsHelper.getString(context, "user_id"));
        assertEquals("", PrefsHelper.getString(context, "user_id", ""));
        assertFalse(PrefsHelper.getNotificationSetting(context, "nots_news"));
        // The application writes "app_shared" directly; PrefsHelper reads the same file.
        context.getSharedPreferences("app_shared", Context.MODE_PRIVATE).edit().putString("dv", "abc").apply();
        assertEquals("abc", PrefsHelper.getString(context, "dv"));
        PrefsHelper.putBoolean(context, "nots_news", true);
        assertTrue(PrefsHelper.getNotificationSetting(context, "nots_news"));
        // No context: the default, nothing stored.
        assertEquals("none_1@", PrefsHelper.getString(null, "dv"));
    }
}
