package uk.co.wellera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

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

/**
 * The start command (README): the app as a device runs it, on the back-end stand-in
 * (StandInStart: ClubApplication, then MainActivity), driven by the steps of the file -Dsteps:
 * "tap ID_NAME", "tap "TEXT"", "type ID_NAME TEXT", "back", "push KEY=VALUE ..." (MainActivity
 * started by a notification intent with those extras), "wait MILLIS". After each step it prints
 * the texts on screen and saves the screen as a PNG in -Dshots (default target/screens).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClubApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        Assume.assumeTrue("no -Dsteps file", steps != null);
        Path shots = Paths.get(System.getProperty("shots", "target/screens"));
        Files.createDirectories(shots);
        StandInStart.start();
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        settle(0);
        show(shots, 0, "start");
        int n = 0;
        for (String line : Files.readAllLines(Paths.get(steps))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            step(line);
            show(shots, ++n, line);
        }
        StandInStart.stop();
    }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        Activity activity = screens.peek().get();
        switch (w[0]) {
            case "tap":
                String target = line.substring(4).trim();
                if (target.startsWith("\"")) {
                    View view = byText(activity.getWindow().getDecorView(), target.replace("\"", ""));
                    if (view == null) throw new IllegalArgumentException("no view shows " + target);
                    while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                    view.performClick();
                } else {
                    int id = activity.getResources().getIdentifier(target, "id", activity.getPackageName());
                    View view = id == 0 ? null : activity.findViewById(id);
                    if (view != null) view.performClick();
                    else if (id == 0 || !shadowOf(activity).clickMenuItem(id)) throw new IllegalArgumentException("no view " + target);
                }
                break;
            case "type":
                int id = activity.getResources().getIdentifier(w[1], "id", activity.getPackageName());
                ((EditText) activity.findViewById(id)).setText(w.length > 2 ? w[2] : "");
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "push":
                Intent intent = new Intent(activity, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                for (String pair : line.substring(4).trim().split("\\s+")) {
                    int eq = pair.indexOf('=');
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
                RuntimeEnvironment.getApplication().startActivity(intent);
                break;
            case "wait":
                settle(w.length > 1 ? Long.parseLong(w[1]) : 1000);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle(0);
    }

    // Runs the main thread's queued work for at least the given time, then follows the screens
    // that were started or finished.
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (millis > 0) Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!screens.isEmpty()) screens.pop().pause().stop().destroy();
            } else {
                screens.peek().pause().stop();
            }
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screens.push(Robolectric.buildActivity(type, next).setup());
            } catch (ClassNotFoundException e) {
                System.out.println("   (no screen " + next.getComponent().getClassName() + ")");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        while (screens.size() > 1 && screens.peek().get().isFinishing()) {
            screens.pop().pause().stop().destroy();
            screens.peek().restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void show(Path shots, int n, String step) throws Exception {
        Activity activity = screens.peek().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + n + ": " + step + "  [" + activity.getClass().getSimpleName() + "]");
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String text : texts) System.out.println("   " + text);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = Files.newOutputStream(shots.resolve(String.format("%02d.png", n)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private static View byText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
