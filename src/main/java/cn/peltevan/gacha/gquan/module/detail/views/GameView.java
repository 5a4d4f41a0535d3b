/*
 * Callbacks for two separate loads, a game's topics and its related games, each reporting either
 * its error or its resulting list.
 */
package cn.peltevan.gacha.gquan.module.detail.views;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.gquan.base.BaseView;

import java.util.List;

public interface GameView extends BaseView {
    void onGetGameTopicFail(Throwable e);

    void onGetGameTopicSuccess(List<Topic> data);

    void onGetGameAboutListFail(Throwable e);

    void onGetGameAboutGameList(List<Game> data);
}
