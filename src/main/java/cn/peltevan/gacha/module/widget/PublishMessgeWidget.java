/*
 * Builds a list of fixed short review phrases that the user can tap, and passes the tapped phrase
 * to a callback. builder inflates the widget layout, binds msgView and gives it a vertical
 * LinearLayoutManager. bind() then fills the list through MessageAdaper, callback() stores the
 * handler, and toParentView attaches the inflated root to a LinearLayout. Each row's ViewHolder
 * keeps the phrase it last showed and hands that phrase to the callback on click.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;

import rx.functions.Func1;

public class PublishMessgeWidget  {

    @BindView(R.id.msgView)
    RecyclerView msgView;

    /**
     * bind() hands this array to the adapter, so the rows show these ten phrases in this order.
     */
    private final String arrayMsg[] = {"声优很赞", "剧情好吸引", "玩法新颖", "CG超赞", "画面大师级", "玩法老套", "纯二次元", "BGM超棒", "氪金不要命", "不氪不能玩"};


    public static PublishMessgeWidget builder(Context context){
        PublishMessgeWidget publishFaceWidget = new PublishMessgeWidget();
        // Inflated with no parent, so the root stays unattached until toParentView adds it.
        // SetView already finds msgView, and the ButterKnife bind that follows assigns the same
        // field again.
        publishFaceWidget.SetView(LayoutInflater.from(context).inflate(R.layout.widget_publish_message, null));
        ButterKnife.bind(publishFaceWidget,publishFaceWidget.view);

        publishFaceWidget.msgView.setLayoutManager(new LinearLayoutManager(context));

        return publishFaceWidget;
    }

    MessageAdaper messageAdaper;
    private View view;

    public void SetView(View mView) {
        this.view = mView;
        msgView = (RecyclerView) view.findViewById(R.id.msgView);
    }

    /**
     * Rows appear only after this call, since msgView has no adapter until then. Calling it again
     * replaces the adapter with a new one over the same array.
     */
    public PublishMessgeWidget bind(){

        messageAdaper = new MessageAdaper();
        messageAdaper.setData(arrayMsg);
        msgView.setAdapter(messageAdaper);
        return this;
    }

    /**
     * Read at click time, not at bind time, so callback() may be called before or after bind().
     */
    private Func1<String,Void> mCallback;

    /**
     * 添加回调函数
     *
     * @param callback 消息点击回调
     */
    public PublishMessgeWidget callback(Func1<String,Void> callback) {
        this.mCallback = callback;
        return this;
    }

    /**
     * 添加到父视图
     *
     * @param mParentView 父视图
     */
    public void toParentView(LinearLayout mParentView) {
        mParentView.addView(view);
    }

    public class MessageAdaper extends RecyclerView.Adapter{


        private String[] data;


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_publish_message_item, parent,false);
            ViewHolder viewHolder = new ViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Any failure while binding a row, such as a holder of another type, is logged, and
            // the row is left as it was.
            try{
                ViewHolder viewHolder = (ViewHolder) holder;
                String msg = data[position];
                viewHolder.textMessage.setText(msg);
                // faceId mirrors the displayed text, so a click reports the phrase the row
                // currently shows, even after the holder is recycled to another position.
                viewHolder.setFaceId(msg);
            }catch(Exception ex){
                Log.e("MessageAdaper", "onBindViewHolder: "+ex.getMessage(),ex );
            }

        }


        public void setData(String[] data){

            this.data = data;
            notifyDataSetChanged();

        }
        @Override
        public int getItemCount() {
            // Zero rows until setData has been called.
            return data==null ? 0 : data.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView textMessage;
            private String faceId;

            public void setFaceId(String faceId){
                this.faceId = faceId;
            }

            public ViewHolder(View itemView) {
                super(itemView);
                textMessage = (TextView) itemView.findViewById(R.id.textMessage);
                textMessage.setOnClickListener(v->{
                    if (mCallback != null) {
                        mCallback.call(faceId);
                    }
                });
            }
        }
    }
}
