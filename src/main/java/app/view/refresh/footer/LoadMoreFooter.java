/*
 * Builds a 44dp centred grey TextView as the pull-up footer and changes only its text as
 * XRecyclerView reports pull, release and loading states.
 */
package app.view.refresh.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvilor.foxsaasapp.ui.view.refresh.XRecyclerView;

/**
 * Text footer for pull-up loading: it asks to pull, then to let go, then shows that more items
 * are loading.
 */
public class LoadMoreFooter extends LoadViewCreator {

    public TextView mTextView;

    @Override
    public View createView(Context context, XRecyclerView recyclerView) {
        mTextView = new TextView(context);
        // 44dp is converted to pixels for this screen's density, e.g. 88px at density 2.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
        mTextView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTextView.setTextColor(Color.parseColor("#999999"));
        mTextView.setText("上拉加载更多");
        return mTextView;
    }

    @Override
    public void onStatusChanged(int distance, int loadViewHeight, int status) {
        // Only LOAD_STATUS_LOOSEN_LOADING shows "release to load more"; any other status falls
        // back to "pull up to load more", whatever the distance or height.
        if (status == XRecyclerView.LOAD_STATUS_LOOSEN_LOADING) {
            mTextView.setText("松开加载更多");
        } else {
            mTextView.setText("上拉加载更多");
        }
    }

    @Override
    public void showLoading() {
        mTextView.setText("正在加载...");
    }

    @Override
    public void reset() {
        // Goes back to the pull prompt after loading ends, so the next pull starts from the first
        // text.
        mTextView.setText("上拉加载更多");
    }
}
