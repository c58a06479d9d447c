/*
 * Puts the contract status label that the user picks in an options picker into the status field of
 * the contract order form.
 */
package app.ui.listener2;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;

import java.util.ArrayList;

public class AddEditContractOrderContractStatusListener implements OnOptionsSelectListener {
    public final AddEditContractOrderFragment fragment;
    public final ArrayList items;

    public AddEditContractOrderContractStatusListener(AddEditContractOrderFragment addEditContractOrderFragment, ArrayList arrayList) {
        this.fragment = addEditContractOrderFragment;
        this.items = arrayList;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        // Only the first wheel index is used, so items must hold CharSequence values in picker-row
        // order; for example, options1 = 2 shows items.get(2).
        this.fragment.mTvContractStatus.setText((CharSequence) this.items.get(options1));
    }
}
