/*
 * Takes the date chosen in the end-date picker of the follow-up filter popup and writes it as
 * yyyy-MM-dd text into the popup's end-date view. It then gives that view its highlighted
 * background and text colour, which marks the end date as set.
 */
package app.ui.dialog2;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.calvilor.foxsaasapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EndDateListener implements OnTimeSelectListener {
    
    public final FollowupFilterPopup panel;
    
    public EndDateListener(FollowupFilterPopup panel) {
        this.panel = panel;
    }
    
    @Override
    public void onTimeSelect(Date date, View view) {
        // A new formatter is made on each call, and its pattern gives a zero-padded four-digit
        // year, two-digit month and two-digit day joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        FollowupFilterPopup.getEndDateView(panel).setText(format.format(date));
        FollowupFilterPopup.getEndDateView(panel).setBackgroundResource(R.color.FEEAD9);
        FollowupFilterPopup.getEndDateView(panel).setTextColor(ContextCompat.getColor(FollowupFilterPopup.getActivity(panel), R.color.FE7E03));
    }
    
}
