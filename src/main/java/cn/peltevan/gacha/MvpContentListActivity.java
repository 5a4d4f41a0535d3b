/*
 * Fixes the MVP type parameters to the list-container view and presenter pair.
 */
package cn.peltevan.gacha;

import cn.peltevan.gacha.interfaces.presenter.BaseListContainerPresenter;
import cn.peltevan.gacha.interfaces.view.ListContainerView;

public abstract class MvpContentListActivity extends MvpContentActivity<ListContainerView, BaseListContainerPresenter> {


}
