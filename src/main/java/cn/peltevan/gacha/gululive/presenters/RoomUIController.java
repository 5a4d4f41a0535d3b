/*
 * Wires up a live room's emoji input: it builds an EmotionInputDetector from views supplied by
 * IRoomUI and fills a GridViewPager with emoji pages. Taps on those pages become text edits. A
 * delete item removes the emoji before the cursor, and any other item inserts an emoji span if the
 * text stays within the length limit. Visibility of the close view and head panel also follows the
 * keyboard. The constructor only resolves the Activity, and init() must be called afterwards to do
 * the wiring.
 */
package cn.peltevan.gacha.gululive.presenters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.view.faceview.ChatEmoji;
import cn.peltevan.gacha.gululive.view.faceview.EmojiAdapter;
import cn.peltevan.gacha.gululive.view.faceview.EmojiUtil;
import cn.peltevan.gacha.gululive.view.faceview.EmotionInputDetector;
import cn.peltevan.gacha.gululive.view.interfaces.IRoomUI;
import cn.peltevan.gacha.gululive.view.widgets.gridpager.GridViewPager;
import cn.peltevan.gacha.gululive.view.widgets.gridpager.GridViewPagerDataAdapter;

import java.util.List;

public class RoomUIController {
    IRoomUI iRoomUI;

    EmotionInputDetector mDetector;
    List<ChatEmoji> chatEmojis;
    Activity activity;
    /**
     * activity stays null when iRoomUI is neither a Fragment nor an Activity, and a Fragment that
     * is not yet attached returns null from getActivity().
     */
    public RoomUIController(IRoomUI iRoomUI) {
        this.iRoomUI= iRoomUI;
        if (iRoomUI instanceof Fragment) {
            activity=((Fragment) iRoomUI).getActivity();
        } else if (iRoomUI instanceof Activity) {
            activity=(Activity)iRoomUI;
        }

     }

     public EmotionInputDetector init() {
         // The detector is built first because the emoji adapters created below are handed
         // mDetector.
         mDetector = EmotionInputDetector.with(activity)
                .setEmotionView(iRoomUI.getEmojView())
                .bindToContent(iRoomUI.getBindView())
                .bindToEditText(iRoomUI.getInputView())
                .bindToEmotionButton(iRoomUI.getEmojButton())
                .bindToKeyboard(iRoomUI.getKeyboardView())
                 .build();
         GridViewPager myviewpager = iRoomUI.getGridViewPager();
        myviewpager.setColumns(4, 7);

        // The list is built from the pager's page size and the delete drawable id; the click
        // handler below treats that same id as the delete item.
        chatEmojis = EmojiUtil.getInstance().getListByConfig(activity, myviewpager.getPageSize(), R.drawable.btn_emoji_delet);
        myviewpager.setGridViewPagerDataAdapter(new GridViewPagerDataAdapter<ChatEmoji>(chatEmojis) {
            @Override
            public BaseAdapter getGridViewAdapter(List<ChatEmoji> currentList, int pageIndex) {
                return new EmojiAdapter(activity, currentList, 4, mDetector);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, int pageIndex) {
                ChatEmoji item = (ChatEmoji) parent.getAdapter().getItem(position);

                String text_emoj = item.getCharacter();
                EditText etInput = iRoomUI.getInputView();
                if (!TextUtils.isEmpty(text_emoj)) {
                    Editable etInputEditable = etInput.getText();
                    String etviewstr = etInputEditable.toString();
                    // getSelectionStart() can return -1 when there is no selection, which Math.max
                    // clamps before taking the substring.
                    int index = iRoomUI.getInputView().getSelectionStart();

                    if (item.getId() == R.drawable.btn_emoji_delet) {
                        // delEmoji looks at the text before the cursor and returns how many
                        // characters to remove. For example, with the cursor at 5 and a return of
                        // 2, characters 3 and 4 are deleted. The index check prevents a negative
                        // start offset.
                        int delendex = EmojiUtil.getInstance().delEmoji(etviewstr.substring(0, Math.max(index, 0)));
                        if (index >= delendex) {
                            etInputEditable.delete(index - delendex, index);
                        }
                    } else {
                        LogUtil.d("-------text_emoj length is " + (etviewstr+ text_emoj).length());
                        // the input is limited to 30 characters including the new emoji
                        if ((etviewstr+ text_emoj).length()<= 30) {
                            // For example, 28 characters plus a 2-character emoji gives 30 and is
                            // inserted, while a 3-character one gives 31 and the tap does nothing.
                            // The span goes in at the cursor, not at the end.
                            SpannableString addFace = EmojiUtil.getInstance().addFace(activity, item.getId(), text_emoj);
                            etInputEditable.insert(index, addFace);
                        }

                    }
                }
            }
        });
         mDetector.setOnKeyBoardStateListener(new EmotionInputDetector.OnKeyBoardStateListener() {
             @Override
             public void onKeyBoardState(boolean lastState, boolean isShowKeyBoard) {
                 LogUtil.d("----lastState is " + lastState+ "   isShowKeyBoard is " + isShowKeyBoard);
                 // Visibility changes only on a real change of state; repeated reports of the same
                 // state are ignored.
                 if (lastState != isShowKeyBoard) {
                     if (isShowKeyBoard) {
                         // The close view is GONE while the keyboard is up, but the head panel is
                         // INVISIBLE, so it keeps its layout space.
                         iRoomUI.getCloseView().setVisibility(View.GONE);
                         iRoomUI.getHeadPannel().setVisibility(View.INVISIBLE);
                     } else {
                         iRoomUI.getCloseView().setVisibility(View.VISIBLE);
                         iRoomUI.getHeadPannel().setVisibility(View.VISIBLE);
                     }
                 }
             }
         });
         return mDetector;
     }

}
