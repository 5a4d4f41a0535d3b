/*
 * Shows a bottom popup of moderation actions for one forum topic and carries out the one the user
 * taps. The constructor's bundle is parsed in generateCustomView, and setButtons turns the login
 * state, the site role, the circle role (gquanType), the author's role and authorId into a list of
 * actions. One ListView swaps between three adapters: the main actions, the report reasons and the
 * ban durations. Pin, feature, report and ban call QuanziApi through RxJava, subscribing on the io
 * scheduler and observing on the main thread. Delete, sink and blacklist call back into the host.
 * The single subscription field holds the request in flight; it is cancelled before each new
 * request and on dismiss.
 */
package cn.peltevan.gacha.gquan.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.peltevan.common.model.ReportPost;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.common.ui.dialog.BottomPushPopupWindow;
import cn.peltevan.gacha.gquan.base.ErrorToastHelper;
import cn.peltevan.gacha.gquan.widget.ChoiceTextSizeView;
import cn.peltevan.gacha.network.ErrorHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import static cn.peltevan.common.constants.Constants.GQUAN_MASTER;
import static cn.peltevan.common.constants.Constants.GQUAN_MODERATOR;

/**
 * 讨论详情帖子置顶、删除编辑选择框
 */

public class TopticOperatePopupWindow extends BottomPushPopupWindow<Bundle> {

    /**
     * Serializable holder that lets an explicit action list travel in the bundle under
     * "onlyShowItems". When its list is non-empty, setButtons shows exactly these actions in this
     * order and skips every role rule and hideButtons.
     */
    public static class Buttons implements Serializable {
        public ArrayList<buttonName> btns = new ArrayList<>( );
    }

    /**
     * The one list in the popup; setReportButtons and setBannedButtons replace its adapter, so
     * after either call the main actions are no longer shown.
     */
    ListView mLvPopup;
    LinearLayout mLlCose;
    /**
     * Scratch ids that the main click handler fills just before it calls createDialog; they hold
     * only the ids of the last dialog opened.
     */
    int titleId, contentId;
    /**
     * Confirm and cancel labels passed to every dialog that the main list opens.
     */
    int btnSureId = R.string.dialog_button_sure, btnCancelId = R.string.dialog_button_cancel;
    private OnSelectTextSizeListener onSelectTextSizeListener;

    /**
     * The constant names do double duty. The click handlers dispatch on them, and
     * BannedButtonAdapter.getView splits the banned_N_u names on "_" to build its label:
     * banned_12_h gives ["banned", "12", "h"], shown as "12" with the hour unit. Renaming a
     * duration constant changes what its row shows.
     */
    public enum buttonName {
        top,
        essence,
        report,
        delete,
        sink,
        banned,
        reportAD,
        reportAvatar,
        reportPornographic,
        reportReactionary,
        blackList,
        banned_6_h,
        banned_12_h,
        banned_1_d,
        banned_3_d,
        banned_7_d
    }

    /**
     * forumId, gquanType, authorType and authorId belong to each instance and are read from its
     * own bundle in generateCustomView, which the super constructor calls: they take no
     * initializer, as one would run after it and wipe them.
     */
    private long forumId;
    private boolean showAllComments;
    /**
     * Current pin and feature state of the topic, true when the bundle lacks the key. Each decides
     * both the row label (set or cancel) and which endpoint is called, and each is overwritten
     * from the server's reply in onNext.
     */
    private boolean isStuck, isRecommend;
    /**
     * Topic id, -1 when absent; it goes to the pin and feature endpoints and, as a string, becomes
     * the object id of a report.
     */
    private long objectId;
    /**
     * The current user's role in this circle, compared with GQUAN_MASTER and GQUAN_MODERATOR. Null
     * adds no circle buttons and leaves the ban duration list empty.
     */
    private String gquanType;
    /**
     * The author's role. It is dereferenced with equals whenever gquanType matches master or
     * moderator, so the bundle has to carry it in those cases.
     */
    private String authorType;
    /**
     * Compared with the logged-in user's id to hide report, grant delete and withhold ban on one's
     * own post. It is also the user that bannedUser targets.
     */
    private String authorId;
    private FragmentTransaction fragmentTransaction;
    private ShareModel shareModel;

    /**
     * Host-supplied actions. Delete and sink run only after the user confirms the dialog,
     * blacklist runs at once, and the popup sends no request for any of them.
     */
    private Func0 deleteCallback, sinkCallback, addBlackListCallBack;
    /**
     * Receives the server's updated Topic after a pin or feature change, on the main thread, so
     * the host can redraw.
     */
    private Func1<ApiResultModel<Topic>, Void> refreshCallback;
    private boolean isShowBlackList = false;
    private boolean isShowSink = false;
    /**
     * Object type attached to every report; ReportPost.ObjectType.topic unless the bundle supplies
     * one.
     */
    private ReportPost.ObjectType reportType;

    /**
     * Text-size selector area; it is hidden when the list switches to report reasons or ban
     * durations.
     */
    private View mChoiceSizeContainer;
    private ChoiceTextSizeView mChoiceSize;

    /**
     * reportAdapter is built on the first report tap and reused after that.
     */
    private ButtonAdapter buttonAdapter, reportAdapter;
    private BannedButtonAdapter bannedButtonAdapter;
    /**
     * The one request in flight. Each request method calls unSubscribe before assigning this
     * field, so a newer request cancels the older one.
     */
    protected Subscription subscription;
    /**
     * When true, the report action is never added for anyone.
     */
    private boolean isGameComment = false;
    private Buttons btns = null;

    /**
     * Actions removed after all role rules have run. The onlyShowItems path ignores it.
     */
    private List<buttonName> hideButtons;

    /**
     * Notified with the size the ChoiceTextSizeView reports.
     */
    public interface OnSelectTextSizeListener {
        void onSelectTextSize(int textSize);
    }

    public void setOnSelectTextSizeListener(OnSelectTextSizeListener onSelectTextSizeListener) {
        this.onSelectTextSizeListener = onSelectTextSizeListener;
    }

    /**
     * @param context  context
     * @param bundle forumId:圈子Id
     *                 objectId:topicId
     *                 authorId:该Topic作者Id
     *                 stuck:是否置顶了
     *                 recommend:是否推荐了
     *                 ##下列不是必须##
     *                 showAll:是否显示"只看楼主","显示全部评论"
     *                 sink:是否显示"沉没"
     */

    public TopticOperatePopupWindow(Context context, Bundle bundle) {
        // The bundle is parsed and the action list built during this call. Setters called later
        // change only what a tap does, not which rows appear.
        super(context, bundle);

    }

    public void setFragmentTransaction(FragmentTransaction fragmentTransaction) {
        this.fragmentTransaction = fragmentTransaction;
    }


    /**
     * Read only when delete is tapped by a logged-in user. If it is null, the delete row does
     * nothing.
     */
    public void setDeleteCallback(Func0 deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    /**
     * Same contract as the delete callback, for the sink row.
     */
    public void setSinkCallback(Func0 sinkCallback) {
        this.sinkCallback = sinkCallback;
    }

    /**
     * Invoked from onNext of the pin and feature requests.
     */
    public void setRefreshCallback(Func1<ApiResultModel<Topic>, Void> refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /**
     * Called on a blacklist tap, after which the popup dismisses. If it is null, the tap has no
     * effect.
     */
    public void setAddBlackListCallBack(Func0 addBlackCallback) {
        this.addBlackListCallBack = addBlackCallback;
    }

    @Override
    protected View generateCustomView(Bundle bundle) {
        View contentView = View.inflate(context, R.layout.popup_topic_operate, null);
        if (bundle != null) {
            // forumId and objectId fall back to -1 when the key is absent.
            forumId = bundle.containsKey("forumId") ? bundle.getLong("forumId") : -1;
            objectId = bundle.containsKey("objectId") ? bundle.getLong("objectId") : -1;
            // An absent author id becomes "", so the current user counts as not the author for any
            // non-empty user id.
            authorId = bundle.containsKey("authorId") ? bundle.getString("authorId") : "";
            showAllComments = bundle.containsKey("showAll") ? bundle.getBoolean("showAll") : true;
            isRecommend = bundle.containsKey("recommend") ? bundle.getBoolean("recommend") : true;
            isStuck = bundle.containsKey("stuck") ? bundle.getBoolean("stuck") : true;
            // Unchecked cast; the stored value must be a List of buttonName, or null.
            hideButtons = (List<buttonName>) bundle.getSerializable("hideButtons");
            isGameComment = bundle.getBoolean ("isGameComment", false);
            // 确定是否显示沉没按钮
            isShowSink = bundle.containsKey("sink") ? bundle.getBoolean("sink") : false;
            //确定是否是圈主和管理员
            gquanType = bundle.containsKey("gquanType") ? bundle.getString("gquanType") : null;
            //确定作者的类型
            authorType = bundle.containsKey("authorType") ? bundle.getString("authorType") : null;
            //是否显示拉黑
            isShowBlackList = (bundle.containsKey("showBlackList") && bundle.getBoolean("showBlackList"));

            // Keeps reportType non-null, so every report carries an object type.
            reportType = bundle.containsKey("reportType") ? ((ReportPost.ObjectType) bundle.getSerializable("reportType")) : ReportPost.ObjectType.topic;

            // A non-empty Buttons here makes setButtons take the explicit-list path.
            btns = (Buttons) bundle.getSerializable("onlyShowItems");

        }

        mLvPopup = (ListView) contentView.findViewById(R.id.lv_popup);
        mLlCose = (LinearLayout) contentView.findViewById(R.id.ll_close);
        mChoiceSizeContainer = contentView.findViewById(R.id.popup_topic_choice_size_container);
        mChoiceSize = (ChoiceTextSizeView) contentView.findViewById(R.id.popup_topic_choice_size);
        // The main adapter has to exist before setButtons runs, because setButtons writes its
        // result into buttonAdapter.
        buttonAdapter = new ButtonAdapter(context, R.layout.popup_topic_operate_item);

        mLvPopup.setAdapter(buttonAdapter);
        setButtons();


        // The close area dismisses the popup, which also cancels any request.
        mLlCose.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Passes the chosen size on; nothing happens when no listener is set.
        mChoiceSize.setOnPointResultListener(new ChoiceTextSizeView.OnPointResultListener( ) {
            @Override
            public void onPointResult(int textSize) {
                if (onSelectTextSizeListener != null) {
                    onSelectTextSizeListener.onSelectTextSize(textSize);
                }
            }
        });

        return contentView;
    }


    /**
     * The container is bound during construction, so this works on any constructed popup.
     */
    public void setChoiceSizeShow(boolean show) {
        mChoiceSizeContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Swaps the list to ban durations. A master (GQUAN_MASTER) gets five, 6 h through 7 d. Any
     * other non-null gquanType gets three: 6 h, 12 h and 1 d. A null gquanType gets an empty list.
     * The contents are computed once, when the adapter is first built.
     */
    private void setBannedButtons() {
        LayoutAnimationController controller;
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.in_to_top);
        controller = new LayoutAnimationController(animation);

        // The animation plays for each row as the new adapter's rows are laid out.
        mLvPopup.setLayoutAnimation(controller);

        if (bannedButtonAdapter == null) {
            bannedButtonAdapter = new BannedButtonAdapter(context, R.layout.popup_topic_banned_item);

            List<buttonName> list = new ArrayList<>( );
            if (gquanType != null) {
                if (gquanType.equals(GQUAN_MASTER)) {
                    list.add(buttonName.banned_6_h);
                    list.add(buttonName.banned_12_h);
                    list.add(buttonName.banned_1_d);
                    list.add(buttonName.banned_3_d);
                    list.add(buttonName.banned_7_d);
                } else {
                    list.add(buttonName.banned_6_h);
                    list.add(buttonName.banned_12_h);
                    list.add(buttonName.banned_1_d);
                }
            }
            bannedButtonAdapter.setData(list);
        }
        mLvPopup.setAdapter(bannedButtonAdapter);
    }

    /**
     * Swaps the list to the four report reasons; a tap on one sends the report at once.
     */
    private void setReportButtons() {
        LayoutAnimationController controller;
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.in_to_top);
        controller = new LayoutAnimationController(animation);

        mLvPopup.setLayoutAnimation(controller);

        if (reportAdapter == null) {
            reportAdapter = new ButtonAdapter(context, R.layout.popup_topic_operate_item);

            List<buttonName> list = new ArrayList<>( );

            list.add(buttonName.reportAD);
            list.add(buttonName.reportAvatar);
            list.add(buttonName.reportPornographic);
            list.add(buttonName.reportReactionary);

            reportAdapter.setData(list);
        }
        mLvPopup.setAdapter(reportAdapter);

    }

    /**
     * Computes the main actions. Worked example: a logged-in, ordinary site user who is a circle
     * moderator, viewing a post by an ordinary member, outside game comments and with no
     * showBlackList flag. The login block adds report. The moderator block adds delete and banned,
     * then removes report, so the result is [delete, banned].
     */
    private void setButtons() {
        List<buttonName> list = new ArrayList<>( );
        // Explicit list path; none of the role rules below apply.
        if (btns != null && btns.btns.size() > 0) {
            //只显示btns里的几个按钮
            list.addAll(btns.btns);
            buttonAdapter.setData(list);
        } else {
            //原有逻辑
            if (isShowBlackList) {
                list.add(buttonName.blackList);
            }
            // A logged-out user can still get blacklist and whatever the circle-role blocks below
            // add.
            if (UserUtils.isLogin(context)) {
                // Report is offered only to someone who is not the author, and never for game
                // comments.
                if (!isGameComment) {
                if (UserUtils.getUserFull(context).getUser( ).getUserId( ).equals(authorId)) {

                } else {
                    list.add(buttonName.report);
                }
                }
                // Site staff and superuser get pin, feature and delete, plus sink when the bundle
                // asked for it; other roles add nothing here.
                switch (UserUtils.getUserFull(context).getUser( ).getRole( )) {
                    case staff:
                    case superuser:
                        list.add(buttonName.top);
                        list.add(buttonName.essence);
                        list.add(buttonName.delete);
                        if (isShowSink) {
                            list.add(buttonName.sink);
                        }
                        break;
                    default:
                        break;

                }
                // The author can always delete their own post; the contains check avoids a second
                // delete after the staff branch.
                if (UserUtils.getUserFull(context).getUser( ).getUserId( ).equals(authorId)) {
                    if (!list.contains(buttonName.delete)) {
                        list.add(buttonName.delete);
                    }
                }
            }
            // Circle master: pin and feature are added when missing. Delete is added only when the
            // author is not a master and the post belongs to someone else. Report is dropped, and
            // ban is added for posts by others.
            if (gquanType != null && gquanType.equals(GQUAN_MASTER)) {    //判断是否是圈主,如果是圈主,则显示置顶、精华、删除和禁言
                if (!list.contains(buttonName.top))
                    list.add(buttonName.top);
                if (!list.contains(buttonName.essence))
                    list.add(buttonName.essence);
                if (!list.contains(buttonName.delete)) {
                    // authorType is read here without a null check.
                    if (!authorType.equals(GQUAN_MASTER)) {
                        //作者不是圈主,可以删除帖子
                        if (!UserUtils.getUserFull(context).getUser( ).getUserId( ).equals(authorId)) {
                            list.add(buttonName.delete);
                        }

                    }
                }
                // A master gets moderation actions instead of report.
                if (list.contains(buttonName.report))
                    list.remove(buttonName.report);
                if (!UserUtils.getUserFull(context).getUser( ).getUserId( ).equals(authorId))
                    list.add(buttonName.banned);

            }
            // Circle moderator: delete only for posts by authors who are neither master nor
            // moderator and are not the current user. Ban is added for others' posts, and report
            // is dropped.
            if (gquanType != null && gquanType.equals(GQUAN_MODERATOR)) {    //判断是否是版主,如果是版主,则显示删除
                if (!list.contains(buttonName.delete)) {
                    if (!authorType.equals(GQUAN_MASTER) && !authorType.equals(GQUAN_MODERATOR)) {
                        //作者既不是圈主，也不是版主的帖子，才能被版主删除
                        if (!UserUtils.getUserFull(context).getUser( ).getUserId( ).equals(authorId))
                            list.add(buttonName.delete);
                    }
                }
                if (!UserUtils.getUserFull(context).getUser( ).getUserId( ).equals(authorId))
                    list.add(buttonName.banned);
                if (list.contains(buttonName.report))
                    list.remove(buttonName.report);
            }
            // Runs last, so a hidden action stays hidden whatever the rules above added;
            // List.remove(Object) removes the first match.
            if (hideButtons != null && hideButtons.size() > 0) {
                for (buttonName name : hideButtons) {
                    if (list.contains(name)) {
                        list.remove(name);
                    }
                }
            }
            buttonAdapter.setData(list);
        }

    }

    /**
     * Both dialog buttons dismiss the popup. Confirm dismisses before running funcYes because
     * dismiss calls unSubscribe; in the other order, the request that funcYes starts would be
     * cancelled at once.
     */
    private void createDialog(int title, int content, int btnSureText, int btnCancelText, final Runnable funcYes) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setPositiveButton(btnSureText, new DialogInterface.OnClickListener( ) {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.i("TOP", "pop operate ok");
                TopticOperatePopupWindow.this.dismiss( );
                if (funcYes != null)
                    funcYes.run( );
            }
        });
        dialog.setNegativeButton(btnCancelText, new DialogInterface.OnClickListener( ) {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TopticOperatePopupWindow.this.dismiss( );
            }
        });
        dialog.create( ).show( );
    }

    /**
     * Does nothing when there is no request or the request has already finished.
     */
    protected void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed( )) {
            subscription.unsubscribe( );
        }
    }


    /**
     * 设置｜取消精华帖子接口
     */
    private void topicRecommended(boolean isRec) {

        // Feature toggle. Completion and error both cancel the subscription and dismiss the popup,
        // and an error also shows the message that ErrorHandler extracts.
        Observer<ApiResultModel<Topic>> observer = new Observer<ApiResultModel<Topic>>( ) {
            @Override
            public void onCompleted() {
                unSubscribe( );
                dismiss( );
            }

            @Override
            public void onError(Throwable e) {
                unSubscribe( );
                dismiss( );
                NewToast.show(ErrorHandler.getErrorMessage(e), false);
            }

            @Override
            public void onNext(ApiResultModel<Topic> topicApiResultModel) {

                // State is taken from the server's reply rather than flipped locally, so the row
                // label matches what the server holds.
                isRecommend = topicApiResultModel.getData( ).getRecommend( ) == Topic.RecommendEnum.yes;
                buttonAdapter.notifyDataSetChanged( );
                if (refreshCallback != null)
                    refreshCallback.call(topicApiResultModel);
            }
        };

        // Cancels any earlier request before the new one is assigned to the shared field.
        unSubscribe( );
        // isRec is the current state: true calls deleteRecommended to cancel, false calls
        // setRecommended.
        if (isRec) {
            subscription =
                    ApiService.getApi(QuanziApi.class).deleteRecommended(forumId, objectId)
                            .subscribeOn(Schedulers.io( ))
                            .observeOn(AndroidSchedulers.mainThread( ))
                            .subscribe(observer);

        } else {
            subscription =
                    ApiService.getApi(QuanziApi.class).setRecommended(forumId, objectId)
                            .subscribeOn(Schedulers.io( ))
                            .observeOn(AndroidSchedulers.mainThread( ))
                            .subscribe(observer);
        }
    }

    /**
     * 设置｜取消置顶帖子接口
     */
    private void topicStuck() {

        // Pin toggle. This observer does not dismiss the popup; the confirm dialog already did
        // that before the request started.
        Observer<ApiResultModel<Topic>> observer = new Observer<ApiResultModel<Topic>>( ) {
            @Override
            public void onCompleted() {
                unSubscribe( );
            }

            @Override
            public void onError(Throwable e) {
                unSubscribe( );
                Log.e("TOP", String.valueOf(e.getMessage( )));
                NewToast.show(ErrorHandler.getErrorMessage(e), false);
            }

            @Override
            public void onNext(ApiResultModel<Topic> topicApiResultModel) {
                // The toast is chosen from the state before the reply: if the topic was pinned,
                // the request was an unpin, so the success message says so.
                if (isStuck) {
                    NewToast.show("取消置顶成功", true);
                } else {
                    NewToast.show("置顶成功", true);
                }
                // Overwritten only after the toast, which needs the old value.
                isStuck = topicApiResultModel.getData( ).getStuck( ) == Topic.StuckEnum.yes;
                buttonAdapter.notifyDataSetChanged( );
                if (refreshCallback != null)
                    refreshCallback.call(topicApiResultModel);
            }
        };

        unSubscribe( );
        // Pinned calls deleteTopicStuck, unpinned calls setTopicStuck.
        if (isStuck) {
            subscription =
                    ApiService.getApi(QuanziApi.class).deleteTopicStuck(forumId, objectId)
                            .subscribeOn(Schedulers.io( ))
                            .observeOn(AndroidSchedulers.mainThread( ))
                            .subscribe(observer);

        } else
            subscription =
                    ApiService.getApi(QuanziApi.class).setTopicStuck(forumId, objectId)
                            .subscribeOn(Schedulers.io( ))
                            .observeOn(AndroidSchedulers.mainThread( ))
                            .subscribe(observer);
    }

    /**
     * Sends one report for id with the given reason and type. The popup dismisses on completion or
     * error, and the success toast appears only when the server returns TRUE. An absent objectId
     * arrives here as "-1".
     */
    private void reportsPost(String id, ReportPost.Flag flag, ReportPost.ObjectType type) {
        Observer<ApiResultModel<Boolean>> observer = new Observer<ApiResultModel<Boolean>>( ) {
            @Override
            public void onCompleted() {
                dismiss( );
            }

            @Override
            public void onError(Throwable e) {
                NewToast.show(ErrorHandler.getErrorMessage(e), false);
                dismiss( );
            }

            @Override
            public void onNext(ApiResultModel<Boolean> booleanApiResultModel) {
                // Comparing through Boolean.TRUE treats null data as not reported instead of
                // throwing.
                if (Boolean.TRUE.equals(booleanApiResultModel.getData( ))) {
                    ToastUtil.show(R.string.text_topic_reported);
                }
            }
        };

        ReportPost reportInfo = new ReportPost( );
        reportInfo.setObjectId(id);
        reportInfo.setFlag(flag);
        reportInfo.setObjectType(type);

        // Replaces any earlier request so that at most one observer stays active.
        unSubscribe( );
        subscription = ApiService.getApi(QuanziApi.class)
                .reports(reportInfo)
                .subscribeOn(Schedulers.io( ))
                .observeOn(AndroidSchedulers.mainThread( ))
                .subscribe(observer);

    }

    @Override
    public void dismiss() {
        // The popup closes first, then the pending request is cancelled, so no observer callback
        // runs on a dismissed popup.
        super.dismiss( );
        unSubscribe( );
    }

    /**
     * Bans the author in this circle at the given level, 1 to 5 as passed by the duration rows.
     * forumId goes out as a string by concatenation, so 42 becomes "42".
     */
    private void bannedUser(int level) {
        unSubscribe( );
        subscription = ApiService.getApi(QuanziApi.class).banUser("" + forumId, authorId, level)
                .subscribeOn(Schedulers.io( ))
                .observeOn(AndroidSchedulers.mainThread( ))
                .subscribe(new Observer<ApiResultModel<Object>>( ) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorToastHelper.handlerErrorToast(context, e);
                        dismiss( );
                    }

                    @Override
                    public void onNext(ApiResultModel<Object> objectApiResultModel) {
                        // The server's message is preferred for both outcomes; the local success
                        // or fail text is used only when it is empty.
                        Object data = objectApiResultModel.getData( );
                        String message = objectApiResultModel.getErrorMessage( );
                        // Success is the reply data whose string form is exactly "yes"; anything
                        // else is treated as failure.
                        if ("yes".equals(data.toString( ))) {
                            if (TextUtils.isEmpty(message)) {
                                message = context.getString(R.string.text_banned_gquan_success);
                            }
                            ToastUtil.show(message);
                            dismiss( );
                        } else {
                            if (TextUtils.isEmpty(message)) {
                                message = context.getString(R.string.text_banned_gquan_fail);
                            }
                            ToastUtil.show(message);
                            dismiss( );
                        }
                    }
                });
    }

    /**
     * Adapter for the main actions and the report reasons. Labels are computed when each row is
     * bound, so notifyDataSetChanged after a pin or feature reply switches between the set and
     * cancel wording.
     */
    public class ButtonAdapter extends ArrayAdapter<buttonName> {

        private LayoutInflater inflater;

        private int mResource;

        public ButtonAdapter(Context context, int resource) {
            super(context, resource);
            mResource = resource;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Appends rather than replaces; in this file each adapter is filled once, and a second
         * call would duplicate the rows.
         */
        public void setData(List<buttonName> datas) {
            addAll(datas);
            notifyDataSetChanged( );
        }

        public void refreshData() {
            notifyDataSetChanged( );
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final buttonName btnName = getItem(position);
            // Reuses a recycled row when the list offers one.
            if (convertView == null) {
                convertView = inflater.inflate(mResource, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.popupBtn);

            // The action is stored on the row so the one shared click listener can tell which row
            // was tapped.
            convertView.setTag(btnName);

            // Fallback label for any action without a case below, such as the ban durations, which
            // use the other adapter.
            int textId = R.string.text_topic_copy;
            switch (btnName) {
                case top:
                    // Shows the opposite of the current state: unpin when pinned, pin otherwise.
                    textId = isStuck ? R.string.text_topic_not_top : R.string.text_topic_top;
                    break;
                case essence:
                    textId = isRecommend ? R.string.text_topic_cancel_essence : R.string.text_topic_set_essence;
                    break;
                case report:
                    textId = R.string.text_topic_report;
                    break;
                case delete:
                    textId = R.string.text_topic_delete;
                    break;
                case sink:
                    textId = R.string.text_topic_sink;
                    break;
                case banned:
                    textId = R.string.text_gquan_banned;
                    break;
                case reportAD:
                    textId = R.string.text_topic_report_ad;
                    break;
                case reportAvatar:
                    textId = R.string.text_topic_report_avatar;
                    break;
                case reportPornographic:
                    textId = R.string.text_topic_report_pornographic;
                    break;
                case reportReactionary:
                    textId = R.string.text_topic_report_reactionary;
                    break;
                case blackList:
                    textId = R.string.text_user_add_black_list;
                    break;
                default:
                    break;

            }
            textView.setText(context.getResources( ).getString(textId));
            // Every row shares one listener, which dispatches on the tag.
            convertView.setOnClickListener(clickListener);

            return convertView;
        }


        private View.OnClickListener clickListener = new View.OnClickListener( ) {

            @Override
            public void onClick(final View v) {
                // Ban durations never reach this switch, because their rows belong to
                // BannedButtonAdapter.
                final buttonName btnName = (buttonName) v.getTag( );
                switch (btnName) {
                    case top:
                        titleId = R.string.dialog_title_stuck_topic;
                        contentId = isStuck ? R.string.dialog_content_cancel_stuck_topic : R.string.dialog_content_stuck_topic;
                        createDialog(titleId, contentId, btnSureId, btnCancelId, new Runnable( ) {
                            @Override
                            public void run() {
                                topicStuck( );
                            }
                        });
                        break;
                    // Report needs a login; otherwise the app routes to login and the popup stays
                    // open.
                    case report:

                        if (!UserUtils.isLogin(getContext( ))) {
                            Router.toLogin(getContext( ));
                            return;
                        }

                        // Hides the size selector and turns the list into report reasons; no
                        // request is sent yet.
                        setChoiceSizeShow(false);
                        setReportButtons( );
                        break;
                    case essence:
                        titleId = R.string.dialog_title_recommended_topic;
                        contentId = isRecommend ? R.string.dialog_content_cancel_recommended_topic : R.string.dialog_content_recommended_topic;
                        createDialog(titleId, contentId, btnSureId, btnCancelId, new Runnable( ) {
                            @Override
                            public void run() {
                                // isRecommend is read when the user confirms, so the direction
                                // follows the latest state.
                                topicRecommended(isRecommend);
                            }
                        });
                        break;
                    case delete:
                        // Without a login or a callback, the tap opens nothing.
                        if (UserUtils.isLogin(context) && deleteCallback != null) {
                            titleId = R.string.dialog_title_delete_topic;
                            contentId = R.string.dialog_content_delete_topic;
                            createDialog(titleId, contentId, btnSureId, btnCancelId, new Runnable( ) {
                                @Override
                                public void run() {
                                    deleteCallback.call( );
                                }
                            });
                        }
                        break;
                    case sink:
                        if (UserUtils.isLogin(context) && sinkCallback != null) {
                            titleId = R.string.dialog_title_sink_topic;
                            contentId = R.string.dialog_content_sink_topic;
                            createDialog(titleId, contentId, btnSureId, btnCancelId, new Runnable( ) {
                                @Override
                                public void run() {
                                    sinkCallback.call( );
                                }
                            });
                        }
                        break;
                    // Ban does not ask for confirmation; it shows the duration choices first.
                    case banned:
                        setChoiceSizeShow(false);
                        setBannedButtons( );
                        break;
                    // Each reason maps to its ReportPost.Flag, and the topic id is sent as a
                    // string.
                    case reportAD:
                        reportsPost(String.valueOf(objectId), ReportPost.Flag.ad, reportType);
                        break;
                    case reportAvatar:
                        reportsPost(String.valueOf(objectId), ReportPost.Flag.avatar, reportType);
                        break;
                    case reportPornographic:
                        reportsPost(String.valueOf(objectId), ReportPost.Flag.pornographic, reportType);
                        break;
                    case reportReactionary:
                        reportsPost(String.valueOf(objectId), ReportPost.Flag.reactionary, reportType);
                        break;
                    case blackList:
                        // Runs the host callback first, then closes the popup.
                        if (addBlackListCallBack != null) {
                            addBlackListCallBack.call( );
                            dismiss( );
                        }
                        break;
                }
            }
        };
    }

    /**
     * Adapter for the ban durations; each row shows a number and a unit, and a tap applies the
     * rules in clickListener.
     */
    public class BannedButtonAdapter extends ArrayAdapter<buttonName> {

        private LayoutInflater inflater;

        private int mResource;

        public BannedButtonAdapter(Context context, int resource) {
            super(context, resource);
            mResource = resource;
            inflater = LayoutInflater.from(context);
        }

        public void setData(List<buttonName> datas) {
            addAll(datas);
            notifyDataSetChanged( );
        }

        public void refreshData() {
            notifyDataSetChanged( );
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final buttonName btnName = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(mResource, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_banned_time);
            TextView textViewUnit = (TextView) convertView.findViewById(R.id.tv_banned_unit);
            String[] length = btnName.name().split("_"); // banned_6_h: 6 小时, banned_1_d: 1 天
            textView.setText(length[1]);
            // Any unit other than "h" shows as days.
            textViewUnit.setText(length[2].equals("h") ? "小时" : "天");
            convertView.setTag(btnName);
            convertView.setOnClickListener(clickListener);

            return convertView;
        }


        /**
         * Maps durations to levels: 6 h is 1, 12 h is 2, 1 d is 3, 3 d is 4, 7 d is 5. A master
         * can ban anyone but another master. Any other circle role also gets a refusal toast for a
         * moderator author. gquanType is non-null here, because a null gquanType leaves this list
         * empty.
         */
        private View.OnClickListener clickListener = new View.OnClickListener( ) {

            @Override
            public void onClick(final View v) {
                final buttonName btnName = (buttonName) v.getTag( );
                switch (btnName) {
                    case banned_6_h:
                        if (gquanType.equals(GQUAN_MASTER)) {
                            if (authorType.equals(GQUAN_MASTER)) {
                                ToastUtil.show(R.string.text_banned_gquan_master_not);
                            } else {
                                // Both branches ban at the same level, so a master may ban a
                                // moderator.
                                if (authorType.equals(GQUAN_MODERATOR)) {
                                    bannedUser(1);
                                } else {
                                    bannedUser(1);
                                }
                            }
                        } else {
                            if (authorType.equals(GQUAN_MASTER)) {
                                ToastUtil.show(R.string.text_banned_gquan_master_not);
                            } else {
                                if (authorType.equals(GQUAN_MODERATOR)) {
                                    ToastUtil.show(R.string.text_banned_gquan_moderator_not);
                                } else {
                                    bannedUser(1);
                                }
                            }
                        }
                        break;
                    // Same rules as 6 h, at level 2.
                    case banned_12_h:
                        if (gquanType.equals(GQUAN_MASTER)) {
                            if (authorType.equals(GQUAN_MASTER)) {

                                ToastUtil.show(R.string.text_banned_gquan_master_not);
                            } else {

                                if (authorType.equals(GQUAN_MODERATOR)) {

                                    bannedUser(2);
                                } else {
                                    bannedUser(2);
                                }
                            }
                        } else {
                            if (authorType.equals(GQUAN_MASTER)) {
                                ToastUtil.show(R.string.text_banned_gquan_master_not);
                            } else {

                                if (authorType.equals(GQUAN_MODERATOR)) {
                                    ToastUtil.show(R.string.text_banned_gquan_moderator_not);
                                } else {
                                    bannedUser(2);
                                }
                            }
                        }
                        break;
                    // Same rules, at level 3; this case passes the resolved string to the toast
                    // rather than the id.
                    case banned_1_d:
                        if (gquanType.equals(GQUAN_MASTER)) {
                            if (authorType.equals(GQUAN_MASTER)) {

                                ToastUtil.show(R.string.text_banned_gquan_master_not);
                            } else {

                                if (authorType.equals(GQUAN_MODERATOR)) {

                                    bannedUser(3);
                                } else {
                                    bannedUser(3);
                                }
                            }
                        } else {
                            if (authorType.equals(GQUAN_MASTER)) {
                                ToastUtil.show(context.getString(R.string.text_banned_gquan_master_not));
                            } else {

                                if (authorType.equals(GQUAN_MODERATOR)) {

                                    ToastUtil.show(context.getString(R.string.text_banned_gquan_moderator_not));
                                } else {

                                    bannedUser(3);
                                }
                            }
                        }
                        break;

                    // Same rules, at level 4. Only masters see this duration.
                    case banned_3_d:
                        if (gquanType.equals(GQUAN_MASTER)) {
                            if (authorType.equals(GQUAN_MASTER)) {
                                ToastUtil.show(context.getString(R.string.text_banned_gquan_master_not));
                            } else {

                                if (authorType.equals(GQUAN_MODERATOR)) {

                                    bannedUser(4);
                                } else {
                                    bannedUser(4);
                                }
                            }
                        } else {
                            if (authorType.equals(GQUAN_MASTER)) {
                                ToastUtil.show(context.getString(R.string.text_banned_gquan_master_not));
                            } else {

                                if (authorType.equals(GQUAN_MODERATOR)) {
                                    ToastUtil.show(context.getString(R.string.text_banned_gquan_moderator_not));
                                } else {
                                    bannedUser(4);
                                }
                            }
                        }
                        break;
                    // Same rules, at level 5; like 3 d, only masters get this row.
                    case banned_7_d:
                        if (gquanType.equals(GQUAN_MASTER)) {
                            if (authorType.equals(GQUAN_MASTER)) {

                                ToastUtil.show(R.string.text_banned_gquan_master_not);
                            } else {

                                if (authorType.equals(GQUAN_MODERATOR)) {

                                    bannedUser(5);
                                } else {
                                    bannedUser(5);
                                }
                            }
                        } else {
                            if (authorType.equals(GQUAN_MASTER)) {
                                ToastUtil.show(R.string.text_banned_gquan_master_not);
                            } else {

                                if (authorType.equals(GQUAN_MODERATOR)) {

                                    ToastUtil.show(R.string.text_banned_gquan_moderator_not);
                                } else {

                                    bannedUser(5);
                                }
                            }
                        }
                        break;
                }
            }
        };
    }
}
