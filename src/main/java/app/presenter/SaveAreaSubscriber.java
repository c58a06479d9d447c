/*
 * Handles the reply to an area save through its ActivitySubscriber base, built with the given
 * activity. onNext has an empty body.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.SaveIndustryAreaBean;
import app.network.rx.ActivitySubscriber;

public class SaveAreaSubscriber extends ActivitySubscriber<SaveIndustryAreaBean> {
    public SaveAreaSubscriber(AreaPresenter presenter, Activity activity) {
        super(activity);
    }

    @Override
    public void onNext(SaveIndustryAreaBean data) {
    }
}
