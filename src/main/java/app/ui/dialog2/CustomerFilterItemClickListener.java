/*
 * Makes the participant list in the customer filter popup single-select with toggle-off. A click
 * selects that row alone, or clears it if it was already selected, and then the popup's
 * participant adapter redraws.
 */
package app.ui.dialog2;

import android.view.View;

import app.listener.ItemClickCallback;
import com.calvilor.foxsaasapp.model.MyCustomerFilterBean;

import java.util.List;

public class CustomerFilterItemClickListener implements ItemClickCallback {
    
    public final CustomerFilterPopup owner;
    public final List participants;
    
    public CustomerFilterItemClickListener(CustomerFilterPopup owner, List participants) {
        this.owner = owner;
        this.participants = participants;
    }
    
    @Override
    public void onItemClick(View view, int index) {
        for (int i = 0; i < participants.size(); i++) {
            MyCustomerFilterBean.ParticipantBean participant = (MyCustomerFilterBean.ParticipantBean) participants.get(i);
            // Every row except the clicked one is cleared. Clicking an already selected index 2
            // sets it to !true, so no row stays selected.
            participant.setSelect(i == index && !participant.isSelect());
        }
        CustomerFilterPopup.getParticipantsAdapter(owner).notifyDataSetChanged();
    }
    
}
