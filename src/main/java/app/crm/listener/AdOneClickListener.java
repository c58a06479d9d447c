/*
 * Handles a tap on an advert row in the recommendation list: it opens the advert page in the
 * in-app web screen, titled with the advert title, then reports an "enterAD_Commend" event whose
 * ADID is the advert type.
 */
package app.crm.listener;

import android.view.View;

import app.util.StatsReporter;

import com.calvilor.foxsaasapp.adapter.CommendListAdapter;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;
import com.calvilor.foxsaasapp.ui.view.web.WebActivity;

import java.util.HashMap;

public class AdOneClickListener implements View.OnClickListener {
    public final CommendListAdapter adapter;
    public final PotentialClientListBean.PageInfoBean.ListBean.AdvertBean advert;

    public AdOneClickListener(CommendListAdapter adapter, PotentialClientListBean.PageInfoBean.ListBean.AdvertBean advert) {
        this.adapter = adapter;
        this.advert = advert;
    }

    @Override
    public void onClick(View v) {
        String url = advert.getUrl();
        String type = advert.getType();
        // The page URL is built from the advert URL, "?index=" and the type. The same
        // type is the ADID reported below.
        String concat = url + "?index=" + type;
        // The host activity comes from the adapter's presenter, so that presenter and its activity
        // must be set before the row can be tapped.
        WebActivity.openWebActivity(adapter.mPresenter.activity, concat, advert.getTitle());
        HashMap<String, String> map = new HashMap<>();
        map.put("ADID", type);
        StatsReporter.reportOperation("enterAD_Commend", map);
    }
}
