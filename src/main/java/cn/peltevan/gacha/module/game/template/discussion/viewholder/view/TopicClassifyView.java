/*
 * Draws the two-tab classify bar and reports tab taps. bindViewAndData stores the tab models,
 * applies the selected tab's look and wires each label to its model by index. A tap marks that
 * model as the only selected one, restyles the bar and notifies the registered listener. Selection
 * is kept in the shared TopicClassifyItemModel objects, so it survives a rebind of the same
 * TopicsClassifysModel.
 */
package cn.peltevan.gacha.module.game.template.discussion.viewholder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.TopicClassifyItemModel;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.TopicsClassifysModel;

import com.peltevan.gulutool.widget.list.BaseRecyclerItemView;

import java.util.List;

public class TopicClassifyView extends BaseRecyclerItemView<TopicsClassifysModel> {

    @BindView(R.id.tv_classify_essence)
    TextView mClassifyEssence;
    @BindView(R.id.tv_classify_all)
    TextView mClassifyAll;
    @BindView(R.id.v_line_essence)
    View mVlineEssence;
    @BindView(R.id.v_line_all)
    View mVLineAll;
    private OnClassifyClickListener mOnClassifyClickListener;

    List<TopicClassifyItemModel> items;

    public TopicClassifyView(Context context) {
        super(context);
    }

    public TopicClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicClassifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentId() {
        return R.layout.item_game_template_discuss_classify_new;
    }

    @Override
    public void initViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void bindViewAndData(TopicsClassifysModel topicsClassifysModel, int position) {

        // The same list the model holds is kept, not a copy, so refreshEnable can later clear
        // selection on every tab.
        items = topicsClassifysModel.items;

        // refreshShows changes views only for a selected item, so this loop applies the selected
        // tab's styling. If no item is selected, the views keep whatever state they had.
        for (TopicClassifyItemModel model : topicsClassifysModel.items) {
            refreshShows(model);
        }

        // Index 0 must be the all tab and index 1 the featured tab, as built by
        // getTopicClassifyData. A list with fewer than two items throws IndexOutOfBoundsException.
        initClick(mClassifyAll,topicsClassifysModel.items.get(0));
        initClick(mClassifyEssence, topicsClassifysModel.items.get(1));
    }

    public void setOnClassifyClickListener(OnClassifyClickListener onClassifyClickListener) {
        this.mOnClassifyClickListener = onClassifyClickListener;
    }

    public interface OnClassifyClickListener {
        void onClick(TopicClassifyItemModel classifyItemModel);
    }

    private void initClick(View view, final TopicClassifyItemModel model) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Selection is updated before the listener runs, so a listener that reads the
                // models sees the new state.
                refreshEnable(model);

                if (mOnClassifyClickListener!=null){
                    mOnClassifyClickListener.onClick(model);
                }
            }
        });

    }

    private void refreshEnable(TopicClassifyItemModel classifyItemModel) {

        for (TopicClassifyItemModel model : items) {
            model.selected = false;
        }

        classifyItemModel.selected = true;
        refreshShows(classifyItemModel);

    }

    private void refreshShows(TopicClassifyItemModel classifyItemModel) {

        // The selected tab's label is disabled and its underline shown, while the other label is
        // enabled and its underline hidden. Because of the && check, the id is compared only for a
        // selected item.
        if (classifyItemModel.selected && classifyItemModel.id.equals(TopicClassifyItemModel.ID_TYPW_ALL)){
            mClassifyAll.setEnabled(false);
            mVLineAll.setVisibility(VISIBLE);
            mClassifyEssence.setEnabled(true);
            mVlineEssence.setVisibility(INVISIBLE);
        }

        if (classifyItemModel.selected && classifyItemModel.id.equals(TopicClassifyItemModel.ID_TYPW_BEST)){
            mClassifyAll.setEnabled(true);
            mVLineAll.setVisibility(INVISIBLE);
            mClassifyEssence.setEnabled(false);
            mVlineEssence.setVisibility(VISIBLE);
        }

    }


}
