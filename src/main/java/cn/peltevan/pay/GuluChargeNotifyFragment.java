/*
 * Shows the result page after a payment attempt. It reads a message, a flag and a source from its
 * arguments, shows the message with an icon chosen by the flag, and sets the host activity's title
 * from a string resource chosen by the source. initData runs when the view is created and again on
 * each resume, so the page re-applies its arguments every time it returns to the foreground.
 */
package cn.peltevan.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GuluChargeNotifyFragment extends BaseFragment {
    private GuluChargeRootActivity root;
    private ImageView ivICON;
    private TextView tvResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a GuluChargeRootActivity, or this cast throws.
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
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
        // If this stays empty, the activity title is left as it was.
        String titleRes = "";

        Bundle receiveArgs = getArguments();
        if (receiveArgs != null) {
            String result = receiveArgs.getString("result");
            String source = receiveArgs.getString("source","");

            // Only "success" and "failure" choose a title; any other source, including a missing
            // one, leaves the title unchanged.
            switch (source) {
                case "success":
                    titleRes = "gulu_charge_notify_title_pay_success";
                    break;
                case "failure":
                    titleRes = "gulu_charge_notify_title_pay_failure";
                    break;
            }

            tvResult.setText(result);
            // A missing flag reads as 0, so it shows the same icon as a success.
            if (receiveArgs.getInt("flag") == 0) {
                ivICON.setImageResource(R.drawable.icon_choice4);
            } else {
                ivICON.setImageResource(R.drawable.icon_choice5);
            }
        }

        if (!TextUtils.isEmpty(titleRes)) {
            // Looks up the string resource by its name at runtime and sets it as the host title.
            root.setTitleText(getString(getResources().getIdentifier(titleRes, "string", getActivity().getPackageName())));
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs initData again so the text, icon and title match the arguments after each resume.
        initData();
    }
}
