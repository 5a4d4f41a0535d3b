/*
 * Hosts an AddVoteDetailFragment for the Topic passed in the "topic" extra, and closes at once
 * when that extra is missing. A first back press returns result code 1 or 0, depending on whether
 * the fragment reports a user refresh. Results from activities launched here are passed on to an
 * optional callback set through setCallActivityResult.
 */
package cn.peltevan.gacha.gquan.module.detail;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanBaseActivity;

import rx.functions.Func2;

public class AddVoteDetailActivity extends GquanBaseActivity{

    private AddVoteDetailFragment addVoteDetailFragment;
    /**
     * Gets (resultCode, data) from onActivityResult; onDestroy clears it so the activity no longer
     * holds the callback.
     */
    private Func2<Integer ,Intent,Void> callActivityResult;
    private Topic topic;

    public void setCallActivityResult(Func2<Integer ,Intent,Void> callActivityResult) {
        this.callActivityResult = callActivityResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vote_detail);
        topic = (Topic) getIntent().getSerializableExtra("topic");
        if (topic != null) {
            addVoteDetailFragment = AddVoteDetailFragment.newInstance(topic);
            getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.content_add_vote,addVoteDetailFragment).commit();
        }else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down event is handled, so holding the key does not repeat it;
        // topic_back is always 2, and only the result code carries the refresh flag.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("topic_back", 2);
            if(addVoteDetailFragment.getIsRefresh4User()){
                setResult(1,intent);
            }else{
                setResult(0,intent);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("main","onActivityResult: success!");
       // With no callback set, the result is only logged.
       if(callActivityResult!=null){
           callActivityResult.call(resultCode,data);
       }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callActivityResult=null;
    }
}
