/*
 * Applies a picker choice on ChooseTeamActivity. The chosen index selects a user id and a company
 * name from two parallel lists; both are shown, stored through AppUtils.putString, and the name is
 * matched against mUserList to tag the name view with a company id.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.ui.activity.ChooseTeamActivity;

public class CompanySelectListener implements OnOptionsSelectListener {
    public final ChooseTeamActivity activity;

    public CompanySelectListener(ChooseTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // options1 indexes both userIdList and companyList, so the two lists must keep the same
        // length and order.
        activity.mUserId = activity.userIdList.get(options1);
        String name = activity.companyList.get(options1);
        activity.mTvCompanyName.setText(name);

        AppUtils.putString("company_name", name);
        AppUtils.putString("userId", activity.mUserId);
        // Every matching entry overwrites the tag, so with duplicate names the last match wins;
        // with no match the view keeps its earlier tag.
        for (LoginBean.UserListBean userListBean : activity.mUserList) {
            if (TextUtils.equals(name, userListBean.getCompanyName())) {
                activity.mTvCompanyName.setTag(userListBean.getCompanyId());
            }
        }
    }
}
