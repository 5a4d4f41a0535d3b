package cn.peltevan.gacha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import standin.ApiStandIn;

/**
 * The start of the app, not a test (surefire's default run leaves it out): {@code mvn test
 * -Dtest=StartApp}. With the API stand-in running, it starts the launcher activity of the
 * manifest under Robolectric and follows the screens the app itself starts until MainActivity
 * shows. For each screen it prints the class and the visible texts and saves
 * target/start/N-Class.png. A screen that waits for the user gets a tap on its first visible
 * clickable view, as a person would go on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp",
        shadows = {ShadowGifInfoHandle.class, ShadowGifInfoHandle.ShadowLibraryLoader.class},
        instrumentedPackages = "pl.droidsonroids.gif")
public class StartApp {

    static final String MAIN = "cn.peltevan.gacha.MainActivity";
    /** App time a screen gets to go on by itself before it counts as waiting for the user. */
    static final int WAIT_MS = 10000;

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in at " + ApiStandIn.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (next == null) throw new IllegalStateException("the manifest declares no launcher activity");
        File dir = new File("target/start");
        dir.mkdirs();
        for (int n = 1; next != null; n++) {
            String name = next.getComponent().getClassName();
            Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
            run(300);
            show(screen, n, dir);
            if (name.equals(MAIN)) return;
            next = following(screen);
            if (next == null) throw new IllegalStateException(name + " started no other screen");
        }
    }

    /** Runs the main looper for ms of app time, letting background work (network) catch up. */
    static void run(int ms) throws InterruptedException {
        for (int t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /** The next screen the app starts from this one, tapping its views when it waits for the user. */
    static Intent following(Activity screen) throws InterruptedException {
        Intent next = waitForStart(screen);
        List<View> clickable = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), clickable, null);
        for (int i = 0; next == null && i < clickable.size(); i++) {
            View v = clickable.get(i);
            if (!v.isShown()) continue;
            System.out.println("  tap " + label(v));
            v.performClick();
            next = waitForStart(screen);
        }
        return next;
    }

    static Intent waitForStart(Activity screen) throws InterruptedException {
        Intent next = null;
        for (int t = 0; next == null && t < WAIT_MS; t += 100) {
            run(100);
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    static void show(Activity screen, int n, File dir) throws Exception {
        System.out.println("== " + n + " " + screen.getClass().getName());
        List<String> texts = new ArrayList<>();
        View root = screen.getWindow().getDecorView();
        collect(root, null, texts);
        for (String text : texts) System.out.println("  " + text);
        Bitmap image = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(image));
        File png = new File(dir, n + "-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + png);
    }

    /** Visible views in layout order: the clickable ones, or the texts. */
    static void collect(View view, List<View> clickable, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (clickable != null && view.isClickable()) clickable.add(view);
        if (texts != null && view instanceof TextView && view.isShown()) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), clickable, texts);
        }
    }

    static String label(View v) {
        if (v instanceof TextView) return "'" + ((TextView) v).getText() + "'";
        return v.getId() == View.NO_ID ? v.getClass().getSimpleName()
                : v.getResources().getResourceEntryName(v.getId());
    }
}
