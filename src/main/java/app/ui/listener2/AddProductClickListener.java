/*
 * On click, adds a new blank product entry to the contract order form by calling the fragment's
 * createProductView with null.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;

public class AddProductClickListener implements View.OnClickListener {
    public final AddEditContractOrderFragment fragment;

    public AddProductClickListener(AddEditContractOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.createProductView(null);
    }
}
