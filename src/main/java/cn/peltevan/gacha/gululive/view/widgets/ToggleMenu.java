/*
 * Provides a floating menu anchored at the bottom-right corner, where a toggle button expands the
 * other image buttons upward in a column and collapses them again. Buttons come from XML children
 * found in onFinishInflate or from addMenu, and all start hidden and stacked at the same corner.
 * openMenu and closeMenu move them with translationY and scale, either at once or through animator
 * sets built once per button and cached in its view tags. The open flag guards both methods so
 * each acts only on a state change, and the toggle is disabled while a transition is being
 * started. Clicks on menu buttons are forwarded by view id to OnMenuClickListener, and
 * OnMenuChangeListener hears opens and closes.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮动画菜单
 */
public class ToggleMenu extends RelativeLayout {
    /**
     * Fallback radius in dp, used when the menuRadius attribute is absent.
     */
    private static final int DEF_RADIUS_DP = 8;
    private OnMenuClickListener onMenuClickListener;
    /**
     * Menu buttons in the order they were found or added; a button's index is its slot in the
     * column, so order decides how far up it expands.
     */
    private List<ImageButton> menuList = new ArrayList<>();
    private ImageButton toggleBtn;
    /**
     * Flips as soon as openMenu or closeMenu begins, before any animation runs, not when the
     * animation finishes.
     */
    private boolean open;
    private int radius;
    private OnMenuChangeListener onMenuChangeListener;
    private Drawable toggleBtnDrawable;

    public ToggleMenu(Context context) {
        this(context, null);
    }

    public ToggleMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // When attrs is null, as when the view is built in code, the defaults apply and the toggle
        // drawable stays null.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ToggleMenu);
        toggleBtnDrawable = ta.getDrawable(R.styleable.ToggleMenu_toggleDrawable);
        // The radius defaults to 8dp, for example 16px at density 2.0.
        radius = ta.getDimensionPixelSize(R.styleable.ToggleMenu_menuRadius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEF_RADIUS_DP, context.getResources().getDisplayMetrics()));
        // Recycling hands the TypedArray back to the system, so it must not be read after this
        // line.
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every XML child is cast to ImageButton, so any other view type placed inside this layout
        // throws ClassCastException here. The child with id R.id.menu_toggle becomes the toggle;
        // the rest become hidden menu buttons in layout order.
        for (int i = 0, n = getChildCount(); i < n; i++) {
            ImageButton menuItem = (ImageButton) getChildAt(i);
            if (menuItem.getId() == R.id.menu_toggle) {
                toggleBtn = menuItem;
            } else {
                menuItem.setVisibility(GONE);
                menuItem.setOnClickListener(v -> {
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onMenuClick(v.getId());
                    }
                });
                menuList.add(menuItem);
            }
            // Each child is pinned to the bottom-right corner, so before any translation all
            // buttons sit on top of one another at the same spot.
            LayoutParams layoutParams = (LayoutParams) menuItem.getLayoutParams();
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            menuItem.setBackgroundColor(Color.TRANSPARENT);
            menuItem.setLayoutParams(layoutParams);
        }
        // Without a toggle child in XML, one is built from the toggleDrawable attribute and added
        // last, which draws it above the menu buttons.
        if (toggleBtn == null) {
            toggleBtn = new ImageButton(getContext());
            toggleBtn.setId(R.id.menu_toggle);
            toggleBtn.setImageDrawable(toggleBtnDrawable);
            toggleBtn.setBackgroundColor(Color.TRANSPARENT);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(ALIGN_PARENT_RIGHT);
            addView(toggleBtn, lp);
        } else {
            // An XML toggle is moved to the end of the child order so it draws over the stacked
            // buttons.
            toggleBtn.bringToFront();
        }
        // Disabling the toggle before each call stops a second tap from starting the opposite
        // transition at once; openMenu re-enables it itself, and closeMenu does so when a close
        // finishes.
        toggleBtn.setOnClickListener(view -> {
            if (open) {
                toggleBtn.setEnabled(false);
                closeMenu(true);
            } else {
                toggleBtn.setEnabled(false);
                openMenu(true);
            }
        });


    }

    /**
     * Does nothing if already open. With anim false each button jumps straight to its final place;
     * with anim true each button runs its own animator set, and all sets are started in one loop
     * so the buttons move together.
     */
    public void openMenu(boolean anim) {
        if (!open) {
            open = true;
            final int menuCount = menuList.size();
            for (int i = 0; i < menuCount; i++) {
                final int pos = i;
                final ImageButton menuItem = menuList.get(pos);
                if (anim) {
                    // The set is built on this button's first animated open and stored under
                    // R.id.menu_open, so later opens reuse it along with the pos captured at that
                    // time.
                    AnimatorSet animatorSet = (AnimatorSet) menuItem.getTag(R.id.menu_open);
                    if (animatorSet == null) {
                        // First phase, 100 ms: the button grows from scale 0 to full size at the
                        // corner.
                        ValueAnimator anim1 = ValueAnimator.ofFloat(0, 1.0f).setDuration(100);
                        anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float progress = (float) animation.getAnimatedValue();
                                menuItem.setScaleX(progress);
                                menuItem.setScaleY(progress);
                            }
                        });
                        // Second phase, 200 ms: the button rises by the pixel value of 45dp from
                        // DisplayUtil.dp2px per slot, so the button at pos 2 ends three such steps
                        // above the corner, and progress 0.5 puts it halfway there.
                        ValueAnimator anim2 = ValueAnimator.ofFloat(0, 1.0f).setDuration(200);
                        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float progress = (float) animation.getAnimatedValue();
                                double angle = Math.PI / ((menuCount - 1) * 2);
                                menuItem.setTranslationY(-1 * DisplayUtil.dp2px(45) * (pos + 1) * progress);
                            }
                        });
                        animatorSet = new AnimatorSet();
                        // The interpolator on the set applies to both child animators, so each
                        // phase starts slow and speeds up.
                        animatorSet.setInterpolator(new AccelerateInterpolator());
                        animatorSet.playSequentially(anim1, anim2);
                        // Visibility and onOpen come from each set's start, so onOpen fires once
                        // per button rather than once per menu.
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                menuItem.setVisibility(VISIBLE);
                                if (onMenuChangeListener != null) {
                                    onMenuChangeListener.onOpen();
                                }
                            }
                        });
                        menuItem.setTag(R.id.menu_open, animatorSet);
                    }
                    animatorSet.start();

                } else {
                    // Reaches the same end state as the animated path: full scale at the slot
                    // height, with onOpen again called once per button.
                    double angle = Math.PI / ((menuCount - 1) * 2);
                    menuItem.setTranslationY(-1 * DisplayUtil.dp2px(45) * (pos + 1));
                    menuItem.setScaleY(1.0f);
                    menuItem.setScaleX(1.0f);
                    menuItem.setVisibility(VISIBLE);
                    if (onMenuChangeListener != null) {
                        onMenuChangeListener.onOpen();
                    }
                }

            }

            // Re-enabled as soon as the animators are started rather than when they end, so the
            // toggle accepts the next tap during the 300 ms open.
            toggleBtn.setEnabled(true);
        }
    }

    /**
     * Does nothing if already closed. Reverses openMenu: buttons slide back to the corner, then
     * shrink, then are hidden.
     */
    public void closeMenu(boolean anim) {
        if (open) {
            open = false;
            final int menuCount = menuList.size();
            for (int i = 0; i < menuCount; i++) {
                final int pos = i;
                final ImageButton menuItem = menuList.get(pos);
                if (anim) {
                    // Cached under R.id.menu_close, separate from the open set, and built on this
                    // button's first animated close.
                    AnimatorSet animatorSet = (AnimatorSet) menuItem.getTag(R.id.menu_close);
                    if (animatorSet == null) {
                        // Played first, for 100 ms: translation runs from the slot height back to
                        // 0.
                        ValueAnimator anim2 = ValueAnimator.ofFloat(1.0f, 0).setDuration(100);
                        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float progress = (float) animation.getAnimatedValue();
                                double angle = Math.PI / ((menuCount - 1) * 2);
                                menuItem.setTranslationY(-1 * DisplayUtil.dp2px(45) * (pos + 1) * progress);
                            }
                        });
                        // Played second, for 200 ms: the button shrinks from full scale to 0 at
                        // the corner.
                        ValueAnimator anim1 = ValueAnimator.ofFloat(1.0f, 0).setDuration(200);
                        anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float progress = (float) animation.getAnimatedValue();
                                menuItem.setScaleX(progress);
                                menuItem.setScaleY(progress);
                            }
                        });

                        animatorSet = new AnimatorSet();
                        animatorSet.setInterpolator(new AccelerateInterpolator());
                        animatorSet.playSequentially(anim2, anim1);
                        // Hiding, onClose and re-enabling the toggle all wait for the end of each
                        // button's set, so with several buttons they happen once per button.
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                menuItem.setVisibility(GONE);
                                if (onMenuChangeListener != null) {
                                    onMenuChangeListener.onClose();
                                }
                                toggleBtn.setEnabled(true);
                            }
                        });
                        menuItem.setTag(R.id.menu_close, animatorSet);
                    }
                    animatorSet.start();
                } else {
                    // Leaves translation and scale at 0, the collapsed state the open animators
                    // start from.
                    menuItem.setTranslationY(0);
                    menuItem.setTranslationX(0);
                    menuItem.setScaleY(0);
                    menuItem.setScaleX(0);

                    menuItem.setVisibility(GONE);
                    if (onMenuChangeListener != null) {
                        onMenuChangeListener.onClose();
                    }
                    toggleBtn.setEnabled(true);
                }
            }
            // With no menu buttons the loop never re-enables the toggle, so it is done here;
            // otherwise the toggle would stay disabled after its click handler turned it off.
            if (menuCount == 0) {
                toggleBtn.setEnabled(true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.d("----onTouchEvent is open is " + open);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (open) {
                    closeMenu(true);
                }

                break;
            default:
                break;

        }
        return super.onTouchEvent(event);
    }

    /**
     * add menu dymanically.
     */
    public void addMenu(Menu menu) {
        // A null menu is ignored. The new button is hidden and pinned to the bottom-right like the
        // XML ones. It is appended to menuList, so it takes the next slot above those already
        // present. Its id is mMenuId, which is the value OnMenuClickListener receives.
        if (menu != null) {
            ImageButton imageButton = new ImageButton(getContext());
            imageButton.setImageResource(menu.mIconResId);
            imageButton.setBackgroundColor(Color.TRANSPARENT);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(ALIGN_PARENT_RIGHT);
            addView(imageButton, lp);
            imageButton.setId(menu.mMenuId);
            imageButton.setVisibility(GONE);
            imageButton.setOnClickListener(view -> {
                if (onMenuClickListener != null) {
                    onMenuClickListener.onMenuClick(view.getId());
                }
            });
            menuList.add(imageButton);

            // The new view lands after the toggle in drawing order, so the toggle is raised again;
            // toggleBtn is still null if no inflation has finished, for example when the view is
            // built in code.
            if (toggleBtn != null) {
                toggleBtn.bringToFront();
            }
        }

    }


    /**
     * A null list is ignored; items are added in list order, each through addMenu.
     */
    public void addMenus(List<Menu> menuList) {
        if (menuList != null) {
            for (Menu menu : menuList) {
                addMenu(menu);
            }
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public void setOnMenuChangeListener(OnMenuChangeListener onMenuChangeListener) {
        this.onMenuChangeListener = onMenuChangeListener;
    }


    /**
     * id is the clicked button's view id: the XML id, or mMenuId for buttons from addMenu.
     */
    public interface OnMenuClickListener {
        /**
         * menu click event.
         *
         * @param id id in R.id
         */
        void onMenuClick(int id);
    }

    /**
     * Both callbacks fire once per menu button in each transition, not once per open or close.
     */
    public interface OnMenuChangeListener {
        /**
         * on open.
         */
        void onOpen();

        /**
         * on close.
         */
        void onClose();
    }

    /**
     * Describes a button for addMenu: the view id to assign and the drawable resource shown in it.
     */
    public static class Menu {
        public int mMenuId;
        public int mIconResId;

        public Menu(int menuId, int iconResId) {
            mMenuId = menuId;
            mIconResId = iconResId;
        }
    }
}
