/*
 * Shows a full-screen comment-input dialog and reports the outcome through ICommentListener. The
 * constructor builds the dialog once, and doWriteComment shows it and opens the keyboard. Sending
 * non-blank text, pressing back, touching outside or tapping the empty root area all go through
 * doDialogDismiss, which closes the keyboard before dismissing. A text watcher keeps input to at
 * most MAX_LENGTH characters.
 */
package cn.peltevan.gacha.gululive.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.view.widgets.ClearEditText;

public class CommentOperatorHelper {
	private Dialog mDialog;	
	private Context mContext;
	private ICommentListener mSubmitCallBack;
	private EditText mContentEdit;
	private Button mSendBtn;
	/**
	 * Character cap enforced by mMaxLengthWatcher.
	 */
	private static final int MAX_LENGTH = 52;
	private String mContentStr;
	public static final int  TYPE_GAME = 100;
	public static final int TYPE_PEO = 101;
	/**
	 * type must be TYPE_GAME or TYPE_PEO, since only those branches assign the input field and
	 * send button. With a null context nothing is built, and doWriteComment does nothing.
	 */
	public CommentOperatorHelper(Context context, ICommentListener callBack,int type){		
		mContext = context;
		mSubmitCallBack = callBack;		
		if(context != null){
			init(context,type);
		}
	}
	private void init(Context context,int type){		
		
		mDialog = new Dialog(context, R.style.BulletCustomDialogStyle);
		View rootView = View.inflate(context, R.layout.live_input, null);
		rootView.setOnClickListener(mEmptyAreaClick);
		mDialog.setContentView(rootView);
		mDialog.setCanceledOnTouchOutside(true);
		
		//点击返回键关闭Dialog
		mDialog.setOnCancelListener(mCancelClick);
		
		if(type==TYPE_GAME) {
			mContentEdit = (ClearEditText) mDialog.findViewById(R.id.et_msg_input);
			mSendBtn = (Button) mDialog.findViewById(R.id.bt_msg_submit);
		} else if(type == TYPE_PEO) {
			// The TYPE_PEO layout hides both sections and shrinks the root to 50dp high.
			mDialog.findViewById(R.id.ly_game).setVisibility(View.GONE);
			mDialog.findViewById(R.id.ly_peo).setVisibility(View.GONE);
			mContentEdit = (EditText)mDialog.findViewById(R.id.tv_msg_input);
			mSendBtn = (Button) mDialog.findViewById(R.id.bt_send);
			ViewGroup.LayoutParams params = rootView.getLayoutParams();
			params.height = DisplayUtil.dp2px(50);
			rootView.setLayoutParams(params);
		}
		mContentEdit.addTextChangedListener(mMaxLengthWatcher);
		mSendBtn.setOnClickListener(mSendBulletClick);		
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The window fills the screen, so any tap outside the input row lands on the root view and
		// cancels through mEmptyAreaClick.
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		window.setAttributes(lp);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
				|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);  //控制软键盘的弹出
	}
	private View.OnClickListener mSendBulletClick = new View.OnClickListener() {			
		@Override
		public void onClick(View v) {	
			// Trimmed first, so input that is only whitespace is ignored and the dialog stays
			// open. The text is kept in mContentStr before the field is cleared.
			mContentStr = mContentEdit.getEditableText().toString().trim();
			int inputLength = mContentStr.length();
    		if(inputLength != 0){
    			mContentEdit.setText("");
    			doDialogDismiss();	    				
    			if(mSubmitCallBack != null){
    				mSubmitCallBack.onCommentSubmit(mContentStr);
	    		}			
    		}			
			
		}
	};
	private DialogInterface.OnCancelListener mCancelClick = new DialogInterface.OnCancelListener() {
		public void onCancel(DialogInterface dialog) {
			doDialogDismiss();			
				if(mSubmitCallBack != null){
					mSubmitCallBack.onCommentCancel();
				}			
		}
	};
	private View.OnClickListener mEmptyAreaClick = new View.OnClickListener() {			
		@Override
		public void onClick(View v) {	
			doDialogDismiss();			
				if(mSubmitCallBack != null){
					mSubmitCallBack.onCommentCancel();
				}			
		}
	};
	public void doWriteComment(){
		if(mContext != null){				
			mDialog.show();
			UiUtil.openKeyboard(mContentEdit, mDialog.getContext());
		}
	}
	public void doDialogDismiss(){
		if(mDialog != null && mDialog.isShowing()){				
			 UiUtil.closeKeyboard(mContentEdit, mDialog.getContext());
			mDialog.dismiss();
		}	
	}
	
	private TextWatcher mMaxLengthWatcher= new TextWatcher() {
		private CharSequence currentText;
        private int selectionStart;  
        private int selectionEnd;  
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			  currentText = s;  
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			selectionStart = mContentEdit.getSelectionStart();  
            selectionEnd = mContentEdit.getSelectionEnd();
            // Example: with 52 characters and the cursor at the end, typing one more gives
            // selectionStart 53, so delete(52, 53) removes it. setText runs the watcher again, but
            // the length is now 52, so nothing more is cut.
            if (currentText.length() > MAX_LENGTH) {  
            	s.delete(selectionStart - 1, selectionEnd);  
                int tempSelection = selectionStart;  
                mContentEdit.setText(s);  
                mContentEdit.setSelection(tempSelection);  
            } 			
		}
	};
	/**
	 * onCommentSubmit receives trimmed, non-empty text. onCommentCancel fires on back, on an
	 * outside touch or on a tap on the empty area.
	 */
	public interface ICommentListener{
		public void onCommentSubmit(String content);
		public void onCommentCancel();
	}	
}
