package app.ui.listener;

import android.content.Context;

import com.calvilor.foxsaasapp.model.MemBerRecordsBean;

import java.util.List;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewHolder;

/**
 * Rows of the paid-records list on the membership records screen, one per sold record in
 * item_listview_paid_records. The app reads no field of a sold record, so a row shows only its
 * layout.
 */
public class RecordsPaidAdapter extends BaseListAdapter<MemBerRecordsBean.SoldRecordBean> {
    public final MemberRecordsObserver observer;

    public RecordsPaidAdapter(MemberRecordsObserver observer, Context context,
                              List<MemBerRecordsBean.SoldRecordBean> items, int layoutRes) {
        super(context, items, layoutRes);
        this.observer = observer;
    }

    @Override
    public void bindItem(ViewHolder holder, MemBerRecordsBean.SoldRecordBean record, int position) {
    }
}
