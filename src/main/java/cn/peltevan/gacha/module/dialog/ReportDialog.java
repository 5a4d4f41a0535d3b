/*
 * Two-step report sheet. Tapping the report row closes this sheet and opens a category sheet
 * created on first use; picking a category there sets a flag on the shared ReportPost, passes it
 * to ReportPresenter.report and closes. setObjectType and setObjectId must be called before the
 * user picks, since the post goes out with whatever fields it holds at that moment.
 */
package cn.peltevan.gacha.module.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.ReportPost;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.presenter.ReportPresenter;

public class ReportDialog extends BottomSheetDialog {
    @BindView(R.id.tv_report)
    TextView mTvReport;
    private TypeDialog mTypeDialog;
    private ReportPost mPost;

    public ReportDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_report);
        ButterKnife.bind(this);
        // One ReportPost per dialog, filled by the setters and by TypeDialog; reusing the dialog
        // reuses the post with its previous flag.
        mPost = new ReportPost();
    }


    @OnClick(R.id.tv_report)
    public void onReportClick() {
        // Created on the first tap and reused, so later taps show the same category sheet.
        if (mTypeDialog == null)
            mTypeDialog = new TypeDialog(getContext());
        // This sheet closes before the category sheet opens, so only one is visible.
        dismiss();
        mTypeDialog.show();
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        dismiss();
    }

    public ReportDialog setObjectType(ReportPost.ObjectType type) {
        mPost.setObjectType(type);
        return this;
    }

    public ReportDialog setObjectId(String id) {
        mPost.setObjectId(id);
        return this;
    }

    /**
     * Non-static so it can write the outer dialog's mPost.
     */
    class TypeDialog extends BottomSheetDialog {
        public TypeDialog(@NonNull Context context) {
            super(context);
            setContentView(R.layout.dialog_report_type);
            ButterKnife.bind(this);
        }

        @OnClick({R.id.tv_ad, R.id.tv_porn, R.id.tv_against, R.id.tv_avatar})
        public void onTypeItemClicked(View view) {
            // Maps each row to a flag: tv_ad to ad, tv_porn to pornographic, tv_against to
            // reactionary, tv_avatar to avatar; any other id keeps the previous flag and still
            // reports.
            switch (view.getId()) {
                case R.id.tv_ad:
                    mPost.setFlag(ReportPost.Flag.ad);
                    break;
                case R.id.tv_porn:
                    mPost.setFlag(ReportPost.Flag.pornographic);
                    break;
                case R.id.tv_against:
                    mPost.setFlag(ReportPost.Flag.reactionary);
                    break;
                case R.id.tv_avatar:
                    mPost.setFlag(ReportPost.Flag.avatar);
                    break;
                default:
                    break;
            }
            // The report is sent before the sheet closes, and no result is waited for or checked
            // here.
            ReportPresenter.report(mPost);
            dismiss();
        }

        @OnClick(R.id.tv_cancel)
        public void onCancelClick() {
            dismiss();
        }
    }
}
