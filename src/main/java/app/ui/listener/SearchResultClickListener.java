/*
 * Opens LinkmanDetailActivity for one search result row: each listener keeps that row's bean and,
 * on click, passes its contactsId under LinkmanDetailActivity.CONTACTSID.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.FindMyContactsBean;
import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.SearchActivity;

public class SearchResultClickListener implements View.OnClickListener {
    public final SearchActivity.ContactsAdapter holder;
    public final FindMyContactsBean.PageInfoBean.ListBean bean;

    public SearchResultClickListener(SearchActivity.ContactsAdapter holder, FindMyContactsBean.PageInfoBean.ListBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The intent is built with holder.activity.mActivity as context but started through
        // holder.activity, so both must refer to the live search screen.
        Intent intent = new Intent(holder.activity.mActivity, LinkmanDetailActivity.class);
        intent.putExtra(LinkmanDetailActivity.CONTACTSID, bean.getContactsId());
        holder.activity.startActivity(intent);
    }
}
