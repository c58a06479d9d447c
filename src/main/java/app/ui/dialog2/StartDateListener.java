/*
 * Takes the date chosen in the start-date picker of the follow-up filter popup and writes it as
 * yyyy-MM-dd text into the popup's start-date view. It then gives that view its highlighted
 * background and text colour, which marks the start date as set.
 */
package app.ui.dialog2;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.calvilor.foxsaasapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StartDateListener implements OnTimeSelectListener {
    
    public final FollowupFilterPopup panel;
    
    public StartDateListener(FollowupFilterPopup panel) {
        this.panel = panel;
    }
    
    @Override
    public void onTimeSelect(Date date, View view) {
        // A new formatter is made on each call; the text is a zero-padded year-month-day joined by
        // hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        FollowupFilterPopup.getStartDateView(panel).setText(format.format(date));
        FollowupFilterPopup.getStartDateView(panel).setBackgroundResource(R.color.FEEAD9);
        FollowupFilterPopup.getStartDateView(panel).setTextColor(ContextCompat.getColor(FollowupFilterPopup.getActivity(panel), R.color.FE7E03));
    }
    
}
