/*
 * Applies a choice made in the option picker to WhatNeedsActivity, with the type given at
 * construction deciding which list and fields change. For "time", the chosen entry's name fills
 * the registration-time text and its id becomes mEstablishedTime. For "capital", the
 * registration-capital text and mCapitalCode are updated the same way.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.calvilor.foxsaasapp.model.FilterMoreBean;
import com.calvilor.foxsaasapp.ui.activity.WhatNeedsActivity;

public class PickerOptionSelectListener implements OnOptionsSelectListener {

  public final WhatNeedsActivity activity;
  public final String type;

  public PickerOptionSelectListener(WhatNeedsActivity activity, String type) {
    this.activity = activity;
    this.type = type;
  }

  @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
    // Only the first wheel index is read. A type matching neither case changes nothing, and a null
    // list returns early.
    switch (type) {
      case "time":
        if (activity.mEstablishList == null) return;
        FilterMoreBean.EstablishListBean establishListBean =
            activity.mEstablishList.get(options1);
        activity.mRegistrationTime.setText(establishListBean.getName());
        activity.mEstablishedTime = establishListBean.getId();
        break;
      case "capital":
        if (activity.mCapitalList == null) return;
        FilterMoreBean.CapitalListBean capitalListBean =
            activity.mCapitalList.get(options1);
        activity.mRegistrationCapital.setText(capitalListBean.getName());
        activity.mCapitalCode = capitalListBean.getId();
        break;
    }
  }
}
