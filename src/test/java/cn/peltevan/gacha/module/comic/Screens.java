package cn.peltevan.gacha.module.comic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.gacha.Seen;

import java.util.ArrayList;
import java.util.List;

/** What a screen shows, for the media tests: its texts in layout order, and the view showing a text (only where a person sees it, {@link Seen}). */
public final class Screens {
    private Screens() {
    }

    /** A tap, and the main thread's queue run after it, as ButterKnife lets the next tap through from there. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts, null);
        return texts;
    }

    /** The shown text view whose text is this one, or null. */
    public static TextView withText(Activity screen, String text) {
        List<TextView> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), null, found);
        for (TextView view : found) {
            if (text.equals(view.getText().toString())) return view;
        }
        return null;
    }

    private static void collect(View view, List<String> texts, List<TextView> views) {
        if (!view.isShown()) return;
        if (view instanceof TextView && Seen.inWindow(view)) {
            CharSequence text = ((TextView) view).getText();
            if (texts != null && text != null && text.length() > 0) texts.add(text.toString());
            if (views != null) views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts, views);
        }
    }

    /** A request straight to the API stand-in, as another device would send it: PUT or DELETE a path's data. */
    public static void send(String method, String path, String body) throws java.io.IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty("api.standin.url") + path).openConnection();
        http.setRequestMethod(method);
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (java.io.OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        http.getResponseCode();
    }
}
