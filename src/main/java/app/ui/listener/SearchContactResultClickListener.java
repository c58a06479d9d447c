/*
 * Each result row gets its own listener that keeps that row's bean, so a tap opens
 * MyContactsDetailActivity for exactly that contact.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.SearchContactListBean;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;

/**
 * Opens the detail screen of the tapped contact search result.
 */
public class SearchContactResultClickListener implements View.OnClickListener {
    public final SearchContactAdapter adapter;
    public final SearchContactListBean.ListBean bean;

    public SearchContactResultClickListener(SearchContactAdapter adapter, SearchContactListBean.ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The adapter's activity is the Context both for building the Intent and for starting it,
        // so the detail screen opens on top of the search screen.
        Intent intent = new Intent(adapter.activity, MyContactsDetailActivity.class);
        // MyContactsDetailActivity must read the id under this exact key.
        intent.putExtra("contactsId", bean.getContactsId());
        adapter.activity.startActivity(intent);
    }
}
