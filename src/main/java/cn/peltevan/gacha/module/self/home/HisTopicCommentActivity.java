/*
 * Lists the comments written by the user passed in the "user" extra, on the list of
 * BaseCommentTopticActivity. getDataObservable builds each page request: the user's id from
 * getUser_2, 15 comments in desc order, from the adapter's since id, with WithModel.topic asking
 * for each comment's topic too.
 */
package cn.peltevan.gacha.module.self.home;

import android.os.Bundle;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.WithModel;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.module.self.BaseCommentTopticActivity;

import rx.Observable;

public class HisTopicCommentActivity extends BaseCommentTopticActivity {


    private String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "user" extra leaves user null, and the getUserId call that follows then
        // throws.
        user = (User) getIntent().getSerializableExtra("user");
        userId = user.getUserId();
        LogUtil.d("--userId is " + userId);
    }

    @Override
    public Observable<ApiResultList<Comment>> getDataObservable() {
        // id stays null when there is no user extra, and the request is then sent with a null id.
        String id=null;
        if (getUser_2()!=null)
             id = getUser_2().getUserId();
        return ApiService.getApi(QuanziApi.class)
                .getAuthorTopicComments(id,15, Order.desc, commentTopicAdaper.getSinceId(), new WithModel[]{WithModel.topic});

    }

    @Override
    public int getTitleRes() {
        return R.string.text_he_comment;
    }

    @Override
    protected User getUser_2() {
         return (User) getIntent().getSerializableExtra("user");
    }
}
