/*
 * Draws one pinned topic as a title line. The base class inflates the layout named by
 * getContentId, and initViews binds mContent through ButterKnife. Each bind sets the title and
 * makes a tap open that topic's detail page.
 */
package cn.peltevan.gacha.module.game.template.discussion.viewholder.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.StickInfoModel;

import com.peltevan.gulutool.widget.list.BaseRecyclerItemView;

public class StickInfoView extends BaseRecyclerItemView<StickInfoModel> {


    @BindView(R.id.up_title)
    TextView mContent;

    public StickInfoView(Context context) {
        super(context);
    }

    public StickInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentId() {
        return R.layout.item_game_template_discuss_stickinfo;
    }

    @Override
    public void initViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void bindViewAndData(final StickInfoModel stickInfoModel, int position) {
        // Needs a non-null topic; a row model without one throws NullPointerException here.
        mContent.setText(stickInfoModel.topic.getTitle());
        initClick(mContent, stickInfoModel);
    }

    /**
     * The listener captures the model given at bind time, and it is set again on every bind, so a
     * recycled view always opens its current row's topic. The cast needs the view's context to be
     * an Activity, or a ClassCastException is thrown.
     */
    private void initClick(View view, final StickInfoModel model) {

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                TopicDetailActivity.launch((Activity) view.getContext(), model.topic, false);
            }
        });

    }

}
