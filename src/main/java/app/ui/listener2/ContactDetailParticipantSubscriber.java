/*
 * Receives a participant list from a dialog-backed request on the contact detail screen and hands
 * it to the fragment through the presenter it was built with.
 */
package app.ui.listener2;

import android.app.Activity;

import com.calvilor.foxsaasapp.ui.fragment.ContactDetailFragment;

import java.util.List;

import app.network.rx.DialogSubscriber;

public class ContactDetailParticipantSubscriber extends DialogSubscriber {
    public final ContactDetailFragment.ContactPresenter owner;

    public ContactDetailParticipantSubscriber(ContactDetailFragment.ContactPresenter contactPresenter, Activity activity) {
        super(activity, "");
        this.owner = contactPresenter;
    }

    @Override
    public void onNext(Object obj) {
        // The unchecked cast requires the emitted value to be a List; anything else fails here
        // with ClassCastException.
        List list = (List) obj;
        this.owner.fragment.setParticipant(list);
    }
}
