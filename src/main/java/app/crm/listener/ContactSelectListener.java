/*
 * Toggles a contact row's selection, updating the bean's select flag, the row's dot icon and the
 * adapter's shared mSelectList together. Selecting appends a SaveContactBean made from the
 * contact; deselecting removes saved entries by phone number.
 */
package app.crm.listener;

import android.text.TextUtils;
import android.view.View;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.ContactListAdapter;
import com.calvilor.foxsaasapp.model.ContactListBean;
import com.calvilor.foxsaasapp.model.SaveContactBean;

import java.util.ArrayList;
import java.util.List;

public class ContactSelectListener implements View.OnClickListener {
    public final ContactListAdapter adapter;
    public final ContactListBean.PageInfoBean.ListBean bean;
    public final ContactListAdapter.ContactViewHolder holder;

    public ContactSelectListener(ContactListAdapter adapter, ContactListBean.PageInfoBean.ListBean bean, ContactListAdapter.ContactViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (bean.isSelect()) {
            bean.setSelect(false);
            // Matches are collected first and removed after the loop, since removing during the
            // for-each would break the iteration; every entry with the contact's mobile goes,
            // duplicates included.
            List<SaveContactBean> removeList = new ArrayList<>();
            holder.timeDot.setImageResource(R.drawable.unselect);
            for (SaveContactBean contactBean : adapter.mSelectList) {
                if (TextUtils.equals(contactBean.getNumber(), bean.getMobile())) {
                    removeList.add(contactBean);
                }
            }
            adapter.mSelectList.removeAll(removeList);
        } else {
            bean.setSelect(true);
            holder.timeDot.setImageResource(R.drawable.select);
            // The third field is left empty; the mobile becomes the stored number that a later
            // deselect matches on.
            SaveContactBean contactBean = new SaveContactBean(
                    bean.getName(),
                    bean.getMobile(),
                    "",
                    bean.getCompanyName(),
                    bean.getPosition(),
                    bean.getCustomerId());
            adapter.mSelectList.add(contactBean);
        }
    }
}
