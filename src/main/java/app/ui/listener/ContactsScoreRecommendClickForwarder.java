/*
 * Forwards a debounced click on the contacts score result screen to its recommend action.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.ContactsScoreResultActivity;
import com.calvilor.foxsaasapp.ui.activity.ContactsScoreResultActivity_ViewBinding;

public class ContactsScoreRecommendClickForwarder extends butterknife.internal.DebouncingOnClickListener {
    private final ContactsScoreResultActivity activity;

    /**
     * Keeps only the activity; the binding argument is not stored.
     */
    public ContactsScoreRecommendClickForwarder(ContactsScoreResultActivity_ViewBinding target, ContactsScoreResultActivity contactsScoreResultActivity) {
        activity = contactsScoreResultActivity;
    }

    /**
     * The clicked view is not looked at, so every view bound to this listener triggers the same
     * recommend call.
     */
    @Override
    public void doClick(View view) {
        //点击推荐操作
        activity.recommend();
    }
}
