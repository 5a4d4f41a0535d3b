/*
 * Callback through which a presenter hands a fetched Forum to its view.
 */
package cn.peltevan.gacha.gquan.presenter.view;

import cn.peltevan.common.model.Forum;

public interface ForumView {

    void onGetForum(Forum forum);

}
