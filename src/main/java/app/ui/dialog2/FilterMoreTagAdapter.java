/*
 * Renders the capital-list tags of a PotentialCustomerFilterPopup as flow-layout chips and toggles
 * them on click. Each chip's colour and background follow its bean's select flag. A click flips
 * that flag, redraws the chips and keeps owner.selectedCapitals in step, so the set holds each
 * selected bean exactly once. getView reads beans from the list handed to the constructor, while
 * onItemClick indexes owner.capitalList, so both must be the same list in the same order.
 */
package app.ui.dialog2;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FilterMoreBean;
import com.calvilor.foxsaasapp.ui.view.CustomizeFlowLayout.FlowLayout;

import java.util.List;

import app.ui.dialog2.adapter.TagFlowAdapter;

public class FilterMoreTagAdapter extends TagFlowAdapter<FilterMoreBean.CapitalListBean> {
    public final PotentialCustomerFilterPopup owner;

    public FilterMoreTagAdapter(PotentialCustomerFilterPopup owner, List tags) {
        super(tags);
        this.owner = owner;
    }

    @Override
    public View getView(FlowLayout parent, int position, FilterMoreBean.CapitalListBean capitalListBean) {
        // With attachToRoot false, the flow layout supplies the layout params and the view is
        // returned without being added.
        TextView textView = (TextView) LayoutInflater.from(owner.activity).inflate(R.layout.filter_more_tag, parent, false);
        textView.setText(capitalListBean.getName());
        if (capitalListBean.isSelect()) {
            textView.setTextColor(ContextCompat.getColor(owner.activity, R.color.colorOrange));
            textView.setBackground(ContextCompat.getDrawable(owner.activity, R.drawable.text_select_bg));
        } else {
            textView.setTextColor(ContextCompat.getColor(owner.activity, R.color.filter_unSelect_text));
            textView.setBackground(ContextCompat.getDrawable(owner.activity, R.drawable.text_unselect_bg));
        }
        return textView;
    }

    @Override
    public void onItemClick(int position, View view) {
        // The position indexes owner.capitalList, not this adapter's own list.
        FilterMoreBean.CapitalListBean bean = owner.capitalList.get(position);
        bean.setSelect(!bean.isSelect());
        notifyDataChanged();
        if (bean.isSelect()) {
            // These contains checks depend on the bean's equals and prevent duplicates when the
            // flag and the list drift apart.
            if (!owner.selectedCapitals.contains(bean)) {
                owner.selectedCapitals.add(bean);
            }
        } else {
            if (owner.selectedCapitals.contains(bean)) {
                owner.selectedCapitals.remove(bean);
            }
        }
    }
}
