package cn.peltevan.gacha.interfaces.presenter;

import cn.peltevan.gacha.gquan.base.BasePresenter;

/**
 * A raw BasePresenter with no view type and no members of its own.
 */
public class GqPresenter extends BasePresenter {
}
