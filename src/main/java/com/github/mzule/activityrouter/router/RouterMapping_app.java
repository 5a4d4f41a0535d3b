/*
 * Registers the app module's route patterns with Routers, pairing each pattern string with an
 * activity class. Each block builds a fresh ExtraTypes, sets its transfer map to a null local, and
 * optionally names which route parameters are typed as int, long or boolean. It then passes that
 * ExtraTypes to Routers.map with a null third argument. One ExtraTypes object is reused for two
 * routes, and every registration happens inside the single static map() call, in source order.
 */
package com.github.mzule.activityrouter.router;

import cn.peltevan.gacha.MainActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity;
import cn.peltevan.gacha.gululive.view.activitys.ObsLiveActivity;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;
import cn.peltevan.gacha.module.game.GameListActivity2;
import cn.peltevan.gacha.module.game.GamePreregistActivity;
import cn.peltevan.gacha.module.game.GameSpecialActivity;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.detail.comment.GameCommentDetailActivity;
import cn.peltevan.gacha.module.game.explore.activity.LatestUpdateActivity;
import cn.peltevan.gacha.module.game.explore.activity.RecommendGamesActivity;
import cn.peltevan.gacha.module.game.special.GameSpeicalsActivity;
import cn.peltevan.gacha.module.game.template.strategy.StrategyDetailActivity;
import cn.peltevan.gacha.module.info.activity.ArticleSpecialActivity;
import cn.peltevan.gacha.module.login.LoginActivity;

import java.util.Map;

public final class RouterMapping_app {
    /**
     * Nothing is stored here; every effect goes through Routers.map, so these registrations are
     * made only when this method runs.
     */
    public static final void map() {
        // The null map means no transfer entries are set on this ExtraTypes; the same
        // null-transfer step repeats in every block.
        Map<String,String> t=null;
        ExtraTypes extraTypes0 = new ExtraTypes();
        extraTypes0.setTransfer(t);
        // "roomId".split(",") gives the one-element array {"roomId"}, matching the name of the
        // :roomId segment in the pattern.
        extraTypes0.setIntExtra("roomId".split(","));
        Routers.map("live/:roomId/1",LivePlayingActivity.class,null,extraTypes0);

        Map<String,String> t1=null;
        ExtraTypes extraTypes1 = new ExtraTypes();
        extraTypes1.setTransfer(t1);
        extraTypes1.setIntExtra("roomId".split(","));
        // The parameter typing matches the previous route; only the trailing literal segment (2
        // instead of 1) and the target activity differ.
        Routers.map("live/:roomId/2",ObsLiveActivity.class,null,extraTypes1);

        Map<String,String> t2=null;
        ExtraTypes extraTypes2 = new ExtraTypes();
        extraTypes2.setTransfer(t2);
        Routers.map("",MainActivity.class,null,extraTypes2);

        Map<String,String> t3=null;
        ExtraTypes extraTypes3 = new ExtraTypes();
        extraTypes3.setTransfer(t3);
        // articleId is listed as a long extra, matching the :articleId segment of the pattern.
        extraTypes3.setLongExtra("articleId".split(","));
        Routers.map("article/:articleId",ArticleDetailActivity.class,null,extraTypes3);

        Map<String,String> t4=null;
        ExtraTypes extraTypes4 = new ExtraTypes();
        extraTypes4.setTransfer(t4);
        extraTypes4.setLongExtra("gameId".split(","));
        // Only gameId and fromGame get typed entries: commentId from the pattern has none, and
        // fromGame is not a segment of this pattern.
        extraTypes4.setBooleanExtra("fromGame".split(","));
        Routers.map("game/:gameId/comments/:commentId",GameCommentDetailActivity.class,null,extraTypes4);

        Map<String,String> t5=null;
        ExtraTypes extraTypes5 = new ExtraTypes();
        extraTypes5.setTransfer(t5);
        extraTypes5.setLongExtra("gameId".split(","));
        // extraTypes5 is shared by this route and the next, so any change to it affects both; both
        // patterns carry :gameId.
        Routers.map("game/:gameId",GameDetailActivity.class,null,extraTypes5);
        Routers.map("game/:gameId/comments",GameDetailActivity.class,null,extraTypes5);

        Map<String,String> t6=null;
        ExtraTypes extraTypes6 = new ExtraTypes();
        extraTypes6.setTransfer(t6);
        // This pattern has no colon-prefixed segment, so the ExtraTypes carries only the null
        // transfer; the following routes without segments are set up the same way.
        Routers.map("games",GameListActivity2.class,null,extraTypes6);

        Map<String,String> t7=null;
        ExtraTypes extraTypes7 = new ExtraTypes();
        extraTypes7.setTransfer(t7);
        Routers.map("games/preregistrations",GamePreregistActivity.class,null,extraTypes7);

        Map<String,String> t8=null;
        ExtraTypes extraTypes8 = new ExtraTypes();
        extraTypes8.setTransfer(t8);
        Routers.map("games/specials/:specialId",GameSpecialActivity.class,null,extraTypes8);

        Map<String,String> t9=null;
        ExtraTypes extraTypes9 = new ExtraTypes();
        extraTypes9.setTransfer(t9);
        Routers.map("special/:specialId",ArticleSpecialActivity.class,null,extraTypes9);

        Map<String,String> t10=null;
        ExtraTypes extraTypes10 = new ExtraTypes();
        extraTypes10.setTransfer(t10);
        Routers.map("login",LoginActivity.class,null,extraTypes10);

        Map<String,String> t11=null;
        ExtraTypes extraTypes11 = new ExtraTypes();
        extraTypes11.setTransfer(t11);
        Routers.map("games/specials",GameSpeicalsActivity.class,null,extraTypes11);

        Map<String,String> t12=null;
        ExtraTypes extraTypes12 = new ExtraTypes();
        extraTypes12.setTransfer(t12);
        Routers.map("games/recommend",RecommendGamesActivity.class,null,extraTypes12);

        Map<String,String> t13=null;
        ExtraTypes extraTypes13 = new ExtraTypes();
        extraTypes13.setTransfer(t13);
        // The whole string, including the part after '#', is passed as the pattern; it has no
        // colon-prefixed segment, so no typed extras are set.
        Routers.map("games/category/0#page=1&sort=2",LatestUpdateActivity.class,null,extraTypes13);

        Map<String,String> t14=null;
        ExtraTypes extraTypes14 = new ExtraTypes();
        extraTypes14.setTransfer(t14);
        extraTypes14.setLongExtra("articleId".split(","));
        // This uses the same articleId typing as the article route, but through a separate
        // ExtraTypes instance.
        Routers.map("strategy/:articleId",StrategyDetailActivity.class,null,extraTypes14);

    }
}
