package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity;

public class IdentificationPresenter extends BasePresenter {

    /**
     * Declares no state of its own. All behaviour comes from BasePresenter.
     */
    public IdentificationPresenter(IdentificationActivity view) {
    }
}
