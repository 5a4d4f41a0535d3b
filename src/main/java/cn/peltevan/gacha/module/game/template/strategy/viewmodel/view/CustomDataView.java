/*
 * A recycler list item that shows one custom-data entry as a title text and a circular media icon.
 * The base class inflates the layout named by getContentId, initViews binds the two fields through
 * ButterKnife, and bindViewAndData then fills them from the model for each position.
 */
package cn.peltevan.gacha.module.game.template.strategy.viewmodel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.template.strategy.viewmodel.model.CustomDataItemModel;
import cn.peltevan.gacha.widget.CircleMediaImageView;

import com.peltevan.gulutool.widget.list.BaseRecyclerItemView;

public class CustomDataView extends BaseRecyclerItemView<CustomDataItemModel> {
    @BindView(R.id.tv_custom_data_title)
    TextView mTitle;
    @BindView(R.id.iv_custom_data_icon)
    CircleMediaImageView mIcon;

    public CustomDataView(Context context) {
        super(context);
    }

    public CustomDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentId() {
        return R.layout.item_game_detail_custom_data;
    }

    @Override
    public void initViews(View convertView) {
        // Binding must run before bindViewAndData, since that method writes to mTitle and mIcon.
        ButterKnife.bind(this, convertView);
    }

    @Override
    public void bindViewAndData(CustomDataItemModel model, int position) {
        mTitle.setText(model.title);
        mIcon.setMedia(model.icon);
    }
}
