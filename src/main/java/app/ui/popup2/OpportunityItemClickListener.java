/*
 * Click handler for one opportunity row: it hands the bound opportunity back to the contract order
 * fragment and closes the selection popup.
 */
package app.ui.popup2;

import android.view.View;

import com.calvilor.foxsaasapp.model.SelectOpportunityBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;

import app.ui.listener2.AddEditContractOrderListener;

public class OpportunityItemClickListener implements View.OnClickListener {
    public final SelectOpportunityBean bean;
    public final OpportunitySelectPopup.OpportunityAdapter adapter;

    public OpportunityItemClickListener(OpportunitySelectPopup.OpportunityAdapter adapter, SelectOpportunityBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing while no item listener has been set on the popup.
        if (OpportunitySelectPopup.getItemClickListener(adapter.outer) != null) {
            OpportunitySelectPopup.OnItemClickListener listener = OpportunitySelectPopup.getItemClickListener(adapter.outer);
            SelectOpportunityBean selected = bean;
            // The listener is cast to AddEditContractOrderListener, so any other
            // OnItemClickListener implementation throws ClassCastException.
            AddEditContractOrderListener contractListener = (AddEditContractOrderListener) listener;
            // The name is stored first because the next step shows the fragment's stored name
            // rather than the bean's.
            contractListener.fragment.mOpportunityName = selected.getOpportunityName();
            AddEditContractOrderFragment fragment = contractListener.fragment;
            fragment.mTvRelatedOpportunity.setText(fragment.mOpportunityName);
            contractListener.fragment.mOpportunityId = selected.getOpportunityId();
            // Id is stored before dismissing, so it is already set when the popup closes.
            contractListener.fragment.mSelectOpportunityPopup.dismiss();
        }
    }
}
