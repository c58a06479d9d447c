/*
 * Close handler for an advert row that has the presenter dismiss the advert, drops the row from
 * the adapter and its list, and reports "closeAD_Commend" with the advert type as ADID.
 */
package app.crm.listener;

import android.view.View;

import app.util.StatsReporter;

import com.calvilor.foxsaasapp.adapter.CommendListAdapter;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;

import java.util.HashMap;

public class AdTwoDeleteListener implements View.OnClickListener {
    public final CommendListAdapter adapter;
    public final int position;
    public final PotentialClientListBean.PageInfoBean.ListBean.AdvertBean advert;

    public AdTwoDeleteListener(CommendListAdapter adapter, int position, PotentialClientListBean.PageInfoBean.ListBean.AdvertBean advert) {
        this.adapter = adapter;
        this.position = position;
        this.advert = advert;
    }

    @Override
    public void onClick(View v) {
        adapter.mPresenter.dismissAdvert("true");
        // The notified row is one past the list index, so removing list item 4 announces row 5 as
        // gone.
        adapter.notifyItemRemoved(position + 1);
        adapter.mListBeans.remove(position);
        String type = advert.getType();
        HashMap<String, String> map = new HashMap<>();
        map.put("ADID", type);
        StatsReporter.reportOperation("closeAD_Commend", map);
    }

}
