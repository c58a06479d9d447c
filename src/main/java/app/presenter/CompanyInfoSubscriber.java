/*
 * Passes one company's detail bean from a CompanyPresenter request to its activity. Completion and
 * errors are ignored, so a failed request changes nothing on screen.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.MyCustomerDetailBean;

import rx.Subscriber;

/**
 * 单个公司的详细信息
 */
public class CompanyInfoSubscriber extends Subscriber<MyCustomerDetailBean> {
    public final CompanyPresenter presenter;

    public CompanyInfoSubscriber(CompanyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(MyCustomerDetailBean myCustomerDetailBean) {
        // A response that arrives after the activity has started closing is dropped, so the view
        // is not touched during teardown.
        if(!presenter.activity.isFinishing()){
            presenter.activity.setCompanyInfoData(myCustomerDetailBean);
        }
    }
}
