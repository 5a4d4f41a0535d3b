/*
 * Replaces a layout's children with one small bordered text chip per tag. Each chip shows the
 * tag's string form in the given colour resource and is spaced from the next by a dimension
 * resource.
 */
package cn.peltevan.gacha.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.gacha.R;

import java.util.List;

/**
 * A game's tags as small outlined chips in a row, in the given colour.
 */
public class TagViewUtils {

    public static void addTags(Context context, LinearLayout layout, List<?> tags, int colorRes) {
        // Clearing first keeps repeated calls, such as when a row is bound again, from piling up
        // chips.
        layout.removeAllViews();
        int gap = context.getResources().getDimensionPixelSize(R.dimen.text_size_unit_5);
        for (Object tag : tags) {
            TextView chip = new TextView(context);
            chip.setText(String.valueOf(tag));
            chip.setTextSize(10);
            chip.setTextColor(ContextCompat.getColor(context, colorRes));
            chip.setBackgroundResource(R.drawable.bg_corner_stroke_gray);
            // The padding is in raw pixels, while the size of 10 set above is in sp, so the
            // padding does not scale with screen density.
            chip.setPadding(10, 5, 10, 5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = gap;
            layout.addView(chip, params);
        }
    }
}
