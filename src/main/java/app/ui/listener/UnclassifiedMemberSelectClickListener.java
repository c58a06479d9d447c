package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/**
 * Toggles one member row of the member picker. A pick beyond the screen's maxSelect (when set) is
 * refused with a toast; the selected count and the row icons follow the change.
 */
public class UnclassifiedMemberSelectClickListener implements View.OnClickListener {
    public final AddMemberActivity.UnclassifiedMemberAdapter adapter;
    public final FindCompanyUserBean user;
    public final AddMemberActivity activity;

    public UnclassifiedMemberSelectClickListener(AddMemberActivity.UnclassifiedMemberAdapter adapter, FindCompanyUserBean user, AddMemberActivity activity) {
        this.adapter = adapter;
        this.user = user;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (user.isSelect()) {
            user.setSelect(false);
            // Matches are removed after the loop; one user may be in the list more than once.
            List<FindCompanyUserBean> removeList = new ArrayList<>();
            for (FindCompanyUserBean selected : activity.mSelectParticipant) {
                if (TextUtils.equals(selected.getUserId(), user.getUserId())) {
                    removeList.add(selected);
                }
            }
            activity.mSelectParticipant.removeAll(removeList);
        } else {
            if (activity.mMaxSelect > 0 && activity.mSelectParticipant.size() >= activity.mMaxSelect) {
                AppUtils.showToast(MyApplication.mContext.getString(R.string.can_not_exceeded)
                        .replace("N", "" + activity.mMaxSelect));
                return;
            }
            user.setSelect(true);
            activity.mSelectParticipant.add(user);
        }
        activity.mSelectNum.setText(String.valueOf(activity.mSelectParticipant.size()));
        adapter.notifyDataSetChanged();
    }
}
