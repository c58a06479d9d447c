/*
 * Butter Knife debounced click listener that passes each accepted click to the contact detail
 * fragment's onClick. DebouncingOnClickListener drops clicks that come too soon after one it has
 * handled, and the view binding argument is not stored.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.fragment.ContactDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.ContactDetailFragment_ViewBinding;

public class ContactDetailClickListener extends DebouncingOnClickListener {
    public final ContactDetailFragment fragment;
    
    public ContactDetailClickListener(ContactDetailFragment_ViewBinding viewBinding, ContactDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
