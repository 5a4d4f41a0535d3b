/*
 * Fills the comic home tab from three requests made together: promos for the "home" position, the
 * latest updated books and the books first released here, at most six of each. Observable.zip
 * waits until each request has produced its result, packs the three item lists into one Sections
 * value, and passes that to the view in a single showSections call. Failures are reported through
 * onFailure to the view's onError.
 */
package cn.peltevan.gacha.module.comic.commend.presenter;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicPromo;
import cn.peltevan.gacha.module.comic.presenter.ComicBasePresenter;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func3;

/**
 * Loads the three sections of the comic home tab at once: the popular recommendations, the books
 * updated lately and the books first released here.
 */
public class ComicHomePresenter extends ComicBasePresenter<ComicHomePresenter.HomeView> {
    /**
     * Public because CommendListPresenter asks for the same promo position.
     */
    public static final String PROMO_POSITION = "home";
    /**
     * A string because the API methods take it as text; it caps each section at six entries.
     */
    private static final String SECTION_COUNT = "6";

    public interface HomeView {
        void showSections(List<ComicPromo> promos, List<ComicBook> updated, List<ComicBook> firstReleased);

        void onError(String message);
    }

    /**
     * Carries the three lists through zip, since the combining function can return only one value.
     */
    private static class Sections {
        List<ComicPromo> promos;
        List<ComicBook> updated, firstReleased;
    }

    public void loadHome() {
        // zip pairs the first result of each request, so the view is updated only after all three
        // requests answer.
        request(Observable.zip(
                Network.getComicApi().getComicCommendList(PROMO_POSITION, SECTION_COUNT),
                Network.getComicApi().getUpdateComicBooks("1", SECTION_COUNT),
                Network.getComicApi().getUpdateComicBooksLicense("1", YesNo.yes, SECTION_COUNT),
                new Func3<ApiResultListModel<ComicPromo>, ApiResultListModel<ComicBook>, ApiResultListModel<ComicBook>, Sections>() {
                    @Override
                    public Sections call(ApiResultListModel<ComicPromo> promos, ApiResultListModel<ComicBook> updated,
                                         ApiResultListModel<ComicBook> first) {
                        Sections sections = new Sections();
                        // The item lists are passed on as the responses hold them.
                        sections.promos = promos.getData().getItems();
                        sections.updated = updated.getData().getItems();
                        sections.firstReleased = first.getData().getItems();
                        return sections;
                    }
                }), new Action1<Sections>() {
            @Override
            public void call(Sections sections) {
                mView.showSections(sections.promos, sections.updated, sections.firstReleased);
            }
        });
    }

    @Override
    protected void onFailure(String message) {
        mView.onError(message);
    }
}
