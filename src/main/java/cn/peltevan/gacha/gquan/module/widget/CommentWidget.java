/*
 * Builds the tabbed comment area under a topic: a SlidingTabLayout driving a ViewPager whose pages
 * are CommentListFragment instances. resetTopic copies the topic's counts and chooses between the
 * vote and reward flags. bind, which reads those values, then builds the tab list and pager
 * adapter. showTips rewrites the tab titles with locally added comments counted in, and refresh
 * forwards to each fragment created so far. Scroll callbacks from every fragment are passed on to
 * one InnerScrollShowFirst, which also records whether the first row is shown.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.CacheData;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentWidget {

    /**
     * Constant names pass through fragment arguments as strings, so renaming one also changes what
     * CommentListFragment parses back.
     */
    public enum tabType {
        COMMENT,
        REWARD,
        VOTE,
        PRAISE
    }

    /**
     * bind reads isShowComment, isShowVote and isShowPraise to build the tab list; resetTopic sets
     * isShowVote and isShowReward.
     */
    boolean isShowComment = true;
    boolean isShowReward = true;
    boolean isShowVote = true;
    boolean isShowPraise = true;

    private Topic mTopic = null;
    private InnerScrollShowFirst showFirstListener;
    protected long mForumId;
    protected long mTopicId;

    private long commentCount;
    private long rewardCount;
    private long voteCount;
    private long praiseCount;
    private long readCount;

    /**
     * Comments counted locally since the last refresh. showTips adds it to commentCount, and
     * refresh sets it back to 0.
     */
    private int appendCount;

    protected FragmentManager mFragmentManager;

    private List<tabType> tabs;
    private CommentListFragment[] commentListFragments;
    SlidingTabLayout commentTab;
    public ViewPager commentContent;
    TextView textReadCount;


    public CommentWidget(View view, FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        commentTab = (SlidingTabLayout) view.findViewById(R.id.commentTab);
        commentContent = (ViewPager) view.findViewById(R.id.commentContent);
        textReadCount = (TextView) view.findViewById(R.id.textReadCount);
        // Resets the shared CacheData author value that CommentListFragment passes to
        // getTopicComments.
        CacheData.setAuthor("");
    }


    /**
     * The vote flag is set only when the topic has a poll object and a poll id above 0. Returns
     * this so bind can be chained after it.
     */
    public CommentWidget resetTopic(Topic topic) {
        mTopic = topic;
        mForumId = mTopic.getForumId();
        mTopicId = mTopic.getTopicId();
        commentCount = mTopic.getCommentCount();
        rewardCount = mTopic.getRewardCount();
        voteCount = mTopic.getVoteCount();
        praiseCount = mTopic.getThumbupCount();
        readCount = mTopic.getReadCount();
        if (topic.getPoll() != null && topic.getPollId() > 0){
            isShowVote = true;
            isShowReward = false;
        }else {
            isShowVote =  false;
            isShowReward = true;
        }
        return this;
    }

    //追加评论个数
    public void increaseAppendCount(int appendCountF) {
        appendCount += appendCountF;
    }


    /**
     * Does nothing before bind creates tabs. Title positions match pager positions because both
     * come from the same list. Example: commentCount 10 and appendCount 2 pass 12 to
     * getShortNumber.
     */
    public void showTips() {
        if (tabs != null) {
            Resources res = Common.context.getResources();
            int pos = 0;
            String title = "";
            for (tabType c : tabs) {
                switch (c) {
                    case COMMENT:
                        title = res.getString(R.string.text_comment) + " " + UserUtils.getShortNumber(commentCount + appendCount);
                        break;
                    case REWARD:
                        title = res.getString(R.string.text_reward) + " " + UserUtils.getShortNumber(rewardCount);
                        break;
                    case VOTE:
                        title = res.getString(R.string.text_vote) + " " + UserUtils.getShortNumber(voteCount);
                        break;
                    case PRAISE:
                        title = res.getString(R.string.text_praise) + " " + UserUtils.getShortNumber(praiseCount);
                        break;
                }
                commentTab.getTitleView(pos).setText(title);
                pos++;
            }
        }
    }

    /**
     * appendCount is cleared only when at least one fragment exists, because the pager creates
     * fragments lazily in getItem.
     */
    public void refresh() {
        if (commentListFragments != null) {
            for (CommentListFragment commentListFragment : commentListFragments) {
                if (commentListFragment != null) {
                    commentListFragment.refresh();
                    appendCount = 0;
                }
            }
        }
    }

    public void setOnFirstShowListener(InnerScrollShowFirst listener) {
        showFirstListener = listener;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (commentContent != null)
            commentContent.addOnPageChangeListener(listener);
    }

    /**
     * Must follow resetTopic, since it reads readCount and the pages are built from mTopic. Tabs
     * are ordered COMMENT, VOTE, PRAISE, and the first one is selected.
     */
    public CommentWidget bind() {
        Log.d("test---", "bind: isShowReward=" + isShowReward + " isShowVote=" + isShowVote);
        textReadCount.setText(UserUtils.getShortNumber(readCount));
        Resources res = Common.context.getResources();
        tabs = new ArrayList<>();
        if (isShowComment)
            tabs.add(tabType.COMMENT);
        if (isShowVote)
            tabs.add(tabType.VOTE);
        if (isShowPraise)
            tabs.add(tabType.PRAISE);

        CommentPagerAdapter pagerAdapter = new CommentPagerAdapter(mFragmentManager, tabs, res);
        commentContent.setAdapter(pagerAdapter);
        commentTab.setViewPager(commentContent);
        // The fragment array is kept when the tab count is unchanged, so fragments already created
        // are reused for the same positions.
        if (commentListFragments == null || commentListFragments.length != tabs.size()) {
            commentListFragments = new CommentListFragment[tabs.size()];
        }
        commentTab.setCurrentTab(0);
        return this;
    }

    /**
     * The relay stores the first-row state before calling showFirst or leaveFirst, so a subclass
     * can read ismFirst inside those callbacks.
     */
    public abstract static class InnerScrollShowFirst
    {
        private boolean mFirst = true;

        public boolean ismFirst()
        {
            return mFirst;
        }

        public void setmFirst(boolean mFirst)
        {
            this.mFirst = mFirst;
        }

        public abstract void showFirst();  //第一个 item 完全显示

        public abstract void leaveFirst();  //第一个 item 离开完全显示状态

        public abstract void scrollUp();
        public abstract void scrollDown();
    }

    public class CommentPagerAdapter extends FragmentPagerAdapter {
        private Resources res;
        private List<tabType> _tabs;

        public CommentPagerAdapter(FragmentManager fm, List<tabType> tabs, Resources res) {
            super(fm);
            this.res = res;
            this._tabs = tabs;
        }

        /**
         * Creates each page's fragment once and keeps it in commentListFragments, which refresh
         * walks; the scroll relay is attached again on every call.
         */
        @Override
        public Fragment getItem(int position) {
            if (commentListFragments[position] == null) {
                commentListFragments[position] = CommentListFragment.newInstance(mTopic, _tabs.get(position));
            }
            CommentListFragment fragment = commentListFragments[position];
            fragment.setFirstShowListenr(new CommentListFragment.ShowFirstListener() {
                @Override
                public void showFirst() {
                    if (showFirstListener != null)
                    {
                        showFirstListener.setmFirst(true);
                        showFirstListener.showFirst();
                    }
                }

                @Override
                public void leaveFirst() {
                    if (showFirstListener != null)
                    {
                        showFirstListener.setmFirst(false);
                        showFirstListener.leaveFirst();
                    }
                }

                @Override
                public void scrollUp() {
                    if (showFirstListener != null)
                        showFirstListener.scrollUp();
                }

                @Override
                public void scrollDown() {
                    if (showFirstListener != null)
                        showFirstListener.scrollDown();
                }
            });
            return fragment;
        }

        @Override
        public int getCount() {
            return _tabs.size();
        }

        /**
         * These initial titles leave out appendCount; showTips later replaces them with the
         * adjusted comment count.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            switch (_tabs.get(position)) {
                case COMMENT:
                    title = res.getString(R.string.text_comment) + " " + UserUtils.getShortNumber(commentCount);
                    break;
                case VOTE:
                    title = res.getString(R.string.text_vote) + " " + UserUtils.getShortNumber(voteCount);
                    break;
                case PRAISE:
                    title = res.getString(R.string.text_praise) + " " + UserUtils.getShortNumber(praiseCount);
                    break;
            }
            return title;
        }
    }
}
