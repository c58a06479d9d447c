/*
 * Handles the close button on an advert row: it has the presenter dismiss the advert, removes the
 * row from the adapter and its backing list, and reports "closeAD_Commend" with the advert type as
 * ADID.
 */
package app.crm.listener;

import android.view.View;

import app.util.StatsReporter;

import com.calvilor.foxsaasapp.adapter.CommendListAdapter;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;

import java.util.HashMap;

public class AdOneDeleteListener implements View.OnClickListener {
    public final CommendListAdapter adapter;
    public final int position;
    public final PotentialClientListBean.PageInfoBean.ListBean.AdvertBean advert;

    public AdOneDeleteListener(CommendListAdapter
                                       adapter, int position, PotentialClientListBean.PageInfoBean.ListBean.AdvertBean advert) {
        this.adapter = adapter;
        this.position = position;
        this.advert = advert;
    }

    @Override
    public void onClick(View v) {
        adapter.mPresenter.dismissAdvert("true");
        // Adapter rows sit one past list indexes, so list item 2 is row 3; position is fixed when
        // the listener is made.
        adapter.notifyItemRemoved(position + 1);
        adapter.mListBeans.remove(position);
        String type = advert.getType();
        HashMap<String, String> map = new HashMap<>();
        map.put("ADID", type);
        StatsReporter.reportOperation("closeAD_Commend", map);
    }
}
