/*
 * Sets up a tabbed pager of reply lists for one game comment inside an existing view, and shows
 * the comment's read count. Call resetReview() before bind(): it stores the comment and its reply
 * and hit counts, and bind() uses them to fill the read count and build the tab list, pager
 * adapter and tab strip. Fragments are kept in `commentListFragments` so refresh() can reach them.
 * Each fragment's scroll events pass through `listener` to the caller's InnerScrollShowFirst,
 * which records whether the list is at its top.
 */
package cn.peltevan.gacha.module.widget;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanLibrary;
import cn.peltevan.gacha.gquan.util.CacheData;
import cn.peltevan.gacha.gquan.util.ResUtil;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class GameReviewCommentWidget {

    protected long mGameId;
    private long commentCount;
    private long readCount;

    protected FragmentManager mFragmentManager;
    SlidingTabLayout commentTab;
    ViewPager commentContent;
    /**
     * One slot per tab, filled lazily by getItem or instantiateItem. A slot stays null until its
     * page has been instantiated.
     */
    private GameReviewCommentListFragment[] commentListFragments;
    TextView textReadCount;
    /**
     * Tab order; the pager position indexes this list and the fragment array.
     */
    private List<tabType> tabs;
    private String commendId;
    private GameComment gameComment = null;
    /**
     * the listener between the comment fragments and showFirstListener
     */
    GameReviewCommentListFragment.ShowFirstListener listener = new GameReviewCommentListFragment.ShowFirstListener() {
        // The mFirst flag is set before the subclass callback runs, so ismFirst() already returns
        // the new value inside showFirst() and leaveFirst().
        @Override
        public void showFirst() {
            if (showFirstListener != null) {
                showFirstListener.setmFirst(true);
                showFirstListener.showFirst();
            }
        }

        @Override
        public void leaveFirst() {
            if (showFirstListener != null) {
                showFirstListener.setmFirst(false);
                showFirstListener.leaveFirst();
            }

        }

        @Override
        public void scrollUp() {
            if (showFirstListener != null) {
                showFirstListener.scrollUp();
            }
        }

        @Override
        public void scrollDown() {
            if (showFirstListener != null) {
                showFirstListener.scrollDown();
            }
        }
    };


    /**
     * The three views are looked up once here. showTips, bind and addOnPageChangeListener depend
     * on them.
     */
    public GameReviewCommentWidget(View view, FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        commentTab = (SlidingTabLayout) view.findViewById(R.id.commentTab);
        commentContent = (ViewPager) view.findViewById(R.id.commentContent);
        textReadCount = (TextView) view.findViewById(R.id.textReadCount);
        CacheData.setAuthor("");
    }


    /**
     * This must run before bind(): bind displays readCount, and the pager passes gameComment to
     * each new fragment.
     */
    public GameReviewCommentWidget resetReview(GameComment gameComment) {
        this.gameComment = gameComment;
        mGameId = gameComment.getGameId();
        commendId = gameComment.getId();
        commentCount = gameComment.getStats().getReplies();
        readCount = gameComment.getStats().getHits();
        return this;
    }

    /**
     * 设置tab和tab里面的顺序
     */
    public enum tabType {
        /**
         * Tab types are stored in fragment arguments by name, so the fragment restores them with
         * valueOf.
         */
        COMMENT,
        REWARD,
        VOTE,
        PRAISE

    }

    /**
     * Rewrites the tab titles with the current counts. Tabs are matched to title views by their
     * position in `tabs`, and only the COMMENT case assigns a title.
     */
    public void showTips() {
        if (tabs != null) {
            Resources res = GquanLibrary.getInstance().getResources();
            int pos = 0;
            String title = "";
            for (tabType c : tabs) {

                switch (c) {
                    case COMMENT:
                        title = res.getString(ResUtil.getString("text_comment")) + " " + Utils.getShortNumber(commentCount);
                        break;
                    case REWARD:

                        break;
                    case VOTE:

                        break;
                    case PRAISE:

                        break;
                }
                commentTab.getTitleView(pos).setText(title);
                pos++;
            }
        }
    }

    /**
     * Refreshes every fragment that has been instantiated. Slots for pages not yet created are
     * logged and skipped.
     */
    public void refresh() {
        if (commentListFragments != null) {
            for (GameReviewCommentListFragment commentListFragment : commentListFragments) {
                if (commentListFragment != null) {
                    commentListFragment.refresh();
                } else {
                    Log.d("test", "GameReviewCommentListFragment refresh: null");
                }
            }
        }
    }

    public GameReviewCommentWidget bind() {

        // Concatenating turns the long into a CharSequence, because TextView has no setText
        // overload that accepts a long.
        textReadCount.setText("" + readCount);

        Resources res = GquanLibrary.getInstance().getResources();
        tabs = new ArrayList<>();


        // Only the COMMENT tab is added, so the pager has exactly one page.
        tabs.add(tabType.COMMENT);


        // The existing array is reused when the tab count is unchanged, so fragments created
        // before a rebind are still returned by getItem.
        if (commentListFragments == null || commentListFragments.length != tabs.size()) {
            commentListFragments = new GameReviewCommentListFragment[tabs.size()];
        }

        CommentPagerAdapter pagerAdapter = new CommentPagerAdapter(mFragmentManager, tabs, res);
        commentContent.setAdapter(pagerAdapter);
        // Linking the tab strip after the adapter is set lets it read the page count and titles
        // from that adapter.
        commentTab.setViewPager(commentContent);
        return this;
    }


    public class CommentPagerAdapter extends FragmentPagerAdapter {
        private List<tabType> _tabs;
        private Resources res;

        public CommentPagerAdapter(FragmentManager fm, List<tabType> tabs, Resources res) {
            super(fm);
            this.res = res;
            this._tabs = tabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Each position's fragment is created only once and then cached, so later calls return
            // the same instance.
            if (commentListFragments[position] == null) {
                commentListFragments[position] = GameReviewCommentListFragment.newInstance(gameComment, _tabs.get(position));
            }
            GameReviewCommentListFragment fragment = commentListFragments[position];
            // The relay listener is attached only when the fragment has none, so a listener set
            // earlier is not replaced.
            if (fragment.getShowFirstListener() == null)
                fragment.setFirstShowListenr(listener);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Called for every page, including those the FragmentManager restored without getItem.
            Object item = super.instantiateItem(container, position);
            if (item instanceof GameReviewCommentListFragment) {
                GameReviewCommentListFragment fragment = (GameReviewCommentListFragment) item;
                commentListFragments[position] = fragment;
                if (fragment.getShowFirstListener() == null)
                    fragment.setFirstShowListenr(listener);
            }
            return item;
        }

        @Override
        public int getCount() {
            return _tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only COMMENT produces a title, the localized word followed by the reply count as
            // formatted by Utils.getShortNumber; other types return an empty title.
            String title = "";
            switch (_tabs.get(position)) {
                case COMMENT:
                    title = res.getString(ResUtil.getString("text_comment")) + " " + Utils.getShortNumber(commentCount);
                    break;
                case REWARD:

                    break;
                case VOTE:

                    break;
                case PRAISE:

                    break;
            }
            return title;
        }
    }

    /**
     * The caller's receiver for relayed scroll events; if it is null, the relay drops them.
     */
    private InnerScrollShowFirst showFirstListener;

    public void setOnFirstShowListener(InnerScrollShowFirst listener) {
        this.showFirstListener = listener;
    }

    /**
     * Subclasses implement the four scroll callbacks. The base class keeps the at-top flag that
     * the relay updates.
     */
    public static abstract class InnerScrollShowFirst {

        abstract public void showFirst();

        abstract public void leaveFirst();


        abstract public void scrollUp();

        abstract public void scrollDown();

        /**
         * Starts true because a newly shown list begins at its top.
         */
        private boolean mFirst = true;

        public boolean ismFirst() {
            return mFirst;
        }

        public void setmFirst(boolean mFirst) {
            this.mFirst = mFirst;
        }
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // commentContent comes from findViewById in the constructor, so it is checked for null
        // before the listener is added.
        if (commentContent != null) {
            commentContent.addOnPageChangeListener(onPageChangeListener);
        }
    }

}
