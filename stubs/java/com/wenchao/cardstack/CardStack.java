/* Stand-in for AndroidSwipeableCardStack (com.wenchao.cardstack), which no registry serves: the
   adapter's items as a stack of cards; the top card follows the finger and is thrown off, or put
   back, as the listener decides. */
package com.wenchao.cardstack;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

public class CardStack extends FrameLayout {

    public interface CardEventListener {
        /** section: 0 up-left, 1 up-right, 2 down-left, 3 down-right; true throws the card off. */
        boolean swipeEnd(int section, float distance);

        boolean swipeStart(int section, float distance);

        boolean swipeContinue(int section, float distanceX, float distanceY);

        /** mIndex is the index of the new top card. */
        void discarded(int mIndex, int direction);

        void topCardTapped();
    }

    private static final int VISIBLE_CARDS = 3;

    private ArrayAdapter<?> adapter;
    private CardEventListener listener;
    private int contentResource;
    private int index;
    private final int touchSlop;

    public CardStack(Context context) {
        this(context, null);
    }

    public CardStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setContentResource(int res) {
        contentResource = res;
    }

    public void setListener(CardEventListener listener) {
        this.listener = listener;
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        this.adapter = adapter;
        index = 0;
        showCards();
    }

    public void reset(boolean resetIndex) {
        if (resetIndex) index = 0;
        showCards();
    }

    /** Throws the top card off to the left (direction 0) or right (1); the listener hears of it once the card is gone. */
    public void discardTop(final int direction) {
        if (adapter == null || index >= adapter.getCount()) return;
        final int next = ++index;
        Runnable gone = () -> {
            showCards();
            if (listener != null) listener.discarded(next, direction);
        };
        View top = getChildAt(getChildCount() - 1);
        if (top == null) {
            gone.run();
            return;
        }
        top.setOnTouchListener(null);
        top.animate().translationX(direction == 0 ? -getWidth() : getWidth()).setDuration(200).withEndAction(gone).start();
    }

    private void showCards() {
        removeAllViews();
        if (adapter == null) return;
        int last = Math.min(adapter.getCount(), index + VISIBLE_CARDS) - 1;
        for (int i = last; i >= index; i--) {
            // The adapter fills the view inflated from the content resource (its convertView).
            ViewGroup card = new FrameLayout(getContext());
            View content = contentResource != 0
                    ? LayoutInflater.from(getContext()).inflate(contentResource, card, false) : null;
            card.addView(adapter.getView(i, content, card));
            float depth = i - index;
            card.setScaleX(1 - 0.05f * depth);
            card.setScaleY(1 - 0.05f * depth);
            card.setTranslationY(24 * depth);
            addView(card);
        }
        if (getChildCount() > 0) followFinger(getChildAt(getChildCount() - 1));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void followFinger(final View top) {
        top.setOnTouchListener(new OnTouchListener() {
            private float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                int section = (dy < 0 ? 0 : 2) + (dx < 0 ? 0 : 1);
                float distance = (float) Math.hypot(dx, dy);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        if (listener != null) listener.swipeStart(section, 0);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (listener == null || listener.swipeContinue(section, dx, dy)) {
                            v.setTranslationX(dx);
                            v.setTranslationY(dy);
                            v.setRotation(dx / 20);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (distance < touchSlop) {
                            v.setTranslationX(0);
                            v.setTranslationY(0);
                            v.setRotation(0);
                            if (listener != null) listener.topCardTapped();
                        } else if (listener != null && listener.swipeEnd(section, distance)) {
                            discardTop(dx < 0 ? 0 : 1);
                        } else {
                            v.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
}
