/*
 * RecyclerView adapter for chat messages. It hands each message's text filling to MsgFillHelper
 * and picks one of two row layouts based on fromType. It keeps at most 100 messages by dropping
 * the oldest on insert. Its text size cycles through three steps on request.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.gululive.utils.MsgFillHelper;

import com.peltevan.basedomain.entity.ChatMsg;

import java.util.List;

public class  ChatMsgAdapter extends ComRecycleAdapter<ChatMsg> {
    /**
     * Values are passed to TextView.setTextSize(float), which reads them as sp.
     */
    public interface TextSize{
        int S=14;
        int M=16;
        int L=18;
    }

    MsgFillHelper msgFillHelper;                          //聊天消息填充（显示）类
    int starId;

    private int textSize=14;
    private int fromType=0;  //0：live_chat_item布局  其他：live_chat_item_obs布局


    /**
     * Field initializers run after the super constructor returns, so this line runs before the
     * constructor body creates MsgFillHelper.
     */
    Resources resources=mContext.getResources();

    public ChatMsgAdapter(Context mContext) {
        super(mContext);
        msgFillHelper=new MsgFillHelper(mContext);
    }

    public void setStarId(int id){
        starId=id;
        // The helper gets the same star id, so the text it fills matches the adapter's settings;
        // setFromType forwards its value the same way.
        msgFillHelper.setStarId(id);
    }

    /**
     * @param fromType
     * 0：live_chat_item布局  其他：live_chat_item_obs布局
     */
    public void setFromType(int fromType){
        this.fromType=fromType;
        msgFillHelper.setFromType(fromType);
    }

    @Override
    public int getLayoutRes(int type) {
        // The layout depends only on fromType. The view-type argument is not used.
        if (fromType==0){
            return R.layout.live_chat_item;
        }else {
            return R.layout.live_chat_item_obs;
        }
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {

    }


    public List<ChatMsg> getChatMsgList() {
        return mDatas;
    }

    public void insertDate(ChatMsg t) {
        mDatas.add(t);
        notifyItemInserted(mDatas.size()-1);
        // The cap is checked only here. Example: adding the 101st message puts it at index 100,
        // then index 0 is removed, which leaves 100.
        if (mDatas.size()>100){
            mDatas.remove(0);
            notifyItemRemoved(0);
        }
    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {
        ChatMsg chatMsg=getItem(pos);
        TextView textView=(TextView) recycleViewHolder.findView(R.id.tvChatMsg);
        msgFillHelper.fillChat(chatMsg,textView);
        textView.setTextSize(textSize);
    }

    public int updataSize(){
        // Cycles 14 → 16 → 18 → 14 and redraws every row so that bindData applies the new size. It
        // returns the size now in use.
        if ( textSize==TextSize.S){
            textSize=TextSize.M;
        }else if (textSize==TextSize.M){
            textSize=TextSize.L;
        }else if (textSize==TextSize.L){
            textSize=TextSize.S;
        }
        notifyDataSetChanged();
        return textSize ;
    }

    public void leaveRoom(boolean needClear){
        mDatas.clear();
        notifyDataSetChanged();
    }


}
