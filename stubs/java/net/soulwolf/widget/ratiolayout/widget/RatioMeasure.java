/* Stand-in for soulwolf's ratio layouts (net.soulwolf.widget.ratiolayout), which no registry serves. */
package net.soulwolf.widget.ratiolayout.widget;

import android.util.AttributeSet;
import android.view.View;

/** The ratio given in the layout (widthRatio, heightRatio) and the height it makes of a width. */
final class RatioMeasure {
    static float[] read(AttributeSet attrs) {
        float[] ratio = new float[2];
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("widthRatio".equals(attrs.getAttributeName(i))) ratio[0] = attrs.getAttributeFloatValue(i, 0);
            if ("heightRatio".equals(attrs.getAttributeName(i))) ratio[1] = attrs.getAttributeFloatValue(i, 0);
        }
        return ratio;
    }

    static int heightSpec(float[] ratio, int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio[0] <= 0 || ratio[1] <= 0 || View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            return heightMeasureSpec;
        }
        int height = (int) (View.MeasureSpec.getSize(widthMeasureSpec) * ratio[1] / ratio[0]);
        return View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    }
}
