/*
 * Lists the user's favourite games with a trailing footer row, and supports a delete mode in which
 * each row shows a checkbox. Checking a box adds a Collect with the game id and row position to
 * the static CollectActivity.deleteCollects list, and unchecking removes the entries for that
 * game. When a row is rebound, isQueued reads that list back, so check states survive view
 * recycling. Outside delete mode, a row tap opens the game detail screen. The footer's look comes
 * from mShowLoading and isLast, and deleteItem removes one game from the list shown.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.peltevan.common.model.Collect;
import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.holder.GameItemHolder;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.module.self.collect.CollectActivity;
import cn.peltevan.gacha.module.viewHolder.FooterViewHolder;

import java.util.List;

public class FavoriteGameAdapter extends RecyclerView.Adapter {
    /**
     * The two view types; FOOTER is returned only for the last position, see getItemViewType.
     */
    protected final static int FOOTER = 101;
    private final static int GAME = 102;
    private Context context;
    private List<Game> mDatas;
    private boolean isLast = false;
    private boolean mShowLoading = true;
    /**
     * When true, rows show the checkbox and a tap toggles it instead of opening the detail screen.
     */
    private boolean isDeleteItem = false;

    public FavoriteGameAdapter(Context context) {
        this.context = context;
    }

    public void setIsShowLoading(boolean isShowLoading) {
        this.mShowLoading = isShowLoading;
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the new value shows on the footer's next bind.
     */
    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }


    public void setIsDeleteItem(boolean isDeleteItem) {
        this.isDeleteItem = isDeleteItem;
        notifyDataSetChanged();
    }

    /**
     * Returns the list the adapter holds, so changes to it show after the next notify.
     */
    public List<Game> getData() {
        return mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_footer, parent, false);
            holder = new FooterViewHolder(view);
        } else {
            // The item holder inflates its own layout from parent.
            holder = new FavoriteGameItemViewHolder(parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.changeItemView(mShowLoading, isLast);
        } else if (holder instanceof FavoriteGameItemViewHolder) {
            FavoriteGameItemViewHolder viewHolder = (FavoriteGameItemViewHolder) holder;
            viewHolder.onBind(mDatas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // One row per game plus the footer. With no games, the footer appears only while loading
        // is shown. For example, 0 games with mShowLoading true gives 1, 0 games with it false
        // gives 0, and 5 games give 6.
        int count = 0;
        if (mDatas == null || mDatas.size() == 0) {
            if (mShowLoading)
                count = 1;
        } else {
            count = mDatas.size() + 1;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, so with 5 games positions 0 to 4 are games and 5
        // is the footer.
        if ((position + 1) == getItemCount()) {
            return FOOTER;
        } else {
            return GAME;
        }
    }

    /**
     * A null list is ignored rather than clearing the rows.
     */
    public void setData(List<Game> lists) {
        if (lists != null) {
            mDatas = lists;
            notifyDataSetChanged();
        }
    }

    /**
     * Null or empty batches change nothing. The first non-empty batch becomes the held list
     * itself, and later batches are added to that same list.
     */
    public void addData(List<Game> datas) {
        if (datas != null) {
            if (datas.size() > 0) {
                if (mDatas == null) {
                    mDatas = datas;
                    notifyDataSetChanged();
                } else {
                    mDatas.addAll(datas);
                    notifyDataSetChanged();
                }
            }
        }
    }

    public void deleteItem(long gameId) {
        // Requires setData or addData to have supplied a list; only the first game with a matching
        // id is removed.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getId() == gameId) {
                mDatas.remove(i);
                // The last game takes the footer with it when no loading is shown.
                notifyItemRangeRemoved(i, getItemCount() == 0 ? 2 : 1);
                break;
            }
        }
    }

    /**
     * True when deleteCollects already holds an entry with this game's id, which restores the
     * checkbox state when a holder is rebound.
     */
    private boolean isQueued(Game game) {
        for (int i = 0; i < CollectActivity.deleteCollects.size(); i++) {
            if (CollectActivity.deleteCollects.get(i).getGameId() == game.getId()) {
                return true;
            }
        }
        return false;
    }

    class FavoriteGameItemViewHolder extends MViewHolder<Game> {
        @BindView(R.id.cb_delete)
        CheckBox cbDelete;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;

        /**
         * Shared row views are bound through GameItemHolder over the same itemView.
         */
        private GameItemHolder mStarItem = GameItemHolder.init(itemView);

        private Game game;
        private int position;

        public FavoriteGameItemViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_favorite_game);
        }

        @Override
        public void onBind(Game game, int position) {
            if (game != null) {
                // Leaving delete mode hides the checkbox and clears it. In delete mode the box
                // shows whether this game is queued, without the previous game's listener.
                if (isDeleteItem) {
                    llDelete.setVisibility(View.VISIBLE);
                    cbDelete.setOnCheckedChangeListener(null);
                    cbDelete.setChecked(isQueued(game));
                } else {
                    llDelete.setVisibility(View.GONE);
                    cbDelete.setChecked(false);
                }
            }
            mStarItem.onBind(game, position);
            // The listener captures this bind's game, so a recycled holder opens or toggles the
            // game it now shows.
            itemView.setOnClickListener(v -> {
                if (game != null) {
                    if (isDeleteItem) {
                        if (cbDelete.isChecked()) {
                            cbDelete.setChecked(false);
                        } else {
                            cbDelete.setChecked(true);
                        }
                    } else {
                        GameDetailActivity.launch(itemView.getContext(), game.getId());
                    }
                }
            });

            // Attached after setChecked above, so restoring the saved state adds or removes no
            // deleteCollects entries.
            cbDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        Collect collect = new Collect();
                        collect.setGameId(game.getId());
                        // The recorded position is the row's adapter position at bind time.
                        collect.setPosition(position);
                        CollectActivity.deleteCollects.add(collect);
                    } else {
                        // Unchecking removes the entries whose game id matches this row's game.
                        if (CollectActivity.deleteCollects.size() > 0) {
                            for (int i = 0; i < CollectActivity.deleteCollects.size(); i++) {
                                if (CollectActivity.deleteCollects.get(i).getGameId() == game.getId()) {
                                    CollectActivity.deleteCollects.remove(i);
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
