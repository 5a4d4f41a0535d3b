/*
 * Fills the game detail's other-info block with three slash-joined lists: the game's platform ids,
 * the platforms whose detail is downloadable, and the union of language ids across all platform
 * details. Each list is built by prefixing every name with "/" and then dropping the first
 * character. bind hides the enclosing row when a list comes out empty and otherwise sets the row's
 * text. The constructor must bind the views before bind is called.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.config.GameMap;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GamePlatformDetail;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OtherInfoViewHolder {
    /**
     * Each text view sits inside the row layout bound just below it; when there is nothing to
     * show, bind hides the whole row rather than the text view alone.
     */
    @BindView(R.id.tv_platform_available)
    TextView mTvPlatformAvailable;
    @BindView(R.id.ll_platform_available)
    LinearLayout mLlPlatformAvailable;
    @BindView(R.id.tv_platform_resouce)
    TextView mTvPlatformResouce;
    @BindView(R.id.ll_platform_resouce)
    LinearLayout mLlPlatformResouce;
    @BindView(R.id.tv_language)
    TextView mTvLanguage;
    @BindView(R.id.ll_language)
    LinearLayout mLlLanguage;

    private static final int LAYOUT = R.layout.layout_other_info;

    public static OtherInfoViewHolder init(View rootView) {
        return new OtherInfoViewHolder(rootView);
    }

    public OtherInfoViewHolder(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    public void bind(Game game) {
        //available platforms
        String platforms = getAllPlatforms(game);
        if (TextUtils.isEmpty(platforms))
            mLlPlatformAvailable.setVisibility(View.GONE);
        else
            mTvPlatformAvailable.setText(platforms);

        // This second row lists only the platform details that report isDownloadable, in the
        // iteration order of the game's platforms map values.
        String playables = getPlayablePlatforms(game);
        if (TextUtils.isEmpty(playables))
            mLlPlatformResouce.setVisibility(View.GONE);
        else
            mTvPlatformResouce.setText(playables);

        //language
        String languages = getLanguages(game);
        if (TextUtils.isEmpty(languages))
            mLlLanguage.setVisibility(View.GONE);
        else
            mTvLanguage.setText(languages);
    }

    /**
     * Maps each language id through GameMap and joins the names with "/". For ids {x, y} the
     * builder holds "/X/Y", and deleteCharAt(0) yields "X/Y". The order follows HashSet iteration,
     * so it can differ from the order the ids appear in the platform details.
     */
    private String getLanguages(Game game) {
        String languages;
        Set<String> allLangIds = getAllLanguageIds(game);
        if (ListUtils.isEmpty(allLangIds)) {
            languages = "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (String langId : allLangIds) {
                String lang = GameMap.getLanguageName(langId);
                sb.append("/").append(lang);
            }
            // The empty check above ensures at least one "/" was appended, so deleteCharAt(0)
            // removes exactly the leading separator.
            languages = sb.deleteCharAt(0).toString();
        }
        return languages;
    }

    /**
     * Unions the language ids of every platform detail. The HashSet drops duplicates, so a
     * language shared by two platforms appears only once.
     */
    private Set<String> getAllLanguageIds(Game game) {
        Collection<GamePlatformDetail> details = game.getPlatforms().values();
        HashSet<String> langIdSet = new HashSet<>();
        for (GamePlatformDetail detail : details) {
            List<String> languageIds = detail.getLanguageIds();
            langIdSet.addAll(languageIds);
        }
        return langIdSet;
    }

    /**
     * 获取能下载的平台
     */
    private String getPlayablePlatforms(Game game) {
        Collection<GamePlatformDetail> details = game.getPlatforms().values();
        StringBuilder sb = new StringBuilder();
        for (GamePlatformDetail detail : details) {
            if (detail.isDownloadable()) {
                String platformName = GameMap.getPlatformName(detail.getId());
                sb.append("/").append(platformName);
            }
        }
        // The length check keeps deleteCharAt(0) from running on an empty builder, which would
        // throw, and returns "" when no detail is downloadable.
        return sb.length() > 0 ? sb.deleteCharAt(0).toString() : "";
    }

    /**
     * 获取所有可以玩的平台
     */
    private String getAllPlatforms(Game game) {
        // Uses the game's platform id list in list order. Unlike languages, duplicate ids are not
        // merged here.
        List<String> platformIds = game.getPlatformIds();
        String result;
        if (ListUtils.isEmpty(platformIds)) {
            result = "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (String id : platformIds) {
                String ptName = GameMap.getPlatformName(id);
                sb.append("/").append(ptName);
            }
            // The emptiness check ensures the builder starts with "/", so dropping index 0 leaves
            // the names joined by single slashes.
            result = sb.deleteCharAt(0).toString();
        }
        return result;
    }

}
