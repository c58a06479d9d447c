/*
 * Loads the feedback type options. On code "200" it stores the returned list on the activity and
 * fills two parallel lists with each type's name and code, which keeps them index-aligned. Any
 * other code shows the server message as a toast.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.FeedbackTypeBean;
import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;

import java.util.List;

import app.network.rx.ActivitySubscriber;
import app.util.ToastUtil;

public class FeedbackTypeSubscriber extends ActivitySubscriber {
    public final FeedbackActivity activity;

    public FeedbackTypeSubscriber(FeedbackActivity feedbackActivity, Activity activity1) {
        super(activity1);
        this.activity = feedbackActivity;
    }

    @Override
    public void onNext(Object o) {
        BaseBean data = (BaseBean) o;
        if (TextUtils.equals("200", data.code)) {
            // This is an unchecked cast, so data.data must really be a list of FeedbackTypeBean,
            // or the loop fails when it casts each element.
            activity.mFeedTypeList = (List<FeedbackTypeBean>) data.data;
            // Entries are appended without clearing the lists first, so a second successful
            // response adds every type again.
            for (FeedbackTypeBean mFeedbackTypeBean : activity.mFeedTypeList) {
                activity.typeNameList.add(mFeedbackTypeBean.getName());
                activity.typeCodeIdList.add(mFeedbackTypeBean.getCode());
            }
        } else {
            ToastUtil.showToast(data.message, 0);
        }
    }
}
