/*
 * Activity with a shared header: a back button, a title, a right-side text or icon, and the header
 * layout itself. The fields are bound through ContentActivity_ViewBinding. The setters change the
 * header's text, colors, icons and visibility. Clicking the back button finishes the activity, and
 * clicking the right text runs a callback set by the caller.
 */
package cn.peltevan.gacha;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.functions.Func0;

public class ContentActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    protected ImageButton btnBack;

    @BindView(R.id.textMore)
    TextView textMore;

    @BindView(R.id.textTopTitle)
    TextView textTopTitle;


    @BindView(R.id.widget_c_header)
    RelativeLayout widgetCHeader;

    /**
     * Run when the right text is clicked; while it is null, the click does nothing.
     */
    private Func0 mRightCallback;

    public void setmRightCallback(Func0 mRightCallback) {
        this.mRightCallback = mRightCallback;
    }

    /**
     * Like the other setters, this needs the views to be bound first, or the field is null.
     */
    public void setTopTitle(int rsid) {
        this.textTopTitle.setText(rsid);
    }

    public void setTopTitle(String title) {
        this.textTopTitle.setText(title);
    }

    public void setTopTitleColor(int resid) {
        this.textTopTitle.setTextColor(getResources().getColor(resid));
    }

    public void setLeftVisible(boolean visible) {
        this.btnBack.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setRightVisible(boolean visible) {
        this.textMore.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
     * minimum size first; the right text is then made visible.
     */
    public void setRightDrawable(int resid) {
        Drawable drawable = ContextCompat.getDrawable(getBaseContext(), resid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.textMore.setCompoundDrawables(null, null, drawable, null);
        this.textMore.setVisibility(View.VISIBLE);
    }

    public void setLeftDrawable(int resid) {
        this.btnBack.setImageResource(resid);
    }

    /**
     * The buttons are made transparent so the new header background shows through them.
     */
    public void setBackground(int resid) {
        this.widgetCHeader.setBackgroundResource(resid);
        this.btnBack.setBackgroundResource(R.color.transparent);
        this.textMore.setBackgroundResource(R.color.transparent);
    }

    public void setRightText(int resid) {
        this.textMore.setText(resid);
        this.textMore.setVisibility(View.VISIBLE);
    }

    public void setRightTextColor(int resid){
        this.textMore.setTextColor(getResources().getColor(resid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btnBack, R.id.textMore})
    public void onClick(View view) {
        // The back button finishes the activity, and the right text runs the callback if one is
        // set.
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.textMore:
                if (mRightCallback != null) {
                    mRightCallback.call();
                }
                break;
        }
    }

}
