/*
 * A bottom-sheet dialog for choosing the comment sort order: checking a radio button posts a
 * GameCommentSortEvent on the default EventBus, and a tap on either button or on the cancel text
 * dismisses it.
 */
package cn.peltevan.gacha.module.game.detail.comment.commentpager.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.comment.commentpager.event.GameCommentSortEvent;

import org.greenrobot.eventbus.EventBus;

public class GameCommentSortDialog extends BottomSheetDialog implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg) RadioGroup mRg;

    public GameCommentSortDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_game_comment_sort);
        ButterKnife.bind(this);
        mRg.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.rb_hottest, R.id.rb_newest, R.id.tv_cancel})
    public void onClicked() {
        dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The codes do not follow button order: rb_hottest posts 2 and rb_newest posts 1, so
        // subscribers must match on these values.
        switch (checkedId){
            case R.id.rb_hottest:
                EventBus.getDefault().post(new GameCommentSortEvent(2));
                break;
            case R.id.rb_newest:
                EventBus.getDefault().post(new GameCommentSortEvent(1));
                break;
        }
    }
}
