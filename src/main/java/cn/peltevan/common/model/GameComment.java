/*
 * Gson-mapped user comment on a game: text, rating, play status, author, the game, images,
 * counters and replies. Display getters such as getNickName, getIconUrl and getGameTitle return ""
 * when the nested object is missing. expanded is client-only UI state, and getImages converts the
 * raw image list to Media objects in place.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.common.util.TimeUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class GameComment implements Serializable {

    /**
     * Play status codes stored in status; getDisplayStatus maps them to labels, and
     * GameCommentPostBean defaults to 3.
     */
    public static final int WANT_PLAY = 1;//想玩
    public static final int PLAYING = 2;              //正在玩
    public static final int PLAYED = 3;          //玩过

    @SerializedName("content")
    private String content;
    @SerializedName("rating")
    private float rating;
    @SerializedName("postedAt")
    private Date postedAt;
    @SerializedName("stats")
    private GameCommentStats stats;
    @SerializedName("liked")
    private YesNo liked;
    @SerializedName("game")
    private Game game;
    @SerializedName("author")
    private User author;
    /**
     * Raw list whose entries may be JSON strings or Gson-parsed objects until getImages replaces
     * them with Media.
     */
    @SerializedName("images")
    private List images;    // 图片
    @SerializedName("id")
    private String id;
    @SerializedName("gameId")
    private Long gameId;
    @SerializedName("authorId")
    private String authorId;
    @SerializedName("status")
    private int status;    //玩游戏状态;1:想玩;2:在玩;3:玩过;
    @SerializedName("replies")
    private List<GameCommentReply> replies;


    /**
     * Whether the comment is shown expanded; set only by the client, never read from the server's
     * JSON key list.
     */
    private boolean expanded;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getGameId() {
        return gameId;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    // 将原始图片数据（JSON 字符串或对象）就地转换为 Media
    public List<Media> getImages() {
        if (this.images == null || this.images.size() == 0)
            return null;
        for (int i = 0; i < images.size(); i++) {
            Object object = images.get(i);
            // A string entry is parsed as Media JSON; if parsing gives null the entry is removed
            // and i is decremented so the element shifted into slot i is not skipped.
            if (object instanceof String) {
                Media media = GsonUtil.toBean((String) object, Media.class);
                if (media == null) {
                    this.images.remove(i);
                    i--;
                } else {
                    this.images.set(i, media);
                }
            } else {
                // Any other entry, including a Media from an earlier call, is round-tripped
                // through JSON into a new Media, and a null result stays in its slot.
                String json = GsonUtil.toJson(object);
                Media media = GsonUtil.toBean(json, Media.class);
                this.images.set(i, media);
            }
        }
        return images;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getDisplayPostedAt() {
        return TimeUtil.getSmartDate(postedAt);
    }

    public Date getPostedAt() {
        return postedAt;
    }

    public GameCommentStats getStats() {
        return stats;
    }

    public void setStats(GameCommentStats stats) {
        this.stats = stats;
    }

    public YesNo getLiked() {
        return liked;
    }

    /**
     * Empty string when author is null.
     */
    public String getNickName() {
        String nickName = "";
        try {
            nickName = author.getNickname();
        } catch (Exception e) {
        }
        return nickName;
    }

    public String getIconUrl() {// 游戏ICON
        String iconUrl = "";
        try {
            iconUrl = game.getIcon().getUrl();
        } catch (Exception e) {
        }
        return iconUrl;
    }

    public String getGameTitle() {
        String gameTitle = "";
        try {
            gameTitle = game.getTitle();
        } catch (Exception e) {
        }
        return gameTitle;
    }
    //玩游戏状态;1:想玩;2:在玩;3:玩过

    public int getStatus() {
        return status;
    }

    /**
     * Null for any status other than 1, 2 or 3.
     */
    public String getDisplayStatus() {
        String text = null;
        switch (status) {
            case PLAYED:
                text = "玩过";
                break;

            case PLAYING:
                text = "在玩";
                break;

            case WANT_PLAY:
                text = "想玩";
                break;

            default:
                break;
        }
        return text;
    }

    /**
     * Reply count formatted by NumberUtil; "" when stats is null.
     */
    public String getDisplayReplyCount() {
        String replyCount = "";
        try {
            long reply = stats.getReplies();
            replyCount = NumberUtil.getDisplayCount(reply);
        } catch (Exception e) {
        }
        return replyCount;
    }

    public List<GameCommentReply> getReplies() {
        return replies;
    }


    /**
     * A null liked value counts as not liked.
     */
    public boolean isLiked() {
        return liked != null && liked == YesNo.yes;
    }

    public void setLiked(boolean isLiked) {
        liked = isLiked ? YesNo.yes : YesNo.no;
    }

    public void setLiked(YesNo yesNo) {
        liked = yesNo;
    }
}
