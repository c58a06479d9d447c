/*
 * List adapter that binds each phone number string into a row, formats it for display and wires
 * per-row call and copy click listeners, which are built with this adapter and the raw number.
 */
package app.ui.listener;

import android.content.Context;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewHolder;
import app.util.AppUtils;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity.HeaderHolder;

import java.util.List;

public class ContactsPhoneAdapter extends BaseListAdapter {
    public final HeaderHolder holder;

    /**
     * The context, list and layout id go to BaseListAdapter; the header holder is kept alongside
     * for the row listeners that receive this adapter.
     */
    public ContactsPhoneAdapter(HeaderHolder headerHolder, Context context, List list, int i) {
        super(context, list, i);
        this.holder = headerHolder;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, Object obj, int i) {
        String str = (String) obj;
        viewHolder.setText(R.id.tv_phone, AppUtils.formatPhone(str, 11));
        // Even positions hide the divider view_line with 8 (the View.GONE value) and odd positions
        // show it with 0 (View.VISIBLE); for example row 0 hides it and row 1 shows it.
        if (i % 2 == 0) {
            viewHolder.setVisibility2(R.id.view_line, 8);
        } else {
            viewHolder.setVisibility2(R.id.view_line, 0);
        }
        // Both listeners capture the unformatted string, not the formatted text shown in the row.
        viewHolder.setClickListener(R.id.tv_phone, new PhoneCallClickListener(this, str));
        viewHolder.setClickListener(R.id.iv_copy, new PhoneCopyClickListener(this, str));
    }
}
