/*
 * View callback that receives one loaded Game, on top of the callbacks inherited from
 * BaseCacheView.
 */
package cn.peltevan.gacha.module.game.presenter.view;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.presenter.view.BaseCacheView;

public interface GameInfoView extends BaseCacheView {
    void onSuccess(Game games);
}
