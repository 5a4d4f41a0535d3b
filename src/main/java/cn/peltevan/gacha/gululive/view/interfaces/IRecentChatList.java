/*
 * Delivers a RecentChatList; ChatView extends it, so chat views must handle it too.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.RecentChatList;

public interface IRecentChatList extends MvpView {
    void onGetChatList(RecentChatList recentChatListData);
}
