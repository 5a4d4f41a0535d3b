/*
 * Shows how many times a game has been urged and lets a logged-in user urge it. bind draws the
 * UrgeModel and installs a click listener on the urge button. A successful request bumps the
 * model's count and marks it urged in place, then redraws, which disables both texts and swaps the
 * button label.
 */
package cn.peltevan.gacha.module.game.template.introduce.viewholder.faq;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.model.game.template.overall.UrgeModel;
import cn.peltevan.gacha.module.game.template.ResultCallBack;
import cn.peltevan.gacha.module.game.template.introduce.domain.data.IntroduceDataGetter;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.gulutool.statistics.Statistics;

/**
 * 催促(urge)的viewholder
 *
 */

public class UrgeViewHolder {

    private static final int LAYOUT = R.layout.section_game_urge;

    @BindView(R.id.tv_urge_num)
    TextView mUrgedNum;//催促的数目

    @BindView(R.id.tv_urged)
    TextView mUrged;//催促按钮

    private Context mContext;
    private IntroduceDataGetter mIntroduceDataGetter;

    public static UrgeViewHolder init(Context context,View root){
        return new UrgeViewHolder(context, root);
    }

    public UrgeViewHolder(Context context, View view) {
        ButterKnife.bind(this, view);
        mContext = context;
        mIntroduceDataGetter = new IntroduceDataGetter();
    }


    /**
     * 显示游戏被催促的数目
     * @param data 催促实体
     * @param game 游戏实体
     * @return 返回本身
     */
    public UrgeViewHolder bind(UrgeModel data, Game game) {
        refreshShow(data);
        initClick(data, game);
        // Returning this lets creation and binding be chained, for example init(context,
        // root).bind(data, game).
        return this;
    }

    /**
     * The passed UrgeModel is itself changed on success: a count of 41 becomes 42 and had_urged
     * becomes 1, so any other holder of that model sees the update. Nothing changes when the login
     * check or the request fails.
     */
    private void urge(UrgeModel data, Game game) {
        if (isAndLogin()){
            mIntroduceDataGetter.urge(game.getId(), new ResultCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    Statistics.clickGameTemplateFAQClick(game);
                    data.count += 1;
                    data.had_urged = 1;
                    refreshShow(data);
                }

                @Override
                public void onFail(String message) {

                }

                @Override
                public void onConnectFail() {

                }
            });
        }
    }

    /**
     * The listener captures this data and game; binding again replaces it with one for the new
     * pair.
     */
    private void initClick(UrgeModel data, Game game) {
        mUrged.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urge(data, game);
            }
        });
    }

    /**
     * 刷新UI显示
     * @param data 催促实体
     */
    private void refreshShow(UrgeModel data) {
        // Everything here depends on had_urged == 1: only that value disables the texts and
        // switches the button label, and this method never sets the label back.
        mUrgedNum.setText(data.count + mContext.getResources().getString(R.string.game_template_urge_unit));
        mUrgedNum.setEnabled(data.had_urged != 1);
        mUrged.setEnabled(data.had_urged != 1);
        if (data.had_urged == 1)
            mUrged.setText(mContext.getResources().getText(R.string.game_template_urged));
    }

    public boolean isAndLogin() {
        if (!UserUtils.isLogin(mContext.getApplicationContext())) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return false;
        }
        return true;
    }
}
