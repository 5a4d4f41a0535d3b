/*
 * View type that adds no callbacks beyond those of BaseView.
 */
package cn.peltevan.gacha.interfaces.view;

import cn.peltevan.gacha.gquan.base.BaseView;

public interface GqView extends BaseView{
}
