/*
 * Callbacks the publisher screen implements: one for the publisher's detail, and one for each
 * loaded page of its games.
 */
package cn.peltevan.gacha.module.game.publisher;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GamePublisherDetail;

import java.util.List;

public interface PublisherDetailView {
    void onGetPublisherInfo(GamePublisherDetail publisher);
    void onGetPublisherGames(List<Game> games,int pageId);
}
