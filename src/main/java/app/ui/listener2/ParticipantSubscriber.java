/*
 * Receives the participant list for a contract order and passes it to the detail fragment through
 * its presenter. The ActivitySubscriber base is built with the activity.
 */
package app.ui.listener2;

import android.app.Activity;

import app.network.rx.ActivitySubscriber;

import com.calvilor.foxsaasapp.ui.fragment.ContractOrderDetailFragment;

import java.util.List;

public class ParticipantSubscriber extends ActivitySubscriber {

    public final ContractOrderDetailFragment.ContractOrderDetailPresenter holder;

    public ParticipantSubscriber(ContractOrderDetailFragment.ContractOrderDetailPresenter contractOrderDetailPresenter, Activity activity) {
        super(activity);
        holder = contractOrderDetailPresenter;
    }

    @Override
    public void onNext(Object o) {
        // The emitted object is cast to a raw List without checks, so the stream must emit a list.
        holder.fragment.setParticipant((List) o);
    }
}
