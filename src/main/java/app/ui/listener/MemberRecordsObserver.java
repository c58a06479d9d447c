/*
 * Receives the membership records response and fills MemberRecordsActivity with the expiry date
 * text, the rights chart and a paid-records list adapter. It skips all work once the activity is
 * finishing. It fills the screen only for code "200" with non-null data, and shows the server
 * message as a toast for any other code.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;

import app.network.rx.ActivitySubscriber;
import app.util.ToastUtil;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.MemBerRecordsBean;
import com.calvilor.foxsaasapp.ui.activity.MemberRecordsActivity;

public class MemberRecordsObserver extends ActivitySubscriber {
    public final MemberRecordsActivity recordsActivity;

    public MemberRecordsObserver(MemberRecordsActivity memberRecordsActivity, Activity activity) {
        super(activity);
        this.recordsActivity = memberRecordsActivity;
    }

    @Override
    public void onNext(Object obj) {
        BaseBean baseBean = (BaseBean) obj;
        // This check comes first, so a response that arrives after the user leaves never touches
        // the views of a closing activity.
        if (!this.recordsActivity.isFinishing()) {
            MemBerRecordsBean memBerRecordsBean = (MemBerRecordsBean) baseBean.data;
            // Code "200" with null data updates nothing and shows no toast.
            if (TextUtils.equals("200", baseBean.code)) {
                if (memBerRecordsBean != null) {
                    // Appending to a StringBuilder renders a null expiry date as the text "null"
                    // instead of throwing.
                    this.recordsActivity.mTvVipExpirationDate.setText(new StringBuilder("").append(memBerRecordsBean.getVipExpirationDate()).append("").toString());
                    this.recordsActivity.getLineChartH5(memBerRecordsBean.getVipRight());
                    MemberRecordsActivity memberRecordsActivity = this.recordsActivity;
                    // Each response creates a new RecordsPaidAdapter that replaces the previous
                    // one and is then attached to the list view. The list therefore shows only the
                    // latest sold records.
                    memberRecordsActivity.mQuickListAdapter = new RecordsPaidAdapter(this, memberRecordsActivity.getAppActivity(), memBerRecordsBean.getSoldRecord(), R.layout.item_listview_paid_records);
                    MemberRecordsActivity memberRecordsActivity2 = this.recordsActivity;
                    memberRecordsActivity2.mLvPaidRecords.setAdapter(memberRecordsActivity2.mQuickListAdapter);
                    return;
                }
                return;
            }
            ToastUtil.showToast(baseBean.message, 0);
        }
    }
}
