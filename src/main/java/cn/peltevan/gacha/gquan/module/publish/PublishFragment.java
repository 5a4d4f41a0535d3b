/*
 * Provides the screen for writing and posting a normal topic, built on PublishBaseFragment. When
 * the view is built it sets the header title and loads the target forum into mForum: the saved
 * forum id if one is stored, otherwise the first recommended forum. checkForm and send then check
 * the forum, title and tags before posting the topic to that forum. On success the inputs are
 * cleared, the new topic's detail page opens and the activity finishes. Each network call first
 * calls unsubscribe() and then replaces the shared subscription field.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.PostForumInfo;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.gacha.gquan.GquanLibrary;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.util.CacheData;
import cn.peltevan.gacha.gquan.util.ResUtil;
import cn.peltevan.gacha.network.ErrorHandler;
import cn.peltevan.gacha.network.Network;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishFragment extends PublishBaseFragment {
	private final String TAG = "PublishFragment";

	public static PublishFragment newInstance() {
		return new PublishFragment();
	}

	/**
	 * The flag is stored under "hasExpression" and read back in onCreate; the no-arg factory sets
	 * no arguments, so hasExpression keeps whatever value it had before.
	 */
	public static PublishFragment newInstance(boolean isExpression) {
		PublishFragment fragment = new PublishFragment();
		Bundle args = new Bundle();
		args.putBoolean("hasExpression", isExpression);
		fragment.setArguments(args);
		return fragment;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			hasExpression = getArguments().getBoolean("hasExpression");
		}
	}

	/**
	 * enterPage here and leavePage in onPause use the same page type and label, so the page is
	 * tracked from resume to pause.
	 */
	@Override public void onResume() {
		super.onResume();
		Statistics.enterPage(PageType.topicNormalEdit,"帖子编辑页",null);
	}

	@Override public void onPause() {
		super.onPause();
		Statistics.leavePage(PageType.topicNormalEdit,"帖子编辑页",null);
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// Selected tags are dropped with the view, so send will reject the post until tags are
		// chosen again.
		if (tags != null) {
			tags.clear();
		}
	}

	@Override public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The base view is built first, and the header and panel fields are used only after this
		// call.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		cHeaderWidget.setTitle(ResUtil.getString("publish_topic"));
		findGquan();
		// Only the picker panel is hidden; findGquan above has already started loading a forum
		// either way.
		if (!GquanLibrary.getConfig().isForum_select()) {
			panelSelectGquan.setVisibility(View.GONE);
		}
		return view;
	}

	private void findGquan() {
		long forumId = PreferencesUtils.getLong(getActivity(), Constants.KEY_PUBLISH_FORUM_ID);
		// A stored id of zero or less counts as none and falls back to the recommended list.
		if (forumId > 0) {
			unsubscribe();
			subscription =
					Network.getGQuanApi().getForum(forumId).subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Observer<ApiResultModel<Forum>>() {
								@Override public void onCompleted() {

								}

								// Errors are ignored, so mForum stays null and checkForm will
								// block posting with the publish_text_select_null toast.
								@Override public void onError(Throwable e) {

								}

								@Override public void onNext(ApiResultModel<Forum> forumApiResultModel) {
									if (forumApiResultModel.getCode() == 200) {
										mForum = forumApiResultModel.getData();
										bindGquanView();
									}
								}
							});
		} else {
			unsubscribe();
			subscription =
					Network.getGQuanApi().getRecommendForums(1).subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Observer<ApiResultListModel<Forum>>() {

								@Override public void onCompleted() {

								}

								@Override public void onError(Throwable e) {

								}

								@Override public void onNext(ApiResultListModel<Forum> forumApiResultListModel) {
									if (forumApiResultListModel.getCode() == 200
											&& forumApiResultListModel.getData().getItems().size() > 0) {
										mForum = forumApiResultListModel.getData().getItems().get(0);
										// Only this branch updates CacheData.lastPublishForum;
										// loading by saved id leaves it unchanged.
										CacheData.lastPublishForum = mForum;
										bindGquanView();
									}
								}
							});
		}
	}

	/**
	 * Checks run in order (forum, empty title, title bytes, then base checks), and only the first
	 * failure is shown. With UTF-8, "ab" is 2 bytes and is rejected, while two CJK characters are
	 * 6 bytes and pass.
	 */
	@Override protected boolean checkForm() {

		boolean result = false;
		String title = getTitle();
		if (mForum == null) {
			Toast.makeText(getActivity(), ResUtil.getString("publish_text_select_null"),
					Toast.LENGTH_SHORT).show();
		} else if (title.isEmpty()) {
			Toast.makeText(getActivity(), ResUtil.getString("tip_publish_title_null"),
					Toast.LENGTH_SHORT).show();
		} else if (title.getBytes().length < 4) {
			Toast.makeText(getActivity(), ResUtil.getString("publish_text_title_limit"),
					Toast.LENGTH_SHORT).show();
		} else {
			result = super.checkForm();
		}
		return result;
	}

	@Override protected void send(PostForumInfo info) {
		// This second title rule uses getStringSize on the trimmed input and needs 4 to 60. For
		// example, "你好ab" counts 2+2+1+1 = 6 and passes, while "abc" counts 3 and fails.
		int titleLength = checkTitleSize();
		if(titleLength < 4 ||titleLength > 60 ){
			ToastUtil.show(ResUtil.getString("topic_title_rule"));
			// No request runs on an early return, so no callback will hide the loading dialog; it
			// is hidden here instead.
			hideLoadingDialog();
			return;
		}
		if(tags == null || tags.size() == 0){
			ToastUtil.show(ResUtil.getString("text_tag_tip"));
			hideLoadingDialog();
			return;
		}
		info.setTags(tags);

		unsubscribe();
		subscription = Network.getGQuanApi()
				.postTopicGeneral(mForum.getForumId(), info)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ApiResultModel<Topic>>() {
					@Override public void onCompleted() {
						hideLoadingDialog();
					}

					@Override public void onError(Throwable e) {
						showMessage(ErrorHandler.getErrorMessage(e));
						Log.e(TAG, "onError: " + e.getMessage(), e);
						hideLoadingDialog();
					}

					@Override
					public void onNext(ApiResultModel<Topic> topicApiResultModel) {
						// A non-200 code shows nothing, and onCompleted still hides the dialog.
						if (topicApiResultModel.getCode() == 200) {
							Toast.makeText(getActivity(), ResUtil.getString("publish_text_success"),
									Toast.LENGTH_SHORT).show();
							cleanTextValue();
							Topic topic = topicApiResultModel.getData();
							if (topic != null) {
								TopicDetailActivity.publishToLaunch(getActivity(), topic);
							}
							// The activity finishes even when the response carries no topic, so no
							// detail page opens in that case.
							getActivity().finish();
						}
					}
				});
	}


	//获取标题字数
	private int checkTitleSize(){
		String title = inputTopicTitle.getText().toString().trim();
		return getStringSize(title);
	}


	/**
	 * Counts each UTF-16 char below 128 as 1 and any other as 2, so "a中" gives 3 and an empty
	 * string gives 0. A character outside the BMP is two chars and counts 4.
	 */
	public int getStringSize(String value)
	{
		int valueLength = 0;
		char[] words = value.toCharArray();
		for (char word : words)
		{
			//ASCII字符计1，其它字符计2
			valueLength = word < 128 ? valueLength + 1 : valueLength + 2;
		}
		return valueLength;
	}
}
