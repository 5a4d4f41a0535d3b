/*
 * Binds the controls of the floating debug window's inflated view. Four check boxes mirror and
 * update the static switches in LogFilter. Buttons clear the text, collapse or expand the panel,
 * or close it. A click changes view visibility here, then calls the matching static DebugWindow
 * method to resize or remove the window itself, and closing also posts a DWcloseEvent. DebugWindow
 * feeds filtered lines in through log.
 */
package cn.peltevan.common.debug;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.peltevan.common.R;

import org.greenrobot.eventbus.EventBus;

public class DebugHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final int LAYOUT = R.layout.window_debug;

    private CheckBox mCbReqUrl, mCbReqBody, mCbRespUrl, mCbData;
    private View mLlMain, mExpand;
    private ScrollView mScroll;
    private TextView mTvContent;

    /**
     * All views are looked up first because the listener wiring below dereferences them, and a
     * null view would throw here.
     */
    public DebugHolder(View view) {
        findViews(view);

        view.findViewById(R.id.clear).setOnClickListener(this);
        view.findViewById(R.id.collapse).setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);
        mExpand.setOnClickListener(this);

        mCbReqUrl.setOnCheckedChangeListener(this);
        mCbRespUrl.setOnCheckedChangeListener(this);
        mCbReqBody.setOnCheckedChangeListener(this);
        mCbData.setOnCheckedChangeListener(this);

        // The boxes are set after their listeners are attached, so any state change fires
        // onCheckedChanged. That writes the value just read back into LogFilter, which leaves the
        // switches as they were.
        mCbReqUrl.setChecked(LogFilter.isLogReqUrl());
        mCbReqBody.setChecked(LogFilter.isLogReqBody());
        mCbRespUrl.setChecked(LogFilter.isLogRespUrl());
        mCbData.setChecked(LogFilter.isLogRespData());
    }

    private void findViews(View view) {
        mCbReqUrl = (CheckBox) view.findViewById(R.id.cb_req_url);
        mCbReqBody = (CheckBox) view.findViewById(R.id.cb_req_body);
        mLlMain = view.findViewById(R.id.ll_main);
        mScroll = (ScrollView) view.findViewById(R.id.scroll);
        mTvContent = (TextView) view.findViewById(R.id.content);
        mExpand = view.findViewById(R.id.expand);
        mCbRespUrl = (CheckBox) view.findViewById(R.id.cb_resp_url);
        mCbData = (CheckBox) view.findViewById(R.id.cb_resp_data);
    }

    @Override
    public void onClick(View v) {
        // library R ids are not constants, so no switch here
        int id = v.getId();
        // Clearing drops all logged text but leaves the filter switches alone.
        if (id == R.id.clear) {
            this.mTvContent.setText(null);
        } else if (id == R.id.collapse) {
            // In the collapsed state only the expand view stays visible, while DebugWindow shrinks
            // the window to wrap it at the right edge.
            mLlMain.setVisibility(View.GONE);
            mExpand.setVisibility(View.VISIBLE);

            DebugWindow.collapes();
        } else if (id == R.id.expand) {
            mLlMain.setVisibility(View.VISIBLE);
            mExpand.setVisibility(View.GONE);

            DebugWindow.expand();
        } else if (id == R.id.close) {
            // The window is removed and DebugWindow's statics are reset before the event is
            // posted, so subscribers already see isOpen() return false.
            DebugWindow.close();
            EventBus.getDefault().post(new DWcloseEvent());
        }
    }

    /**
     * Each box writes its state straight into the matching static LogFilter switch, which
     * DebugWindow.debugIfOpen consults for every later message.
     */
    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        int id = checkBox.getId();
        if (id == R.id.cb_req_url) {
            LogFilter.setLogReqUrl(isChecked);
        } else if (id == R.id.cb_req_body) {
            LogFilter.setLogReqBody(isChecked);
        } else if (id == R.id.cb_resp_url) {
            LogFilter.setLogRespUrl(isChecked);
        } else if (id == R.id.cb_resp_data) {
            LogFilter.setLogRespData(isChecked);
        }
    }

    /**
     * Appends one line per message, then scrolls down by as many pixels as the message has
     * characters, e.g. 40 pixels for a 40-character message. It touches views, so it must run on
     * the main thread, as DebugWindow arranges through Run.onMain.
     */
    public void log(String message) {
        this.mTvContent.append(message + "\n");
        this.mScroll.smoothScrollBy(0, message.length());
    }
}
