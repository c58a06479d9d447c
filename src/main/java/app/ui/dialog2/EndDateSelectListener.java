/*
 * Receives the date picked for the end of the contact creation range. It writes that date into the
 * popup's end date view as year-month-day and switches the view to its highlighted colors.
 */
package app.ui.dialog2;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.calvilor.foxsaasapp.R;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EndDateSelectListener implements OnTimeSelectListener {
    public final ContactFilterPopup host;

    public EndDateSelectListener(ContactFilterPopup host) {
        this.host = host;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Formats with the default locale and time zone; on confirm, this text is sent as the end
        // date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        host.endDateView.setText(sdf.format(date));
        host.endDateView.setBackgroundResource(R.color.FEEAD9);
        host.endDateView.setTextColor(ContextCompat.getColor(ContactFilterPopup.getActivity(host), R.color.FE7E03));
    }
}
