/*
 * Shows the result page after a payment, using result text, source and flag taken from the
 * fragment arguments. Flag 0 selects the success icon and any other flag the failure icon. The two
 * pay sources also set the host title from a string resource looked up by name. initData runs in
 * onCreateView and again on every onResume, so the page is rebuilt from the same arguments each
 * time it comes back into view.
 */
package cn.peltevan.gacha.module.charge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.gacha.R;

/**
 * desc： 操作提示页面类
 */
public class GuluChargeNotifyFragment extends BaseFragment {
    /**
     * Host activity, cast in onCreate; any other host type throws ClassCastException.
     */
    private GuluChargeRootActivity root;

    private ImageView ivICON;
    private TextView tvResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = (GuluChargeRootActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gulu_charge_fragment_notify, container, false);
        initView(view);
        initData();
        initEvent();
        return view;
    }

    private void initView(View view) {
        // Makes the root view fill a RelativeLayout parent.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        ivICON = (ImageView) view.findViewById(R.id.iv_operate_icon);
        tvResult = (TextView) view.findViewById(R.id.tv_operate_result);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initData() {
        // Empty unless source is the root's success or failure state (n6, n7). Otherwise the host
        // title is left unchanged.
        String titleRes = "";
        Bundle receiveArgs = getArguments();
        if (null != receiveArgs) {
            // A missing "result" gives null, which TextView shows as empty text.
            String result = receiveArgs.getString("result");
            String source = receiveArgs.getString("source", "");
            // Case labels require both root constants to be compile-time String constants; any
            // other source leaves titleRes empty.
            switch (source) {
                case GuluChargeRootActivity.NOTIFY_PAY_SUCCESS:
                    titleRes = "gulu_charge_notify_title_pay_success";
                    break;
                case GuluChargeRootActivity.NOTIFY_PAY_FAILURE:
                    titleRes = "gulu_charge_notify_title_pay_failure";
                    break;
                default:
                    break;
            }

            tvResult.setText(result);

            // getInt returns 0 when "flag" is absent, so a missing flag shows the success icon.
            if (receiveArgs.getInt("flag") == 0) {
                //充值成功
                ivICON.setImageResource(R.drawable.icon_choice4);
            } else {
                //充值失败
                ivICON.setImageResource(R.drawable.icon_choice5);
            }
        }

        if (!TextUtils.isEmpty(titleRes)) {
            // If no string with that name exists, getIdentifier returns 0 and getString throws
            // Resources.NotFoundException.
            root.setTitleText(getString(getResources().getIdentifier(titleRes, "string", getActivity().getPackageName())));
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs initData again each time the page resumes, so after creation it runs twice: once
        // from onCreateView and once here.
        initData();
    }
}
