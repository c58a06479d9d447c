/*
 * When the user confirms a choice in the options picker, this writes the label at the first-column
 * index into the sales opportunity form's progress field.
 */
package app.ui.listener2;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;

import java.util.ArrayList;

/**
 * Shows the picked sales stage in the opportunity form.
 */
public class ProgressSelectListener implements OnOptionsSelectListener {
    public final AddEditSalesOpportunityFragment fragment;
    /**
     * Labels in the same order as the picker's first column; the reference passed in is kept as
     * is.
     */
    public final ArrayList<String> items;

    public ProgressSelectListener(AddEditSalesOpportunityFragment fragment, ArrayList<String> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        // options1 must be within 0..items.size()-1, or get throws IndexOutOfBoundsException; for
        // example options1 = 2 shows the third label.
        fragment.mTvProgress.setText(items.get(options1));
    }
}
