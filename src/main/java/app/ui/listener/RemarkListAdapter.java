/*
 * Binds remark rows on the contacts detail header as a timeline and limits how many rows appear.
 * Each row shows its day label only when its time differs from the previous row's, so consecutive
 * remarks from the same day form one group. A day string is split at "/" into two labels, and the
 * update timestamp is shown as hours and minutes. While the activity's isSpread flag is false, the
 * list shows at most one row.
 */
package app.ui.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.RemarkBean;
import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity;
import com.calvilor.foxsaasapp.ui.view.FolderTextView;

import java.text.SimpleDateFormat;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewHolder;

public class RemarkListAdapter extends BaseListAdapter
{
    /**
     * Header holder that supplies both the remarks adapter used for grouping and the activity
     * whose isSpread flag controls the count.
     */
    public final ContactsDetailActivity.HeaderHolder holder;

    public RemarkListAdapter(ContactsDetailActivity.HeaderHolder headerHolder2, Context context, int id)
    {
        super(context, null, id);
        holder = headerHolder2;
    }

    @Override
    public void bindItem(ViewHolder vh, Object remark, int index)
    {
        RemarkBean remarkBean = (RemarkBean) remark;
        // The first row hides its top connector line (4 is View.INVISIBLE, which keeps its space),
        // and it always shows its day header.
        if (index == 0)
            vh.setVisibility2(R.id.top_line, 4);
        else
            vh.setVisibility2(R.id.top_line, View.VISIBLE);
        if (index == 0)
        {
            vh.setVisibility2(R.id.tv_day, View.VISIBLE);
            vh.setVisibility2(R.id.tv_day_pre, View.VISIBLE);
            vh.setVisibility2(R.id.iv_dot, View.VISIBLE);
        } else if (index > 0)
        {
            String time = remarkBean.getTime();
            // The previous item is read from holder.remarksAdapter rather than from this adapter's
            // own list; equal time strings hide the day, prefix and dot.
            String preTime = holder.remarksAdapter.items.get(index - 1).getTime();
            if (time.equals(preTime))
            {
                vh.setVisibility2(R.id.tv_day, View.GONE);
                vh.setVisibility2(R.id.tv_day_pre, View.GONE);
                vh.setVisibility2(R.id.iv_dot, View.GONE);
            } else
            {
                vh.setVisibility2(R.id.tv_day, View.VISIBLE);
                vh.setVisibility2(R.id.tv_day_pre, View.VISIBLE);
                vh.setVisibility2(R.id.iv_dot, View.VISIBLE);
            }

        }
        FolderTextView tvFolder = (FolderTextView) vh.findView(R.id.tv_folder);
        // A new state listener tied to this row's bean is attached on every bind, before
        // setDescription applies the bean's content and stored fold state.
        tvFolder.setOnStateChangeListener(new FolderRemarkCallback(this, remarkBean));
        tvFolder.setDescription(remarkBean.content, remarkBean.state);
        String time = remarkBean.getTime();
        vh.setText(R.id.tv_day, remarkBean.getTime());
        if (!TextUtils.isEmpty(time) && !"今天".equals(time))
        {
            // Example: "03/15" shows "03" in tv_day_pre and "/15" in tv_day; an empty time or "今天"
            // leaves the whole string in tv_day and hides the prefix.
            String[] split = time.split("/");
            vh.setText(R.id.tv_day_pre, split[0]);
            vh.setText(R.id.tv_day, "/" + split[1]);
        } else
        {
            vh.setVisibility2(R.id.tv_day_pre, View.GONE);
        }
        // updateTime is treated as epoch milliseconds and formatted in the device's default time
        // zone, for example as 14:05.
        vh.setText(R.id.tv_update_time, new SimpleDateFormat("HH:mm").format(new Long(remarkBean.updateTime)));
    }

    @Override
    public int getCount()
    {
        int size = items.size();
        // Collapsed mode: 5 remarks report a count of 1 and an empty list reports 0; when isSpread
        // is true every item counts.
        if (!holder.activity.isSpread)
            if (size > 0)
                size = 1;
            else
                size = 0;
        return size;
    }
}
