/*
 * Shows a page that turns an amount into a G-score exchange request, where the amount is picked
 * from a grid of preset values or typed into an input box. init styles the toolbar and wires a
 * help dialog, built on first use, that can open CreditRechargeActivity. It also asks the
 * presenter for the current balances and fills a three-column grid with six presets. The grid and
 * the input box both write the chosen amount multiplied by 1000 into tvChangedGF; typing drops the
 * grid selection, and touch handling restores or clears it when the keyboard is hidden. Results
 * come back through the GFChangeView callbacks, which refresh the two balance labels or show a
 * toast.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.gululive.adapter.GFChangeAdapter;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.GFChangePresenter;
import cn.peltevan.gacha.gululive.utils.StatusBarCompat;
import cn.peltevan.gacha.gululive.view.interfaces.GFChangeView;
import cn.peltevan.gacha.module.self.credit.CreditRechargeActivity;

import com.peltevan.basedomain.entity.GFChangeResult;
import com.peltevan.basedomain.entity.GScoreResult;
import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

/**
 * G分兑换的页面
 */

public class GFChangeActivity extends BaseToolBarActivity<LiveComponent> implements GFChangeView {

    /**
     * Set by GFChangeActivity_MembersInjector when initComponent calls inject(this); init uses it
     * directly, so injection must happen before init runs.
     */
    @Inject
    GFChangePresenter gfChangePresenter;
    /**
     * Kept so the help dialog's layout can be inflated later inside the click listener.
     */
    LayoutInflater inflater;
    Resources resources;

    @BindView(R.id.tvGFLeft)
    TextView tvGFLeft;
    @BindView(R.id.tvGBLeft)
    TextView tvGBLeft;
    @BindView(R.id.btnElse)
    EditText btnElse;
    @BindView(R.id.tvChangedGF)
    TextView tvChangedGF;
    @BindView(R.id.btnChange)
    Button btnChange;
    @BindView(R.id.reycleviewGFChange)
    RecyclerView reycleviewGFChange;

    /**
     * Holds the preset amounts and the selection state that onClick and dispatchTouchEvent query
     * and change.
     */
    private GFChangeAdapter gfChangeAdapter;

    @NonNull
    @Override
    public LiveComponent initComponent(@NonNull ActivityComponent component) {
        LiveComponent liveComponent = component.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        //设置沉浸状态栏
        StatusBarCompat.compat(this, Color.parseColor("#6ad557"));
        toolbar.setNavigationIcon(R.drawable.icon_arrow_left3);
        toolbar.setBackgroundColor(Color.parseColor("#6ad557"));
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        // The right-hand toolbar text becomes a help link with an icon on its right; tapping it
        // opens the G-coin explanation dialog.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("什么是G币?");
        inflater = LayoutInflater.from(this);
        resources = getResources();
        Drawable ivGbtip = resources.getDrawable(R.drawable.icon_gbi5);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, ivGbtip, null);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and its view are built only on the first tap, so the button listeners
                // are attached once; later taps show the same instance again.
                if (dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(GFChangeActivity.this);
                    if (view == null) {
                        view = inflater.inflate(R.layout.view_gbtip, null);
                    }

                    Button btnCancel = view.findViewById(R.id.btnCancel);
                    Button btnJump = view.findViewById(R.id.btnJump);

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // dialog is read when the button is tapped, and by then it has been
                            // assigned below.
                            dialog.dismiss();
                        }
                    });

                    btnJump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes the help dialog before opening the recharge page, so it is
                            // not left showing when the user comes back.
                            dialog.dismiss();
                            Intent intent = new Intent(GFChangeActivity.this, CreditRechargeActivity.class);
                            startActivity(intent);
                        }
                    });
                    dialog = builder.create();
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    // The custom layout is installed after show(), once the AlertDialog has set up
                    // its own window content, so it replaces the default dialog body; the
                    // transparent window background leaves only the layout's own background
                    // visible.
                    window.setContentView(view);
                } else {
                    dialog.show();
                }
            }
        });

        resources = getResources();
        //获取G和G币的数量
        gfChangePresenter.getGScore();

        // Each preset must be a whole-number string, because the click callback parses it with
        // Integer.valueOf.
        List<String> gfList = new ArrayList<String>();
        gfList.add("10");
        gfList.add("50");
        gfList.add("100");
        gfList.add("500");
        gfList.add("1000");
        gfList.add("5000");

        gfChangeAdapter = new GFChangeAdapter(this);
        // Three columns lay the six presets out as two rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        reycleviewGFChange.setLayoutManager(gridLayoutManager);
        gfChangeAdapter.setData(gfList);
        reycleviewGFChange.addItemDecoration(new DividerGridItemDecoration());
        // Tapping a tile stores its plain amount in selectedGF and shows it scaled by 1000, e.g.
        // tile 500 shows 500000; the input box is not cleared here.
        gfChangeAdapter.setClickFun(new Func1<String, Void>() {
            @Override
            public Void call(String s) {
                selectedGF = Integer.valueOf(s);
                tvChangedGF.setText(selectedGF * 1000 + "");
                return null;
            }
        });
        reycleviewGFChange.setAdapter(gfChangeAdapter);

        btnElse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.d("-----beforeTextChange is " + s + " start is " + start + "  count is " + count + "  after is " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d("---onTextChange s is " + s + "  start is " + start + "  count is " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box changes nothing, so the label keeps whatever it showed last.
                if (!TextUtils.isEmpty(s)) {
                    // Typing takes over from the grid: the tile selection is dropped so that
                    // onClick reads the box instead of selectedGF.
                    gfChangeAdapter.unselected();
                    long l = 0;
                    try {
                        // Parsed as a long, so the label can show entries that onClick later
                        // refuses, e.g. 3000000 shows 3000000000; text that is not a number clears
                        // the label and stops here.
                        l = Long.valueOf(s.toString());
                    } catch (Exception e) {
                        LogUtil.e("---exception is " + e);
                        tvChangedGF.setText("");
                        return;
                    }
                    tvChangedGF.setText((l * 1000) + "");
                    LogUtil.d("--afterTextChange s is " + s);
                }
            }
        });

        btnElse.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.d("----------onFocusChange hasFocus is " + hasFocus);
            }
        });

    }

    @Override
    protected void onToolbarBackClick() {
        // finish() closes the page after the base class's own back handling.
        super.onToolbarBackClick();
        finish();
    }

    @Override
    protected String getTitleString() {
        return "G分兑换";
    }

    @OnClick({R.id.btnChange, R.id.btnElse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnChange:
                // Amount in plain units; it is multiplied by 1000 only when it is sent.
                int changeGf = 0;
                // A selected tile wins over anything left in the box.
                if (gfChangeAdapter.isHasSelected()) {//说明是adapter已经选中状态了
                    changeGf = selectedGF;
                } else {//自行填写数量
                    String intput = btnElse.getText().toString();
                    // Nothing selected and nothing typed: the user is prompted and no request is
                    // sent.
                    if (TextUtils.isEmpty(intput)) {
                        ToastUtil.show("请选择或输入兑换金额");
                        return;
                    }
                    try {
                        // Any text that does not parse as an int, including numbers past its
                        // range, gets the same too-large toast as the explicit limit below.
                        changeGf = Integer.valueOf(intput);
                    } catch (NumberFormatException e) {
                        ToastUtil.show("兑换金额过大");
                        return;
                    }
                    // Integer.MAX_VALUE / 1000 is 2147483, and 2147483 × 1000 = 2147483000 is just
                    // under 2147483647; 2147484 is refused.
                    if (changeGf > Integer.MAX_VALUE / 1000) {
                        ToastUtil.show("兑换金额过大");
                        return;
                    }
                }
                // The statistics event records the plain amount, not the ×1000 value passed to the
                // presenter.
                HashMap mapData = new HashMap();
                mapData.put("gbCount", changeGf + "");
                Statistics.onEventWithMapValue("G分兑换",mapData);
                // int arithmetic; amounts above 2147483 are turned away above, so the product is exact.
                gfChangePresenter.gfChange(changeGf * 1000);
                break;
            // Clicking the input box only logs; its text is handled by the TextWatcher in init.
            case R.id.btnElse:
                LogUtil.d("------btnElse click ");
                break;
        }
    }

    @Override
    public void onGetGScoreSuccess(GScoreResult gScoreResult) {
        // Answer to the getGScore request made in init; both balance labels are filled from it.
        tvGFLeft.setText(gScoreResult.getGscore() + "");
        tvGBLeft.setText(gScoreResult.getGcoin() + "");
    }

    @Override
    public void onGetGScoreFail(Throwable e) {
        // Failure is only logged, so the balance labels keep whatever they showed.
        LogUtil.e("--getGScore fail is " + e);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_gf_change;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only finger-up events are checked; every event is still passed to the base dispatch
        // below.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();//点击前拿到View
            // When isShouldHideKeyboard approves the focused view, the keyboard is hidden and the
            // grid is synced with the box. An empty box calls selectedTv on the adapter, and a
            // filled box clears the tile selection so that onClick keeps using the typed amount.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
                if (TextUtils.isEmpty(btnElse.getText())) {
                    gfChangeAdapter.selectedTv();
                } else {
                    gfChangeAdapter.unselected();
                }

            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onGFChangeSuccess(GFChangeResult result) {
        // Result 0 is success and refreshes both balances from the response; 230001, 500 and
        // 140001 each get their own toast, and any other code shows nothing.
        switch (result.getResult()) {
            case 0:
                ToastUtil.show("G分兑换成功");
                tvGFLeft.setText(result.getGscore() + "");
                tvGBLeft.setText(result.getGcoin() + "");
                break;
            case 230001:
                ToastUtil.show("G币余额不足");
                break;
            case 500:
                ToastUtil.show("抱歉,程序异常了,未兑换成功");
                break;
            case 140001:
                ToastUtil.show("请先登录");
                break;
        }
    }

    @Override
    public void onGFChangeFail(Throwable throwable) {
        // A thrown error, as opposed to a result code, gets only a generic retry toast.
        ToastUtil.show("G分兑换失败,请重试");
    }

    /**
     * Last tile amount in plain units; onClick reads it only while the adapter reports a
     * selection.
     */
    private int selectedGF;
    /**
     * Help dialog, created on the first tap of the toolbar link and reused after that.
     */
    private Dialog dialog;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to this activity's views through
        // GFChangeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Paints divider-coloured strips on some grid cells; because it uses onDraw, the strips are
     * drawn behind the item views.
     */
    class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
        Paint paint;

        public DividerGridItemDecoration() {
            paint = new Paint();
            paint.setColor(getResources().getColor(R.color.color_divider));
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);

            // Walks the attached child views, so the index is the on-screen position, not the
            // adapter position.
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (i != 0) {
                    // Only odd indexes get a strip; with all six presets on screen that is
                    // children 1, 3 and 5.
                    if (i % 2 != 0) {
                        final View child = parent.getChildAt(i);
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                                .getLayoutParams();
                        final int left = child.getLeft() - params.leftMargin;
                        // The strip is 25dp wide from the child's left edge and covers its full
                        // height, including the top and bottom margins.
                        final int right = left + DisplayUtil.dp2px(25);
                        final int top = child.getTop() - params.topMargin;
                        final int bottom = child.getBottom() + +params.bottomMargin;
                        c.drawRect(left, top, right, bottom, paint);
                    }
                }
            }

        }
    }
}
