package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.WhatNeedsActivity;

/**
 * 需求页面的Presenter
 */

public class WhatNeedsPresenter extends BasePresenter {
    public WhatNeedsActivity view;

    public WhatNeedsPresenter(WhatNeedsActivity view) {
        this.view = view;
    }

    /**
     * Static accessor used by subscribers. It returns the view field as currently set.
     */
    public static WhatNeedsActivity getView(WhatNeedsPresenter whatNeedsPresenter){
        return whatNeedsPresenter.view;
    }

    /**
     * commitDemand's answer is passed on whole, so FinishWhatNeedsSubscriber shows its message
     * whatever the code.
     */
    public class ResultFunc<T> extends BaseBeanResultMapper<T> {
    }
}
