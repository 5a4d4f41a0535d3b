/*
 * Shows per-platform details for one game: a wrapping row of platform chips built from the game's
 * platform ids, and under it the publisher, release date, size, version and languages of the
 * chosen platform. builder() inflates the layout and binds the views. bind() then fills the chips,
 * marks the first one selected and shows its details. Picking another chip makes the adapter call
 * showPlatformInfo with that id. showPlatformInfo reads the game that bind() stored, so bind()
 * must run before any chip can be picked.
 */
package cn.peltevan.gacha.module.game.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameLanguage;
import cn.peltevan.common.model.GamePlatform;
import cn.peltevan.common.model.GamePlatformDetail;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.adapter.GamePlatformSelectAdapter;
import cn.peltevan.gacha.util.GameTagUtils;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class GameAppclicablePlatformWidget {
    private Context mContext;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_publisher)
    TextView tvPublisher;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.ll_publisher)
    LinearLayout llPublisher;
    @BindView(R.id.ll_size)
    LinearLayout llSize;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.ll_language)
    LinearLayout llLanguage;
    @BindView(R.id.ll_platform_info)
    LinearLayout llPlatformInfo;

    private View view;
    private GamePlatformSelectAdapter adapter;
    private Game game;
    /**
     * Each instance keeps the context it was built with. The layout is
     * inflated with no parent, so the caller must attach getView() itself.
     */
    public static GameAppclicablePlatformWidget builder(Context context) {
        GameAppclicablePlatformWidget platformWidget = new GameAppclicablePlatformWidget();
        platformWidget.mContext = context;
        platformWidget.view = LayoutInflater.from(context).inflate(R.layout.widget_game_platform, null);
        ButterKnife.bind(platformWidget, platformWidget.view);
        return platformWidget;
    }

    /**
     * Returns null for a null game, so a caller chaining on the result needs a check. The game
     * must have at least one platform id, because the first id is shown straight away. Each call
     * builds a fresh layout manager and adapter, replacing the earlier ones.
     */
    public GameAppclicablePlatformWidget bind(final Game game) {
        if (game == null) {
            return null;
        }
        this.game = game;
        //平台选择
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GamePlatformSelectAdapter();
        recyclerView.setAdapter(adapter);
        List<GamePlatform> data = new ArrayList<>();
        for (int i = 0; i < game.getPlatformIds().size(); i++) {
            GamePlatform platform = new GamePlatform();
            // Only the first chip starts selected, which matches the details shown by the
            // showPlatformInfo call at the end of bind().
            platform.setSelect(i == 0);
            platform.setId(game.getPlatformIds().get(i));
            platform.setName(GamePlatform.getPlatformName(game.getPlatformIds().get(i)));
            data.add(platform);
        }
        // The adapter hands the tapped platform id back here. The callback's return type is Void,
        // so null is returned.
        adapter.setOnSelectPlatform(new Func1<String, Void>() {
            @Override
            public Void call(String id) {
                showPlatformInfo(id);
                return null;
            }
        });
        adapter.setData(data);
        showPlatformInfo(game.getPlatformIds().get(0));
        return this;
    }

    public View getView() {
        return this.view;
    }

    /**
     * An id missing from getPlatforms() changes nothing. A null publisher, empty date or empty
     * language list leaves that row empty.
     */
    private void showPlatformInfo(String id) {
        GamePlatformDetail gamePlatform = game.getPlatforms().get(id);
        if (gamePlatform != null) {
            // All five rows are cleared first, so no value from the previously shown platform
            // remains when the new platform lacks it.
            tvPublisher.setText("");
            tvUpdate.setText("");
            tvSize.setText("");
            tvVersion.setText("");
            tvLanguage.setText("");
            if (gamePlatform.getPublisher() != null) {
                tvPublisher.setText(gamePlatform.getPublisher().getName());
            }
            // Date, size, version and languages are filled only when a resource is present.
            // Without one, those rows stay cleared.
            if (gamePlatform.getResource() != null) {
                if (!TextUtils.isEmpty(gamePlatform.getResource().getReleaseDateOrigionStr())) {
                    tvUpdate.setText(gamePlatform.getResource().getReleaseDateOrigionStr());
                }
                if (gamePlatform.getResource().getSize() > 0) {//游戏包大小
                    // Bytes become megabytes, truncated rather than rounded to one decimal.
                    // 15,000,000 bytes is 14.305..., shown as "14.3MB", and 100 bytes gives
                    // "0.0MB". After setScale(1) the string already ends one digit past the dot,
                    // so the substring keeps it whole.
                    double gamesize = gamePlatform.getResource().getSize() / (1024*1024.0);
                    String roundedSize = BigDecimal.valueOf(gamesize).setScale(1, RoundingMode.DOWN).toPlainString();
                    String totalNum = roundedSize.substring(0, roundedSize.lastIndexOf(".") + 2);//保留小数点后一位
                    tvSize.setText(totalNum + "MB");
                } else {
                    tvSize.setText("未知");
                }
                tvVersion.setText(gamePlatform.getResource().getVersion());
                if(gamePlatform.getLanguageIds() != null && gamePlatform.getLanguageIds().size()>0) {
                    // Names are joined with a slash, so two languages give "A/B". If the lookup
                    // returns null, the row is set to empty text.
                    List<GameLanguage> gameLanguages = GameTagUtils.getGameLanguages(
                            gamePlatform.getLanguageIds());
                    StringBuilder sb = new StringBuilder();
                    if (gameLanguages != null) {
                        for (int i = 0; i < gameLanguages.size(); i++) {
                            GameLanguage gameLanguage = gameLanguages.get(i);
                            sb.append(i == 0 ? gameLanguage.getName()
                                    : "/" + gameLanguage.getName());
                        }
                    }
                    tvLanguage.setText(sb.toString());
                }
            }
        }

    }

}
