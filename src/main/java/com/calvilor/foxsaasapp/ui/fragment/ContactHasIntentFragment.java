/*
 * Shows a paged list of contacts filtered by a memo type ("529", "530" or "531") and by a
 * last-operate date picked on a week/month calendar. The host must call setPresenter before
 * onViewCreated. initCalendar then sets up the calendar, and loadCurrentDateData requests page 1
 * for today plus the dates that have data. The presenter answers through showContactList,
 * onContactListRefresh, onContactListLoadMore and showDecoratorOfData; these fill mContactList,
 * build the adapter on first data, and install a PageLoadListener holding the newest bean. mPage,
 * mMemoInfo and mSearchLastOperateTime form the query state that every request reuses.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.mvp.view.ContactListView;
import app.listener.ContactListClickListener;
import app.listener.ContactListHolder;
import app.presenter.ContactsPresenter;
import app.ui.listener2.ContactListScrollListener;
import app.ui.listener2.ContactListLayoutRunnable;
import app.ui.dialog2.decorator.HasDataDecorator;
import app.util.StatsReporter;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.ContactListAdapter;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.listener.RecyclerItemClickListener;
import com.calvilor.foxsaasapp.model.AppRefresh;
import com.calvilor.foxsaasapp.model.ContactListBean;
import com.calvilor.foxsaasapp.model.RefreshContactList;
import com.calvilor.foxsaasapp.model.SaveContactBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ContactHasIntentFragment extends Fragment implements ContactListView,
        OnDateSelectedListener, View.OnClickListener {
    public ContactsPresenter mPresenter;

    public XRecyclerView mContactRecyclerView;
    public RelativeLayout mContactNoData;
    public MaterialCalendarView mContactCalendarView;
    public ImageView mContactSwitchMode;
    public RelativeLayout mContactCalendarContainer;
    public HasDataDecorator mEventDecorator;
    /**
     * One-based page sent to the presenter as a string; every new query resets it to 1 and
     * PageLoadListener.onLoadMore increments it.
     */
    public int mPage = 1;
    /**
     * Static, so the last type set by any instance is what getMemoInfo() returns; the switch
     * statements below map its three known values to stats event names.
     */
    public static String mMemoInfo = "529";
    public ContactListAdapter mContactListAdapter;
    public LinearLayoutManager mLayoutManager;
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Field initializers run in declaration order, so mDateFormat must stay declared above this
     * line or getCurrentDate() would format with a null formatter.
     */
    public String mSearchLastOperateTime = getCurrentDate();
    /**
     * The same list object is handed to the adapter and passed again to setData, so rows are
     * appended or cleared here and then pushed to the adapter.
     */
    public List<ContactListBean.PageInfoBean.ListBean> mContactList = new ArrayList<>();
    /**
     * Kept so showData can remove the previous touch listener before adding a new one; otherwise
     * every rebuild would stack another click handler.
     */
    public RecyclerItemClickListener mItemClickListener;
    private ContactListScrollListener mScrollListener;
    public Unbinder unbinder;

    public static String getMemoInfo() {
        return mMemoInfo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.contact_hasintent_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so events are only received while the
        // view exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initCalendar reads mPresenter.activity, so setPresenter must run before the view is
        // created. Otherwise the calendar is never set up and nothing loads.
        if (null == mPresenter) {
            return;
        }
        initCalendar();
        // Always starts with type "529", even if mMemoInfo held another type before the view was
        // recreated.
        loadCurrentDateData("529");
    }

    @Override
    public void setPresenter(ContactsPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 获取当前日期
     */
    private String getCurrentDate() {
        //获取当前系统时间
        Date date = new Date();
        // Formats with the default time zone as yyyy-MM-dd, the same form used for the selected
        // calendar day, so both can be sent as the date cutoff.
        return mDateFormat.format(date);
    }

    /**
     * 初始化日历控件
     */
    private void initCalendar() {

        // 时间选择器监听
        mContactCalendarView.setOnDateChangedListener(this);

        // 选择时日期背景色
        mContactCalendarView.setSelectionColor(
                ContextCompat.getColor(mPresenter.activity, R.color.color2CA9F0));
        // Colors and drawables are resolved through mPresenter.activity, which is why
        // onViewCreated returns early when no presenter is set.
        mContactCalendarView.setArrowColor(ContextCompat.getColor(mPresenter.activity, R.color.colorPrimary));
        mContactCalendarView.setLeftArrowMask(ContextCompat.getDrawable(mPresenter.activity, R.drawable.left));
        mContactCalendarView.setRightArrowMask(ContextCompat.getDrawable(mPresenter.activity, R.drawable.right));
        mContactSwitchMode.setImageDrawable(ContextCompat.getDrawable(mPresenter.activity, R.drawable.switch_mode));
        mContactCalendarView.setShowOtherDates(4);
        Calendar calendar = Calendar.getInstance();
        // 默认选中当前日期
        mContactCalendarView.setSelectedDate(calendar.getTime());
        // 自定义每周日期显示
        mContactCalendarView.setWeekDayFormatter(
                new ArrayWeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays)));
        // 装饰未来日期
        mContactCalendarView.addDecorator(new FutureDateDecorator());
        // 日历模式-周
        MaterialCalendarView.StateBuilder stateBuilder = mContactCalendarView.state().edit();
        stateBuilder.setCalendarDisplayMode(CalendarMode.WEEKS);
        stateBuilder.commit();
        // Called by hand because committing the state does not pass through this method, and the
        // switch icon's visibility must match week mode.
        onDisplayModeChanged(CalendarMode.WEEKS);
        mContactSwitchMode.setOnClickListener(this);
        // A Handler created here uses the current thread's looper, so ContactListLayoutRunnable
        // runs on that thread about 2000 ms later.
        new Handler().postDelayed(new ContactListLayoutRunnable(this), 2000);

        getHasDataDates();
    }

    private void getHasDataDates() {
        // Results come back through showDecoratorOfData, which marks those days on the calendar.
        mPresenter.loadHasDataDates(mMemoInfo);
    }

    @Override
    public void closeTagWindow(String contactId) {
        // Clears the selection on every row whose id matches, and notifies adapter position i + 1
        // of the last match. For example, a match at i = 2 notifies position 3; with no match,
        // index stays 1 and position 1 is notified.
        int index = 1;
        for (int i = 0; i < mContactList.size(); i++) {
            ContactListBean.PageInfoBean.ListBean listBean = mContactList.get(i);
            if (TextUtils.equals(listBean.getContactsId(), contactId)) {
                listBean.setSelect(false);
                index = i + 1;
            }
        }
        if (mContactListAdapter != null) {
            mContactListAdapter.notifyItemChanged(index);
        }
    }

    public boolean hasContactData() {
        // True only once rows exist and showData has built the adapter; cancelSelectMode and
        // openSelectMode need that adapter.
        return mContactList.size() > 0 && mContactListAdapter != null;
    }

    /**
     * 根据类型加载数据
     *
     * @param memoInfo 类型
     */
    public void loadCurrentDateData(String memoInfo) {
        if (null == mPresenter) {
            return;
        }
        // The placeholder is shown until a response arrives; the list callbacks swap the two views
        // back when data is present.
        mContactNoData.setVisibility(View.VISIBLE);
        mContactRecyclerView.setVisibility(View.GONE);
        // A new type always restarts from today and page 1; for example, switching to "530" sends
        // ("530", "1", today's date).
        mSearchLastOperateTime = getCurrentDate();
        mPage = 1;
        // Writing the static field changes what getMemoInfo() returns for every caller.
        mMemoInfo = memoInfo;
        mPresenter.loadContacts(mMemoInfo, mPage + "", mSearchLastOperateTime);
        getHasDataDates();
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date,
                               boolean selected) {
        // Re-runs the decorators so the disabled-future and has-data marks are redrawn for the new
        // selection.
        widget.invalidateDecorators();
        mContactNoData.setVisibility(View.VISIBLE);
        mContactRecyclerView.setVisibility(View.GONE);
        // The picked day becomes the cutoff; paging then continues from this date until a new
        // type, a pull-refresh or an EventBus event resets it to today.
        mSearchLastOperateTime = mDateFormat.format(date.getDate());
        mPage = 1;
        mPresenter.refreshContacts(mMemoInfo, mPage + "", mSearchLastOperateTime);
        // Collapses the calendar back to week mode after a pick, since month mode is opened only
        // through the switch icon.
        MaterialCalendarView.StateBuilder stateBuilder = mContactCalendarView.state().edit();
        stateBuilder.setCalendarDisplayMode(CalendarMode.WEEKS);
        stateBuilder.commit();
        onDisplayModeChanged(CalendarMode.WEEKS);

        // Reports a stats event per known type; any other value reports nothing.
        switch (mMemoInfo) {
            case "529":
                StatsReporter.reportOperation("clCalendarItem_HasIntent", null);
                break;
            case "530":
                StatsReporter.reportOperation("clCalendarItem_NoIntent", null);
                break;
            case "531":
                StatsReporter.reportOperation("clCalendarItem_FollowUp", null);
                break;
            default:
                break;
        }
    }
    /**
     * The switch icon only expands the calendar, so it is visible in week mode and hidden in month
     * mode; other modes leave it unchanged.
     */
    public void onDisplayModeChanged(CalendarMode mode) {
        if (mode == CalendarMode.WEEKS) {
            mContactSwitchMode.setVisibility(View.VISIBLE);
        } else if (mode == CalendarMode.MONTHS) {
            mContactSwitchMode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The event is sent when hidden becomes true; becoming visible reports nothing.
        if (hidden) {
            StatsReporter.reportOperation("enterHasIntent_Contact", null);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the switch icon is handled here; it expands the calendar to month mode, and picking
        // a date collapses it again.
        if (v.getId() == R.id.contact_switch_mode) {
            MaterialCalendarView.StateBuilder stateBuilder = mContactCalendarView.state().edit();
            stateBuilder.setCalendarDisplayMode(CalendarMode.MONTHS);
            stateBuilder.commit();
            onDisplayModeChanged(CalendarMode.MONTHS);
            switch (mMemoInfo) {
                case "529":
                    StatsReporter.reportOperation("clExpandCalendar_HasIntent", null);
                    break;
                case "530":
                    StatsReporter.reportOperation("clExpandCalendar_NoIntent", null);
                    break;
                case "531":
                    StatsReporter.reportOperation("clExpandCalendar_FollowUp", null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Disables every day whose Date lies after the current moment; the comparison is in
     * milliseconds against a fresh new Date() on each call.
     */
    private class FutureDateDecorator implements DayViewDecorator {

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            Date date = day.getDate();
            Date nowDate = new Date();
            return date.getTime() > nowDate.getTime();
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setDaysDisabled(true);
        }
    }

    /**
     * 处理加载的下一页数据
     *
     * @param bean 联系人数据
     */
    @Override
    public void onContactListLoadMore(ContactListBean bean) {
        // A null bean, page info or list adds no rows, but loadMoreComplete() is still called.
        mContactRecyclerView.loadMoreComplete();
        if (bean != null && bean.getPageInfo() != null && bean.getPageInfo().getList() != null) {
            if (mContactListAdapter != null) {
                // Appends the next page to the shared list and hands that same list back to the
                // adapter.
                mContactList.addAll(bean.getPageInfo().getList());
                mContactListAdapter.setData(mContactList);
            } else {
                // If no adapter exists yet, showData builds one from this bean instead.
                showData(bean);
            }
            // Replaces the listener so the next load-more checks hasNextPage on the newest page
            // rather than on an older one.
            mContactRecyclerView.setLoadingListener(new PageLoadListener(bean));
            checkData(bean);
        }
    }

    /**
     * Holds one response bean; the load-more decision reads that bean's page info, so a new
     * listener is installed after each response. The bean always has non-null page info, because
     * all three creators check that first.
     */
    class PageLoadListener implements XRecyclerView.LoadingListener {

        public ContactListBean bean;

        public PageLoadListener(ContactListBean bean) {
            this.bean = bean;
        }

        @Override
        public void onRefresh() {
            // Pull-to-refresh moves the cutoff back to today before reloading page 1.
            mSearchLastOperateTime = mDateFormat.format(new Date());
            onDataRefresh();
        }

        @Override
        public void onLoadMore() {
            // With a next page, requests mPage + 1 under the same cutoff; for example, page 2
            // leads to a request for "3".
            if (bean.getPageInfo().isHasNextPage()) {
                mPage = mPage + 1;
                mPresenter.loadMoreContacts(mMemoInfo, mPage + "", mSearchLastOperateTime);
                switch (mMemoInfo) {
                    case "529":
                        StatsReporter.reportOperation("loadMore_HasIntent", null);
                        break;
                    case "530":
                        StatsReporter.reportOperation("loadMore_NoIntent", null);
                        break;
                    case "531":
                        StatsReporter.reportOperation("loadMore_FollowUp", null);
                        break;
                    default:
                        break;
                }
            } else {
                // Without a next page, the bean's searchLastOperateTime becomes the new cutoff and
                // paging restarts at page 1. Only when that value is empty is the list marked as
                // having no more rows.
                if (!TextUtils.isEmpty(bean.getSearchLastOperateTime())) {
                    mSearchLastOperateTime = bean.getSearchLastOperateTime();
                    mPage = 1;
                    mPresenter.loadMoreContacts(mMemoInfo, mPage + "", mSearchLastOperateTime);
                    switch (mMemoInfo) {
                        case "529":
                            StatsReporter.reportOperation("loadMore_HasIntent", null);
                            break;
                        case "530":
                            StatsReporter.reportOperation("loadMore_NoIntent", null);
                            break;
                        case "531":
                            StatsReporter.reportOperation("loadMore_FollowUp", null);
                            break;
                        default:
                            break;
                    }
                } else {
                    mContactRecyclerView.setNoMore(true);
                }
            }

        }
    }

    /**
     * 刷新请求条件下的数据
     *
     * @param contactListBean 联系人数据
     */
    @Override
    public void onContactListRefresh(ContactListBean contactListBean) {
        // Old has-data marks are dropped on each refresh; getHasDataDates below requests fresh
        // ones.
        if (mEventDecorator != null) {
            mContactCalendarView.removeDecorator(mEventDecorator);
        }
        // A null bean, page info or list changes nothing except removing the decorator above; the
        // refresh indicator is not completed in that case.
        if (contactListBean != null
                && contactListBean.getPageInfo() != null
                && contactListBean.getPageInfo().getList() != null) {
            mContactRecyclerView.setVisibility(View.VISIBLE);
            mContactNoData.setVisibility(View.GONE);
            // Cleared before adding, so a refresh replaces rows. When no adapter exists, showData
            // fills the emptied list.
            mContactList.clear();
            if (mContactListAdapter != null) {
                mContactList.addAll(contactListBean.getPageInfo().getList());
                mContactListAdapter.setData(mContactList);
            } else {
                showData(contactListBean);
            }
            mContactRecyclerView.refreshComplete();
            // The new listener carries this response's page info for the next load-more.
            mContactRecyclerView.setLoadingListener(new PageLoadListener(contactListBean));
            checkData(contactListBean);
            getHasDataDates();
        }
    }

    public void onDataRefresh() {
        if (null == mPresenter) {
            return;
        }
        // Keeps the current cutoff; PageLoadListener.onRefresh sets it to today before calling
        // here.
        mPage = 1;
        mPresenter.reloadContacts(mMemoInfo, mPage + "", mSearchLastOperateTime);
    }

    public void cancelSelectMode() {
        // Needs the adapter that showData creates; hasContactData() reports whether it exists.
        mContactListAdapter.cancelSelectMode();
    }

    public void openSelectMode(List<SaveContactBean> saveContactBeans) {
        mContactListAdapter.openSelectMode(saveContactBeans);
    }

    @Override
    public void showContactList(ContactListBean contactListBean) {
        if (contactListBean != null
                && contactListBean.getPageInfo() != null
                && contactListBean.getPageInfo().getList() != null) {
            mContactRecyclerView.setVisibility(View.VISIBLE);
            mContactNoData.setVisibility(View.GONE);
            // Cleared before showData appends, so this always shows exactly the new page. showData
            // also builds a new adapter each time.
            mContactList.clear();
            showData(contactListBean);
            checkData(contactListBean);
        }
    }

    public void showData(ContactListBean contactListBean) {
        if (contactListBean != null
                && contactListBean.getPageInfo() != null
                && contactListBean.getPageInfo().getList() != null) {
            mContactRecyclerView.setVisibility(View.VISIBLE);
            mContactNoData.setVisibility(View.GONE);
            mContactRecyclerView.setLimitNumberToCallLoadMore(2);
            mContactRecyclerView.getDefaultFootView().setNoMoreHint(mPresenter.activity.getString(R.string.loading_no_more));
            mContactRecyclerView.setLoadingListener(new PageLoadListener(contactListBean));
            // Rows are appended, not replaced; callers that need a fresh list clear mContactList
            // before calling.
            mContactList.addAll(contactListBean.getPageInfo().getList());
            mContactListAdapter = new ContactListAdapter(mContactList, mPresenter);
            mContactRecyclerView.setAdapter(mContactListAdapter);
            mLayoutManager = new LinearLayoutManager(mPresenter.activity);
            mContactRecyclerView.setLayoutManager(mLayoutManager);
            // Both listeners are removed before being recreated, so repeated showData calls leave
            // one touch handler and one scroll handler.
            if (null != mItemClickListener) {
                mContactRecyclerView.removeOnItemTouchListener(mItemClickListener);
            }
            ContactListHolder holder = new ContactListHolder(mContactListAdapter);
            mItemClickListener = new RecyclerItemClickListener(MyApplication.mContext, mContactRecyclerView, new ContactListClickListener(holder));
            mContactRecyclerView.addOnItemTouchListener(mItemClickListener);
            if (null != mScrollListener) {
                mContactRecyclerView.removeOnScrollListener(mScrollListener);
            }
            mScrollListener = new ContactListScrollListener(this);
            mContactRecyclerView.addOnScrollListener(mScrollListener);
            // Ends any pull-refresh animation that triggered this rebuild.
            mContactRecyclerView.refreshComplete();
        }
    }

    @Override
    public void showDecoratorOfData(List<String> res) {
        if (mEventDecorator != null) {
            mContactCalendarView.removeDecorator(mEventDecorator);
        }

        // A null or empty list leaves the calendar unmarked, since the previous decorator has
        // already been removed.
        if (res != null && res.size() >= 1) {
            //有数据的日期
            ArrayList<CalendarDay> list = new ArrayList<>();
            for (int i = 0; i < res.size(); i++) {
                String timeStamp = res.get(i);
                // Each string is parsed as yyyy-MM-dd. A failed parse is only logged and leaves
                // date null, and that null is still passed to CalendarDay.from.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = format.parse(timeStamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CalendarDay day = CalendarDay.from(date);
                list.add(day);
            }

            // Marks all parsed days in red through one decorator, kept so the next call or refresh
            // can remove it.
            mEventDecorator = new HasDataDecorator(Color.RED, list);
            mContactCalendarView.addDecorator(mEventDecorator);
        }
    }


    /**
     * 核查并获取数据
     *
     * @param contactListBean 联系人数据
     */
    private void checkData(ContactListBean contactListBean) {
        // Fewer than 4 rows triggers a follow-up. If the bean gives an earlier cutoff, the same
        // mPage is requested with it; otherwise zero rows show the placeholder, and 1 to 3 rows
        // mark the list as ended. For example, 2 rows plus a non-empty searchLastOperateTime sends
        // ("529", "1", that time) when on page 1.
        if (mContactList.size() < 4) {
            if (!TextUtils.isEmpty(contactListBean.getSearchLastOperateTime())) {
                mSearchLastOperateTime = contactListBean.getSearchLastOperateTime();
                mPresenter.loadMoreContacts(mMemoInfo, mPage + "", mSearchLastOperateTime);
            } else if (mContactList.size() < 1) {
                mContactNoData.setVisibility(View.VISIBLE);
                mContactRecyclerView.setVisibility(View.GONE);
            } else {
                mContactRecyclerView.setNoMore(true);
            }
        }
        // The first row's lastOperateTime is read as epoch milliseconds. When it falls on a
        // different day than the selection, the calendar pages to and selects that day.
        if (mContactList.size() > 0) {
            ContactListBean.PageInfoBean.ListBean firstBean = mContactList.get(0);
            Date date = new Date(firstBean.getLastOperateTime());
            if (!AppUtils.isSameDay(date, mContactCalendarView.getSelectedDate().getDate())) {
                date = new Date(firstBean.getLastOperateTime());
                mContactCalendarView.setCurrentDate(date);
                mContactCalendarView.setSelectedDate(date);
                mContactCalendarView.invalidateDecorators();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the EventBus registration made in onCreateView; mPresenter
        // stays set.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNoLoading(RefreshContactList bean) {
        if (null == mPresenter) {
            return;
        }
        mPage = 1;
        mSearchLastOperateTime = getCurrentDate();
        mPresenter.reloadContacts(mMemoInfo, mPage + "", mSearchLastOperateTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNoLoading(AppRefresh bean) {
        if (null == mPresenter) {
            return;
        }
        mPage = 1;
        mSearchLastOperateTime = getCurrentDate();
        mPresenter.reloadContacts(mMemoInfo, mPage + "", mSearchLastOperateTime);
    }
}
