package cn.peltevan.gacha.gquan.module.widget;

import android.view.View;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.User;

import java.util.Date;

/**
 * The author header of reviews, complaints and feed items: the forum's UserHeader under the name
 * those screens use, with bind for a header made empty.
 */
public class AuthorInfoView extends UserHeader {

    public AuthorInfoView(View view) {
        super(view);
    }

    public AuthorInfoView(View view, User user, Date date) {
        super(view, user, date);
    }

    public AuthorInfoView(View view, User user, Date date, YesNo isShowBadge) {
        super(view, user, date, isShowBadge);
    }

    public void bind(User user, Date date) {
        bindData(user, date);
    }
}
