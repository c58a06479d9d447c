/*
 * Handles the reply to an industry save through its ActivitySubscriber base, built with the given
 * activity. onNext has an empty body.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.SaveIndustryAreaBean;
import app.network.rx.ActivitySubscriber;

public class SaveIndustrySubscriber extends ActivitySubscriber<SaveIndustryAreaBean> {
    public SaveIndustrySubscriber(AreaPresenter presenter, Activity activity) {
        super(activity);
    }

    @Override
    public void onNext(SaveIndustryAreaBean data) {
    }
}
