/*
 * Shows one game special, picked by a specialId from the intent, as a header image, title,
 * description and list of games. onCreate sets up the list and requests data only when the id is
 * non-empty. The request runs on an io thread and its result is handled on the main thread. The
 * loaded special is kept in mGameSpecial, and doShare reads it to build a share card, so sharing
 * does nothing until a load has returned a special. The Router path names its parameter specialId,
 * the same key launch uses for the extra.
 */
package cn.peltevan.gacha.module.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.GameSpecialAdapter;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.module.widget.SharePopupWindow;
import cn.peltevan.gacha.network.Network;

import com.github.mzule.activityrouter.annotation.Router;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Router("games/specials/:specialId")
public class GameSpecialActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_brief)
    RatioImageView ivBrief;
    @BindView(R.id.tv_brief)
    TextView tvBrief;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    private GameSpecialAdapter adapter;
    private String specialId;

    private static final String SPECIAL_ID = "specialId";


    public static void launch(Context context, String specialId) {
        Intent intent = new Intent(context, GameSpecialActivity.class);
        intent.putExtra(SPECIAL_ID, specialId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_column);
        ButterKnife.bind(this);
        specialId = getIntent().getStringExtra(SPECIAL_ID);
        // A missing or empty id leaves the screen empty: no adapter is set and no request is made.
        if (!TextUtils.isEmpty(specialId)) {
            initData();
        }
    }

    @Override
    protected String getStatisticsPageUrl() {
        // Statistics page identifier built from the key name and the id; for id 12 it reads
        // 游戏专题/specialId=12.
        return "游戏专题/" + SPECIAL_ID + "=" + specialId;
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new GameSpecialAdapter(this);
        recyclerView.setAdapter(adapter);
        getGameColumnInfos();
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    private void getGameColumnInfos() {
        // The loading dialog is skipped when the activity is already finishing.
        if (!isFinishing()) {
            showLoadingDialog();
        }
        // Called before the inherited subscription field is reassigned to the new request.
        unsubscribe();
        subscription = Network.getGameApi().getGameColumnInfos(specialId, Constants.with, Constants.platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<GameRecommend>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        NewToast.show(R.string.tip_game_text_load_fail, false);
                    }

                    @Override
                    public void onNext(ApiResultModel<GameRecommend> gameRecommendApiResultModel) {
                        hideLoadingDialog();
                        final GameRecommend data = gameRecommendApiResultModel.getData();
                        // A null payload shows an empty-state background instead of content.
                        if (data == null) {
                            recyclerView.setBackgroundResource(R.drawable.gniang_kong);
                        } else {
                            mGameSpecial = data.getSpecial();
                            // Games are shown only when the special itself is present, so a
                            // payload with games but no special leaves the list empty.
                            if (null != mGameSpecial) {
                                mTvTitle.setText(mGameSpecial.getHeading());
                                Images.loadImage(GameSpecialActivity.this, mGameSpecial.getHeaderImage().getUrl(), ivBrief);
                                tvBrief.setText(mGameSpecial.getDescription());
                                adapter.setData(data.getGames());
                            }
                        }
                    }
                });
    }

    /**
     * Set only by a load that returns a special, and null until then; doShare checks for this.
     */
    private GameSpecial mGameSpecial = null;

    @OnClick(R.id.iv_share)
    public void doShare() {
        if (null != mGameSpecial) {
            // The shared link is formed by putting specialId into the path template.
            String link = String.format("http://web.app.example" + "/games/specials/%s", specialId);
            ShareModel shareModel = new ShareModel();
            shareModel.setTitle(mGameSpecial.getHeading());
            // Newlines are removed and the ends trimmed, so " A\nB " becomes "AB".
            shareModel.setContent(mGameSpecial.getDescription()
                    .toString()
                    .replace("\n", "").trim());
            shareModel.setIconUrl(mGameSpecial.getHeaderImage().getUrl());
            shareModel.setUrl(link);
            SharePopupWindow sharePopupWindow = new SharePopupWindow(this, shareModel);
            sharePopupWindow.show(this);
        }
    }
}
