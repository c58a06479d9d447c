package app.ui.listener2;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;

import app.network.rx.DialogSubscriber;

public class SalesOpportunitySubscriber extends DialogSubscriber {
    public final AddEditSalesOpportunityFragment.SalesOpportunityPresenter owner;

    public SalesOpportunitySubscriber(AddEditSalesOpportunityFragment.SalesOpportunityPresenter presenter, Activity context) {
        super(context, "");
        this.owner = presenter;
    }

    @Override
    public void onNext(Object o) {
        BaseBean baseBean = (BaseBean) o;
        c.a.a.b.a_2.l(baseBean.message);
        if (TextUtils.equals(baseBean.code, "200")) {
            f.a.a.d_2.a().a("refreshSalesOpportunity");
            this.owner.fragment.mContext.finish();
        }
    }
}
