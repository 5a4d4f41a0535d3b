/*
 * Feeds a swipe-menu list of messages. The library inflates each row's content through
 * onCreateContentView, adds the swipe menu around it, and hands the content view to
 * onCompatCreateViewHolder. All rows come from one list, which setData replaces whole and getData
 * exposes directly. Binding reads the text, the time and the sender of each message, and sets the
 * row's tap to open a conversation with that sender.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.model.Message;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.self.conversation.UserConversationActivity;

import com.bumptech.glide.Glide;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's conversations, a row each with the last message, its sender and its time; a row
 * dragged sideways shows its delete button, and a tap opens the conversation.
 */
public class ConversationMenuAdaper extends SwipeMenuAdapter<ConversationMenuAdaper.ViewHolder> {

    private final Context context;
    /**
     * Never null, because setData swaps null for an empty list; getItemCount and binding read it
     * without a check.
     */
    private List<Message> data = new ArrayList<>();

    public ConversationMenuAdaper(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, not a copy, so edits made through it show only after the caller
     * notifies the adapter.
     */
    public List<Message> getData() {
        return data;
    }

    /** A null list empties the rows. */
    public void setData(List<Message> data) {
        // The given list is kept, not copied, so later changes by the caller alter these rows too.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivAvatar;
        final TextView tvNickname;
        final TextView tvContent;
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvNickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }

        void bind(Message message) {
            tvContent.setText(message.getTextContent());
            // A message with no time shows an empty string, and TimeUtil is never called with
            // null.
            tvTime.setText(message.getCreatedAt() == null ? "" : TimeUtil.getSmartDate(message.getCreatedAt()));
            if (message.getSender() != null) {
                tvNickname.setText(message.getSender().getNickname());
                Glide.with(context).load(message.getSender().getAvatorUrl()).into(ivAvatar);
            } else {
                tvNickname.setText("");
                // Loading a null model clears the avatar. Together with the empty nickname, this
                // stops a recycled row from keeping the previous sender.
                Glide.with(context).load((String) null).into(ivAvatar);
            }
            // Set on every bind, so a recycled row opens the conversation for the message it now
            // shows. With no sender, the "user" extra is put as null.
            itemView.setOnClickListener(v -> context.startActivity(
                    new Intent(context, UserConversationActivity.class).putExtra("user", message.getSender())));
        }
    }
}
