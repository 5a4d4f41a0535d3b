package cn.peltevan.gacha.module.article.detail.presenter;

import static org.junit.Assert.assertEquals;

import cn.peltevan.common.base.IView;
import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleComment;
import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The presenters that ArticleDetailActivity joins: the body, the related games, the comments and posting one. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailPresentersTest {

    private Article article;
    private List<Game> games;
    private List<ArticleComment> comments;
    private int commentsPage;
    private final List<String> events = new ArrayList<>();

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** Reading an article: its body and author, its related games, and the first page of its comments. */
    @Test
    public void articleShowsBodyRelatedGamesAndComments() throws Exception {
        new ArticleDetailPresenter(a -> article = a).getArticle(901);
        new ArticleGamePresenter(g -> games = g).getRelateGames(901L);
        new ArticleCommentsPresenter((c, page) -> { comments = c; commentsPage = page; }).getComments(901, 1);
        ApiDevice.await(() -> article != null && games != null && comments != null);

        assertEquals("咕噜冒险评测：小岛上的大世界", article.getTitle());
        assertEquals("咕噜编辑部", article.getAuthor().getNickname());
        assertEquals("咕噜冒险", games.get(0).getTitle());
        assertEquals(2, comments.size());
        assertEquals("岛上的音乐太好听了", comments.get(0).getTextContent());
        assertEquals(1, commentsPage);
    }

    /**
     * A posted comment ends the request on the screen, which is handed the comment as typed, by the
     * signed-in user, and shows in the article's comments afterwards.
     */
    @Test
    public void postedCommentShowsInTheComments() throws Exception {
        ArticlePostPresenter poster = new ArticlePostPresenter(new ArticlePostPresenter.ArticlePostView() {
            @Override public void onPostSuccess(ArticleComment comment) {
                events.add("posted " + comment.getTextContent() + " by " + comment.getAuthor().getNickname());
            }
            @Override public void onError(Throwable e) { events.add("error"); }
            @Override public void onCompleted() { events.add("completed"); }
        });
        poster.postComment(901, "岛上的夕阳画得真好");
        ApiDevice.await(() -> events.contains("completed") || events.contains("error"));
        assertEquals("posted 岛上的夕阳画得真好 by 咕噜新人", events.get(0));
        assertEquals("completed", events.get(1));

        new ArticleCommentsPresenter((c, page) -> comments = c).getComments(901, 1);
        ApiDevice.await(() -> comments != null);
        assertEquals(3, comments.size());
        assertEquals("岛上的夕阳画得真好", comments.get(2).getTextContent());
    }
}
