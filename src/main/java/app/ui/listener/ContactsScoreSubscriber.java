/*
 * Completes the contacts score submission. Any emitted string, whatever its content, opens
 * ContactsScoreResultActivity and then finishes the scoring screen, so going back does not return
 * to it. extraText is handed unchanged to DialogSubscriber.
 */
package app.ui.listener;

import android.app.Activity;

import app.network.rx.DialogSubscriber;
import com.calvilor.foxsaasapp.ui.activity.ContactsScoreActivity;
import com.calvilor.foxsaasapp.ui.activity.ContactsScoreResultActivity;

public class ContactsScoreSubscriber extends DialogSubscriber<String> {
    public final ContactsScoreActivity scoreActivity;

    public ContactsScoreSubscriber(ContactsScoreActivity scoreActivity, Activity activity, String extraText) {
        super(activity, extraText);
        this.scoreActivity = scoreActivity;
    }

    @Override
    public void onNext(String s) {
        scoreActivity.startActivity(ContactsScoreResultActivity.class);
        scoreActivity.finish();
    }
}
