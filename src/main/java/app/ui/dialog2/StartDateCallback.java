/*
 * Handles the date picker's result for the customer filter popup. Each step looks up the
 * start-date view again through CustomerFilterPopup's static accessor. The view's text is
 * replaced, then its background and text colour change, so the field looks filled in.
 */
package app.ui.dialog2;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.calvilor.foxsaasapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 客户筛选：开始日期。The chosen day is shown as yyyy-MM-dd and the field is highlighted.
 */
public class StartDateCallback implements OnTimeSelectListener {
    public final CustomerFilterPopup owner;

    public StartDateCallback(CustomerFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // A new formatter is made on each call and uses the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        CustomerFilterPopup.getStartDateView(owner).setText(sdf.format(date));
        CustomerFilterPopup.getStartDateView(owner).setBackgroundResource(R.color.FEEAD9);
        // setTextColor needs a colour value, not a resource id, so ContextCompat resolves it
        // against the popup's activity.
        CustomerFilterPopup.getStartDateView(owner).setTextColor(ContextCompat.getColor(CustomerFilterPopup.getActivity(owner), R.color.FE7E03));
    }
}
