/*
 * Presenter that loads the live category tree from LiveUseCase and reports it to a LiveCateView.
 * getCategoryByTree is the single entry point. It takes the use case's observable and applies the
 * shared RxCommonTransformer. Each emitted list then goes to the success callback, and any error
 * goes to the failure callback.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.view.interfaces.LiveCateView;

import com.peltevan.basedomain.entity.ParentCate;
import com.peltevan.basedomain.usecase.LiveUseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CatePresenter extends BaseRxLifePresenter<LiveCateView> {

    LiveUseCase liveUseCase;

    @Inject
    public CatePresenter(PresenterProvide presenterProvide, LiveUseCase liveUseCase) {
        super(presenterProvide);

        this.liveUseCase = liveUseCase;
    }

    public void getCategoryByTree(){
        Observable<List<ParentCate>> listObservable = liveUseCase.getCategoryTree();

        listObservable.compose(new RxCommonTransformer<List<ParentCate>>())
                      .subscribe(new SimpleSafeSubscriber<List<ParentCate>>(getView()) {
                          @Override
                          public void onSafeNext(List<ParentCate> parentCates) {
                              // getView() is called again at delivery time instead of reusing a
                              // captured view, so the view current when the data arrives is the
                              // one that receives it.
                              CatePresenter.this.getView().onGetCatergoryTreeSuccess(parentCates);
                          }

                          @Override
                          public void onSafeError(Throwable e) {
                              CatePresenter.this.getView().onGetCatergoryTreeFail(e);
                          }
                      });
    }
}
