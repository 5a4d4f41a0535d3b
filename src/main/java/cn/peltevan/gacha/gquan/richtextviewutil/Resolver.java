/*
 * One pass that finds markup in a TextView's Spannable and sets spans on it in place.
 */
package cn.peltevan.gacha.gquan.richtextviewutil;

import android.text.Spannable;
import android.util.SparseArray;
import android.widget.TextView;

public interface Resolver {
    void resolve(final TextView textView, Spannable sp, SparseArray<Object> extra, final RichTexts.RichTextClickListener listener);
}
