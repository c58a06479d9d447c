/*
 * Applies a query type chosen in the picker to the follow-up list: it shows the type's name,
 * stores its value on the fragment and reloads the list.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.model.FollowupFilterBean;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;

public class FollowupFilterPickerListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
  public final FollowupRecordFragment fragment;

  public FollowupFilterPickerListener(FollowupRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onOptionsSelect(int opt1, int opt2, int opt3, View v) {
    // Only the first wheel index is used, and it must fall within mQueryTypes or get throws.
    FollowupFilterBean.QueryTypesBean queryTypesBean = fragment.mQueryTypes.get(opt1);
    fragment.mTvSearchType.setText(queryTypesBean.getName());
    fragment.mQueryType = queryTypesBean.getValue();
    fragment.getListData(true, false);
  }
}
