package app.presenter;

import android.text.TextUtils;

import app.network.RetrofitClient;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.presenter.api.ResponseAPI;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every presenter: holds the server API and the subscriptions of the requests it starts.
 * api, apiService, mApi and mDataManager are the same ResponseAPI.
 */
public class BasePresenter {

    public ResponseAPI api = RetrofitClient.getApi();
    public ResponseAPI apiService = api;
    public ResponseAPI mApi = api;
    public ResponseAPI mDataManager = api;

    public CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * Runs the request on an IO thread, delivers to the subscriber on the main thread and keeps
     * the subscription until {@link #detachView()}.
     */
    public void subscribe(Observable observable, Subscriber subscriber) {
        compositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        subscribe(observable, subscriber);
    }

    public void addRxSubscription(Observable observable, Subscriber subscriber) {
        subscribe(observable, subscriber);
    }

    public void add(Observable observable, Subscriber subscriber) {
        subscribe(observable, subscriber);
    }

    public void manage(Observable observable, Subscriber subscriber) {
        subscribe(observable, subscriber);
    }

    /**
     * Ends every request this presenter started.
     */
    public void detachView() {
        compositeSubscription.clear();
    }

    /**
     * Gives the data of a "200" answer; any other code fails with the server's message.
     */
    public static class BaseBeanDataMapper<T> implements Func1<BaseBean<T>, T> {
        @Override
        public T call(BaseBean<T> bean) {
            if (!TextUtils.equals("200", bean.code)) {
                throw new RuntimeException(bean.message);
            }
            return bean.data;
        }
    }

    /**
     * Passes the whole answer on, whatever its code; the subscriber reads code and message.
     */
    public static class BaseBeanResultMapper<T> implements Func1<BaseBean<T>, BaseBean<T>> {
        @Override
        public BaseBean<T> call(BaseBean<T> bean) {
            return bean;
        }
    }
}
