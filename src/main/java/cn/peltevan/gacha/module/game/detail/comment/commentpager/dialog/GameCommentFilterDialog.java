/*
 * A bottom-sheet dialog that turns a radio choice into a rating filter: checking one of rb_1 to
 * rb_5 posts a GameCommentFilterEvent with that number, and rb_all posts one with null, meaning no
 * rating filter. Events go through the default EventBus, so whichever subscriber listens for them
 * applies the filter.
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
import cn.peltevan.gacha.module.game.detail.comment.commentpager.event.GameCommentFilterEvent;

import org.greenrobot.eventbus.EventBus;

public class GameCommentFilterDialog extends BottomSheetDialog implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg) RadioGroup mRg;

    public GameCommentFilterDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_game_comment_filter);
        ButterKnife.bind(this);
        // The dialog listens to its own group; without this line, checking a button would close
        // the sheet but post nothing.
        mRg.setOnCheckedChangeListener(this);
    }

    /**
     * Every radio button, the group and the cancel text close the sheet, so one tap both selects
     * and dismisses; tapping the button that is already checked changes no state and posts no
     * event.
     */
    @OnClick({R.id.rg, R.id.rb_1, R.id.rb_2,R.id.rb_3,R.id.rb_4,R.id.rb_5,R.id.rb_all,R.id.tv_cancel})
    public void onClicked() {
        dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rb_1:
                EventBus.getDefault().post(new GameCommentFilterEvent(1));
                break;
            case R.id.rb_2:
                EventBus.getDefault().post(new GameCommentFilterEvent(2));
                break;
            case R.id.rb_3:
                EventBus.getDefault().post(new GameCommentFilterEvent(3));
                break;
            case R.id.rb_4:
                EventBus.getDefault().post(new GameCommentFilterEvent(4));
                break;
            case R.id.rb_5:
                EventBus.getDefault().post(new GameCommentFilterEvent(5));
                break;
            case R.id.rb_all:
                EventBus.getDefault().post(new GameCommentFilterEvent(null));
                break;

        }
    }
}
