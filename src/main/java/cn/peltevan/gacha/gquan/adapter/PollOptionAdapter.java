/*
 * Drives a ListView of poll options kept in optionList, where each row edits one PollData's text
 * and, in photo mode, lets the user pick a single image for it. Each ViewHolder writes text edits
 * straight back into its bound PollData. Tapping a row's photo records that holder in
 * clickViewHolder and opens the picker. The result callback registered on the host Activity, which
 * must implement IActivityResult, then stores the picked path in that holder's PollData and shows
 * it. pollType chooses between photo mode (1, text length cap 20) and text-only mode (any other
 * value, cap 30). Removing an option refreshes the rows and resizes the ListView.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.peltevan.common.model.PollData;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.IActivityResult;
import cn.peltevan.gacha.gquan.util.ListViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.crosswall.photo.pick.PickConfig;
import me.crosswall.photo.pick.util.UriUtil;

import rx.functions.Func3;

/**
 * 投票选项的适配器
 */
public class PollOptionAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Rows hold these same PollData objects, so text and photo edits land here with no extra copy
     * step, and callers read the results from this list.
     */
    public List<PollData> optionList = new ArrayList<>();
    private Activity context;
    /**
     * Read at bind time and on every keystroke, so changing it through setPollType affects the
     * limits of rows that already exist.
     */
    private int pollType = 1;  //投票的类型
    /**
     * Holder whose photo was tapped last, shared with the activity-result callback. It stays null
     * until some photo is tapped, and the callback ignores results while it is null.
     */
    private ViewHolder clickViewHolder;
    /**
     * Kept so removeOption can recompute the list's height after a row disappears.
     */
    private ListView lv;

    public PollOptionAdapter(Activity context, ListView lv) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.lv = lv;
    }

    public List<PollData> getOptionList() {
        return optionList;
    }

    /**
     * Removing an option that is not in the list does nothing, not even a refresh.
     */
    public void removeOption(PollData pollData) {
        if (optionList.contains(pollData)) {
            optionList.remove(pollData);
            notifyDataSetChanged();
            //计算listview的高度 给新的高度
            ListViewUtils.setListViewHeightBasedOnChildren(lv);
        }
    }

    @Override
    public int getCount() {
        return optionList.size();
    }

    @Override
    public Object getItem(int position) {
        return optionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not stable across removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_poll_option, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs before refreshShowView, so the poll-type visibility and hint are applied
        // last and win over anything setPollData set.
        holder.setPollData(optionList.get(position));
        refreshShowView(holder);
        return convertView;
    }


    /**
     * Type 1 shows the photo area and the 10-character hint; any other type hides the photo area
     * and uses the 15-character hint.
     */
    private void refreshShowView(ViewHolder viewHolder) {
        //刷新每一项的显示
        if (pollType == 1) {
            viewHolder.lyItemPollAddPhoto.setVisibility(View.VISIBLE);
            viewHolder.etItemOptionContent.setHint(R.string.option_text_limit_10);
        } else {
            viewHolder.lyItemPollAddPhoto.setVisibility(View.GONE);
            viewHolder.etItemOptionContent.setHint(R.string.option_text_limit_15);
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * The change reaches visible rows through the rebind that notifyDataSetChanged triggers.
     */
    public void setPollType(int type) {
        this.pollType = type;
        notifyDataSetChanged();
    }

    /**
     * 设置接收Activity的回调
     */
    public void setActivityResultCallBack() {
        ((IActivityResult) context).setCallActivityResult(new Func3<Integer, Integer, Intent, Void>() {
            @Override
            public Void call(Integer requestCode, Integer resultCode, Intent data) {
                // Only results with request code 10607 are handled; any other code falls through
                // and returns null.
                if (requestCode == 10607) {
                    if (clickViewHolder != null && resultCode == Activity.RESULT_OK && data != null) {
                        // Only the first path is used, and a null, empty or blank-first list is
                        // ignored.
                        ArrayList<String> pick = data.getStringArrayListExtra("extra_string_array_list");
                        if (pick != null && !pick.isEmpty() && !TextUtils.isEmpty(pick.get(0))) {
                            File picFile = new File(pick.get(0));
                            long fileSize = UserUtils.getFileSize(picFile);
                            // Both 0 and anything above 4 * 1000 * 1000 are rejected with a toast.
                            // For example, 3,500,000 is accepted and 4,200,000 is refused.
                            if (fileSize > 4 * 1000 * 1000 || fileSize == 0) {
                                ToastUtil.show(R.string.tip_photo_file_size_limit);
                            } else {
                                // The image is reloaded only when the picked path differs from the
                                // stored URL, so picking the same file again changes nothing.
                                if (TextUtils.isEmpty(clickViewHolder.getPolldata().getUrl()) || !clickViewHolder.getPolldata().getUrl().equals(pick.get(0))) {
                                    clickViewHolder.getPolldata().setUrl(pick.get(0));
                                    Uri uri = UriUtil.generatorUri(pick.get(0), "file");
                                    // Loads through a file URI with a placeholder and error icon;
                                    // the 0.3 thumbnail shows a reduced copy while the full image
                                    // loads.
                                    Glide.with(clickViewHolder.ivItemPollAddPhoto.getContext())
                                            .load(uri)
                                            .apply(new RequestOptions().placeholder(R.drawable.icon_photo_nor).error(R.drawable.icon_photo_nor))
                                            .thumbnail(0.3f)
                                            .into(clickViewHolder.ivItemPollAddPhoto);
                                    clickViewHolder.ivItemPollDelPhoto.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
                return null;
            }
        });
    }

    /**
     * Inner (non-static) class so it can reach optionList, pollType, context and clickViewHolder
     * of the adapter.
     */
    class ViewHolder {

        FrameLayout lyItemPollAddPhoto;
        ImageView ivItemPollAddPhoto;
        ImageView ivItemPollDelPhoto;
        EditText etItemOptionContent;
        ImageView ivDelItem;
        LinearLayout lyDelItem;

        PollData polldata;

        public PollData getPolldata() {
            return polldata;
        }

        /**
         * polldata is assigned before setText below, so the TextWatcher fired by setText writes
         * into the newly bound option and not the previous one.
         */
        public void setPollData(PollData polldata) {
            this.polldata = polldata;
            // The delete control is hidden while there are two or fewer options. For example, with
            // 3 options every row shows it, and after one removal none do.
            if (optionList.size() <= 2) {
                lyDelItem.setVisibility(View.GONE);
            } else {
                lyDelItem.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(polldata.getUrl())) {
                ivItemPollDelPhoto.setVisibility(View.VISIBLE);
                //设置图片
                try {
                    Uri uri = UriUtil.generatorUri(polldata.getUrl(), "file");
                    // Paths ending in ".gif" load as animated GIFs and all others as still images.
                    // Any exception during the load is swallowed, so binding still continues.
                    if (polldata.getUrl().endsWith(".gif")) {
                        Glide.with(context)
                                .asGif()
                                .load(uri)
                                .into(ivItemPollAddPhoto);
                    } else {
                        Glide.with(context)
                                .load(uri)
                                .into(ivItemPollAddPhoto);
                    }

                } catch (Exception e) {

                }
            } else {
                // Clearing cancels any pending Glide load first, so an older image can't arrive
                // after the add-photo icon is set on a reused row.
                Glide.with(context).clear(ivItemPollAddPhoto);
                ivItemPollAddPhoto.setImageResource(R.drawable.addphoto);
                ivItemPollDelPhoto.setVisibility(View.GONE);
            }
            // Empty text also reapplies the poll-type visibility and hint, the same way
            // refreshShowView does.
            if (TextUtils.isEmpty(polldata.getText())) {
                etItemOptionContent.setText(null);
                if (pollType == 1) {
                    lyItemPollAddPhoto.setVisibility(View.VISIBLE);
                    etItemOptionContent.setHint(R.string.option_text_limit_10);
                } else {
                    lyItemPollAddPhoto.setVisibility(View.GONE);
                    etItemOptionContent.setHint(R.string.option_text_limit_15);
                }
            } else {
                etItemOptionContent.setText(polldata.getText());
            }
        }

        public ViewHolder(View view) {
            ivItemPollAddPhoto = view.findViewById(R.id.iv_item_poll_add_photo);
            ivItemPollDelPhoto = view.findViewById(R.id.iv_item_poll_del_photo);
            lyItemPollAddPhoto = view.findViewById(R.id.ly_item_poll_add_photo);
            etItemOptionContent = view.findViewById(R.id.et_item_option_content);
            ivDelItem = view.findViewById(R.id.iv_del_item);
            lyDelItem = view.findViewById(R.id.ly_del_item);
            // Each new holder calls this, but every registered callback works through the shared
            // clickViewHolder, so the holder that was tapped last gets the result.
            setActivityResultCallBack();
            //添加文本改变的监听
            etItemOptionContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Stores the text as it stood before the edit. If onTextChanged then rejects
                    // the new text, the option keeps this earlier value.
                    polldata.setText(s.toString());
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Length is measured by UserUtils.stringLength: over 20 in type 1 or over 30
                    // otherwise shows a toast and skips the save.
                    if (pollType == 1) {
                        if (UserUtils.stringLength(s.toString()) > 20) {
                            ToastUtil.show(R.string.option_text_limit_10);
                        } else {
                            polldata.setText(s.toString());
                        }
                    } else {
                        if (UserUtils.stringLength(s.toString()) > 30) {
                            ToastUtil.show(R.string.option_text_limit_15);
                        } else {
                            polldata.setText(s.toString());
                        }

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            lyDelItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog.Builder builderDel = new AlertDialog.Builder(v.getContext());
                    builderDel.setMessage(R.string.publish_text_close_poll_option);
                    // The negative button has the OK label and removes this row's option; the
                    // positive button has the cancel label and only closes the dialog.
                    builderDel.setNegativeButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            removeOption(polldata);
                        }
                    });
                    builderDel.setPositiveButton(R.string.btn_cancel, null);
                    builderDel.create().show();
                }
            });
            ivItemPollAddPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records this holder before the picker opens so the result callback knows
                    // which option receives the image.
                    clickViewHolder = ViewHolder.this;
                    // 启动自定义图片选择器
                    new PickConfig.Builder(context)
                            .pickMode(PickConfig.MODE_SINGLE_PICK)
                            .maxPickSize(1)
                            .spanCount(3)
                            .checkImage(true)
                            .useCursorLoader(false)
                            .toolbarColor(R.color.gulu_colorNavBg)
                            .build()
                            .startPick();
                }
            });

            ivItemPollDelPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the URL to an empty string makes setPollData treat the option as
                    // having no photo on later binds.
                    polldata.setUrl("");
                    ivItemPollAddPhoto.setImageResource(R.drawable.addphoto);
                    ivItemPollDelPhoto.setVisibility(View.GONE);
                }
            });
        }

    }
}
