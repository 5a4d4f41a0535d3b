/*
 * Shows a paged list of credit transactions followed by one footer row that reports loading or end
 * of list. Pages are appended with addData, which keeps the first non-empty list it gets as its
 * own backing list and adds later pages into it. setIsLast switches the footer to the no-more
 * message and redraws. setIsShowLoading hides the footer's content. Until the first non-empty page
 * arrives the adapter has zero rows, footer included, and clear empties the backing list without
 * redrawing.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Transaction;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;

import java.util.List;

public class TrancationTaskAdapter extends RecyclerView.Adapter {


    /**
     * These are the only two view types; onCreateViewHolder treats anything not equal to FOOTER as
     * a transaction row.
     */
    private static final int TRANCATION = 102;
    protected static final int FOOTER = 101;
    private boolean isLast = false;
    /**
     * Read only when the footer binds, so a change shows after the next refresh; setIsLast, by
     * contrast, refreshes at once.
     */
    private boolean mShowLoading = true;

    private Context context;
    private List<Transaction> data;

    public TrancationTaskAdapter(Context context) {
        this.context = context;
    }

    public void setIsShowLoading(boolean showLoading) {
        mShowLoading = showLoading;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
        notifyDataSetChanged();
    }

    public void clear() {
        // Because addData may have adopted the caller's first list, clearing also empties that
        // list. The list stays non-null, so after a refresh only the footer remains.
        if (data != null) data.clear();
    }

    public void addData(List<Transaction> data) {

        // Null or empty pages are ignored and cause no redraw.
        if (data != null && data.size() > 0) {
            // The first page is kept by reference, not copied, so later pages are added into the
            // caller's list object.
            if (this.data == null)
                this.data = data;
            else
                this.data.addAll(data);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemViewType(int position) {

        // The last position is the footer: with 5 transactions there are 6 rows, and position 5 is
        // FOOTER.
        return position + 1 == getItemCount() ? FOOTER : TRANCATION;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_footer, parent, false);
            holder = new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credit_transaction, parent, false);
            holder = new TrancationTaskViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

            // The footer has three states: loading shows the spinner and loading text, last shows
            // only the no-more text, and with mShowLoading off both views are hidden.
            if (mShowLoading) {
                footerViewHolder.load_text.setVisibility(View.VISIBLE);
                if (isLast) {
                    footerViewHolder.load_progress.setVisibility(View.GONE);
                    footerViewHolder.load_text.setText(footerViewHolder.itemView.getResources().getString(R.string.tip_game_text_no_more));
                } else {
                    footerViewHolder.load_progress.setVisibility(View.VISIBLE);
                    footerViewHolder.load_text.setText(footerViewHolder.itemView.getResources().getString(R.string.tip_game_text_loading));
                }
            } else {
                footerViewHolder.load_progress.setVisibility(View.GONE);
                footerViewHolder.load_text.setText(footerViewHolder.itemView.getResources().getString(R.string.tip_game_text_no_more));
                footerViewHolder.load_text.setVisibility(View.GONE);
            }
        } else {
            TrancationTaskViewHolder viewHolder = (TrancationTaskViewHolder) holder;
            // Positions before the footer map one-to-one to list indexes, since the footer always
            // comes last.
            Transaction transaction = data.get(position);
            viewHolder.initItemView(transaction);
        }
    }

    @Override
    public int getItemCount() {

        // One extra row for the footer; null data means no rows at all, but an empty non-null list
        // still shows the footer.
        return data == null ? 0 : data.size() + 1;
    }

    class TrancationTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tran_name)
        TextView tvTranName;
        @BindView(R.id.tv_tran_data)
        TextView tvTranData;
        @BindView(R.id.tv_tran_credit)
        TextView tvTranCredit;

        TrancationTaskViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        private void initItemView(Transaction transaction) {

            tvTranName.setText(transaction.getSummary());
            tvTranData.setText(TimeUtil.getExactTimeSimple(transaction.getCreatedAt()));
            long transactionAmount = transaction.getAmount();
            // Positive amounts are drawn in the coin color; zero and negative amounts are gray.
            if (transactionAmount > 0) {
                tvTranCredit.setTextColor(itemView.getResources().getColor(R.color.color_G_coin));
            } else {
                tvTranCredit.setTextColor(itemView.getResources().getColor(R.color.gulu_colorGray));
            }
            // Example: 50 shows "+50G", -20 shows "-20G" with the minus from the number itself,
            // and 0 shows "0G".
            tvTranCredit.setText((transaction.getAmount() > 0L ? "+" : "") + transactionAmount + "G");

        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_loading)
        ProgressBar load_progress;
        @BindView(R.id.tv_load_more)
        TextView load_text;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
