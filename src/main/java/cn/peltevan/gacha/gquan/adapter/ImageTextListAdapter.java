/*
 * Drives a post editor shown in a RecyclerView, where each row is an InputBean whose type selects
 * a text, image, game, forum or tag row. The single model is inputBeanList, shared by binding,
 * listeners and the insert/delete methods. focusPos marks the row being typed in, and images or
 * game items are inserted right after it together with a fresh text row. Text rows copy edits back
 * into the model, split on Enter, and on delete in an empty row drop that row or, on later
 * presses, the non-text row above it. Removed image paths go out through deleteImageListener, and
 * keyboard and selection events go out through OnKeyboardListener and the Func0 callbacks.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.InputBean;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.publish.GameTagViewHolder;
import cn.peltevan.gacha.gquan.richtextviewutil.ImageResolver;
import cn.peltevan.gacha.gquan.richtextviewutil.RichTextWrapper;
import cn.peltevan.gacha.gquan.util.TopicTagUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Des: 发帖Adapter
 */

public class ImageTextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row view types stored on each InputBean and returned by getItemViewType. Any value that is
     * not TYPE_IAMGE, TYPE_GAME, TYPE_GQ or TYPE_TAGS falls to the default case in
     * onCreateViewHolder and becomes a text row.
     */
    static final int TYPE_TEXT = 1;
    static final int TYPE_IAMGE = 2;
    static final int TYPE_GAME = 3;
    static final int TYPE_GQ = 4;
    static final int TYPE_TAGS = 5;
    /**
     * Matches an x-emoticon element with a data-id attribute. Group 1 is the whole element and
     * group 2 is the text between the square brackets. A text row whose content contains a match
     * is bound through its RichTextWrapper rather than plain setText.
     */
    public static final String IMG_MATCH_REGULAR = "(<x-emoticon\\s+data-id=\".+?\">\\[(.*?)\\]<\\/x-emoticon>)";
    public static Pattern PATTERN = Pattern.compile(IMG_MATCH_REGULAR);
    /**
     * Forum shown by the forum row. It stays null until setForum is called, and the row draws
     * nothing from it while it is null.
     */
    Forum forum;
    List<String> tagList;
    /**
     * Paths of the images currently inserted. Paths are added in addImageItem and removed when an
     * image row is deleted, either by its delete button or by a delete key press in the text row
     * below it.
     */
    HashSet<String> imageSet = new HashSet<>();

    public HashSet<String> getImagePathSet() {
        return imageSet;
    }

    public void setImageSet(HashSet<String> imageSet) {
        this.imageSet = imageSet;
    }

    /**
     * Only position 0 is refreshed, so the forum row picks up the new value only if it sits at
     * index 0.
     */
    public void setForum(Forum forum) {
        this.forum = forum;
        notifyItemChanged(0);
    }

    /**
     * Only position 1 is refreshed, so the new tags are drawn only if the tag row sits at index 1.
     */
    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
        notifyItemChanged(1);
    }

    public void addImageItem(String src, String mediaId) {
        // The limit check uses imageCount, not imageSet.size(). When imageCount is 20, a toast is
        // shown and nothing is inserted.
        if (imageCount > 19) {
            ToastUtil.show("图片插入已达到最大值哦");
        } else {
            imageSet.add(src);
            InputBean inputBean = new InputBean(TYPE_IAMGE);
            inputBean.setId(mediaId);
            inputBean.setContent(src);
            // The image goes right after the focused row and an empty text row follows it. Focus
            // then moves to that new text row. Example: with focusPos 1, the image lands at index
            // 2, the text row at 3, and focusPos becomes 3.
            inputBeanList.add(focusPos + 1, inputBean);
            InputBean inputBeanText = new InputBean();
            inputBeanText.setType(TYPE_TEXT);
            inputBeanList.add(focusPos + 2, inputBeanText);
            this.focusPos = focusPos + 2;
            imageCount++;
            notifyDataSetChanged();
        }
    }

    /**
     * Number of image rows, used by the 20-image limit. It is raised in addImageItem and lowered
     * by row deletions and decreaseImageCount. The Java field starts at 0, and setImageCount lets
     * the caller match it to a list loaded through setInputBeanList.
     */
    int imageCount;

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public ArrayList<InputBean> getInputBeanList() {
        return inputBeanList;
    }

    public void setInputBeanList(ArrayList<InputBean> inputBeanList) {
        this.inputBeanList = inputBeanList;
        // Focus goes to the last row. An empty list leaves focusPos at -1.
        focusPos = this.inputBeanList.size() - 1;
        notifyDataSetChanged();
    }

    Activity context;
    ArrayList<InputBean> inputBeanList;
    OnKeyboardListener onKeyboardListener;
    LayoutInflater inflater;

    public void setOnKeyboardListener(OnKeyboardListener onKeyboardListener) {
        this.onKeyboardListener = onKeyboardListener;
    }

    /**
     * Starts with two rows: index 0 becomes the title row and index 1 the first body text row,
     * which is why focusPos starts at 1. Colours and dp sizes are resolved once here so binding
     * does not look them up for every row.
     */
    public ImageTextListAdapter(Activity context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.inputBeanList = new ArrayList<>();
        InputBean titleBean = new InputBean();
        InputBean inputBean = new InputBean();
        this.inputBeanList.add(titleBean);
        this.inputBeanList.add(inputBean);
        this.screenWidth = DisplayUtil.getScreenWidth();
        this.focusPos = 1;
        this.titleHeight = DisplayUtil.dp2px(50);
        this.mColorAAA = ContextCompat.getColor(context, R.color.text_level_3);
        this.mColor333 = ContextCompat.getColor(context, R.color.text_level_1);

        this.dp24 = DisplayUtil.dp2px(24);
        this.dp16 = DisplayUtil.dp2px(16);
        this.dp3 = DisplayUtil.dp2px(3);
        this.dp15 = DisplayUtil.dp2px(15);
    }

    /**
     * Counts delete key presses made in empty text rows. It is shared by all rows and reset only
     * after the key listener removes an image row. A non-text row above an empty row is removed
     * only once this count exceeds 1.
     */
    int emptyCount;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_IAMGE:
                view = inflater.inflate(R.layout.item_publish_image, parent, false);
                holder = new ImageViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_publish_text, parent, false);
                holder = new TextViewHolder(view);
                break;
            case TYPE_GAME:
                view = inflater.inflate(R.layout.item_publish_game, parent, false);
                holder = new GameTagViewHolder(view);
                break;
            case TYPE_GQ:
                view = inflater.inflate(R.layout.layout_publish_forums, parent, false);
                holder = new ForumViewHolder(view);
                break;
            case TYPE_TAGS:
                view = inflater.inflate(R.layout.layout_publish_tags, parent, false);
                holder = new TagsViewHolder(view);
                break;
        }
        return holder;
    }

    public InputBean getFocusInputBean(int pos) {
        return inputBeanList.get(pos);
    }

    /**
     * Index in inputBeanList of the row that owns typing focus. Rows are inserted at focusPos + 1
     * and focusPos + 2, and a text row saves its edits into the model only while its position
     * equals focusPos.
     */
    private int focusPos;

    public int getFocusPos() {
        return focusPos;
    }

    /**
     * Rebinding that row runs the pos == focusPos branch of onBindViewHolder, which requests focus
     * and puts the cursor at the end of the content.
     */
    public void setFocusPos(int focusPos) {
        this.focusPos = focusPos;
        notifyItemChanged(focusPos);
    }

    int screenWidth;
    int titleHeight;
    private int dp24;
    private int dp16;
    private int dp3;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int tempPos = position;
        if (holder instanceof ForumViewHolder) {
            ForumViewHolder forumViewHolder = (ForumViewHolder) holder;
            if (forum != null) {
                // forum.getIconImage() is read without its own null check, so a non-null Forum
                // needs an icon image here.
                AliImage.load(forum.getIconImage().getUrl()).into(forumViewHolder.imgGQSign);
                forumViewHolder.tvGqTitle.setText(forum.getName());
            }

        } else if (holder instanceof TagsViewHolder) {
            TagsViewHolder tagsViewHolder = (TagsViewHolder) holder;
            if (tagList != null && tagList.size() > 0) {
                ((TagsViewHolder) holder).tvTagTip.setVisibility(View.GONE);
                ((TagsViewHolder) holder).linearTagContainer.setVisibility(View.VISIBLE);
                // With at least one tag the tag chips are drawn and the tip is hidden. A null or
                // empty list shows the tip instead.
                TopicTagUtils.generateTopicAllTags(context, tagsViewHolder.linearTagContainer, tagList, false);
            } else {
                ((TagsViewHolder) holder).tvTagTip.setVisibility(View.VISIBLE);
                ((TagsViewHolder) holder).linearTagContainer.setVisibility(View.GONE);
            }
        } else if (holder instanceof TextViewHolder) {
            InputBean currentBean = inputBeanList.get(tempPos);
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            // Styling is chosen by adapter position: index 0 gets the bold title style and is
            // stored in etTitle, index 1 gets the body hint, and every later text row gets no
            // hint.
            int pos = textViewHolder.getAdapterPosition();

            if (pos == 0) {
                etTitle = textViewHolder.tvContent;
                // The title starts out not focusable by touch. The touch and focus listeners of
                // other rows switch it off again, so the title takes focus only through its own
                // touch handler.
                textViewHolder.tvContent.setFocusableInTouchMode(false);
                textViewHolder.tvContent.setHint("标题（至少两个汉字）");
                textViewHolder.tvContent.setHintTextColor(mColorAAA);
                textViewHolder.tvContent.setTextSize(18);
                textViewHolder.tvContent.setPadding(dp16, dp24, dp16, dp15);
                textViewHolder.tvContent.setTypeface(Typeface.DEFAULT_BOLD);
                textViewHolder.tvContent.setTextColor(mColor333);

            } else if (pos == 1) {
                textViewHolder.tvContent.setPadding(dp16, dp3, dp16, dp3);
                textViewHolder.tvContent.setFocusableInTouchMode(true);
                textViewHolder.tvContent.setHint("写点什么吧");
                textViewHolder.tvContent.setTypeface(Typeface.DEFAULT);
                textViewHolder.tvContent.setHintTextColor(mColorAAA);
                textViewHolder.tvContent.setTextSize(16);
                textViewHolder.tvContent.setTextColor(mColor333);
            } else {
                textViewHolder.tvContent.setPadding(dp16, dp3, dp16, dp3);
                textViewHolder.tvContent.setTypeface(Typeface.DEFAULT);
                textViewHolder.tvContent.setFocusableInTouchMode(true);
                textViewHolder.tvContent.setHint("");
                textViewHolder.tvContent.setTextSize(16);
                textViewHolder.tvContent.setTextColor(mColor333);
            }
            String content = currentBean.getContent();
            // Content containing emoticon markup goes through the RichTextWrapper, which holds an
            // ImageResolver. Anything else is set as plain text, and empty or null content clears
            // the field so a recycled holder shows no stale text.
            if (!TextUtils.isEmpty(content)) {
                Matcher matcher = PATTERN.matcher(content);
                if (matcher.find()) {
                    textViewHolder.richTextWrapper.setText(content);
                } else {
                    textViewHolder.tvContent.setText(content);
                }
            } else {
                textViewHolder.tvContent.setText("");
            }
            // Only the focused row requests focus, with the cursor placed after the last stored
            // character. Every other bound text row clears focus.
            if (pos == focusPos) {
                textViewHolder.tvContent.requestFocus();
                if (!TextUtils.isEmpty(currentBean.getContent())) {
                    textViewHolder.tvContent.setSelection(currentBean.getContent().length());
                } else {
                    textViewHolder.tvContent.setSelection(0);
                }

            } else {
                textViewHolder.tvContent.clearFocus();
            }
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            InputBean currentBean = inputBeanList.get(tempPos);
            try {
                LogUtil.d(" currentBean.getContent()" + currentBean.getContent());
                Glide.with(context).load("file://" + currentBean.getContent()).into(imageViewHolder.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (holder instanceof GameTagViewHolder) {
            // The game row layout's root view is itself the TextView, so it is cast and shows the
            // bean's content.
            TextView tv = (TextView) ((GameTagViewHolder) holder).itemView;
            tv.setText(inputBeanList.get(tempPos).getContent());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return inputBeanList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return inputBeanList.size();
    }

    /**
     * Swaps the bean at that index for the given one and redraws that row only.
     */
    public void updateItem(InputBean inputBean, int foucusPos) {
        inputBeanList.remove(foucusPos);
        inputBeanList.add(foucusPos, inputBean);
        notifyItemChanged(foucusPos);
    }

    public void addFaceEmoj(EditText focusEditText, final String content, int pos) {
        InputBean inputBean = inputBeanList.get(pos);
        // Appends to the stored content instead of editing the EditText, then rebinds the row. If
        // the appended text contains markup that PATTERN matches, the rebind renders it through
        // the RichTextWrapper.
        inputBean.setContent(TextUtils.isEmpty(inputBean.getContent()) ? content : inputBean.getContent() + content);
        inputBeanList.set(pos, inputBean);
        notifyItemChanged(pos);
    }


    public void focusItem() {
        View focusEt = context.getCurrentFocus();
        LogUtil.d("----focusEt is " + focusEt);
        // Acts only when the activity's current focus is an EditText and focusPos is still inside
        // the list. The cursor goes to 0 for an empty bean; otherwise it collapses to the current
        // selection start.
        if (focusEt != null && focusEt instanceof EditText && focusPos < inputBeanList.size()) {
            InputBean inputBean = inputBeanList.get(focusPos);
            ((EditText) focusEt).requestFocus();
            if (TextUtils.isEmpty(inputBean.getContent())) {
                ((EditText) focusEt).setSelection(0);
                LogUtil.d("-----focusEt setSelection 0");
            } else {
                ((EditText) focusEt).setSelection(((EditText) focusEt).getSelectionStart());
                LogUtil.d("----focusEt setSelection start");
            }
        }
    }

    public void decreaseImageCount() {
        imageCount--;
    }

    public void setInvalidateFinished(boolean invalidateFinished) {
        this.invalidateFinished = invalidateFinished;
    }

    private boolean invalidateFinished;
    private int mColorAAA;
    private int mColor333;
    EditText etTitle;

    /**
     * Text row whose EditText carries a RichTextWrapper, stored as its view tag. Its listeners
     * keep the model, focusPos and the keyboard callbacks in step with what the user does.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        EditText tvContent;
        RichTextWrapper richTextWrapper;

        public TextViewHolder(View itemView) {
            super(itemView);
            tvContent = (EditText) itemView.findViewById(R.id.etInput);
            richTextWrapper = new RichTextWrapper(tvContent);
            richTextWrapper.addResolver(ImageResolver.class);
            tvContent.setTag(richTextWrapper);
            tvContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Edits are written into the model only for the focused row with a valid
                    // position. setText calls made while binding other rows therefore never change
                    // their beans.
                    int pos = getAdapterPosition();
                    if (focusPos == pos && pos != RecyclerView.NO_POSITION) {
                        InputBean currentBean = inputBeanList.get(pos);
                        currentBean.setContent(s.toString());
                        inputBeanList.set(pos, currentBean);
                    }
                }
            });

            tvContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Makes this row touch-focusable whatever its position, and for rows other
                    // than 2 also makes the title non-focusable. etTitle is set only once row 0
                    // has been bound.
                    int pos = getAdapterPosition();
                    if (pos == 2) {
                        tvContent.setFocusableInTouchMode(true);
                    } else {
                        etTitle.setFocusableInTouchMode(false);
                    }
                    tvContent.setFocusableInTouchMode(true);

                    // On finger up this row becomes focusPos before focus is requested, so the
                    // focus listener and later inserts use it. Returning false lets the EditText
                    // go on handling the touch itself.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        focusPos = pos;
                        tvContent.requestFocus();
                        if (TextUtils.isEmpty(tvContent.getText().toString())) {
                            tvContent.setSelection(0);
                        } else {
                            tvContent.setSelection(tvContent.getSelectionStart());
                        }
                        if (onKeyboardListener != null) {
                            onKeyboardListener.onEtClick(tvContent, pos);
                        }
                    }
                    return false;
                }
            });
            // Re-requests focus on a tap and reports it through onKeyBoardInput. The cursor goes
            // to 0 when the field is empty, otherwise it collapses to the selection start.
            tvContent.setOnClickListener(v -> {
                LogUtil.d("---344444444444444444444444444--tvContent onClick");
                int pos = getAdapterPosition();
                tvContent.requestFocus();
                if (TextUtils.isEmpty(tvContent.getText().toString())) {
                    tvContent.setSelection(0);
                } else {
                    tvContent.setSelection(tvContent.getSelectionStart());
                }
                if (onKeyboardListener != null) {
                    onKeyboardListener.onKeyBoardInput(tvContent, pos);
                }
            });

            // Gaining focus makes this row focusPos and reports its EditText through onGetFocusEt.
            // For rows other than 2 the title is also made non-focusable by touch.
            tvContent.setOnFocusChangeListener((v, hasFocus) -> {
                int pos = getAdapterPosition();
                LogUtil.d("---------editTextView onFocusChange hasFocus is " + hasFocus + "  pos is " + pos);
                if (hasFocus) {
                    LogUtil.d("------onFocusChange pos is " + pos);
                    if (pos != 2 && etTitle != null) {
                        etTitle.setFocusableInTouchMode(false);
                    }
                    tvContent.requestFocus();
                    if (TextUtils.isEmpty(tvContent.getText().toString())) {
                        tvContent.setSelection(0);
                    } else {
                        tvContent.setSelection(tvContent.getSelectionStart());
                    }
                    focusPos = pos;
                    if (onKeyboardListener != null) {
                        onKeyboardListener.onGetFocusEt(tvContent);
                    }
                } else {
                    tvContent.clearFocus();
                }
            });
            tvContent.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean consume = false;
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        // Key-down events return false, so the EditText deletes a character as
                        // usual. The row logic below runs only on key up, after that deletion has
                        // happened.
                        if (event.getAction() != KeyEvent.ACTION_UP) {
                            return consume;
                        }
                        LogUtil.d("=====editText del");
                        int pos = getAdapterPosition();
                        String content = tvContent.getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            emptyCount++;
                            LogUtil.d("----empty count is " + emptyCount);
                            LogUtil.d("------dele to empty move focus");

                            // Looks at the row above, clamped to 0. If it is a text row, focus
                            // moves up one unless that row is the title, and the empty row is
                            // removed only when the new focusPos is above 1. Example: an empty row
                            // at index 3 under a text row at 2 sets focusPos to 2 and is removed;
                            // an empty row at 2 under row 1 only moves focus to 1.
                            int lastPos = pos - 1;
                            if (lastPos < 0) {
                                lastPos = 0;
                            }
                            InputBean lastInputBean = inputBeanList.get(lastPos);
                            if (lastInputBean.getType() == TYPE_TEXT) {
                                if (lastPos != 0) {
                                    focusPos = pos - 1;
                                }
                                LogUtil.d("-----onKeyDelete focusPos is " + focusPos);
                                LogUtil.d("----focusPos is " + focusPos);
                                if (focusPos > 1) {
                                    inputBeanList.remove(pos);
                                    notifyItemRemoved(pos);
                                    notifyItemRangeChanged(pos, getItemCount() - pos);
                                }
                                notifyItemChanged(focusPos);
                            } else if (emptyCount > 1) {
                                focusPos = pos - 2;
                                LogUtil.d("-----onKeyDelete focusPos is " + focusPos);
                                LogUtil.d("----focusPos is " + focusPos);
                                if (focusPos > 0) {
                                    int lastBeanPos = pos - 1;
                                    InputBean imageInputBean = inputBeanList.get(lastBeanPos);
                                    imageSet.remove(inputBeanList.get(lastBeanPos).getContent());
                                    inputBeanList.remove(pos);
                                    inputBeanList.remove(lastBeanPos);
                                    notifyItemRangeRemoved(lastBeanPos, 2);
                                    notifyItemRangeChanged(lastBeanPos, getItemCount() - lastBeanPos);
                                    emptyCount = 0;
                                    // Both the counter and imageSet are updated for the removed
                                    // row, and its content is passed to deleteImageListener.
                                    imageCount--;
                                    if (deleteImageListener != null) {
                                        deleteImageListener.call(imageInputBean.getContent());
                                    }

                                } else {
                                    // When two rows up would be the title or above it, nothing is
                                    // removed and focus stays on this row. At index 2 it is pushed
                                    // to 3 instead.
                                    focusPos = pos;
                                    if (focusPos == 2) {
                                        focusPos += 1;
                                    }
                                }
                            }
                        }
                        // Every delete key-up event is consumed, whether or not a row changed.
                        consume = true;
                    }
                    return consume;
                }
            });
            tvContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    boolean consume = false;
                    // Only an Enter key-down event is handled. It inserts a new text row, flagged
                    // as hand-added, right after this one and moves focusPos to it before the
                    // split below.
                    if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode
                            () == KeyEvent.KEYCODE_ENTER) {
                        int pos = getAdapterPosition();
                        InputBean currentInputBean = inputBeanList.get(pos);
                        InputBean inputBean = new InputBean();
                        inputBean.setHandAdd(true);
                        inputBean.setType(TYPE_TEXT);
                        inputBeanList.add(pos + 1, inputBean);
                        focusPos = pos + 1;
                        int cursorPos = tvContent.getSelectionStart();
                        String content = tvContent.getText().toString();
                        if (!TextUtils.isEmpty(content)) {
                            // split the text at the cursor into the current and the new item
                            if (cursorPos != content.length()) {
                                String start = content.substring(0, cursorPos);
                                String end = content.substring(cursorPos, content.length());
                                currentInputBean.setContent(start);
                                inputBeanList.set(pos, currentInputBean);
                                inputBean.setContent(end);
                            }
                        }
                        LogUtil.d("--------------------------------@@@@@@@@@@@@@@@@@@ onEditorAction inputBeanList is " + inputBeanList);
                        // A full rebind redraws the split text. It also runs the focusPos branch
                        // on the new row, so that row takes focus before the listener hears its
                        // index.
                        notifyDataSetChanged();
                        if (onKeyboardListener != null) {
                            onKeyboardListener.onKeyBoardActionNextClick(focusPos);
                        }
                        LogUtil.d("--------------5555555555555555555-----focusPos is " + focusPos);

                        consume = true;
                    }
                    return consume;
                }
            });

        }
    }

    /**
     * Image row with a delete button that removes only the image row, leaving the text rows around
     * it in place.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageDelete;
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            imageDelete = (ImageView) itemView.findViewById(R.id.imageDelete);
            imageDelete.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                // RecyclerView.NO_POSITION is -1, so a click on a holder that is being removed
                // does nothing.
                if (pos >= 0) {
                    InputBean inputBean = inputBeanList.get(pos);
                    inputBeanList.remove(pos);
                    notifyItemRemoved(pos);
                    notifyItemRangeChanged(pos, getItemCount() - pos);
                    // Rows after the removed one shift up by one, so focusPos is lowered to keep
                    // pointing at the same row. Example: with focus at 3, deleting index 2 makes
                    // focusPos 2.
                    if (focusPos > pos) {
                        focusPos--;
                    }
                    imageCount--;
                    imageSet.remove(inputBean.getContent());
                    if (deleteImageListener != null) {
                        deleteImageListener.call(inputBean.getContent());
                    }

                }
            });
        }
    }


    /**
     * Sends a delete key down and up to the focused EditText. The down event deletes a character
     * the normal way and the up event reaches the row-merging logic in the text row's key
     * listener.
     */
    public void onDeleteKeyClick() {
        View focusEt = context.getCurrentFocus();
        if (focusEt != null && focusEt instanceof EditText) {
            EditText etFocused = (EditText) focusEt;
            int keyCode = KeyEvent.KEYCODE_DEL;
            KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
            KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
            etFocused.dispatchKeyEvent(keyEventDown);
            etFocused.dispatchKeyEvent(keyEventUp);
        }
    }

    public void addGameItem(InputBean bean) {
        // Same insertion pattern as addImageItem, but without the image limit, imageSet or
        // imageCount: the game bean goes after the focused row, an empty text row follows, and
        // focus moves to it.
        inputBeanList.add(focusPos + 1, bean);
        InputBean textInputBean = new InputBean(TYPE_TEXT);
        inputBeanList.add(focusPos + 2, textInputBean);
        focusPos = focusPos + 2;
        notifyDataSetChanged();
    }


    private int dp15;

    /**
     * Tag row. It shows either the chips or a tip, and its insert panel asks the host to pick tags
     * through toSelectTagListener.
     */
    class TagsViewHolder extends RecyclerView.ViewHolder {
        TextView tvTagTip;
        LinearLayout linearTagContainer;
        RelativeLayout relatTagInsert;

        public TagsViewHolder(View itemView) {
            super(itemView);
            tvTagTip = (TextView) itemView.findViewById(R.id.tv_tag_tip);
            linearTagContainer = (LinearLayout) itemView.findViewById(R.id.ll_topic_tags);
            relatTagInsert = (RelativeLayout) itemView.findViewById(R.id.panelTags);
            relatTagInsert.setOnClickListener(v -> {
                if (toSelectTagListener != null) {
                    toSelectTagListener.call();
                }

            });
        }
    }

    /**
     * Forum row showing the chosen forum's icon and name. Tapping it asks the host to pick a forum
     * through toSelectForumListener.
     */
    class ForumViewHolder extends RecyclerView.ViewHolder {
        TextView tvGqTitle;
        ImageView imgGQSign;
        LinearLayout layoutSelectGquan;

        public ForumViewHolder(View itemView) {
            super(itemView);
            tvGqTitle = (TextView) itemView.findViewById(R.id.textGquanTitle);
            layoutSelectGquan = (LinearLayout) itemView.findViewById(R.id.layoutSelectGquan);
            imgGQSign = (ImageView) itemView.findViewById(R.id.imageGquanTitle);
            layoutSelectGquan.setOnClickListener(v -> {
                if (toSelectForumListener != null) {
                    toSelectForumListener.call();
                }
            });
        }
    }

    private boolean recycleViewIsScrolling;

    public void setRecycleViewIsScrolling(boolean recycleViewIsScrolling) {
        this.recycleViewIsScrolling = recycleViewIsScrolling;
    }

    Func0<Void> toSelectTagListener;

    public void setToSelectTagListener(Func0<Void> toSelectTagListener) {
        this.toSelectTagListener = toSelectTagListener;
    }

    Func0<Void> toSelectForumListener;

    public void setToSelectForumListener(Func0<Void> toSelectForumListener) {
        this.toSelectForumListener = toSelectForumListener;
    }

    /**
     * Callbacks from text rows to the host: onGetFocusEt when a row gains focus, onKeyBoardInput
     * on click, onEtClick on touch release, and onKeyBoardActionNextClick with the new row's index
     * after Enter splits a row.
     */
    public interface OnKeyboardListener {
        void onGetFocusEt(EditText editText);

        void onKeyBoardInput(EditText editText, int position);

        void onEtClick(EditText editText, int position);

        void onKeyBoardActionNextClick(int position);
    }

    /**
     * Receives the file path stored in an image bean each time the image delete button or the
     * empty-row delete key removes that bean from the list.
     */
    Func1<String, Void> deleteImageListener;

    public void setDeleteImageListener(Func1<String, Void> deleteImageListener) {
        this.deleteImageListener = deleteImageListener;
    }
}
