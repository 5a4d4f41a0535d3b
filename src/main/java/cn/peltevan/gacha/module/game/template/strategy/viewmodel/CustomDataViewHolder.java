/*
 * Builds one section view per custom data model into a given LinearLayout. Each section is
 * inflated, titled, and given a RecyclerView whose adapter shows the model's items. Sections are
 * appended in list order during construction, so an empty list adds nothing. A click on an item
 * records a statistic for the game and opens the item's link through Router.
 */
package cn.peltevan.gacha.module.game.template.strategy.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.template.strategy.viewmodel.model.CustomDataItemModel;
import cn.peltevan.gacha.module.game.template.strategy.viewmodel.model.CustomDataModel;

import com.peltevan.gulutool.statistics.Statistics;
import com.peltevan.gulutool.widget.list.BaseRecyclerAdapter;
import com.peltevan.gulutool.widget.list.BaseRecyclerModel;

import java.util.List;

public class CustomDataViewHolder {
    @BindView(R.id.tv_custom_title)
    TextView mTvTitle;
    @BindView(R.id.rv_custom_list)
    RecyclerView mCustomRecyclerView;

    private LinearLayout mLlCustomLayout;
    private BaseRecyclerAdapter mAdapter;
    private Context mContext;
    private Game mGame;

    /**
     * Static entry point that only constructs the holder; building the sections happens as part of
     * construction.
     */
    public static CustomDataViewHolder init(Context context, LinearLayout view, List<CustomDataModel<CustomDataItemModel>> customData, Game game){
        return new CustomDataViewHolder(context, view, customData, game);
    }

    public CustomDataViewHolder(Context context, LinearLayout view, List<CustomDataModel<CustomDataItemModel>> customData, Game game) {
        mContext = context;
        mLlCustomLayout = view;
        mGame = game;
        // addView appends after any existing children, so building twice on the same layout
        // repeats the sections.
        for (CustomDataModel<CustomDataItemModel> customDataModel : customData) {
            mLlCustomLayout.addView(initCustomItemView(customDataModel));
        }
    }

    private View initCustomItemView(CustomDataModel customDataModel) {
        // With no parent at inflation, the root's layout_ attributes are not applied, and addView
        // then gives the section the LinearLayout's default layout params.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.section_game_detail_custom_data, null);
        // These are locals, not the fields mTvTitle and mCustomRecyclerView, so each section works
        // with its own views.
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_custom_title);
        RecyclerView customRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_custom_list);
        tvTitle.setText(customDataModel.title);
        initRecyclerView(customRecyclerView, customDataModel);

        return itemView;
    }

    private void initRecyclerView(RecyclerView customRecyclerView, CustomDataModel customDataModel) {
        // Declares that the list's own size does not change with adapter content changes.
        customRecyclerView.setHasFixedSize(true);
        customRecyclerView.setAdapter(initAdapter(customDataModel));
    }

    private BaseRecyclerAdapter initAdapter(CustomDataModel customDataModel) {
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(mContext, customDataModel.items);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BaseRecyclerModel>() {
            @Override
            public void onClick(BaseRecyclerModel model) {
                // Only CustomDataItemModel entries react, and the game is logged before routing to
                // the entry's link.
                if(model instanceof CustomDataItemModel) {
                    Statistics.clickGameTemplateCharactWiki(mGame);
                    Router.launchUrl(mContext, ((CustomDataItemModel)model).link);
                }
            }
        });
        return adapter;
    }

}
