/*
 * Routes every message through Android Log under the fixed tag "YunPin", with the caller's tag in
 * brackets before it: e("Net", "timeout") logs "[Net] timeout". Callers reach the shared instance
 * through getInstace, which creates it on first use.
 */
package cn.peltevan.common;

import android.util.Log;

/**
 * 日志打印器
 *
 */
public class Logger {
	private static Logger instance=null;
	private static final String TAG = "YunPin";
	/**
	 * Checked only by the v, d and i methods; w and e always log, with or without a Throwable.
	 */
	private static boolean enabled=true;
	
	public static Logger getInstace(){
		if(instance==null){
			instance=new Logger();
		}
		return instance;
	}
	
	 public  void v(String tag,String msg){
			 if(enabled){
				 Log.v(TAG, "["+tag+"] "+ msg);
			 }
		 }
		    
	public  void d(String tag,String msg){
	        if(enabled){
                Log.d(TAG, "[" + tag + "] " + msg);
            }
	}
	    
	public  void i(String tag, String msg){
            if(enabled){
                Log.i(TAG, "[" + tag + "] " + msg);
            }
	}
	    
	public  void w(String tag,String msg){
	         Log.w(TAG, "["+tag+"] "+msg);
	    }
	    
	public  void e(String tag,String msg){
	        Log.e(TAG, "["+tag+"] "+msg);
	}
	
	/**
	 * The Throwable overloads pass tr on to Log, which appends its stack trace after the message.
	 */
	public void v(String tag, String msg, Throwable tr) {
	    	if(enabled){
	    		Log.v(TAG, "["+tag+"] "+msg, tr);
	    	}
	    }
	
	public void d(String tag, String msg, Throwable tr) {
	    	if(enabled){
	    		Log.d(TAG, "["+tag+"] "+msg, tr);
	    	}
	    }
	    
	    public void i(String tag, String msg, Throwable tr) {
	    	if(enabled){
	    		Log.i(TAG, "["+tag+"] "+msg, tr);
	    	}
	    }
	    
	    public void w(String tag, String msg, Throwable tr) {
	    	 Log.w(TAG, "["+tag+"] "+msg, tr);
	    }
	    
	    public void e(String tag, String msg, Throwable tr) {
	    	 Log.e(TAG, "["+tag+"] "+msg, tr);
	    }
	    
}
