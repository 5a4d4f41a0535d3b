package cn.peltevan.gacha.module.self.userinfo.gameprefer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.common.Common;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.ConfigApi;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GamePreferActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /** The tag at the position, once the list has laid out what changed. */
    private static TextView tag(RecyclerView list, int position) throws InterruptedException {
        ApiDevice.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> servedCategories() {
        return ApiService.getApi(UserApi.class).getGamePrefer().toBlocking().first().getData().categoryIds;
    }

    /** The screen once the user's choices have come. */
    private static GamePreferActivity open() throws InterruptedException {
        // what the launch screen caches: the config, with the game categories and genres
        ConfigCacher.cache(ApiService.getConfigApi(ConfigApi.class).getConfig().toBlocking().first().getData());
        // as the user info screen and the sign-in open it: no extras
        GamePreferActivity prefer = Robolectric.buildActivity(GamePreferActivity.class,
                new Intent(Common.context, GamePreferActivity.class)).setup().get();
        // a category and a genre of each list, as the screen lays them out
        ApiDevice.await(() -> Seen.shows(prefer, "动作") && Seen.shows(prefer, "独立"));
        assertTrue(Seen.shows(prefer, "动作") && Seen.shows(prefer, "独立"));
        return prefer;
    }

    @Test
    public void theUsersCategoriesShowChosenAndAnotherChosenIsSentOnLeaving() throws Exception {
        GamePreferActivity prefer = open();
        RecyclerView categories = prefer.findViewById(R.id.rv_type);

        assertEquals("动作", tag(categories, 1).getText().toString());
        int chosen = ContextCompat.getColor(prefer, R.color.green_game_tag);
        assertEquals(chosen, tag(categories, 1).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(prefer, R.color.gray66), tag(categories, 2).getCurrentTextColor());

        tag(categories, 2).performClick();
        assertEquals(chosen, tag(categories, 2).getCurrentTextColor());
        Clicks.click(prefer.findViewById(R.id.iv_back));
        ApiDevice.await(() -> servedCategories().size() == 2);
        assertEquals(Arrays.asList("2", "3"), servedCategories());
    }

    @Test
    public void theLastChoiceOfBothListsCannotBeTakenAway() throws Exception {
        GamePreferActivity prefer = open();
        RecyclerView categories = prefer.findViewById(R.id.rv_type);
        RecyclerView genres = prefer.findViewById(R.id.rv_theme);
        int chosen = ContextCompat.getColor(prefer, R.color.green_game_tag);

        // the chosen genre may go while a category stays chosen
        tag(genres, 0).performClick();
        assertEquals(ContextCompat.getColor(prefer, R.color.gray66), tag(genres, 0).getCurrentTextColor());
        // the one chosen category is the last choice left
        tag(categories, 1).performClick();
        assertEquals(chosen, tag(categories, 1).getCurrentTextColor());
        assertEquals(prefer.getString(R.string.min_select_game_1), ShadowToast.getTextOfLatestToast());
    }

    /** A quick second tap on a tag, before the list has laid out the first: the tag stays chosen. */
    @Test
    public void aQuickSecondTapOnATagKeepsItChosen() throws Exception {
        GamePreferActivity prefer = open();
        RecyclerView categories = prefer.findViewById(R.id.rv_type);
        TextView tag = tag(categories, 2);
        tag.performClick();
        tag.performClick();
        assertEquals(ContextCompat.getColor(prefer, R.color.green_game_tag), tag(categories, 2).getCurrentTextColor());
    }
}
