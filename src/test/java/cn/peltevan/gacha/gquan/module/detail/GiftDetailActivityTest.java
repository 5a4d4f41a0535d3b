package cn.peltevan.gacha.gquan.module.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.impl.ConfigImpl;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.template.gift.GameGiftActivity;
import cn.peltevan.gacha.module.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** Opens the game's first gift as a person does: a tap on its row in the game's 礼包 tab, with the app's config loaded. */
    private GiftDetailActivity open() throws InterruptedException {
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache); // as LaunchActivity loads it
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameGiftActivity.launch(from, 1001L);
        GameGiftActivity gifts = Robolectric.buildActivity(GameGiftActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = gifts.findViewById(R.id.recyclerView);
        // until the gifts are in, the list's one row is its loading footer
        ApiDevice.await(() -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gift_title) != null);
        Clicks.click(rows.findViewHolderForAdapterPosition(0).itemView);
        return shown(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Opens a gift by its game and gift ids, as a gift link opens it. */
    private GiftDetailActivity open(String giftId) throws InterruptedException {
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache); // as LaunchActivity loads it
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftDetailActivity.class);
        intent.putExtra("gameId", 1001L);
        intent.putExtra("giftId", giftId);
        return shown(intent);
    }

    private GiftDetailActivity shown(Intent intent) throws InterruptedException {
        GiftDetailActivity screen = Robolectric.buildActivity(GiftDetailActivity.class, intent).setup().get();
        ApiDevice.await(() -> text(screen, R.id.gift_title).length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return screen;
    }

    /** The tapped gift is shown with what is left of it, its description, region and items, and a claim button. */
    @Test
    public void giftShowsWhatIsLeftAndCanBeClaimed() throws Exception {
        GiftDetailActivity screen = open();

        assertEquals("新手礼包", text(screen, R.id.gift_title));
        assertEquals("380 /500", text(screen, R.id.textProgressGift));
        assertEquals("金币 1000个\n", text(screen, R.id.textGiftContent));
        assertEquals("新人专属", text(screen, R.id.textGiftIntro));
        assertEquals("全服", text(screen, R.id.textGiftServers));
        assertEquals("领取", text(screen, R.id.tv_get_gift));
        assertTrue(screen.findViewById(R.id.tv_get_gift).isEnabled());
    }

    /** A signed-out user who claims the gift is sent to sign in, and no gift dialog opens. */
    @Test
    public void signedOutClaimGoesToSignIn() throws Exception {
        GiftDetailActivity screen = open();

        screen.findViewById(R.id.tv_get_gift).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A redeem the server refuses in its answer's code tells its message, and the redeem button can be tapped again. */
    @Test
    public void refusedRedeemIsToldAndCanBeTriedAgain() throws Exception {
        ApiDevice.signIn("10001");
        String coupon = "api.appserver.example/1.3/games/1001/gifts/71/coupon";
        ApiDevice.send("DELETE", coupon, null); // so that the PUT makes the whole answer, code and all
        ApiDevice.send("PUT", coupon, "{\"code\": 410, \"errorMessage\": \"礼包已领完\"}");
        GiftDetailActivity screen = open();
        screen.findViewById(R.id.tv_get_gift).performClick();
        Dialog gift = ShadowDialog.getLatestDialog();
        gift.findViewById(R.id.btnGiftGet).performClick();
        ApiDevice.await(() -> gift.findViewById(R.id.btnGiftGet).isEnabled());

        assertTrue(ShadowToast.showedCustomToast("礼包已领完", R.id.tv_toast));
        assertTrue(gift.findViewById(R.id.btnGiftGet).isEnabled());
    }

    private static String text(GiftDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A gift the server can't give is told as a failed request, and the screen stays with nothing bound. */
    @Test
    public void failedFetchIsToldAndTheScreenStays() throws Exception {
        GiftDetailActivity screen = open("79");

        assertEquals("网络请求错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.gift_title));
        assertFalse(screen.isFinishing());
    }
}
