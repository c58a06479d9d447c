/*
 * Pairs a remark list adapter with one remark under the FolderTextView state-change listener type,
 * so the callback is tied to that remark's row. It only stores the two references it is given.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.model.RemarkBean;
import com.calvilor.foxsaasapp.ui.view.FolderTextView;

public class FolderRemarkCallback implements FolderTextView.OnStateChangeListener {
    public final RemarkBean bean;
    public final RemarkListAdapter adapter;

    public FolderRemarkCallback(RemarkListAdapter remarkListAdapter, RemarkBean remarkBean) {
        this.adapter = remarkListAdapter;
        this.bean = remarkBean;
    }
}
