package app.ui.listener;

import android.content.Context;
import android.view.View;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CountryBean;
import com.calvilor.foxsaasapp.ui.activity.ChooseCountryActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewHolder;

/**
 * Lists the countries with their dialling codes. Tapping a row posts the chosen country on the
 * bus, where the phone-number screens take its code, and closes the list.
 */
public class CountryAdapter extends BaseListAdapter<CountryBean> {
    public final ChooseCountryActivity activity;

    public CountryAdapter(ChooseCountryActivity activity, Context context, List<CountryBean> items, int layoutRes) {
        super(context, items, layoutRes);
        this.activity = activity;
    }

    @Override
    public void bindItem(ViewHolder holder, final CountryBean country, int position) {
        holder.setText(R.id.tv_country_name, country.name);
        holder.setText(R.id.tv_country_number, country.number);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(country);
                activity.finish();
            }
        });
    }
}
