/*
 * Keeps the calendar above the contact list in step with scrolling. When scrolling stops or a drag
 * begins, the first visible row's last-operate time becomes the calendar's current and selected
 * day. Fling motion is ignored. The fragment's layout manager, contact list and calendar are
 * shared state read on each call.
 */
package app.ui.listener2;

import android.support.v7.widget.RecyclerView;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.model.ContactListBean;
import com.calvilor.foxsaasapp.ui.fragment.ContactHasIntentFragment;

import java.util.Date;

public class ContactListScrollListener extends RecyclerView.OnScrollListener {
    public final ContactHasIntentFragment fragment;

    public ContactListScrollListener(ContactHasIntentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            //未滚动状态
            case RecyclerView.SCROLL_STATE_IDLE:
                // Positions at or past the list size, such as extra non-data rows, are skipped;
                // with 20 contacts, only positions 0 to 19 are read.
                if (fragment.mLayoutManager.findFirstVisibleItemPosition() < fragment.mContactList.size()) {

                    ContactListBean.PageInfoBean.ListBean listBean = fragment.mContactList.get(fragment.mLayoutManager.findFirstVisibleItemPosition());
                    // The last-operate time is taken as epoch milliseconds.
                    Date currentDate = new Date(listBean.getLastOperateTime());
                    // The current date, the selected date and the decorators are updated together, and only
                    // when a_2.a returns false for this pair.
                    if (!AppUtils.isSameDay(currentDate, fragment.mContactCalendarView.getSelectedDate().getDate())) {
                        fragment.mContactCalendarView.setCurrentDate(currentDate);
                        fragment.mContactCalendarView.setSelectedDate(currentDate);
                        fragment.mContactCalendarView.invalidateDecorators();
                    }
                }
                break;
            // Repeats the idle-state sync at the start of a drag, so the calendar shows the row
            // that was on top before the finger moves.
            case RecyclerView.SCROLL_STATE_DRAGGING: //用户拖动
                if (fragment.mLayoutManager.findFirstVisibleItemPosition() < fragment.mContactList.size()) {

                    ContactListBean.PageInfoBean.ListBean listBean = fragment.mContactList.get(fragment.mLayoutManager.findFirstVisibleItemPosition());

                    Date currentDate = new Date(listBean.getLastOperateTime());
                    if (!AppUtils.isSameDay(currentDate, fragment.mContactCalendarView.getSelectedDate().getDate())) {
                        fragment.mContactCalendarView.setCurrentDate(currentDate);
                        fragment.mContactCalendarView.setSelectedDate(currentDate);
                        fragment.mContactCalendarView.invalidateDecorators();
                    }
                }
                break;
            // Settling after a fling does nothing here; the idle state that follows it performs
            // the sync.
            case RecyclerView.SCROLL_STATE_SETTLING: //惯性滚动
                break;
            default:
        }
    }
}
