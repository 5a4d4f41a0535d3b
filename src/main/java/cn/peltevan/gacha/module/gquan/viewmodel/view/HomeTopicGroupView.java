/*
 * Renders a two-choice toggle (tv_type_hot and tv_type_new) as one list item and reports which
 * choice the user taps. bindViewAndData keeps the model's item list, applies the selected item's
 * state to the two text views, and wires each view to a fixed position in that list. A tap clears
 * the selected flag on every kept item, marks the tapped one, refreshes the views and forwards the
 * item to the optional listener. The selected choice is shown disabled and the other enabled.
 */
package cn.peltevan.gacha.module.gquan.viewmodel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.gquan.viewmodel.model.HomeTopicGroupItem;
import cn.peltevan.gacha.module.gquan.viewmodel.model.HomeTopicGroupModel;

import com.peltevan.gulutool.widget.list.BaseRecyclerItemView;

import java.util.List;

public class HomeTopicGroupView extends BaseRecyclerItemView<HomeTopicGroupModel> {

    @BindView(R.id.tv_type_hot)
    TextView tv_type_hot;
    @BindView(R.id.tv_type_new)
    TextView tv_type_new;

    /**
     * Replaced on each bind and read by refreshEnable, which resets selection across this whole
     * list.
     */
    private List<HomeTopicGroupItem> items;

    private OnClassifyClickListener mOnClassifyClickListener;

    public HomeTopicGroupView(Context context) {
        super(context);
    }

    public HomeTopicGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTopicGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentId() {
        return R.layout.item_gquan_home_topic_type;
    }

    @Override
    public void initViews(View layout) {
        ButterKnife.bind(this, layout);
    }

    @Override
    public void bindViewAndData(HomeTopicGroupModel model, int position) {
        items = model.items;
        // Each item is passed in turn, but only a selected item of type 1 or 2 changes the views,
        // so the last such item wins.
        for (HomeTopicGroupItem item : model.items) {
            refreshShows(item);
        }
        // model.items must hold at least two entries: index 0 drives tv_type_hot and index 1
        // drives tv_type_new.
        initClick(tv_type_hot, model.items.get(0));
        initClick(tv_type_new, model.items.get(1));
    }

    public void setOnClassifyClickListener(OnClassifyClickListener onClassifyClickListener) {
        mOnClassifyClickListener = onClassifyClickListener;
    }

    private void initClick(View view, final HomeTopicGroupItem model) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshEnable(model);
                if (mOnClassifyClickListener != null) {
                    mOnClassifyClickListener.onClick(model);
                }
            }
        });
    }

    /**
     * Writes the selected flags into the model items themselves, so a later bind of the same model
     * shows the same choice.
     */
    private void refreshEnable(HomeTopicGroupItem model) {
        for (HomeTopicGroupItem item : items) {
            item.selected = false;
        }
        model.selected = true;
        refreshShows(model);
    }

    /**
     * An unselected item, or a type other than 1 or 2, leaves both views as they are; a selected
     * type 2 item, for example, enables tv_type_hot and disables tv_type_new.
     */
    private void refreshShows(HomeTopicGroupItem item) {
        if (item.selected && item.type == 1) {
            tv_type_hot.setEnabled(false);
            tv_type_new.setEnabled(true);
        }
        if (item.selected && item.type == 2) {
            tv_type_hot.setEnabled(true);
            tv_type_new.setEnabled(false);
        }
    }

    public interface OnClassifyClickListener {

        void onClick(HomeTopicGroupItem model);

    }
}
