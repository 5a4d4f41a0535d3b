/*
 * Turns game metadata into display data: it fills a LinearLayout with tag TextViews and maps ids
 * for categories, ranking regions, languages and countries to display names. Category and country
 * names come from the global config cached by ConfigCacher, while region names for ranking and
 * language names are fixed in code. Lookups that cannot be completed return null or the COUNTRY
 * fallback. countryIds is a static cache shared by all callers and filled from the config when
 * getGameCountry finds it empty.
 */
package cn.peltevan.gacha.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.GameCategory;
import cn.peltevan.common.model.GameLanguage;
import cn.peltevan.common.model.GamePlatformRegion;
import cn.peltevan.common.model.GameRegion;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.gacha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameTagUtils {
    private static final String COUNTRY = "";
    /**
     * Maps region id to region name. It is filled only while empty, so once populated it is not
     * reread from a newer config.
     */
    private static HashMap<String, String> countryIds = new HashMap<>();

    /**
     * 生成带灰色描边背景的标签，最多显示2个
     *
     * @param context
     * @param tagLayout
     * @param tagList
     * @param color
     */
    public static void generateCategoryBlackTags(Context context, LinearLayout tagLayout, List<String> tagList, int color) {
        // Old children are removed first, so binding the same layout again does not stack tags.
        if (tagLayout.getChildCount() > 0) {
            tagLayout.removeAllViews();
        }
        int num = 0;
        if (tagList.size() > 0) {
            for (String text : tagList) {
                ++num;
                // num is incremented before the check, so the third tag triggers the break and at
                // most two views are added.
                if (num > 2) {
                    break;
                }
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Right margin only, spacing tags horizontally; the last tag gets it as well.
                int margin = (int) context.getResources().getDimension(R.dimen.text_size_unit_5);
                params.setMargins(0, 0, margin, 0);
                textView.setLayoutParams(params);
                textView.setTextColor(context.getResources().getColor(color));
                // Both values are raw numbers: setPadding takes pixels, and setTextSize takes
                // scaled pixels.
                textView.setPadding(10, 5, 10, 5);
                textView.setTextSize(10);
                Drawable drawTagsWrapper = context.getResources().getDrawable(R.drawable.bg_corner_stroke_gray);
                // setBackground was added in API 16; this branch uses it only above 16 and calls
                // the older setBackgroundDrawable otherwise.
                if (Build.VERSION.SDK_INT > 16) {
                    textView.setBackground(drawTagsWrapper);
                } else {
                    textView.setBackgroundDrawable(drawTagsWrapper);
                }
                textView.setText(text);
                tagLayout.addView(textView);
            }
        }
    }

    /**
     * 生成游戏标签，最多显示num个
     *
     * @param context
     * @param tagLayout
     * @param tagList
     * @param color
     * @param num
     */
    public static void generateCategoryBlackClickTags(Context context, LinearLayout tagLayout, List<String> tagList, int color, int num) {
        if (tagLayout.getChildCount() > 0) {
            tagLayout.removeAllViews();
        }
        int n = 0;
        if (tagList.size() > 0) {
            for (String text : tagList) {
                ++n;
                // Same counting as above with a cap from the caller: num 3 adds the first three
                // tags, and num 0 or less leaves the layout empty after clearing.
                if (n > num) {
                    break;
                }
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = (int) context.getResources().getDimension(R.dimen.text_size_unit_5);
                params.setMargins(0, 0, margin, 0);
                textView.setLayoutParams(params);
                // Unlike generateCategoryBlackTags, no padding or text size is set here, so the
                // background drawable and TextView defaults decide the look.
                textView.setTextColor(context.getResources().getColor(color));
                Drawable drawTagsWrapper = context.getResources().getDrawable(R.drawable.frame_tag_game);
                if (Build.VERSION.SDK_INT > 16) {
                    textView.setBackground(drawTagsWrapper);
                } else {
                    textView.setBackgroundDrawable(drawTagsWrapper);
                }
                textView.setText(text);
                tagLayout.addView(textView);
            }
        }
    }

    public static List<String> getTags(Context context, List<String> tags) {
        // Returns null, not an empty list, when there are no input tags or no configured
        // categories, so callers must check for null.
        if (tags == null || tags.size() == 0) {
            return null;
        }
        List<GameCategory> categories = null;
        OverAllConfig configBean = ConfigCacher.getConfig();
        if (configBean != null) {
            categories = configBean.getGame().getCategories();
        }

        if (categories == null || categories.size() == 0) {
            return null;
        }
        // Category id to name, rebuilt on every call; a repeated id keeps the last name.
        Map<String, String> maps = new HashMap<String, String>();
        for (int i = 0; i < categories.size(); i++) {
            maps.put(categories.get(i).getId(), categories.get(i).getName());
        }

        List<String> gameTags = new ArrayList<String>();
        // Output keeps the input order and length. An id not in the config yields a null entry:
        // tags [a, x] with only a configured give [name of a, null].
        for (int i = 0; i < tags.size(); i++) {
            gameTags.add(maps.get(tags.get(i)));
        }

        return gameTags;
    }

    /**
     * 获取排名分区
     *
     * @param context
     * @return
     */
    public static List<GameRegion> getGameRankRegion(Context context) {
        List<String> regionPriorities = null;
        OverAllConfig configBean = ConfigCacher.getConfig();
        if (configBean != null)
            regionPriorities = configBean.getGame().getRankableRegionIds();

        // Null when there is no config or no rankable region ids.
        if (regionPriorities == null || regionPriorities.size() == 0) {
            return null;
        }
        List<GameRegion> gameRegions = new ArrayList<GameRegion>();
        GameRegion gameRegion;
        // Config order is kept. Only the seven codes below are recognised and any other id is
        // skipped, so the result can be empty past this point but not null.
        for (int i = 0; i < regionPriorities.size(); i++) {
            if ("cn".equals(regionPriorities.get(i))) {
                gameRegion = new GameRegion();
                gameRegion.setId("cn");
                gameRegion.setName("中国");
                gameRegions.add(gameRegion);
            } else if ("tw".equals(regionPriorities.get(i))) {
                gameRegion = new GameRegion();
                gameRegion.setId("tw");
                gameRegion.setName("台湾");
                gameRegions.add(gameRegion);
            } else if ("hk".equals(regionPriorities.get(i))) {
                gameRegion = new GameRegion();
                gameRegion.setId("hk");
                gameRegion.setName("香港");
                gameRegions.add(gameRegion);
            } else if ("jp".equals(regionPriorities.get(i))) {
                gameRegion = new GameRegion();
                gameRegion.setId("jp");
                gameRegion.setName("日本");
                gameRegions.add(gameRegion);
            } else if ("us".equals(regionPriorities.get(i))) {
                gameRegion = new GameRegion();
                gameRegion.setId("us");
                gameRegion.setName("美国");
                gameRegions.add(gameRegion);
            } else if ("ca".equals(regionPriorities.get(i))) {
                gameRegion = new GameRegion();
                gameRegion.setId("ca");
                gameRegion.setName("加拿大");
                gameRegions.add(gameRegion);
            } else if ("nz".equals(regionPriorities.get(i))) {
                gameRegion = new GameRegion();
                gameRegion.setId("nz");
                gameRegion.setName("新西兰");
                gameRegions.add(gameRegion);
            }
        }
        return gameRegions;
    }

    /**
     * 获取游戏语言
     *
     * @param gameLanguages
     * @return
     */
    public static List<GameLanguage> getGameLanguages(List<String> gameLanguages) {
        // Builds a new list that maps only zh, ja, ko and en, in input order; other ids are
        // dropped and duplicates repeat.
        List<GameLanguage> mGameLanguages = new ArrayList<GameLanguage>();
        for (int i = 0; i < gameLanguages.size(); i++) {
            String languageId = gameLanguages.get(i);
            if ("zh".equals(languageId)) {
                GameLanguage gameLanguage = new GameLanguage();
                gameLanguage.setId(languageId);
                gameLanguage.setName("中文");
                mGameLanguages.add(gameLanguage);
            } else if ("ja".equals(languageId)) {
                GameLanguage gameLanguage = new GameLanguage();
                gameLanguage.setId(languageId);
                gameLanguage.setName("日文");
                mGameLanguages.add(gameLanguage);
            } else if ("ko".equals(languageId)) {
                GameLanguage gameLanguage = new GameLanguage();
                gameLanguage.setId(languageId);
                gameLanguage.setName("韩文");
                mGameLanguages.add(gameLanguage);
            } else if ("en".equals(languageId)) {
                GameLanguage gameLanguage = new GameLanguage();
                gameLanguage.setId(languageId);
                gameLanguage.setName("英文");
                mGameLanguages.add(gameLanguage);
            }
        }
        return mGameLanguages;
    }

    public static GameLanguage getGameLanguages(String languageIds) {
        // Always returns a new object. For an id other than the four below neither setter is
        // called, so id and name keep whatever GameLanguage holds by default.
        GameLanguage gameLanguage = new GameLanguage();
        if ("zh".equals(languageIds)) {
            gameLanguage.setId(languageIds);
            gameLanguage.setName("中文");
        } else if ("ja".equals(languageIds)) {
            gameLanguage.setId(languageIds);
            gameLanguage.setName("日文");
        } else if ("ko".equals(languageIds)) {
            gameLanguage.setId(languageIds);
            gameLanguage.setName("韩文");
        } else if ("en".equals(languageIds)) {
            gameLanguage.setId(languageIds);
            gameLanguage.setName("英文");
        }
        return gameLanguage;
    }

    /**
     * 按配置中的地区优先级，从游戏的平台地区中取第一个匹配项，返回其地区名称
     *
     * @param mapCountry
     * @return
     */
    public static String getGameCountry(Map<String, GamePlatformRegion> mapCountry) {
        // Any exception inside is caught and yields COUNTRY; for example, a null config fails at
        // configBean.getGame() and ends here.
        try {
            GamePlatformRegion countryBean = null;
            OverAllConfig configBean = ConfigCacher.getConfig();

            // Runs before the empty-map check, so the cache is filled even when this game has no
            // regions.
            initCountryIds(configBean);

            if (mapCountry == null || mapCountry.size() <= 0) {
                return COUNTRY;
            }

            // Walks getRegionPriorities() in order, and the first id that is a key in mapCountry
            // wins. Example: priorities [jp, cn] and a map with cn and us pick cn.
            List<String> rankableRegionIds = configBean.getGame().getRegionPriorities();
            for (String str : rankableRegionIds) {
                countryBean = mapCountry.get(str);
                if (countryBean != null)
                    break;
            }

            if (countryBean == null) {
                return COUNTRY;
            }

            // The name is looked up by the region bean's own id, not by the map key it was found
            // under; an unknown or empty name gives COUNTRY.
            if (TextUtils.isEmpty(countryIds.get(countryBean.getId()))) {
                return COUNTRY;
            }

            return countryIds.get(countryBean.getId());

        } catch (Exception e) {
            return COUNTRY;
        }
    }

    private static void initCountryIds(OverAllConfig configBean) {
        // Skipped once any entry exists. If the config has no regions, the map stays empty and
        // this runs again on the next call.
        if (countryIds.size() <= 0) {
            List<GameRegion> countries = configBean.getGame().getRegions();
            for (GameRegion countryBean : countries) {
                countryIds.put(countryBean.getId(), countryBean.getName());
            }
        }
    }
}
