/*
 * Toggles one feedback tag while keeping at most three selected, then redraws the whole grid.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import app.util.ToastUtil;
import com.calvilor.foxsaasapp.model.FeedbackListBean;

public class TagSelectClickListener implements View.OnClickListener {
    public final FeedbackGridAdapter adapter;
    public final FeedbackListBean bean;

    public TagSelectClickListener(FeedbackGridAdapter adapter, FeedbackListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        int selectedTags = adapter.owner.activity.getSelectedCount();
        // A selected tag can always be cleared, but a new one is added only while fewer than three
        // are selected; with three selected, tapping a fourth shows a toast and changes nothing.
        if (bean.isSelected || selectedTags < 3) {
            bean.isSelected = !bean.isSelected;
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast("标签不超过3条", Toast.LENGTH_SHORT);
        }
    }
}
