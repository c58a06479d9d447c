/*
 * Shows one work summary, identified by the "noteId" intent extra, and lets the user review, edit
 * or delete it. onCreate registers with EventBus and calls getData(false), which asks the inner
 * presenter to load the detail. setDetail(bean, isRefresh) takes a loaded bean and fills the
 * title, creator, status chip and action bars from it. On the first load it builds the two tab
 * fragments; a later "refreshWorkSummary" event reloads with isRefresh true, and only the detail
 * fragment gets the new bean. mDetailBean is shared state that review, edit and delete read, so
 * those actions depend on a load having finished.
 */
package com.calvilor.foxsaasapp.ui.activity;

import app.util.AppUtils;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.view.OptionsPickerView;

import app.presenter.BasePresenter;
import app.ui.listener.WorkSummaryDetailSubscriber;
import app.ui.listener.WorkSummaryFinishObserver;
import app.ui.listener.WorkSummaryMoreMenuListener;
import app.ui.listener.WorkSummaryPageChangeListener;
import app.ui.listener.WorkSummaryRefreshObserver;
import app.util.ApiParams;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.TabEntity;
import com.calvilor.foxsaasapp.model.WorkSummaryDetailBean;
import com.calvilor.foxsaasapp.ui.fragment.ReportCommentFragment;
import com.calvilor.foxsaasapp.ui.fragment.WorkSummaryDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WorkSummaryDetailActivity extends BaseActivity {

    /**
     * Alias for this. It is the EventBus registrant and the context handed to colours, fragments
     * and the presenter's observers.
     */
    public WorkSummaryDetailActivity mContext = this;
    public TextView mTvTitle;
    public TextView mTvCreator;
    public TextView mTvStatus;
    public CommonTabLayout mTabLayout;
    public TextView mTvMoreOperate;
    public TextView mTvReview;
    public RelativeLayout mRlOperateContainer;
    public LinearLayout mLlReviewContainer;
    public LinearLayout mLlEditContainer;
    public FrameLayout mFlDetailContainer;
    /**
     * Read once in onCreate. The same id is sent under different keys per request: "noteId" to
     * load, "notesIds" to review and "noteIds" to delete.
     */
    public String mNoteId;
    public ArrayList<Fragment> mFragments;
    /**
     * Built on the first tap of the more-operate button and reused afterwards.
     */
    public OptionsPickerView<String> mMoreOperatePV;
    public WorkSummaryPresenter mPresenter;
    /**
     * Stays null until setDetail runs. review, edit and delete dereference it without a check.
     */
    public WorkSummaryDetailBean mDetailBean;
    /**
     * Kept so a refresh can push the new bean into the existing fragment instead of rebuilding the
     * tabs.
     */
    public WorkSummaryDetailFragment mDetailFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_summary_detail);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. Otherwise the default bus would keep a reference to
        // the finished activity.
        EventBus.getDefault().register(mContext);
        mNoteId = getIntent().getStringExtra("noteId");
        // false marks the first load, so setDetail creates the fragments and tab data.
        getData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    @Override
    public void setStatusColor() {
        AppUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.FD9F28), 0);
        AppUtils.applyStatusBarStyle(this);
        AppUtils.applyStatusBarMode(this);
    }

    /**
     * Every String posted on the bus reaches this method, on the main thread. Only the exact
     * "refreshWorkSummary" action reloads, with isRefresh true so the tabs and fragments already
     * added are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String action) {
        if (TextUtils.equals(action, "refreshWorkSummary")) {
            getData(true);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                this.finish();
                break;
            case R.id.tv_more_operate:
                // The picker is built lazily with two fixed entries. The
                // WorkSummaryMoreMenuListener receives the same list, so selected indexes follow
                // the list order.
                if (mMoreOperatePV == null) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add("\u7f16\u8f91\u603b\u7ed3");
                    list.add("\u5220\u9664\u603b\u7ed3");
                    WorkSummaryMoreMenuListener listener = new WorkSummaryMoreMenuListener(this, list);
                    com.bigkoo.pickerview.configure.PickerOptions builder = new com.bigkoo.pickerview.configure.PickerOptions(1);
                    builder.context = this;
                    builder.optionsSelectListener = listener;
                    mMoreOperatePV = new OptionsPickerView<>(builder);
                    // Single-column picker; the null second and third lists leave the linked
                    // columns empty.
                    mMoreOperatePV.setPicker(list, null, null);
                }
                mMoreOperatePV.show();
                break;
            case R.id.tv_review:
                review();
                break;
            case R.id.tv_edit:
                edit();
                break;
            case R.id.tv_delete:
                delete();
                break;
            default:
                break;
        }
    }

    /**
     * The presenter is created here on first use. review and delete call mPresenter directly and
     * rely on onCreate having already run this.
     */
    private void getData(boolean isRefresh) {
        if (mPresenter == null) {
            mPresenter = new WorkSummaryPresenter();
        }
        Map<String, String> params = new HashMap<>();
        params.put("noteId", mNoteId);
        mPresenter.loadDetail(params, isRefresh);
    }

    public final void setDetail(WorkSummaryDetailBean bean, boolean isRefresh) {
        mDetailBean = bean;
        //设置标题
        mTvTitle.setText(bean.getTitle());
        //设置创建人
        String founder = getString(R.string.founder) + "\uff1a";
        String createby = bean.getCreateByName();
        // The creator name is appended only when non-empty; otherwise the text is just the label
        // with its suffix.
        if (!TextUtils.isEmpty(createby)) {
            founder = new StringBuilder(founder).append(createby).toString();
        }
        mTvCreator.setText(founder);
        //设置状态
        String state;
        // Default chip colours. The draft branch keeps them, and the other branches overwrite both
        // values.
        ColorStateList bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDF0FE));
        int textColor = ContextCompat.getColor(mContext, R.color._506DFA);
        // There are three cases. A draft shows the edit bar. A submitted, read summary hides the
        // whole operation area. A submitted, unread summary shows the review bar when canAudit is
        // set, otherwise the edit bar.
        if (bean.isIsDraft()) {
            state = getString(R.string.draft);
            mLlReviewContainer.setVisibility(View.GONE);
            mLlEditContainer.setVisibility(View.VISIBLE);
        } else {
            mLlEditContainer.setVisibility(View.GONE);
            if (bean.isIsRead()) {
                mRlOperateContainer.setVisibility(View.GONE);
                state = getString(R.string.is_review);
                textColor = ContextCompat.getColor(mContext, R.color._4A4F86);
                bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDEDF3));
            } else {
                if (mDetailBean.isCanAudit()) {
                    mLlReviewContainer.setVisibility(View.VISIBLE);
                } else {
                    mLlEditContainer.setVisibility(View.VISIBLE);
                }
                state = getString(R.string.not_review);
                bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FEF0E7));
                textColor = ContextCompat.getColor(mContext, R.color.F66A12);
            }
        }
        mTvStatus.setText(state);
        mTvStatus.setBackgroundTintList(bgColor);
        mTvStatus.setTextColor(textColor);
        //创建或刷新Fragments
        if (!isRefresh) {
            ArrayList<CustomTabEntity> tabs = new ArrayList<>();
            tabs.add(new TabEntity("\u57fa\u672c\u4fe1\u606f"));
            tabs.add(new TabEntity("\u8bc4\u8bba\u4fe1\u606f"));
            mFragments = new ArrayList<>();
            HashMap<String, Object> params = new HashMap<>();
            params.put("WorkSummaryDetailBean", mDetailBean);
            mDetailFragment = new WorkSummaryDetailFragment(mContext, params);
            mFragments.add(mDetailFragment);
            mFragments.add(new ReportCommentFragment(mContext, params));
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Removes fragments already attached to the container, such as ones the
            // FragmentManager restored after recreation. Without this the new fragments would be
            // stacked over the old ones.
            for (Fragment restored : fm.getFragments()) {
                if (restored != null && restored.getId() == R.id.fl_detail_container) {
                    ft.remove(restored);
                }
            }
            for (int i = 0; i < mFragments.size(); i++) {
                Fragment fragment = mFragments.get(i);
                ft.add(R.id.fl_detail_container, fragment);
                // Only index 0 stays visible. This matches changeTitleStyle(0) below, which marks
                // the first tab as selected.
                if (i > 0) {
                    ft.hide(fragment);
                }
            }
            ft.commit();
            mTabLayout.setTabData(tabs);
            changeTitleStyle(0);
            // Tab switches are handled by WorkSummaryPageChangeListener, which receives this
            // activity and the fragment manager.
            mTabLayout.setOnTabSelectListener(new WorkSummaryPageChangeListener(this, fm));
        } else {
            // Refresh path: only the detail fragment gets a params map with the new bean. The
            // comment fragment keeps the map it was created with.
            HashMap<String, Object> params = new HashMap<>();
            params.put("WorkSummaryDetailBean", mDetailBean);
            mDetailFragment.setParams(params);
        }
    }

    /**
     * 改变标题的样式
     *
     * @param position
     */
    public final void changeTitleStyle(int position) {
        // The selected tab gets size 16 and fake bold, and every other tab gets 14, not bold. For
        // example, position 1 with two tabs gives tab 0 at 14 and tab 1 at 16 bold. A position
        // outside the tab range leaves all tabs unselected.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (i == position) {
                mTabLayout.getTitleView(i).setTextSize(16);
                mTabLayout.getTitleView(i).getPaint().setFakeBoldText(true);
            } else {
                mTabLayout.getTitleView(i).setTextSize(14);
                mTabLayout.getTitleView(i).getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * Sends the review request only when canAudit is set, otherwise shows a toast. The response
     * goes to WorkSummaryRefreshObserver.
     */
    private void review() {
        if (mDetailBean.isCanAudit()) {
            Map<String, String> params = new HashMap<>();
            params.put("notesIds", mNoteId);
            mPresenter.reviewSummary(params);
        } else {
            AppUtils.showToast("\u6ca1\u6709\u5ba1\u9605\u6743\u9650");
        }
    }

    /**
     * Opens AddWorkSummaryActivity with the whole bean as an extra when canModify is set. Passing
     * it through putExtra needs the bean to be Serializable or Parcelable.
     */
    public final void edit() {
        if (mDetailBean.isCanModify()) {
            Intent intent = new Intent();
            intent.setClass(mContext, AddWorkSummaryActivity.class);
            intent.putExtra("WorkSummaryDetailBean", mDetailBean);
            startActivity(intent);
        } else {
            AppUtils.showToast("\u6ca1\u6709\u6743\u9650\u7f16\u8f91");
        }
    }

    /**
     * Guarded by the same canModify flag as edit. The delete response goes to
     * WorkSummaryFinishObserver.
     */
    public final void delete() {
        if (mDetailBean.isCanModify()) {
            Map<String, String> params = new HashMap<>();
            params.put("noteIds", mNoteId);
            mPresenter.deleteSummary(params);
        } else {
            AppUtils.showToast("\u6ca1\u6709\u6743\u9650\u5220\u9664");
        }
    }

    /**
     * Inner, non-static presenter, so each request can reach the enclosing activity. Each method
     * passes its params through ApiParams.buildUserParams and subscribes one observer to the API
     * call.
     */
    public class WorkSummaryPresenter extends BasePresenter {
        public final WorkSummaryDetailActivity activity = WorkSummaryDetailActivity.this;
        public void loadDetail(Map<String, String> params, boolean isRefresh) {
            Map<String, String> map = ApiParams.buildUserParams(params);
            // isRefresh travels with the subscriber, so the handling of the loaded detail can tell
            // a first load from a refresh.
            subscribe(apiService.getWorkSummaryDetail(map).map(new BaseBeanDataMapper<>()),
                    new WorkSummaryDetailSubscriber(this, WorkSummaryDetailActivity.this.mContext, isRefresh));
        }

        public void reviewSummary(Map<String, String> params) {
            Map<String, String> map = ApiParams.buildUserParams(params);
            subscribe(apiService.reviewWorkSummary(map),
                    new WorkSummaryRefreshObserver(this, WorkSummaryDetailActivity.this.mContext));
        }

        public void deleteSummary(Map<String, String> params) {
            Map<String, String> map = ApiParams.buildUserParams(params);
            subscribe(apiService.deleteWorkSummary(map),
                    new WorkSummaryFinishObserver(this, WorkSummaryDetailActivity.this.mContext));
        }

    }

}
