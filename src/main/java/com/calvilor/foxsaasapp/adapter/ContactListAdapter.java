/*
 * Binds a list of contact beans to timeline-style RecyclerView rows and handles the actions on
 * each row. processDate marks which rows start a new day, and onBindViewHolder uses that flag to
 * show a date header and a taller row. A long press, handled in onItemLongClick, opens a per-row
 * popup for tagging, copying the number or calling. The adapter's own onClick then handles those
 * popup buttons for the row recorded in mPosition. Select mode, switched by openSelectMode and
 * cancelSelectMode, turns each row's dot into a checkbox that writes into a caller-owned selection
 * list.
 */
package com.calvilor.foxsaasapp.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.crm.listener.ContactCallListener;
import app.crm.listener.ContactDetailListener;
import app.crm.listener.ContactBaseObserver;
import app.crm.listener.ContactSelectListener;
import app.presenter.ContactsPresenter;
import app.ui.dialog2.JoinMemberDialog;
import app.util.StatsReporter;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.ContactListBean;
import com.calvilor.foxsaasapp.model.SaveContactBean;
import android.app.Activity;
import com.calvilor.foxsaasapp.ui.fragment.ContactHasIntentFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The adapter itself is the click listener for every row's popup buttons, so onClick cannot tell
 * rows apart by view; it relies on mPosition, which onItemClick and onItemLongClick record before
 * a popup button can be tapped.
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ContactViewHolder> implements View.OnClickListener {
    public Activity mActivity;
    //展示数据的集合
    public List<ContactListBean.PageInfoBean.ListBean> mContactList;
    /**
     * Supplies the activity for dialogs and strings, and performs the tag updates that onClick
     * requests.
     */
    public ContactsPresenter mPresenter;
    /**
     * Holds the day of the most recent header while processDate walks the list; it only has
     * meaning inside that loop.
     */
    public Date mShowDate;
    //当前选中位置
    public int mPosition = -1;
    //选择器打开
    public boolean mSelectMode;
    //选择的对象列表
    public List<SaveContactBean> mSelectList;
    public ActionListener mActionListener;
    public interface ActionListener {

    }

    public void setActionListener(ActionListener actionListener) {
    }

    //当前列表的意向分类
    public String mMemoInfo;
    /**
     * UI
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout contentLayout;
        public RelativeLayout dateLayout;
        public TextView timeDay;
        public TextView timeMonth;
        public TextView name;
        public TextView position;
        public TextView phone;
        public TextView callButton;
        public TextView company;
        public TextView timeText;
        public TextView operateText;
        public ImageView timeDot;
        public RelativeLayout popup;
        public ImageView popupClose;
        public TextView hasIntentButton;
        public TextView noIntentButton;
        public TextView followUpButton;
        public TextView copyPhoneButton;

        public ContactViewHolder(View itemView) {
            super(itemView);
            ImageView timeLine = (ImageView)itemView.findViewById(R.id.contact_item_time_line);
            timeDot = (ImageView)itemView.findViewById(R.id.contact_item_time_dot);
            dateLayout = (RelativeLayout)itemView.findViewById(R.id.contact_item_date);
            contentLayout = (RelativeLayout)itemView.findViewById(R.id.contact_item_content);
            timeDay = (TextView)itemView.findViewById(R.id.contact_item_time_day);
            timeMonth = (TextView)itemView.findViewById(R.id.contact_item_time_month);
            name = (TextView)itemView.findViewById(R.id.contact_item_name);
            position = (TextView)itemView.findViewById(R.id.contact_item_position);
            phone = (TextView)itemView.findViewById(R.id.contact_item_phone);
            callButton = (TextView)itemView.findViewById(R.id.contact_item_call);
            company = (TextView)itemView.findViewById(R.id.contact_item_company);
            timeText = (TextView)itemView.findViewById(R.id.contact_item_time_tv);
            operateText = (TextView)itemView.findViewById(R.id.contact_item_operate);
            popup = (RelativeLayout)itemView.findViewById(R.id.client_Popup);
            popupClose = (ImageView)itemView.findViewById(R.id.client_Popup_close);
            hasIntentButton = (TextView)itemView.findViewById(R.id.client_popup_hasIntent);
            noIntentButton = (TextView)itemView.findViewById(R.id.client_popup_noIntent);
            followUpButton = (TextView)itemView.findViewById(R.id.client_popup_followUp);
            copyPhoneButton = (TextView)itemView.findViewById(R.id.client_popup_copyPhone);
        }
    }

    /**
     * 构造方法
     * @param mContactList
     */
    public ContactListAdapter(List<ContactListBean.PageInfoBean.ListBean> mContactList,ContactsPresenter presenter) {
        // The steps run in this order because mActivity, taken from the presenter, is needed later
        // by onBindViewHolder and isMember, and headers must be computed before the first bind.
        this.mContactList = mContactList;
        mPresenter = presenter;
        mPosition = -1;
        mActivity = mPresenter.activity;
        // The category is copied once from the fragment's static field, so later changes to that
        // field do not reach this adapter.
        mMemoInfo = ContactHasIntentFragment.mMemoInfo;
        processDate();
    }

    /**
     * Every row uses the same layout and there are no view types; it is inflated with the
     * application context and not attached to the parent.
     */
    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定布局
        View view = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.contact_list_title_item, parent, false);
        return new ContactViewHolder(view);
    }

    /**
     * Holders are recycled, so each visual property set in one branch below is set again in the
     * other branch; otherwise a row would keep a previous contact's header, popup or selector.
     */
    @Override
    @SuppressLint("")
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        //给数据赋值
        //当前联系人
        ContactListBean.PageInfoBean.ListBean contactItem = mContactList.get(position);

        //姓名
        holder.name.setText(AppUtils.truncate(contactItem.getName(),5));

        //时间
        Calendar lastOperateTimeCalendar = Calendar.getInstance();
        lastOperateTimeCalendar.setTimeInMillis(contactItem.getLastOperateTime());
        // The flag was precomputed by processDate, so only the first row of each day shows the
        // header.
        if (contactItem.isShowDate()) {
            //今天
            Date today = new Date();
            Date date = new Date();
            date.setTime(contactItem.getLastOperateTime());
            //显示dateLayout
            if (TextUtils.equals(mDateFormat.format(today), mDateFormat.format(date))) {
                holder.timeDay.setText(mActivity.getString(R.string.contact_today));
                holder.timeMonth.setVisibility(View.GONE);
            } else {
                holder.timeDay.setText(String.valueOf(lastOperateTimeCalendar.get(Calendar.DAY_OF_MONTH)));
                // Calendar.MONTH is zero-based, so the value is shifted by one; an operation time
                // in March yields 2 and is shown as 3.
                holder.timeMonth.setText(StringUtils.builderOf("")
                        .append(lastOperateTimeCalendar.get(Calendar.MONTH) + 1)
                        .append("").toString());
                holder.timeMonth.setVisibility(View.VISIBLE);
            }
            holder.dateLayout.setVisibility(View.VISIBLE);
            //变高
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,AppUtils.dpToPx(130));
            // The height is set on the row root with a fresh LayoutParams each time: 130dp when
            // the header is shown, 95dp when it is hidden.
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            //隐藏dateLayout
            holder.dateLayout.setVisibility(View.GONE);
            //变矮
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,AppUtils.dpToPx(95));
            holder.itemView.setLayoutParams(layoutParams);
        }

        //popup显示
        if (contactItem.isShowPopup()) {
            //显示
            holder.popup.setVisibility(View.VISIBLE);
            // The slide-in animation is attached again on every bind while the popup stays
            // visible.
            holder.popup.setAnimation(AnimationUtils.makeInAnimation(MyApplication.mContext, false));
            //屏蔽底层点击
            holder.popup.setOnClickListener(null);
            //复制号码按钮是否显示
            if (AppUtils.canCopyPhone()) {
                // Whether the copy button is offered depends only on AppUtils.canCopyPhone, not on
                // the contact.
                holder.copyPhoneButton.setVisibility(View.VISIBLE);
            } else {
                holder.copyPhoneButton.setVisibility(View.GONE);
            }
            //设置点击监听
            holder.copyPhoneButton.setOnClickListener(this);
            // All five buttons share this adapter as their listener; onClick decides which row
            // they act on from mPosition, not from the holder.
            holder.hasIntentButton.setOnClickListener(this);
            holder.noIntentButton.setOnClickListener(this);
            holder.followUpButton.setOnClickListener(this);
            holder.popupClose.setOnClickListener(this);
            //重置按钮颜色
            Drawable hasIntent = ContextCompat.getDrawable(MyApplication.mContext,R.drawable.has_intent);
            // The plain icons are restored first because a recycled holder may still carry another
            // contact's highlighted icon. Bounds must be set because setCompoundDrawables, unlike
            // the WithIntrinsicBounds variant, draws with whatever bounds the drawable already
            // has.
            hasIntent.setBounds(0,0,hasIntent.getMinimumWidth(),hasIntent.getMinimumHeight());
            holder.hasIntentButton.setCompoundDrawables(null,hasIntent,null,null);
            Drawable noIntent = ContextCompat.getDrawable(MyApplication.mContext,R.drawable.no_intent);
            noIntent.setBounds(0,0,noIntent.getMinimumWidth(),noIntent.getMinimumHeight());
            holder.noIntentButton.setCompoundDrawables(null,noIntent,null,null);
            Drawable followUp = ContextCompat.getDrawable(MyApplication.mContext,R.drawable.client_popup_followup);
            followUp.setBounds(0,0,followUp.getMinimumWidth(),followUp.getMinimumHeight());
            holder.followUpButton.setCompoundDrawables(null,followUp,null,null);
            //设置按钮颜色
            switch (contactItem.getMemoInfo()) {
                // Each code highlights one button: 529 the has-intent button, 530 the no-intent
                // button, 531 the follow-up button. Any other value leaves all three plain.
                case 529:
                    //有意向
                    Drawable hasChecked = ContextCompat.getDrawable(
                            MyApplication.mContext,R.drawable.has_intent_select);
                    hasChecked.setBounds(0,0,
                            hasChecked.getMinimumWidth(),hasChecked.getMinimumHeight());
                    holder.hasIntentButton.setCompoundDrawables(null,hasChecked,null,null);
                    break;
                case 530:
                    //无意向
                    Drawable noChecked = ContextCompat.getDrawable(
                            MyApplication.mContext,R.drawable.no_intent_select);
                    noChecked.setBounds(0,0,
                            noChecked.getMinimumWidth(),noChecked.getMinimumHeight());
                    holder.noIntentButton.setCompoundDrawables(null,noChecked,null,null);
                    break;
                case 531:
                    //跟进中
                    Drawable followChecked = ContextCompat.getDrawable(
                            MyApplication.mContext,R.drawable.client_popup_followup_select);
                    followChecked.setBounds(0,0,
                            followChecked.getMinimumWidth(),followChecked.getMinimumHeight());
                    holder.followUpButton.setCompoundDrawables(null,followChecked,null,null);
                    break;
            }

        } else {
            //不显示
            holder.popup.setVisibility(View.GONE);
        }

        //选择模式状态
        if (mSelectMode) {
            //生成选择器
            holder.timeDot.setImageResource(R.drawable.unselect);
            // In select mode the dot becomes an 18dp unselected marker on a white background, and
            // tapping it is handed to ContactSelectListener with this row's item and holder.
            holder.timeDot.setBackgroundColor(Color.WHITE);
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams)holder.timeDot.getLayoutParams();
            params.width = AppUtils.dpToPx(18);
            params.height = AppUtils.dpToPx(18);
            holder.timeDot.setLayoutParams(params);
            holder.timeDot.setOnClickListener(new ContactSelectListener(this,contactItem,holder));
        } else {
            // In normal mode the 12dp dot is restored and its listener is cleared, so a recycled
            // row does not keep selection handling.
            holder.timeDot.setImageResource(R.drawable.time_dot);
            holder.timeDot.setBackgroundColor(Color.TRANSPARENT);
            holder.timeDot.setOnClickListener(null);
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams)holder.timeDot.getLayoutParams();
            params.width = AppUtils.dpToPx(12);
            params.height = AppUtils.dpToPx(12);
            holder.timeDot.setLayoutParams(params);
        }

        //职位
        holder.position.setText(contactItem.getPosition());

        //公司名
        holder.company.setText(AppUtils.truncate(contactItem.getCompanyName(),15));

        //手机号
        holder.phone.setText(contactItem.getMobile());

        //点击拨号
        holder.callButton.setOnClickListener(new ContactCallListener(this,contactItem));

        //时间
        holder.timeText.setText(new SimpleDateFormat("HH:mm").format(new Date(contactItem.getLastOperateTime())));
        //动作
        holder.operateText.setText(contactItem.getLastOperateTypeName());

        //点击跳入
        holder.contentLayout.setOnClickListener(new ContactDetailListener(this, contactItem));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (mContactList != null) {
            return mContactList.size();
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        // The default of -1 means that, unless the list category matches one of the three codes,
        // no stats event is sent.
        int memoInfo = -1;
        int viewId = v.getId();
        ContactListBean.PageInfoBean.ListBean clickedClient;
        try {
            // The row is mContactList[mPosition - 1]. If no valid row is recorded (mPosition is
            // -1, 0 or past the end), get throws and the click is dropped without touching any
            // popup state.
            clickedClient = mContactList.get(mPosition - 1);
        } catch (Exception e) {
            return;
        }
        switch (viewId) {
            // The call case only checks membership and reports stats, then returns without closing
            // the popup; a non-member breaks out instead and the popup is closed.
            case R.id.client_call:
                //拨号
                if (!isMember("")) {
                    break;
                }
                //埋点
                switch (mMemoInfo) {
                    case "529":
                        memoInfo = 0;
                        break;
                    case "530":
                        memoInfo = 1;
                        break;
                    case "531":
                        memoInfo = 2;
                        break;
                }
                // The event name follows the category of the whole list (mMemoInfo), not the
                // clicked contact's own tag.
                switch (memoInfo) {
                    case 0:
                        StatsReporter.reportOperation("clCallPhone_HasIntent",null);
                        break;
                    case 1:
                        StatsReporter.reportOperation("clCallPhone_NoIntent",null);
                        break;
                    case 2:
                        StatsReporter.reportOperation("clCallPhone_FollowUp",null);
                        break;
                }
                return;
            // Toggles the row's selection and keeps mSelectList in step. That list is assigned in
            // this class only by openSelectMode, so this case needs select mode to have been
            // opened first.
            case R.id.client_check: {
                //选择或取消选择
                SaveContactBean saveContactBean = new SaveContactBean(clickedClient.getName(), clickedClient.getMobile(),
                        clickedClient.getEmail(), clickedClient.getCompanyName(), clickedClient.getPosition(),
                        clickedClient.getContactsId());
                if (clickedClient.isSelect()) {
                    clickedClient.setSelect(false);
                    List<SaveContactBean> removeList = new ArrayList<>();
                    // Entries are matched by phone number, and every entry sharing the clicked
                    // contact's number is removed. They are gathered first and removed afterwards,
                    // because removing while the for-each loop is running would throw
                    // ConcurrentModificationException.
                    for (SaveContactBean selected : mSelectList) {
                        if (TextUtils.equals(selected.getNumber(), clickedClient.getMobile())) {
                            removeList.add(selected);
                        }
                    }
                    mSelectList.removeAll(removeList);
                } else {
                    clickedClient.setSelect(true);
                    // A new bean is built from the contact's current fields and appended, so
                    // repeated selection after deselection adds a fresh snapshot.
                    mSelectList.add(saveContactBean);
                }
                break;
            }
            // A tap on these ids returns immediately, leaving the popup and the row untouched.
            case R.id.client_item_view:
                return;
            case R.id.client_popup_copyPhone:
                //拷贝
                if (!isMember("")) {
                    // A non-member sees the join dialog from isMember, and the break then falls to
                    // the shared tail, which closes the popup.
                    break;
                }
                //联网验证
                mPresenter.updateOperateTypeWith(clickedClient.getContactsId(),532,new ContactBaseObserver(this,mPresenter.activity));
                //提示成功
                AppUtils.showToast(MyApplication.mContext.getString(R.string.client_popup_copyPhone_success));
                //剪切
                String mPhone = clickedClient.getMobile();
                // The number goes on the clipboard after the presenter call with code 532 and the
                // success toast above. The service is looked up by name through the application
                // context.
                ClipboardManager cmb = (ClipboardManager)MyApplication.mContext.getSystemService("clipboard");
                cmb.setPrimaryClip(ClipData.newPlainText("contact_info", mPhone));
                //埋点
                switch (mMemoInfo) {
                    case "529":
                        memoInfo = 0;
                        break;
                    case "530":
                        memoInfo = 1;
                        break;
                    case "531":
                        memoInfo = 2;
                        break;
                }
                switch (memoInfo) {
                    case 0:
                        StatsReporter.reportOperation("lcCopyPhone_HasIntent",null);
                        break;
                    case 1:
                        StatsReporter.reportOperation("lcCopyPhone_NoIntent",null);
                        break;
                    case 2:
                        StatsReporter.reportOperation("lcCopyPhone_FollowUp",null);
                        break;
                }
                break;
            case R.id.client_popup_followUp:
                //跟进中tag
                if (!isMember("标记下次跟进")) {
                    break;
                }
                // The tag is changed only when it differs from the contact's current one; the
                // presenter receives the bean itself along with the new code.
                if (clickedClient.getMemoInfo() != 531) {
                    //跟进中
                    mPresenter.updateOperateType(clickedClient,531);
                    //埋点
                    switch (mMemoInfo) {
                        case "529":
                            memoInfo = 0;
                            break;
                        case "530":
                            memoInfo = 1;
                            break;
                        case "531":
                            memoInfo = 2;
                            break;
                    }
                    switch (memoInfo) {
                        case 0:
                            StatsReporter.reportOperation("lcFU_HasIntent",null);
                            break;
                        case 1:
                            StatsReporter.reportOperation("",null);
                            break;
                        case 2:
                            StatsReporter.reportOperation("",null);
                            break;
                    }
                } else {
                    //提示错误
                    AppUtils.showToast(MyApplication.mContext.getString(
                            R.string.client_popup_setTag_error).replace("xxx",""));
                    // When the tag is already set, the error path closes the popup and redraws the
                    // row itself, then returns so the shared tail does not run twice.
                    clickedClient.setShowPopup(false);
                    notifyItemChanged(mPosition);
                    return;
                }
                break;
            case R.id.client_popup_hasIntent:
                //有意向tag
                if (!isMember("")) {
                    break;
                }
                // Same flow as follow-up, with 529: the tag is changed only if the contact is not
                // already tagged 529.
                if (clickedClient.getMemoInfo() != 529) {
                    //有意向
                    mPresenter.updateOperateType(clickedClient,529);
                    //埋点
                    switch (mMemoInfo) {
                        case "529":
                            memoInfo = 0;
                            break;
                        case "530":
                            memoInfo = 1;
                            break;
                        case "531":
                            memoInfo = 2;
                            break;
                    }
                    switch (memoInfo) {
                        case 0:
                            StatsReporter.reportOperation("lcHI_HasIntent",null);
                            break;
                        case 1:
                            StatsReporter.reportOperation("",null);
                            break;
                        case 2:
                            StatsReporter.reportOperation("",null);
                            break;
                    }
                } else {
                    //提示错误
                    AppUtils.showToast(MyApplication.mContext.getString(
                            R.string.client_popup_setTag_error).replace("xxx",""));
                    clickedClient.setShowPopup(false);
                    notifyItemChanged(mPosition);
                    return;
                }
                break;
            case R.id.client_popup_noIntent:
                //无意向tag
                if (!isMember("")) {
                    break;
                }
                // Same flow with 530: the tag is changed only if the contact is not already tagged
                // 530.
                if (clickedClient.getMemoInfo() != 530) {
                    //无意向
                    mPresenter.updateOperateType(clickedClient,530);
                    //埋点
                    switch (mMemoInfo) {
                        case "529":
                            memoInfo = 0;
                            break;
                        case "530":
                            memoInfo = 1;
                            break;
                        case "531":
                            memoInfo = 2;
                            break;
                    }
                    switch (memoInfo) {
                        case 0:
                            StatsReporter.reportOperation("lcNI_HasIntent",null);
                            break;
                        case 1:
                            StatsReporter.reportOperation("",null);
                            break;
                        case 2:
                            StatsReporter.reportOperation("",null);
                            break;
                    }
                } else {
                    //提示错误
                    AppUtils.showToast(MyApplication.mContext.getString(
                            R.string.client_popup_setTag_error).replace("xxx",""));
                    clickedClient.setShowPopup(false);
                    notifyItemChanged(mPosition);
                    return;
                }
                break;
            // Like client_item_view, this id returns without closing the popup.
            case R.id.client_unLock_btn:
                return;
        }
        // Shared tail for every case that breaks, and for any id not listed, such as the popup's
        // close button. It hides the popup and rebinds the row at mPosition so the change shows.
        clickedClient.setShowPopup(false);
        notifyItemChanged(mPosition);
    }

    /**
     * item点击
     */
    public void onItemClick(int position) {
        //上次
        //取消上次popup
        try {
            // The guard skips the first click, when mPosition is still -1. The list index is
            // mPosition - 1, while notifyItemChanged receives mPosition unchanged; for example,
            // adapter position 3 refers to mContactList[2].
            if (mPosition > 0) {
                ContactListBean.PageInfoBean.ListBean lastItem = mContactList.get(mPosition - 1);
                if (lastItem.isShowPopup()) {
                    lastItem.setShowPopup(false);
                    notifyItemChanged(mPosition);
                }
            }
        } catch (Exception e) {
            // Failures, for example an mPosition left over after setData shrank the list, are only
            // logged, and the new position is still recorded below.
            e.printStackTrace();
        }
        //记录当前位置
        mPosition = position;
    }

    /**
     * item长按
     */
    public void onItemLongClick(int position) {
        //埋点
        AppUtils.logEvent("LONGCLICK",true);
        // Any value from 0 to 2 is overwritten by the category switch below; the default branch
        // sets -1, which sends no event.
        int memoInfo = 0;
        try {
            //点击上次
            if (mPosition == position) {
                ContactListBean.PageInfoBean.ListBean lastClicked = mContactList.get(position - 1);
                lastClicked.setShowPopup(!lastClicked.isShowPopup());
                notifyItemChanged(mPosition);
                return;
            }
            //上次
            //取消上次popup
            if (mPosition > 0) {
                // When a different row is long-pressed, the previous row's popup is closed first,
                // so at most one popup is open at a time.
                ContactListBean.PageInfoBean.ListBean lastItem = mContactList.get(mPosition - 1);
                if (lastItem.isShowPopup()) {
                    lastItem.setShowPopup(false);
                    notifyItemChanged(mPosition);
                }
            }
            //展示新
            mContactList.get(position - 1).setShowPopup(true);
            // The new row's popup is shown and that row is rebound, which makes onBindViewHolder
            // play the slide-in animation.
            notifyItemChanged(position);
        } catch (Exception e) {
            // Even if a lookup throws here, mPosition still moves to the new position below.
            e.printStackTrace();
        }
        //切换
        mPosition = position;
        //埋点
        switch (mMemoInfo) {
            case "529":
                memoInfo = 0;
                break;
            case "530":
                memoInfo = 1;
                break;
            case "531":
                memoInfo = 2;
                break;
            default:
                memoInfo = -1;
                break;
        }
        switch (memoInfo) {
            case 0:
                StatsReporter.reportOperation("longClick_HasIntent",null);
                break;
            case 1:
                StatsReporter.reportOperation("longClick_NoIntent",null);
                break;
            case 2:
                StatsReporter.reportOperation("longClick_FollowUp",null);
                break;
        }
    }

    /**
     * 进入选择模式
     */
    public void openSelectMode(List<SaveContactBean> selectList) {
        // The caller's list is kept by reference, so selections added or removed in onClick are
        // visible to the caller directly.
        mSelectMode = true;
        mSelectList = selectList;
        notifyDataSetChanged();
    }

    /**
     * 取消选择模式
     */
    public void cancelSelectMode() {
        // Clears each item's select flag, but leaves mSelectList and its contents as they are; the
        // rebind then restores the plain dots.
        mSelectMode = false;
        for (int index = 0; index < mContactList.size(); index++) {
            ContactListBean.PageInfoBean.ListBean item = mContactList.get(index);
            item.setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Set方法
     * @param data
     */
    public void setData(List<ContactListBean.PageInfoBean.ListBean> data) {
        // Headers are recomputed for the new list before the redraw. mPosition is not reset, so it
        // now refers to a row of the new list.
        mContactList = data;
        processDate();
        notifyDataSetChanged();
    }

    /**
     * 会员检测
     * @param feature
     * @return
     */
    private boolean isMember(String feature) {

        // Membership is read fresh on every call. For a non-member, a join dialog is shown before
        // returning false, so callers only need to stop on false.
        boolean mIsMember = AppUtils.isVip();
        if (!mIsMember) {
            // The placeholder in the dialog message is replaced by the feature text passed in,
            // which lets each caller name the action that needs membership.
            String dialogText = MyApplication.mContext.getString(
                    R.string.join_member_dialog_msg).replace("标记X", feature);
            JoinMemberDialog joinMemberDialog = new JoinMemberDialog(mActivity,"home");
            joinMemberDialog.textSize = 15;
            joinMemberDialog.text = dialogText;
            joinMemberDialog.show();
        }
        return mIsMember;
    }

    /**
     * A single formatter is shared by all binds. SimpleDateFormat is not thread-safe, and within
     * this class it is used only by onBindViewHolder.
     */
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 时间处理
     */
    private void processDate() {
        // Walks the list in order, so it assumes items from the same day sit next to each other.
        // For example, times Mon 10:00, Mon 09:00 and Sun 20:00 give header flags true, false and
        // true; an empty list sets no flags.
        for (int index = 0; index < mContactList.size(); index++) {
            ContactListBean.PageInfoBean.ListBean item = mContactList.get(index);
            if (index == 0) {
                item.setShowDate(true);
                mShowDate = new Date(item.getLastOperateTime());
            } else {
                // Each item is compared with the last header's day, not with the previous item;
                // after a header is set, mShowDate moves to that item's time.
                if (AppUtils.isSameDay(new Date(item.getLastOperateTime()),mShowDate)) {
                    item.setShowDate(false);
                } else {
                    item.setShowDate(true);
                    mShowDate = new Date(item.getLastOperateTime());
                }
            }
        }
    }
}
