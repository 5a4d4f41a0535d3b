/*
 * Callback contract that delivers a ranked list of games, or an error message.
 */
package cn.peltevan.gacha.module.game.presenter.view;

import cn.peltevan.common.model.Game;

import java.util.List;

public interface GameRankView {
	public void onGameRankSuccessInfos(List<Game> games);

	public void OnGameRankError(String error);
}
