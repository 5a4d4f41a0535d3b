/*
 * Watches a RecyclerView drag and, when it ends, reports the reorder to an ISortAttentionGQ
 * presenter. onSelectedChanged records the dragged FollowHolder's position, and onMove records
 * each target and the direction. clearView calls sortFollowSuccess only if a move happened, both
 * positions were found and the drop slot differs from the start slot. It then resets all state for
 * the next drag.
 */
package cn.peltevan.gacha.util.drag;

import android.support.v7.widget.RecyclerView;

import cn.peltevan.gacha.interfaces.presenter.ISortAttentionGQ;
import cn.peltevan.gacha.module.gquan.holder.FollowHolder;

public class DragItemTouchHelperCallback extends SimpleItemTouchHelperCallback {

    private static final String TAG = DragItemTouchHelperCallback.class.getSimpleName();
    private boolean isMove;
    /**
     * Adapter position at the first onMove of a drag; isMove keeps later moves from overwriting
     * it.
     */
    private long mStartSourcePos;
    private long mEndTagPos;
    private ISortAttentionGQ mMyGquanFollowPresenter;
    private long sourcePosition;
    private long tagPosition;
    private boolean isBefore;

    public DragItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        super(adapter);
        resetPosition();
    }

    public void setMyGquanFollowPresenter(ISortAttentionGQ myGquanFollowPresenter) {
        mMyGquanFollowPresenter = myGquanFollowPresenter;
    }

    private void resetPosition() {
        mStartSourcePos = -1;
        mEndTagPos = -1;
        sourcePosition = -1;
        tagPosition = -1;
        isBefore = false;
        isMove = false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (viewHolder instanceof FollowHolder) {
            // The positions sent to the presenter are getCurrentPos minus 2, not adapter
            // positions. On release this method is called with a null holder, which fails the
            // instanceof check and keeps the stored value.
            sourcePosition = ((FollowHolder)viewHolder).getCurrentPos() - 2;
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int sourcePos = source.getAdapterPosition();
        int tagPos = target.getAdapterPosition();
        mEndTagPos = tagPos;
        if(!isMove) {
            mStartSourcePos = sourcePos;
        }
        isMove = true;
        // Taken from the latest step only; for example, moving adapter position 5 onto 3 gives
        // true.
        isBefore = sourcePos > tagPos;
        if (target instanceof FollowHolder) {
            tagPosition = ((FollowHolder)target).getCurrentPos() - 2;
        }
        return super.onMove(recyclerView, source, target);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (isMove && sourcePosition != -1 && tagPosition != -1
                && mMyGquanFollowPresenter != null && mStartSourcePos != mEndTagPos) {
            mMyGquanFollowPresenter.sortFollowSuccess(String.valueOf(sourcePosition),
                    String.valueOf(tagPosition), isBefore);
        }
        resetPosition();
    }
}
