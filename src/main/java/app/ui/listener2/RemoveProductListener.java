/*
 * Deletes one product entry from the contract order form; each instance is bound at creation to
 * the single view it removes from mLlProductContainer.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;

public class RemoveProductListener implements View.OnClickListener {
    public final AddEditContractOrderFragment fragment;
    public final View productView;

    public RemoveProductListener(AddEditContractOrderFragment fragment, View productView) {
        this.fragment = fragment;
        this.productView = productView;
    }

    @Override
    public void onClick(View view) {
        fragment.mLlProductContainer.removeView(productView);
    }
}
