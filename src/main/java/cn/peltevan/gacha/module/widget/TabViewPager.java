/*
 * Implements one tab header: a text label plus an indicator view, inflated from widget_tab_pager
 * and bound through ButterKnife. The owner switches the look by calling onSelected or
 * onUnSelected; these recolour the label and show or hide the indicator. setTextColor only stores
 * colour resource ids, which take effect on the next of those calls. Clicks on the whole tab go to
 * the listener passed to onClick.
 */
package cn.peltevan.gacha.module.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;

public class TabViewPager extends LinearLayout {
    private Context mContext;
    @BindView(R.id.mTabTopicText)
    TextView mTabTopicText;
    @BindView(R.id.mTopicTextBg)
    View mTopicTextBg;

    //自定义tab字体的2个颜色，默认为颜色为使用默认样式
    private int mNormalTextColor = -1;
    /**
     * -1 means no custom colour was set, and the tab then falls back to gulu_accent or
     * gulu_colorNormal. Any other value is loaded as a colour-state-list resource id.
     */
    private int mSelectedTextColor = -1;

    public TabViewPager(Context context) {
        super(context);
        init(context);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.mContext = context;

        LayoutInflater.from(context).inflate(R.layout.widget_tab_pager, this);
        // Must run after the inflate, because binding looks up mTabTopicText and mTopicTextBg
        // among the children just added.
        ButterKnife.bind(this);
    }


    public void setTitle(String string) {
        if (mTabTopicText != null) {
            mTabTopicText.setText(string);
        }
    }

    public void setTitle(int title) {
        if (mTabTopicText != null) {
            mTabTopicText.setText(title);
        }
    }

    public void onClick(OnClickListener listener) {
        this.setOnClickListener(listener);
    }

    //自定义tab字体的2种颜色
    public void setTextColor(int noramlTextColor, int selectedTextColor) {
        this.mNormalTextColor = noramlTextColor;
        this.mSelectedTextColor = selectedTextColor;
    }

    public void onSelected() {
        // The cast requires the view to have been created with an Activity context; onUnSelected
        // makes the same cast.
        Resources resource = ((Activity) this.mContext).getBaseContext().getResources();
        ColorStateList csl = resource.getColorStateList(R.color.gulu_accent);
        // A custom id replaces the default: after setTextColor(a, b), selection loads b and
        // deselection loads a.
        if (-1 != this.mSelectedTextColor) {
            csl = resource.getColorStateList(this.mSelectedTextColor);
        }
        if (null != csl) {
            mTabTopicText.setTextColor(csl);
        }
        mTopicTextBg.setVisibility(View.VISIBLE);
    }

    public void onUnSelected() {
        Resources resource = ((Activity) this.mContext).getBaseContext().getResources();
        ColorStateList csl = resource.getColorStateList(R.color.gulu_colorNormal);
        if (-1 != this.mNormalTextColor) {
            csl = resource.getColorStateList(this.mNormalTextColor);
        }
        if (null != csl) {
            mTabTopicText.setTextColor(csl);
        }
        mTopicTextBg.setVisibility(View.GONE);
    }
}
