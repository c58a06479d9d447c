/*
 * Handles remark deletion from the options popup: the RemarkBean overload does nothing, while the
 * CustomerRemarkBean overload removes that remark and redraws the list.
 */
package app.crm.listener;

import app.ui.popup2.RemarkOptionsPopup;

import com.calvilor.foxsaasapp.adapter.RemarkAdapter;
import com.calvilor.foxsaasapp.model.CustomerRemarkBean;
import com.calvilor.foxsaasapp.model.RemarkBean;

public class RemarkDeleteCallback implements RemarkOptionsPopup.OnDeleteListener {
    public final RemarkAdapter adapter;

    public RemarkDeleteCallback(RemarkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDelete(RemarkBean bean) {

    }

    @Override
    public void onDelete(CustomerRemarkBean bean) {

        // Removal is by equality; if no entry matches, the list stays the same but is still
        // redrawn.
        adapter.mRemarksList.remove(bean);
        adapter.notifyDataSetChanged();
        //动态设置rv高度
        adapter.mActivity.resetRecycleViewHeight();
    }
}
