/*
 * Gathers the texts shown in a view tree for tests to search. It walks depth first and takes a
 * view's own text before its children's; of starts an empty list and collect fills it recursively.
 */
package cn.peltevan.gacha.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The texts a view shows, its own and its children's, in layout order. */
public final class ShownTexts {

    private ShownTexts() {
    }

    public static List<String> of(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Children are visited in index order, each subtree in full before the next, which
            // yields layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
