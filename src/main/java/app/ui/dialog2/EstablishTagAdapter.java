/*
 * Supplies tags for the potential-customer popup's establish list in a flow layout. Each tap flips
 * one bean's select flag, redraws every tag from those flags, and keeps the host's
 * selectedEstablishes matching the flags.
 */
package app.ui.dialog2;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FilterMoreBean;
import com.calvilor.foxsaasapp.ui.view.CustomizeFlowLayout.FlowLayout;

import app.ui.dialog2.adapter.TagFlowAdapter;

import java.util.List;

public class EstablishTagAdapter extends TagFlowAdapter<FilterMoreBean.EstablishListBean> {
    public final PotentialCustomerFilterPopup host;

    public EstablishTagAdapter(PotentialCustomerFilterPopup host, List datas) {
        super(datas);
        this.host = host;
    }

    @Override
    public View getView(FlowLayout parent, int position, FilterMoreBean.EstablishListBean o) {
        // Inflated against the parent without attaching it, because the flow layout adds the view
        // itself.
        TextView textView = (TextView) LayoutInflater.from(host.activity).inflate(R.layout.filter_more_tag, parent, false);
        textView.setText(o.getName());
        // A tag's look depends only on the bean flag, so redrawing after a flag change is enough
        // to update it.
        if (o.isSelect()) {
            textView.setTextColor(ContextCompat.getColor(host.activity, R.color.colorOrange));
            textView.setBackgroundDrawable(ContextCompat.getDrawable(host.activity, R.drawable.text_select_bg));
        } else {
            textView.setTextColor(ContextCompat.getColor(host.activity, R.color.filter_unSelect_text));
            textView.setBackgroundDrawable(ContextCompat.getDrawable(host.activity, R.drawable.text_unselect_bg));
        }
        return textView;
    }

    @Override
    public void onTagClick(int position, View view) {
        // Reads the bean from the host's establishList at the tapped position, not from this
        // adapter's own data.
        FilterMoreBean.EstablishListBean bean = (FilterMoreBean.EstablishListBean) host.establishList.get(position);
        bean.setSelect(!bean.isSelect());
        notifyDataChanged();
        if (bean.isSelect()) {
            // The contains checks keep the selected list free of duplicates and skip removing a
            // bean that is not in it.
            if (!host.selectedEstablishes.contains(bean)) {
                host.selectedEstablishes.add(bean);
            }
        } else {
            if (host.selectedEstablishes.contains(bean)) {
                host.selectedEstablishes.remove(bean);
            }
        }
    }

}
