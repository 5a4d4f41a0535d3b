/*
 * Lists the comments the logged-in user has written, using the paging base activity. The request
 * asks for 20 items after the adapter's current since id. The title and Statistics page reporting
 * are set here.
 */
package cn.peltevan.gacha.module.self;

import android.os.Bundle;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;

import com.peltevan.gulutool.statistics.Statistics;

import rx.Observable;

public class MyCommentTopicActivity extends BaseCommentTopticActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected User getUser_2() {
        // Runs during the base onCreate, and assumes a stored UserFull exists, because the result
        // is dereferenced without a null check.
        return UserUtils.getUserFull(this).getUser();
    }

    @Override
    public Observable<ApiResultList<Comment>> getDataObservable() {
        // The since id comes from the adapter's loaded items, so each scroll-triggered load asks
        // for the items after those already shown.
        return ApiService.getApi(UserApi.class)
                .getCommentsByMe(20, commentTopicAdaper.getSinceId());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("-----onReusme---222");
        Statistics.enterPage(PageType.meComments, "我的评论", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.meComments, "我的评论", null);
    }

    @Override
    public int getTitleRes() {
        return R.string.text_my_comment;
    }
}
