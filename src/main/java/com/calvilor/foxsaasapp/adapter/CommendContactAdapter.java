/*
 * Binds the history-contact rows and handles every tap on them through one onClick, which acts on
 * the row recorded in mPosition rather than on the clicked view's own row. onItemClick and
 * onItemLongClick, called from outside, record that position and show or hide the long-press tag
 * popup by flipping the bean's showPopup flag and refreshing the row. Taps call, copy or tag the
 * contact through CustomerListPresenter, open feedback, or pass detail and membership requests to
 * ActionListener. In select mode each row shows a checkbox, and checked contacts are collected as
 * SaveContactBean into mSelectList, capped at 20.
 */
package com.calvilor.foxsaasapp.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.StringUtils;
import app.crm.listener.HistoryContactFeedbackCallback;
import app.crm.listener.RefreshContactObserver;
import app.presenter.CustomerListPresenter;
import app.ui.dialog2.JoinMemberDialog;
import app.util.StatsReporter;
import app.util.JsonFileUtils;
import app.util.PhoneCallHelper;
import app.util.FeedbackPopup;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FeedBackBean;
import com.calvilor.foxsaasapp.model.HistoryContactBean;
import com.calvilor.foxsaasapp.model.SaveContactBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史联系人列表：打过、复制过或保存过的潜在客户。Same row layout and long-press tag popup as the
 * potential-customer list (CommendListAdapter), without the advert rows.
 */
public class CommendContactAdapter extends RecyclerView.Adapter<CommendContactAdapter.ItemViewHolder> implements View.OnClickListener {

    /**
     * The list is shared with the caller after refreshData; beans are changed in place (showPopup,
     * select), and those flags drive the next bind.
     */
    public List<HistoryContactBean.PageInfoBean.ListBean> mListBeans;
    /**
     * Adapter position of the last tapped or long-pressed row. The list has a header row, so the
     * item is mListBeans.get(mPosition - 1).
     */
    public int mPosition = -1;
    /**
     * Layout resource inflated for every row; it has to contain all the ids ItemViewHolder looks
     * up.
     */
    public int mItemViewId;
    public CustomerListPresenter mPresenter;
    /**
     * When true, onBindViewHolder shows each row's checkbox.
     */
    public boolean mSelectMode;
    /**
     * After openSelectMode this is the caller's list, so additions, removals and the clear in
     * cancelSelectMode all happen on that list.
     */
    public List<SaveContactBean> mSelectList = new ArrayList<>();
    /**
     * Feedback reasons, loaded by getFeedbackString on the first feedback tap and reused after
     * that.
     */
    public List<FeedBackBean.FeedbackListBean> mFeedbackList;
    public ActionListener mActionListener;

    public interface ActionListener {
        void customerDetail(HistoryContactBean.PageInfoBean.ListBean item);

        void joinMembers();
    }

    public void setActionListener(ActionListener listener) {
        this.mActionListener = listener;
    }

    public CommendContactAdapter(List<HistoryContactBean.PageInfoBean.ListBean> listBeans, CustomerListPresenter presenter, int id) {
        mItemViewId = id;
        this.mListBeans = listBeans;
        this.mPresenter = presenter;
    }

    //清空长按条目位置
    public void refreshPosition() {
        // -1 means no row is recorded; onClick then finds no bean and ignores the tap.
        this.mPosition = -1;
    }

    /**
     * Takes the new list and forgets the recorded row, since its position may point at another
     * contact in the new data.
     */
    public void refreshData(List<HistoryContactBean.PageInfoBean.ListBean> listBeans) {
        this.mListBeans = listBeans;
        refreshPosition();
        notifyDataSetChanged();
    }

    //点击item
    public void onItemClick(int position) {
        try {
            // Positions 0 and -1 never hold a bean, so only a recorded row above 0 can have an
            // open popup to close.
            if (mPosition > 0) {
                HistoryContactBean.PageInfoBean.ListBean bean = mListBeans.get(mPosition - 1);
                if (bean.isShowPopup()) {
                    bean.setShowPopup(false);
                    notifyItemChanged(mPosition);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Recorded even when the lookup above failed, so the next onClick acts on this row.
        mPosition = position;
    }

    //长按item
    public void onItemLongClick(int position) {
        try {
            // A second long press on the same row toggles its popup instead of reopening it.
            if (mPosition == position) {
                HistoryContactBean.PageInfoBean.ListBean bean = mListBeans.get(position - 1);
                bean.setShowPopup(!bean.isShowPopup());
                notifyItemChanged(mPosition);
                return;
            }
            if (mPosition > 0) {
                HistoryContactBean.PageInfoBean.ListBean bean = mListBeans.get(mPosition - 1);
                if (bean.isShowPopup()) {
                    bean.setShowPopup(false);
                    notifyItemChanged(mPosition);
                }
            }
            // The pressed row's popup opens only after the previously recorded row's popup has
            // been closed, so this path leaves one popup showing.
            mListBeans.get(position - 1).setShowPopup(true);
            notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPosition = position;

        // The statistic is logged only when control reaches here; the early toggle return above
        // skips it and also leaves mPosition as it was.
        StatsReporter.reportOperation("longClick_History", null);
    }

    public void cancelSelectMode() {
        // Clears every bean's select flag as well as the selection list, so checkboxes come back
        // unchecked when select mode reopens.
        mSelectMode = false;
        for (int i = 0; i < mListBeans.size(); i++) {
            mListBeans.get(i).setSelect(false);
        }
        mSelectList.clear();
        notifyDataSetChanged();
    }

    public void openSelectMode(List<SaveContactBean> saveList) {
        mSelectMode = true;
        // Keeps a reference to saveList rather than copying it, so selections made in onClick land
        // in the caller's list.
        mSelectList = saveList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mListBeans != null) {
            // An unset list gives an empty list view rather than throwing.
            return mListBeans.size();
        }
        return 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(MyApplication.mContext).inflate(mItemViewId, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Resets the height to wrap content on every bind, so a recycled view is sized to its
        // content regardless of its earlier height.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final HistoryContactBean.PageInfoBean.ListBean listBean = mListBeans.get(position);
        holder.contentLayout.setVisibility(View.VISIBLE);
        // This list has no advert rows, so the advert part of the shared layout is hidden and the
        // content part shown.
        holder.advertisingLayout.setVisibility(View.GONE);
        //公司名
        holder.companyView.setText(AppUtils.truncate(listBean.getResCustomerName(), 12));
        // Clears any icon a recycled view carried beside the company name.
        holder.companyView.setCompoundDrawables(null, null, null, null);

        //联系方式：these contacts were already called or copied, so the number is shown to members
        String tel = TextUtils.isEmpty(listBean.getContactsMobile()) ? listBean.getPhone() : listBean.getContactsMobile();
        // Unlocked or VIP users get the call button; everyone else gets the unlock button, which
        // leads to joinMembers.
        if (AppUtils.isUnlocked() || AppUtils.isVip()) {
            holder.unLockBtn.setVisibility(View.GONE);
            holder.callView.setVisibility(View.VISIBLE);
            holder.callView.setOnClickListener(this);
        } else {
            holder.unLockBtn.setVisibility(View.VISIBLE);
            holder.callView.setVisibility(View.GONE);
            holder.unLockBtn.setOnClickListener(this);
        }
        holder.deleteView.setOnClickListener(this);
        // The number text is set in either case, even when the call button is hidden.
        holder.phoneView.setText(AppUtils.truncate(tel, 11));

        holder.nameView.setText(listBean.getContactsName());
        holder.positionView.setText(listBean.getContactsPosition());
        // The has-phone tag needs both contact-viewing rights and a non-empty mobile; the email
        // tag below depends on the email alone.
        if (AppUtils.canViewContacts()) {
            holder.hasPhoneTag.setVisibility(TextUtils.isEmpty(listBean.getContactsMobile()) ? View.GONE : View.VISIBLE);
        } else {
            holder.hasPhoneTag.setVisibility(View.GONE);
        }
        holder.hasEmailTag.setVisibility(TextUtils.isEmpty(listBean.getContactsEmail()) ? View.GONE : View.VISIBLE);

        //行业
        String industryDetail = listBean.getIndustryDetail();
        // The detailed industry is used first, and the general industry type when the detail is
        // empty.
        if (TextUtils.isEmpty(industryDetail)) {
            industryDetail = listBean.getIndustryType();
        }
        holder.industryView.setText(industryDetail);

        //地区
        String province = listBean.getProvince();
        String city = listBean.getCity();
        String address;
        // Province and city are joined with nothing between them; without a province only the city
        // is shown.
        if (!TextUtils.isEmpty(province)) {
            address = StringUtils.join(province, "", city);
        } else {
            address = city;
        }
        holder.areaView.setText(address);

        //长按弹出的标签窗
        if (listBean.isShowPopup()) {
            holder.popupLayout.setVisibility(View.VISIBLE);
            // The slide-in animation is set again on each bind while the popup stays open.
            holder.popupLayout.setAnimation(AnimationUtils.makeInAnimation(MyApplication.mContext, false));
            // A null listener still makes the popup clickable, so taps on its background are taken
            // by it and do not reach the row underneath.
            holder.popupLayout.setOnClickListener(null);
            // Copying the number is offered only to users who may view contacts.
            holder.copyPhoneView.setVisibility(AppUtils.canViewContacts() ? View.VISIBLE : View.GONE);
            holder.copyPhoneView.setOnClickListener(this);
            holder.hasIntentView.setOnClickListener(this);
            holder.noIntentView.setOnClickListener(this);
            holder.followUpView.setOnClickListener(this);
            holder.popupClose.setOnClickListener(this);

            // memoInfo 529, 530 and 531 are the values sent by the has-intent, no-intent and
            // follow-up buttons in onClick; the matching button gets its selected icon.
            setTopDrawable(holder.hasIntentView, listBean.getMemoInfo() == 529 ? R.drawable.has_intent_select : R.drawable.has_intent);
            setTopDrawable(holder.noIntentView, listBean.getMemoInfo() == 530 ? R.drawable.no_intent_select : R.drawable.no_intent);
            setTopDrawable(holder.followUpView, listBean.getMemoInfo() == 531 ? R.drawable.client_popup_followup_select : R.drawable.client_popup_followup);
        } else {
            holder.popupLayout.setVisibility(View.GONE);
        }

        holder.itemLayout.setOnClickListener(this);
        holder.checkLayout.setOnClickListener(this);
        //选择
        holder.checkBox.setClickable(false);
        holder.checkBox.setVisibility(mSelectMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(listBean.isSelect());
    }

    private void setTopDrawable(TextView view, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(MyApplication.mContext, drawableId);
        // Drawables set through setCompoundDrawables need explicit bounds; here they are the
        // drawable's own minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void onClick(View v) {
        HistoryContactBean.PageInfoBean.ListBean listBean;
        try {
            // The bean comes from the recorded row, not from v; with no recorded row (mPosition
            // -1) or a stale one past the list's end, the lookup throws and the tap is ignored.
            listBean = mListBeans.get(mPosition - 1);
        } catch (Exception e) {
            return;
        }
        String tel;
        switch (v.getId()) {
            case R.id.rl_client_check:
                if (listBean.isSelect()) {
                    listBean.setSelect(false);
                    List<SaveContactBean> removeList = new ArrayList<>();
                    for (SaveContactBean s : mSelectList) {
                        // Unchecking removes every saved entry whose number equals this contact's
                        // mobile, including entries added from other rows with the same number.
                        if (TextUtils.equals(s.getNumber(), listBean.getContactsMobile())) {
                            removeList.add(s);
                        }
                    }
                    mSelectList.removeAll(removeList);
                } else {
                    // At most 20 contacts can be selected; the 21st tap leaves the row unchecked
                    // and shows the limit toast.
                    if (mSelectList.size() < 20) {
                        listBean.setSelect(true);
                        mSelectList.add(new SaveContactBean(
                                listBean.getContactsName(),
                                listBean.getContactsMobile(),
                                listBean.getContactsEmail(),
                                listBean.getResCustomerName(),
                                listBean.getContactsPosition(),
                                listBean.getResCustomerId()));
                    } else {
                        listBean.setSelect(false);
                        AppUtils.showToastById(R.string.save_contact_limit);
                    }
                }
                break;
            // Calls the number and tags the customer with code 5; the return leaves the popup
            // state as it is.
            case R.id.client_call:
                tel = TextUtils.isEmpty(listBean.getContactsMobile()) ? listBean.getPhone() : listBean.getContactsMobile();
                PhoneCallHelper.callPhone(mPresenter.activity, tel, listBean.getResCustomerId());//打电话
                mPresenter.tagCustomer("5", "", listBean.getResCustomerId());
                StatsReporter.reportOperation("clickCallPhone_History", null);
                return;
            //意见反馈
            case R.id.client_delete:
                // The feedback list is read lazily; if neither the saved file nor the asset yields
                // a bean, it stays null and the popup is built with null.
                if (mFeedbackList == null) {
                    getFeedbackString();
                }
                FeedbackPopup popup = new FeedbackPopup(mPresenter.activity, mFeedbackList);
                popup.setOnCommitListener(new HistoryContactFeedbackCallback(this));
                popup.show(v);
                StatsReporter.reportOperation("clickFeedBack_History", null);
                return;
            //查看详情
            case R.id.client_item_view:
                if (mActionListener != null) {
                    mActionListener.customerDetail(listBean);
                }
                StatsReporter.reportOperation("clickEnterDetail_History", null);
                return;
            //开通会员
            case R.id.client_unLock_btn:
                if (mActionListener != null) {
                    mActionListener.joinMembers();
                }
                return;
            // The three tag buttons each go through isMember; a non-member sees the join dialog
            // and no tag is sent, but the popup still closes below.
            case R.id.client_popup_hasIntent:
                if (isMember()) {
                    mPresenter.tagHistoryContact("1", "529", listBean);
                }
                break;
            case R.id.client_popup_noIntent:
                if (isMember()) {
                    mPresenter.tagHistoryContact("2", "530", listBean);
                }
                break;
            case R.id.client_popup_followUp:
                if (isMember()) {
                    mPresenter.tagHistoryContact("3", "531", listBean);
                }
                break;
            case R.id.client_popup_copyPhone:
                if (isMember()) {
                    // Tags the copy with code 4, with RefreshContactObserver handling the reply,
                    // then shows the success toast and puts the same mobile-or-phone number on the
                    // clipboard.
                    mPresenter.tagCustomerWithSubscriber("4", "", listBean.getResCustomerId(), new RefreshContactObserver(this, mPresenter.activity));
                    AppUtils.showToast(MyApplication.mContext.getString(R.string.client_popup_copyPhone_success));
                    ClipboardManager cmb = (ClipboardManager) MyApplication.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    tel = TextUtils.isEmpty(listBean.getContactsMobile()) ? listBean.getPhone() : listBean.getContactsMobile();
                    cmb.setPrimaryClip(ClipData.newPlainText("contact_info", tel));
                }
                break;
        }
        // Cases that break rather than return (select and the popup actions) close the popup on
        // the recorded row and redraw it.
        listBean.setShowPopup(false);
        notifyItemChanged(mPosition);
    }

    /**
     * Holds each view of one row, found once by id when the row is created; bind only sets their
     * content and listeners.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public CheckBox checkBox;
        public TextView companyView;
        public TextView nameView;
        public TextView positionView;
        public TextView hasPhoneTag;
        public TextView hasEmailTag;
        public TextView areaView;
        public TextView industryView;
        public TextView phoneView;
        public TextView callView;
        public ImageView deleteView;

        //Popup 布局
        public RelativeLayout popupLayout;
        public ImageView popupClose;
        public TextView hasIntentView;
        public TextView noIntentView;
        public TextView followUpView;
        public TextView copyPhoneView;
        public TextView unLockBtn;
        public RelativeLayout contentLayout;
        public RelativeLayout advertisingLayout;
        public RelativeLayout checkLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.client_item_content);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.client_item_view);
            advertisingLayout = (RelativeLayout) itemView.findViewById(R.id.client_item_advertising);
            checkLayout = (RelativeLayout) itemView.findViewById(R.id.rl_client_check);
            checkBox = (CheckBox) itemView.findViewById(R.id.client_check);
            companyView = (TextView) itemView.findViewById(R.id.client_company);
            nameView = (TextView) itemView.findViewById(R.id.client_name);
            positionView = (TextView) itemView.findViewById(R.id.client_position);
            hasPhoneTag = (TextView) itemView.findViewById(R.id.client_hasPhone_tag);
            hasEmailTag = (TextView) itemView.findViewById(R.id.client_hasEmail_tag);
            areaView = (TextView) itemView.findViewById(R.id.client_area);
            industryView = (TextView) itemView.findViewById(R.id.client_industry);
            phoneView = (TextView) itemView.findViewById(R.id.client_phone);
            callView = (TextView) itemView.findViewById(R.id.client_call);
            deleteView = (ImageView) itemView.findViewById(R.id.client_delete);
            popupLayout = (RelativeLayout) itemView.findViewById(R.id.client_Popup);
            popupClose = (ImageView) itemView.findViewById(R.id.client_Popup_close);
            hasIntentView = (TextView) itemView.findViewById(R.id.client_popup_hasIntent);
            noIntentView = (TextView) itemView.findViewById(R.id.client_popup_noIntent);
            followUpView = (TextView) itemView.findViewById(R.id.client_popup_followUp);
            copyPhoneView = (TextView) itemView.findViewById(R.id.client_popup_copyPhone);
            unLockBtn = (TextView) itemView.findViewById(R.id.client_unLock_btn);
        }
    }

    /**
     * Tags need an active membership; otherwise the join-membership dialog explains why.
     */
    private boolean isMember() {
        // Member status 1 counts as a member; any other value shows the dialog and returns false.
        boolean isMember = AppUtils.getMemberStatus() == 1;
        if (!isMember) {
            JoinMemberDialog dialog = new JoinMemberDialog(mPresenter.activity, "home");
            // The dialog's fields are set before show, so it opens with this text and size.
            dialog.textSize = 15;
            dialog.text = MyApplication.mContext.getString(R.string.join_member_dialog_msg);
            dialog.show();
        }
        return isMember;
    }

    private void getFeedbackString() {
        // Reads the cached FEEDBACK file first and falls back to the bundled asset of the same
        // name when the file gives no bean.
        File file = JsonFileUtils.getFile(mPresenter.activity, "FEEDBACK");
        FeedBackBean feedBackBean = JsonFileUtils.readObjectFile(file, FeedBackBean.class);
        if (feedBackBean == null) {
            String assetData = JsonFileUtils.readAsset(mPresenter.activity, "FEEDBACK");
            feedBackBean = JsonFileUtils.fromJson(assetData, FeedBackBean.class);
        }
        // If both sources fail, mFeedbackList is left unchanged, so the next feedback tap tries
        // again.
        if (feedBackBean != null) {
            mFeedbackList = feedBackBean.getFeedbackList();
        }
    }
}
