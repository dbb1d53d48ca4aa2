package uk.co.wellera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.messaging.RemoteMessage;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import othermedia.android.clubcastpushnotification.service.FensatroFirebaseMessagingService;

/**
 * The start command (README): the app as a device runs it, on the back-end stand-in
 * (StandInStart: ClubApplication, then MainActivity), driven by the steps of the file -Dsteps
 * (README lists them). The app's clock moves a frame per step, and by its time in a "wait" step,
 * while its background threads run. After each step it prints the texts of the shown windows
 * (the screen, then its dialogs and menus), loaded web pages, toasts and new notifications, and
 * saves the screen as a PNG in -Dshots (default target/screens). FCM can't be had: the start
 * hands the app's messaging service a token, and the "message" step hands it a message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClubApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    private static final long FRAME = 16;
    private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|(\\S+)");

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Set<Integer> notified = new HashSet<>();
    private final Set<Activity> forResult = new HashSet<>();
    private final List<String> events = new ArrayList<>();
    private FensatroFirebaseMessagingService fcm;
    private Notification latest;
    private Toast toast;
    private int messages;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        Assume.assumeTrue("no -Dsteps file", steps != null);
        Path shots = Paths.get(System.getProperty("shots", "target/screens"));
        Files.createDirectories(shots);
        StandInStart.start();
        // Frames come as the clock moves (not all at once), so animations and timers take their time.
        ShadowChoreographer.setPaused(true);
        System.out.println("== 0: start");
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        // A device gets its FCM token at the first start.
        fcm = Robolectric.buildService(FensatroFirebaseMessagingService.class).create().get();
        fcm.onNewToken("stand-in-fcm-token");
        // and Firebase keeps it, where the app's token source reads it without Firebase (sources.TokenOnSubscribe)
        new storage.TokenStorage(RuntimeEnvironment.getApplication(), 3).saveToken("stand-in-fcm-token");
        settle(0);
        show(shots, 0);
        int n = 0;
        for (String line : Files.readAllLines(Paths.get(steps))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("== " + ++n + ": " + line);
            step(line);
            show(shots, n);
        }
        StandInStart.stop();
    }

    private void step(String line) throws Exception {
        List<String> w = new ArrayList<>();
        for (Matcher m = WORD.matcher(line); m.find(); ) w.add(m.group(1) != null ? m.group(1) : m.group(2));
        Activity activity = screens.peek().get();
        switch (w.get(0)) {
            case "tap":
                boolean quoted = line.substring(3).trim().startsWith("\"");
                int target = quoted ? 0 : id(w.get(1));
                View view = await(v -> quoted ? shows(v, w.get(1)) : v.getId() == target
                        || v instanceof Toolbar && ((Toolbar) v).getMenu().findItem(target) != null, line, quoted ? 0 : nth(w.get(1)));
                if (view instanceof Toolbar && view.getId() != target) {
                    shadowOf(activity).clickMenuItem(target); // a handler's false (not handled) still ran it
                    break;
                }
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> items = (AdapterView<?>) view.getParent();
                    items.performItemClick(view, items.getPositionForView(view), items.getItemIdAtPosition(items.getPositionForView(view)));
                } else view.performClick();
                break;
            case "type":
                String[] parts = line.split("\\s+", 3);
                String text = parts.length > 2 ? parts[2] : "";
                View box = await(v -> v instanceof EditText && v.getId() == id(w.get(1)), line, nth(w.get(1)));
                // Boxes sharing an id in the top window that has one (a code's one-digit boxes) take a character
                // each; a lone box there (a dialog's field), or the one a step names, takes the whole text.
                List<View> boxes = w.get(1).contains("#") ? List.of(box)
                        : findAll(v -> v instanceof EditText && v.getId() == id(w.get(1)) && v.getRootView() == box.getRootView());
                for (int i = 0; i < boxes.size(); i++) {
                    ((EditText) boxes.get(i)).setText(boxes.size() == 1 ? text : i < text.length() ? text.substring(i, i + 1) : "");
                }
                break;
            case "back":
                View top = windows().get(windows().size() - 1);
                if (top == activity.getWindow().getDecorView()) activity.onBackPressed();
                else for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) top.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                break;
            case "scroll":
                // "scroll "TEXT"" scrolls the first list that can scroll down.
                boolean byId = !line.substring(6).trim().startsWith("\"");
                View list = await(v -> byId ? v.getId() == id(w.get(1)) : v.canScrollVertically(1), line, byId ? nth(w.get(1)) : 0);
                String sought = byId ? (w.size() > 2 ? w.get(2) : null) : w.get(1);
                View shown = null;
                for (int i = 0; i < 200 && (sought == null || (shown = shownIn(byId ? list : null, sought)) == null); i++) {
                    boolean down = list.canScrollVertically(1);
                    if (!down && !list.canScrollHorizontally(1)) break;
                    if (list instanceof AbsListView) ((AbsListView) list).scrollListBy(list.getHeight() / 2);
                    else list.scrollBy(down ? 0 : list.getWidth() / 2, down ? list.getHeight() / 2 : 0);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME));
                }
                // A list named by id then brings TEXT to its top, as far as it scrolls (a number picker picks
                // the first number wholly on screen).
                if (byId && shown != null) {
                    int[] at = new int[2], origin = new int[2];
                    shown.getLocationInWindow(at);
                    list.getLocationInWindow(origin);
                    int by = at[1] - origin[1] - list.getPaddingTop();
                    if (list instanceof AbsListView) ((AbsListView) list).scrollListBy(by);
                    else list.scrollBy(0, by);
                }
                break;
            case "swipe":
                View pager = await(v -> v.getId() == id(w.get(1)) && (v instanceof ViewPager || v instanceof ViewPager2), line, nth(w.get(1)));
                if (pager instanceof ViewPager) ((ViewPager) pager).setCurrentItem(((ViewPager) pager).getCurrentItem() + 1);
                else ((ViewPager2) pager).setCurrentItem(((ViewPager2) pager).getCurrentItem() + 1);
                break;
            case "push":
                Intent intent = new Intent(activity, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                for (String pair : w.subList(1, w.size())) {
                    int eq = pair.indexOf('=');
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
                RuntimeEnvironment.getApplication().startActivity(intent);
                break;
            case "permission":
                // The system's dialog answers the screen's last request.
                ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
                boolean grant = w.get(1).equals("grant");
                if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                int[] results = new int[asked.requestedPermissions.length];
                Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                break;
            case "message":
                // FCM's delivery: a notification message with a title, a body and data pairs.
                Bundle bundle = new Bundle();
                bundle.putString("google.message_id", "stand-in-" + ++messages);
                bundle.putString("from", "stand-in");
                bundle.putString("gcm.n.e", "1");
                bundle.putString("gcm.n.title", w.get(1));
                bundle.putString("gcm.n.body", w.get(2));
                for (String pair : w.subList(3, w.size())) {
                    bundle.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
                // The service's PendingIntent (request code 0, FLAG_UPDATE_CURRENT) gets this message's
                // extras in place of the last one's on a device; Robolectric would add them to the kept ones.
                ShadowPendingIntent.reset();
                fcm.onMessageReceived(new RemoteMessage(bundle));
                break;
            case "open":
                // A tap on the newest notification in the tray.
                if (latest == null) throw new IllegalArgumentException("no notification");
                latest.contentIntent.send();
                break;
            case "wait":
                settle(w.size() > 1 ? Long.parseLong(w.get(1)) : 1000);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle(0);
    }

    // The shown view that matches, the index-th (from 0, the top window's first); as a user would, waits
    // for it up to 5 s (of the app's time) while the app loads.
    private View await(Predicate<View> match, String step, int index) throws InterruptedException {
        for (int i = 0; i < 50 && findAll(match).size() <= index; i++) settle(100);
        List<View> found = findAll(match);
        if (found.size() <= index) throw new IllegalArgumentException("no view for: " + step);
        return found.get(index);
    }

    // Moves the app's clock by the given time (at least a frame), a frame at a time, running what
    // falls due and giving its background threads the same time; screens started or finished are
    // followed.
    private void settle(long millis) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long passed = 0;
        do {
            main.idle();
            follow();
            if (millis > 0) Thread.sleep(FRAME);
            main.idleFor(Duration.ofMillis(FRAME));
            passed += FRAME;
        } while (passed < millis);
        main.idle();
        follow();
    }

    // Follows the screens the app started or finished (a screen started for a result hands it to the
    // one below). Only the app's own screens start: a permission request (the "permission" step
    // answers it) and an intent for another app (a link, mail, share) are printed.
    private void follow() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(screens.peek().get()).getNextStartedActivityForResult()) != null) {
            Intent next = started.intent;
            ComponentName component = next.getComponent();
            ResolveInfo resolved = component != null ? null : app.getPackageManager().resolveActivity(next, 0);
            if (resolved != null) component = new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                events.add("(asks for " + String.join(", ", next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + ")");
                continue;
            }
            if (component == null || !component.getPackageName().equals(app.getPackageName())) {
                events.add("(opens " + describe(next) + ")");
                continue;
            }
            Class<? extends Activity> type;
            try {
                type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                events.add("(no screen " + component.getClassName() + ")");
                continue;
            }
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!screens.isEmpty()) screens.pop().pause().stop().destroy();
            } else {
                screens.peek().pause().stop();
            }
            screens.push(Robolectric.buildActivity(type, next).setup());
            if (started.requestCode >= 0) forResult.add(screens.peek().get());
            shadowOf(Looper.getMainLooper()).idle();
            // a screen that closes as it opens (such as an SDK's sign-in screen without its app) shows in no step
            if (screens.peek().get().isFinishing()) events.add("(opens " + type.getName() + ", which closes)");
        }
        while (screens.size() > 1 && screens.peek().get().isFinishing()) {
            Activity done = screens.pop().pause().stop().destroy().get();
            if (forResult.remove(done)) {
                shadowOf(screens.peek().get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            screens.peek().restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String describe(Intent intent) {
        Intent chosen = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (chosen != null) intent = chosen;
        StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getDataString() != null) s.append(' ').append(intent.getDataString());
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) s.append(' ').append(key).append('=').append(intent.getExtras().get(key));
        }
        return s.toString();
    }

    // The screen's window, then the shown dialogs, bottom sheets and menus over it (those of screens below are hidden).
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Window screen = screens.peek().get().getWindow();
        roots.add(screen.getDecorView());
        for (View root : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if (root.isShown() && root != roots.get(0) && (params.token == screen.getAttributes().token || params.token == roots.get(0).getWindowToken())) roots.add(root);
        }
        return roots;
    }

    // The shown views that match, the top window's first.
    private List<View> findAll(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), match, found);
        return found;
    }

    private View find(Predicate<View> match) {
        List<View> found = findAll(match);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, Predicate<View> match, List<View> found) {
        if (!view.isShown()) return;
        if (match.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), match, found);
        }
    }

    // The view showing TEXT on screen: in the given list (a list named by id), else anywhere.
    private View shownIn(View list, String text) {
        List<View> found = new ArrayList<>();
        Predicate<View> match = v -> shows(v, text) && v.getGlobalVisibleRect(new Rect());
        if (list == null) return find(match);
        collect(list, match, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean shows(View view, String text) {
        return view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(view.getContentDescription()));
    }

    // "ID_NAME#N" names the Nth shown view with that id (from 1, the top window's first), e.g. a dialog's
    // second picker: its index from 0.
    private static int nth(String name) {
        return name.contains("#") ? Integer.parseInt(name.substring(name.indexOf('#') + 1)) - 1 : 0;
    }

    // A resource id of the app, else of Android (a dialog's button1), named as ID_NAME or ID_NAME#N.
    private int id(String name) {
        name = name.replaceFirst("#.*", "");
        Context app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    private void show(Path shots, int n) throws Exception {
        Activity activity = screens.peek().get();
        for (String event : events) System.out.println("   " + event);
        events.clear();
        System.out.println("-- [" + activity.getClass().getSimpleName() + "]");
        List<View> roots = windows();
        for (View root : roots) {
            if (root != roots.get(0)) System.out.println("-- (window)");
            List<View> views = new ArrayList<>();
            collect(root, v -> v instanceof TextView || v instanceof WebView, views);
            for (View view : views) {
                String text = view instanceof WebView ? webText(shadowOf((WebView) view)) : String.valueOf(((TextView) view).getText());
                if (text.trim().length() > 0) System.out.println("   " + text.trim().replace('\n', ' '));
            }
        }
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("   (toast " + ShadowToast.getTextOfLatestToast() + ")");
        }
        for (StatusBarNotification posted : activity.getSystemService(NotificationManager.class).getActiveNotifications()) {
            if (!notified.add(posted.getId())) continue;
            latest = posted.getNotification();
            System.out.println("   (notification " + latest.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + latest.extras.getCharSequence(Notification.EXTRA_TEXT) + ")");
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = Files.newOutputStream(shots.resolve(String.format("%02d.png", n)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // What a web view loaded: its page's text, else its address.
    private static String webText(ShadowWebView web) {
        String html = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                : web.getLastLoadData() != null ? web.getLastLoadData().data : null;
        if (html == null) return web.getLastLoadedUrl() == null ? "" : "(web " + web.getLastLoadedUrl() + ")";
        return "(web) " + Html.fromHtml(html.replaceAll("(?is)<(style|script)\\b.*?</\\1>", ""), 0).toString().replaceAll("\\s+", " ");
    }
}
