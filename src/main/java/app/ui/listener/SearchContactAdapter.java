/*
 * Fills each row of the contact search list from a SearchContactListBean.ListBean: name, mobile,
 * position, company, the last operation's time and type, and a memo label with an icon.
 */
package app.ui.listener;

import android.content.Context;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.SearchContactListBean;
import com.calvilor.foxsaasapp.ui.activity.SearchContactActivity;
import com.calvilor.foxsaasapp.ui.view.refresh.QuickAdapter;
import com.calvilor.foxsaasapp.ui.view.refresh.QuickViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds contact search results. A click on a row goes to SearchContactResultClickListener with that
 * row's bean.
 */
public class SearchContactAdapter extends QuickAdapter {
    public final SearchContactActivity activity;

    public SearchContactAdapter(SearchContactActivity activity, Context context,
                                List dataList, int gravity) {
        super(context, dataList, gravity);
        this.activity = activity;
    }


    @Override
    public void convert(QuickViewHolder holder, Object o, final int position) {
        // Every element of dataList must be a ListBean, or this cast throws ClassCastException.
        final SearchContactListBean.ListBean searchContactBean = (SearchContactListBean.ListBean) o;

        // 联系人
        holder.setText(R.id.tv_name, searchContactBean.getName());
        // 手机号
        holder.setText(R.id.tv_mobile, searchContactBean.getMobile());
        holder.setText(R.id.tv_legal, searchContactBean.getPosition());
        holder.setText(R.id.tv_position, searchContactBean.getCompanyName());
        //执行的时间
        Long lastOperateTime = searchContactBean.getLastOperateTime();
        // Only hour and minute are shown, in the device time zone; the date part is dropped.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        // The stored time is multiplied by 1000 because Date takes milliseconds, so 3600 becomes
        // 3600000, which is one hour after the epoch.
        Long timeLong = new Long(lastOperateTime * 1000);
        holder.setText(R.id.tv_time, formatter.format(new Date(timeLong)));
        //最后一次联系记录
        holder.setText(R.id.tv_call_phone, searchContactBean.getLastOperateTypeName());
        //最后一次备注
        switch (searchContactBean.getMemoInfo()) {
            // Memo codes 529, 530 and 531 each map to a fixed label and icon.
            case 529:
                holder.setText(R.id.tv_mark, "有意向");
                holder.displayImage(R.id.iv_mark, R.drawable.icon_have_intention);
                break;
            case 530:
                holder.setText(R.id.tv_mark, "无意向");
                holder.displayImage(R.id.iv_mark, R.drawable.icon_not_intention);
                break;
            case 531:
                holder.setText(R.id.tv_mark, "下次跟进");
                holder.displayImage(R.id.iv_mark, R.drawable.icon_followed_up);
                break;
            // Any other code clears the label and sets a transparent image, so a recycled row does
            // not keep the previous item's mark.
            default:
                holder.setText(R.id.tv_mark, "");
                holder.displayImage(R.id.iv_mark, android.R.color.transparent);
                break;
        }

        // A new listener is made on every bind, so it carries the bean for this position and not
        // one from whatever item the recycled holder showed before.
        holder.setOnClickListener(new SearchContactResultClickListener(this, searchContactBean));
    }

}
