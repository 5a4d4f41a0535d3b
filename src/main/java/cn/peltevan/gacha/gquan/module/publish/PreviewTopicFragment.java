/*
 * Shows a read-only preview of a topic being composed and hands the back and publish decisions to
 * its host. The arguments bundle carries the content entries, an optional video path, a voice
 * length, tags, the gqname text and game selections. onCreateView only looks views up, and
 * onViewCreated fills them, so it depends on running after onCreateView. The back button and the
 * publish text only call the Func0 callbacks set through the two setters. Navigation and the
 * actual publishing therefore live in whoever creates this fragment.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.InputBean;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.adapter.ImagePreviewAdapter;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.gquan.widget.LiveCommonDialog;
import cn.peltevan.gacha.tagflow.TagFlowAdapter;
import cn.peltevan.gacha.tagflow.TagFlowLayout;

import com.peltevan.basedomain.constant.Constant;

import java.util.ArrayList;

import rx.functions.Func0;

public class PreviewTopicFragment extends BaseFragment {

    private RecyclerView mRvPreview;
    private TextView mTvGQ;
    private TextView mTvPublish;
    private ViewStub mVideoViewStub;
    private ViewStub mVoiceViewStub;
    private LiveCommonDialog mLiveCommonDialog;

    /**
     * The callback is read when the click happens, not when the view is built, so it can be set
     * before or after the view exists; while it is null, taps on the publish text do nothing.
     */
    public void setPublishClickListener(Func0<Void> publishClickListener) {
        this.publishClickListener = publishClickListener;
    }

    /**
     * Both callbacks are package-private fields written only by the setters; a null value makes
     * the matching click a no-op.
     */
    Func0<Void> publishClickListener;
    Func0<Void> backImageClickListener;

    public void setBackImageClickListener(Func0<Void> backImageClickListener) {
        this.backImageClickListener = backImageClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_preview_topic, container, false);
        mRvPreview = (RecyclerView) view.findViewById(R.id.rvPreviewContent);
        mVideoViewStub = (ViewStub) findView(view, R.id.videoStub);
        mVoiceViewStub = (ViewStub) findView(view, R.id.voiceViewStub);
        mTvGQ = (TextView) findView(view, R.id.tvGQName);
        mTvPublish = (TextView) findView(view, R.id.textMore);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // Requires arguments set through newInstance: the bundle is dereferenced with no null
        // check, and each value read from it may itself be null when its key is absent.
        ArrayList<InputBean> inputBeanList = (ArrayList<InputBean>) bundle.getSerializable("key_listcontent");
        String videoPath = bundle.getString("key_video_path");
        ArrayList<String> tags = bundle.getStringArrayList(Constant.KEY_TAGS);
        String recordTimeLength = bundle.getString("key_voice_length");
        String gqname = bundle.getString("key_gqname");
        mTvGQ.setText(gqname);

        ImageButton imgBack = (ImageButton) findView(view, R.id.btnBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backImageClickListener != null) {
                    backImageClickListener.call();
                }

            }
        });

        mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (publishClickListener != null) {
                    publishClickListener.call();
                }
            }
        });

        // The video stub is inflated only for a non-empty path; nothing further is bound into the
        // inflated view here.
        if (!TextUtils.isEmpty(videoPath)) {
            mVideoViewStub.inflate();
        }

        // The author header is built only when a full user record with a non-null user exists; the
        // header object binds itself to the view with a fixed time label, and the reference is not
        // kept.
        UserFull userFull = UserUtils.getUserFull(getActivity());
        if (userFull != null) {
            User user = userFull.getUser();
            if (user != null) {
                UserHeader userHeader = new UserHeader(view, user, "刚刚");
            }
        }

        // The adapter gets the content list first; game data is added only when both the id list
        // and the game list are non-empty, so one list alone is ignored.
        ImagePreviewAdapter imagePreviewAdapter = new ImagePreviewAdapter(getActivity());
        imagePreviewAdapter.setInputBeanList(inputBeanList);
        ArrayList<String> gameIds = bundle.getStringArrayList("key_game_ids");
        ArrayList<Game> games = (ArrayList<Game>) bundle.getSerializable("key_games");
        if (!ListUtils.isEmpty(gameIds) && !ListUtils.isEmpty(games)) {
            imagePreviewAdapter.setGames(gameIds, games);
        }
        mRvPreview.setAdapter(imagePreviewAdapter);

        // The voice stub is inflated only when a length string was passed, and its time label is
        // filled from the inflated layout, not from the fragment's root view.
        if (!TextUtils.isEmpty(recordTimeLength)) {
            View voiceInflatedView = mVoiceViewStub.inflate();
            TextView tvVoiceLength = (TextView) voiceInflatedView.findViewById(R.id.textAudioTime);
            tvVoiceLength.setText(recordTimeLength);
        }


        TagFlowLayout tagFlowLayout = (TagFlowLayout) findView(view, R.id.tagFlowLayout);

        // A null or empty tag list hides the whole flow layout instead of showing an empty one.
        if (tags == null || tags.size() <= 0) {
            tagFlowLayout.setVisibility(View.GONE);
        } else {
            tagFlowLayout.setVisibility(View.VISIBLE);
            TagFlowAdapter tagFlowAdapter = new TagFlowAdapter(getActivity(), tags);
            tagFlowLayout.setAdapter(tagFlowAdapter);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        hintKb(false);
    }

    /**
     * The caller's bundle becomes the fragment's arguments, so it must hold the keys read in
     * onViewCreated for the preview to show that content.
     */
    public static PreviewTopicFragment newInstance(Bundle bundle) {
        PreviewTopicFragment previewTopicFragment = new PreviewTopicFragment();
        previewTopicFragment.setArguments(bundle);
        return previewTopicFragment;
    }
}
