/*
 * Applies a feedback type chosen in an options picker: it records the type's code id, shows and
 * saves its name, and tags the status view with the id of the matching type.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.model.FeedbackTypeBean;
import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;

import app.util.AppUtils;

public class FeedbackTypePickListener implements OnOptionsSelectListener {
    public final FeedbackActivity activity;

    public FeedbackTypePickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Only the first column index is used, and the code-id list and the name list must line up
        // index for index.
        activity.mCodeId = (String) activity.typeCodeIdList.get(options1);
        String typeCode = (String) activity.typeNameList.get(options1);
        activity.mTvMenberStatus.setText(typeCode);
        AppUtils.saveString("type_name", typeCode);
        // Types are matched by name. If several types share a name, the last match's id wins; if
        // none matches, the tag stays unchanged.
        for (FeedbackTypeBean data : activity.mFeedTypeList) {
            if (TextUtils.equals(typeCode, data.getName())) {
                activity.mTvMenberStatus.setTag(Integer.valueOf(data.getId()));
            }
        }
    }
}
