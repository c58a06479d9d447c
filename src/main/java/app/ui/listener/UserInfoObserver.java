/*
 * Fills the user-info screen from a fetched UserInfoDetailBean if the activity is not finishing.
 * It stores the bean in mData and sets each text field only when its value is non-empty. It also
 * sets the visibility of the company and position arrows from marker text, and shows the
 * completion tip when the profile is flagged incomplete.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.network.rx.ActivitySubscriber;
import app.util.StringUtils;
import com.calvilor.foxsaasapp.model.UserInfoDetailBean;
import com.calvilor.foxsaasapp.ui.activity.UserInfoActivity;

public class UserInfoObserver extends ActivitySubscriber {
    public final UserInfoActivity activity;

    public UserInfoObserver(UserInfoActivity userInfoActivity, Activity appActivity) {
        super(appActivity);
        this.activity = userInfoActivity;
    }

    @Override
    public void onNext(Object obj) {
        UserInfoDetailBean userInfoDetailBean = (UserInfoDetailBean) obj;
        // A finishing activity ignores the result and leaves mData unchanged.
        if (!activity.isFinishing()) {
            activity.mData = userInfoDetailBean;
            // Each empty field keeps whatever text the view already shows.
            if (!TextUtils.isEmpty(activity.mData.getName())) {
                activity.mTvName.setText(activity.mData.getName());
            }
            if (!TextUtils.isEmpty(activity.mData.getMobile())) {
                activity.mTvMobile.setText(activity.mData.getMobile());
            }
            if (!TextUtils.isEmpty(activity.mData.getEmail())) {
                activity.mTvEmail.setText(activity.mData.getEmail());
            }
            if (!TextUtils.isEmpty(activity.mData.getCompanyName())) {
                activity.mTvCompanyName.setText(activity.mData.getCompanyName());
                // A company name containing the "未知_" marker shows the more-company arrow, and any
                // other non-empty name hides it; an empty name changes neither.
                if (activity.mData.getCompanyName().contains("未知_")) {
                    activity.mIvMoreCompany.setVisibility(View.VISIBLE);
                } else {
                    activity.mIvMoreCompany.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(activity.mData.getPosition())) {
                activity.mTvPosition.setText(activity.mData.getPosition());
                // The position arrow is only ever hidden here; a position containing the marker,
                // or an empty position, leaves its visibility as it was.
                if (!activity.mData.getPosition().contains("（空）")) {
                    activity.mIvMorePosition.setVisibility(View.GONE);
                }
            }
            // Only the value 0 shows the tip; any other value leaves mRlTip in its current state.
            if (activity.mData.getIsPerfectInfo() == 0) {
                activity.mRlTip.setVisibility(View.VISIBLE);
                StringBuilder stringBuilderSb = StringUtils.newStringBuilder("");
                // A null tip is appended by StringBuilder as the text "null".
                stringBuilderSb.append(activity.mData.getPerfectInfoTip());
                activity.mTvPerfectInfoTip.setText(stringBuilderSb.toString());
            }
        }
    }
}
