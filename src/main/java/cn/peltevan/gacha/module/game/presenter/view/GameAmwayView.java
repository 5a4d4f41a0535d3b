/*
 * Callback contract a view implements to receive a list of game comments or an error message.
 */
package cn.peltevan.gacha.module.game.presenter.view;

import cn.peltevan.common.model.GameComment;

import java.util.List;

public interface GameAmwayView {
	public void onGameAmwaySucessInfos(List<GameComment> GameComments);

	public void onGameAmwayError(String error);
}
