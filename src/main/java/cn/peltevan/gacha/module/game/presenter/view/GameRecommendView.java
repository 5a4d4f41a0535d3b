/*
 * Callback contract that delivers a page of game recommendations, or an error message when the
 * feed fails.
 */
package cn.peltevan.gacha.module.game.presenter.view;

import cn.peltevan.common.model.GameRecommend;

import java.util.List;

public interface GameRecommendView {
	public void onGameRecommendFeedSucess(List<GameRecommend> pageRecommends);

	public void onGameRecommendFeedError(String error);
}
