package cn.peltevan.gacha.gquan.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base for presenters that hold a view of type T and collect their Rx subscriptions in one
 * CompositeSubscription. attachView and detachView set and clear the view reference. release
 * unsubscribes everything that was added. After release, an RxJava CompositeSubscription
 * unsubscribes any later addition at once, so a released presenter cannot start new requests.
 */
public abstract class BasePresenter<T extends BaseView> {
	protected T view;
	protected CompositeSubscription mCompsiteSubscription = new CompositeSubscription();

	public void addToCompsite(Subscription subscription) {
		this.mCompsiteSubscription.add(subscription);
	}

	/**
	 * No-op by default; subclasses override it to load a page starting from sinceId.
	 */
	public void loadData(long sinceId) {
	}

	public void attachView(T view) {
		this.view = view;
	}

	public T getView() {
		return this.view;
	}

	public void detachView() {
		this.view = null;
	}


	/**
	 * 解绑请求
	 */
	public void release() {
		if (this.mCompsiteSubscription != null) {
			this.mCompsiteSubscription.unsubscribe();
		}
	}

    /**
     * 解除订阅
     */
    protected void unsubscribe(Subscription subscription) {
        if(subscription != null) {
            subscription.unsubscribe();
        }
    }
}
