/*
 * Defines the contract between the game discussion list and its presenter. The presenter loads
 * topics, classify items and stuck topics. The view receives either a first list or a refreshed
 * list, and it supplies the forum id.
 */
package cn.peltevan.gacha.module.game.template.discussion;

import com.peltevan.gulutool.widget.list.BaseRecyclerModel;

import java.util.List;

//游戏详情的交互view，与预存器，的相互交互
public interface GameDiscussionFlow {
    interface GameDiscussionView {
        void showList(List<BaseRecyclerModel> data);

        void refreshData(List<BaseRecyclerModel> data);

        long getForumId();
    }

    interface GameDiscussionPresenter {
        void loadDiscussionTopics(String orderByMode);

        void loadTypeTopics(int page, int count, String orderByMode);

        void reloadTypeTopics(int page, int count, String orderByMode);

        void loadClassifyItems();

        void loadStickTopics();
    }
}
