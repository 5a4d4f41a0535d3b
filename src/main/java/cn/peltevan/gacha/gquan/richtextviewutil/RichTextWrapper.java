/*
 * Resolvers are created by reflection and run in the order they were added, each working on the
 * same builder. During one setText they share a SparseArray through which they can pass data to
 * each other. A click listener registered for a resolver class reaches only resolvers of exactly
 * that class.
 */
package cn.peltevan.gacha.gquan.richtextviewutil;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows text in a TextView after the added resolvers have put their spans into it (ImageResolver
 * turns emoticon tags into images). The view keeps the very text the resolvers worked on, so a
 * span a resolver sets later, when an image has loaded, shows too.
 */
public class RichTextWrapper {

    private final TextView textView;
    private final List<Resolver> resolvers = new ArrayList<>();
    /**
     * The map is keyed by exact class, so a listener registered for a parent class does not reach
     * a resolver of a subclass.
     */
    private final Map<Class<? extends Resolver>, RichTexts.RichTextClickListener> listeners = new HashMap<>();

    public RichTextWrapper(TextView textView) {
        this.textView = textView;
        // Both factories return the given text itself instead of a copy. Without them, setText
        // would copy the text, and spans set on the builder later would not reach the view.
        textView.setSpannableFactory(new Spannable.Factory() {
            @Override
            public Spannable newSpannable(CharSequence source) {
                return source instanceof Spannable ? (Spannable) source : super.newSpannable(source);
            }
        });
        textView.setEditableFactory(new Editable.Factory() {
            @Override
            public Editable newEditable(CharSequence source) {
                return source instanceof Editable ? (Editable) source : super.newEditable(source);
            }
        });
    }

    public void addResolver(Class<? extends Resolver> resolverClass) {
        try {
            // newInstance needs an accessible no-argument constructor.
            resolvers.add(resolverClass.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("resolver needs a public no-argument constructor: " + resolverClass, e);
        }
    }

    public void setOnRichTextListener(Class<? extends Resolver> resolverClass, RichTexts.RichTextClickListener listener) {
        listeners.put(resolverClass, listener);
        // LinkMovementMethod is what passes taps on the text to its ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setText(CharSequence text) {
        // Null is shown as empty text.
        SpannableStringBuilder sp = new SpannableStringBuilder(text == null ? "" : text);
        // A new array is made for each setText, so nothing carries over from one text to the next.
        SparseArray<Object> extra = new SparseArray<>();
        for (Resolver resolver : resolvers) {
            resolver.resolve(textView, sp, extra, listeners.get(resolver.getClass()));
        }
        textView.setText(sp, TextView.BufferType.SPANNABLE);
    }
}
