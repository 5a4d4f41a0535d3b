/*
 * Callback contract that delivers the game recommendations for a special, or an error message when
 * loading fails.
 */
package cn.peltevan.gacha.module.game.presenter.view;

import cn.peltevan.common.model.GameRecommend;

import java.util.List;

public interface GameSpecialView {
	public void onGameSpecialSucess(List<GameRecommend> pageRecommends);

	public void onGameSpecialError(String error);
}
