/*
 * Turns the JSON payload of a clicked notice into a screen: toActivity reads the integer TYPE and
 * starts the matching activity from the given Context. Types 1002 to 1005 and 3001 first check
 * login and open LoginActivity instead when the user is signed out. Room, topic, post and gift
 * notices read their ids from a nested DATA object, while the mall notice passes DATA on as a
 * string. Unknown types open LaunchActivity, and a missing TYPE or bad JSON is only logged and
 * opens nothing.
 */
package cn.peltevan.gacha.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.LaunchActivity;
import cn.peltevan.gacha.MainActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.detail.GiftDetailActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity;
import cn.peltevan.gacha.gululive.view.activitys.ObsLiveActivity;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;
import cn.peltevan.gacha.module.event.EventActivity;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.module.self.MyFansActivity;
import cn.peltevan.gacha.module.self.conversation.ConversationActivity;
import cn.peltevan.gacha.module.self.credit.GbMallActivity;
import cn.peltevan.gacha.module.self.notification.NotificationActivity;
import cn.peltevan.gacha.module.self.notification.PassiveCommentActivity;

import com.peltevan.basedomain.constant.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickNoticeHandle {
    /**
     * Each call parses content afresh and starts at most one activity. Every intent carries
     * NEW_TASK, which startActivity needs when context is a service or receiver rather than an
     * Activity.
     */
    public static void toActivity(Context context, String content) {

        // Null or empty content returns before parsing, since new JSONObject on an empty string
        // would throw.
        if (null == content || content.length() == 0) {
            return;
        }

        try {
            JSONObject payload = new JSONObject(content);

            LogUtil.i("onTextMessage: " + payload);


            // isNull is true both for an absent TYPE and for a JSON null, so such payloads do
            // nothing. A non-numeric TYPE makes getInt throw JSONException, which the outer catch
            // logs.
            if (!payload.isNull("TYPE")) {
                int type = payload.getInt("TYPE");

                switch (type) {


                    case 1001://系统消息
                    case 2001:

                        // 1001 and 2001 share this branch and simply open the launch screen, the
                        // same as the default case.
                        Intent launchIntent = new Intent(context, LaunchActivity.class);
                        // CLEAR_TOP finishes any activities stacked above an existing
                        // LaunchActivity in its task, so the back stack does not keep growing.
                        // Every intent in this switch uses the same flag pair.
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                        break;

                    case 1002: //AT 我的
                        // When the user is signed out, LoginActivity opens and break leaves the
                        // whole switch, so the target screen is not opened. Cases 1003, 1004, 1005
                        // and 3001 repeat this guard.
                        if (!UserUtils.isLogin(context)){//如果未登录
                                Intent loginIntent = new Intent(context, LoginActivity.class);
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(loginIntent);
                            break;
                        }
                        Intent intoAT = new Intent(context, NotificationActivity.class);
                        intoAT.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        // NotificationActivity also serves type 1004, so the noticeType extra, set
                        // to the push TYPE, and titleId tell the two launches apart.
                        intoAT.putExtra("noticeType", 1002);
                        // titleId is put as the resolved String, not as a resource id.
                        intoAT.putExtra("titleId", context.getResources().getString(R.string.text_passive_me));
                        context.startActivity(intoAT);

                        break;
                    case 1003: //评论
                        if (!UserUtils.isLogin(context)){//如果未登录
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(loginIntent);
                            break;
                        }
                        Intent intoCom = new Intent(context, PassiveCommentActivity.class);
                        intoCom.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        // PassiveCommentActivity receives the same pair of extras, with noticeType
                        // 1003 and the comment title.
                        intoCom.putExtra("noticeType", 1003);
                        intoCom.putExtra("titleId", context.getResources().getString(R.string.text_passive_comment));
                        context.startActivity(intoCom);
                        break;

                    case 1004: //点赞
                        if (!UserUtils.isLogin(context)){//如果未登录
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(loginIntent);
                            break;
                        }
                        Intent intoThump = new Intent(context, NotificationActivity.class);
                        intoThump.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intoThump.putExtra("noticeType", 1004);
                        intoThump.putExtra("titleId", context.getResources().getString(R.string.text_passive_thumped));
                        context.startActivity(intoThump);
                        break;

                    case 1005: //关注
                        if (!UserUtils.isLogin(context)){//如果未登录
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(loginIntent);
                            break;
                        }
                        // The follow notice opens the fans list with no extras.
                        Intent intoFans = new Intent(context, MyFansActivity.class);
                        intoFans.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intoFans);
                        break;
                    case 1006: // 连接房间
                    {
                        // optString returns a nested object's JSON text, so DATA may be an object
                        // or a string holding JSON. A missing DATA yields "", this constructor
                        // throws, and the outer catch logs it.
                        JSONObject roomJsonObject = new JSONObject(payload.optString("DATA"));
                        // optInt yields 0 when roomId is absent or non-numeric, and that 0 is
                        // still passed on.
                        int roomId = roomJsonObject.optInt("roomId");
                        //房间类型决定打开的直播页面
                        int roomType = roomJsonObject.optInt("roomType");
                        // Only 1 and 2 open a screen. Any other roomType, including an absent one
                        // read as 0, starts nothing.
                        if(roomType == 1){
                            Intent intent_audio = new Intent(context, LivePlayingActivity.class);
                            intent_audio.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent_audio.putExtra(Constant.ROOMID, roomId);
                            context.startActivity(intent_audio);
                        }else if(roomType == 2){
                            Intent intent_video = new Intent(context, ObsLiveActivity.class);
                            intent_video.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent_video.putExtra(Constant.ROOMID, roomId);
                            context.startActivity(intent_video);
                        }
                    }
                    break;
                    case 1007: //广播 进入某个主题
                    {
                        JSONObject topicJsonObject = new JSONObject(payload.optString("DATA"));
                        // A missing id becomes "", and Long.valueOf("") then throws
                        // NumberFormatException. The outer catch logs it, so the topic screen
                        // never starts.
                        String forumId = topicJsonObject.optString("forumId");
                        String topicId = topicJsonObject.optString("topicId");
                        Intent intoTD = new Intent(context, TopicDetailActivity.class);
                        intoTD.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Both ids are put as Long extras.
                        intoTD.putExtra("forumId",Long.valueOf(forumId));
                        intoTD.putExtra("topicId",Long.valueOf(topicId));
                        context.startActivity(intoTD);
                    }
                    break;
                    case 1008: // 广播 进入帖子详情
                    {
                        JSONObject articalJsonObject = new JSONObject(payload.optString("DATA"));
                        // Unlike the topic and gift cases, a bad postId is handled here. For "abc"
                        // or a missing id, parseLong throws and MainActivity opens instead.
                        try {
                        long articleId = Long.parseLong(articalJsonObject.optString("postId"));
                        Intent intoCD = new Intent(context, ArticleDetailActivity.class);
                        intoCD.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intoCD.putExtra("articleId", articleId);
                        context.startActivity(intoCD);
                        } catch (Exception e) {
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(mainIntent);
                        }

                    }
                    break;

                    case 3001://私信
                        if (!UserUtils.isLogin(context)){//如果未登录
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(loginIntent);
                            break;
                        }
                        Intent intoPrivateletter = new Intent(context, ConversationActivity.class);
                        intoPrivateletter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intoPrivateletter);
                        break;
                    case 4003://广播  礼包
                    {
                        JSONObject giftJsonObject = new JSONObject(payload.optString("DATA"));
                        // As with topics, a missing or non-numeric forumId makes Long.valueOf
                        // throw, and the case is only logged. giftId is passed on as a String.
                        String giftForumId = giftJsonObject.optString("forumId");
                        String giftId = giftJsonObject.optString("giftId");
                        Intent intent_gift = new Intent(context, GiftDetailActivity.class);
                        intent_gift.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The gift's screen fetches it by its game, the notice's forumId.
                        intent_gift.putExtra("gameId",Long.valueOf(giftForumId));
                        intent_gift.putExtra("giftId",giftId);
                        context.startActivity(intent_gift);
                    }
                    break;

                    case 4004:// 跳转活动
                        Intent intent = new Intent(context,EventActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;

                    case 6001://企鹅商城
                        Intent gbMallIntent = new Intent(context, GbMallActivity.class);
                        // Here DATA is read as a plain string and is not parsed. If it is empty or
                        // absent, the url_duiba extra is left off and the mall opens without it.
                        String url_duiba = payload.optString("DATA");
                        if(!TextUtils.isEmpty(url_duiba)){
                            gbMallIntent.putExtra("url_duiba",url_duiba);
                        }
                        gbMallIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(gbMallIntent);
                        break;


                    default:
                        // Any TYPE without its own case lands here and opens the launch screen, as
                        // 1001 and 2001 do.
                        Intent unknownTypeIntent = new Intent(context, LaunchActivity.class);
                        unknownTypeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(unknownTypeIntent);
                        break;
                }
            }
        } catch (JSONException | NumberFormatException e) {
            // Only JSON and number-format errors are caught. Each of them arises before any
            // startActivity in its case, so a logged error means no screen opened.
            LogUtil.e(e);
        }
    }
}
