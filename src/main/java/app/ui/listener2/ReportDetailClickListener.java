/*
 * A click listener created for the report detail screen. It stores nothing and its onClick takes
 * no action.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.ReportDetailFragment;

public class ReportDetailClickListener implements View.OnClickListener {

    public ReportDetailClickListener(ReportDetailFragment fragment) {
    }

    @Override
    public void onClick(View v) {

    }
}
