/*
 * Binds a list of recommended customer rows, mixed with advertisement rows, into a RecyclerView,
 * and handles every tap inside those rows. onBindViewHolder picks the row kind from the item's
 * type: an empty type draws a customer card, and "0", "1" or "2" inflate one of three ad layouts.
 * mPosition is the shared state that ties the parts together. onItemClick and onItemLongClick set
 * it from a position one greater than the list index, and onClick later reads
 * mListBeans.get(mPosition - 1) to find the customer it acts on. Select mode collects up to 20
 * SaveContactBean entries into a list supplied by the caller.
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
import app.crm.listener.AdOneClickListener;
import app.crm.listener.AdOneDeleteListener;
import app.crm.listener.AdThreeClickListener;
import app.crm.listener.AdThreeDeleteListener;
import app.crm.listener.AdTwoClickListener;
import app.crm.listener.AdTwoDeleteListener;
import app.crm.listener.CopyPhoneCallback;
import app.crm.listener.FeedbackCommitListener;
import app.presenter.CustomerListPresenter;
import app.ui.dialog2.JoinMemberDialog;
import app.util.StatsReporter;
import app.util.JsonFileUtils;
import app.util.PhoneCallHelper;
import app.util.FeedbackPopup;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FeedBackBean;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;
import com.calvilor.foxsaasapp.model.SaveContactBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter itself is the click listener for every customer-row view, and onClick tells them
 * apart by view id.
 */
public class CommendListAdapter extends RecyclerView.Adapter<CommendListAdapter.ItemViewHolder> implements View.OnClickListener {

    /**
     * Backing data for the rows. It holds both customer items and ad items, and refreshData
     * replaces it as a whole.
     */
    public List<PotentialClientListBean.PageInfoBean.ListBean> mListBeans;
    /**
     * Position of the last tapped or long-pressed row, counted one above the list index. -1 means
     * no row, and onClick then finds no item and does nothing.
     */
    public int mPosition = -1;
    /**
     * Layout resource inflated for every row, so the same adapter can serve screens with different
     * item layouts.
     */
    public int mItemViewId;
    /**
     * Supplies the activity used as the context for ads, dialogs and phone calls, and sends the
     * customer tag requests.
     */
    public CustomerListPresenter mPresenter;
    public boolean mSelectMode;
    public List<SaveContactBean> mSelectList = new ArrayList<>();
    /**
     * Feedback reasons loaded lazily by getFeedbackString the first time the feedback button is
     * tapped.
     */
    public List<FeedBackBean.FeedbackListBean> mFeedbackList;
    /**
     * Receives detail and membership requests from rows. When it is null, the detail, unlock and
     * call taps only report stats.
     */
    public CustomerActionListener mActionListener;

    /**
     * Callbacks for actions that leave the list: opening a customer's detail page or starting the
     * membership flow.
     */
    public interface CustomerActionListener {
        void customerDetail(PotentialClientListBean.PageInfoBean.ListBean item);

        void joinMembers();
    }

    public void setActionListener(CustomerActionListener listener) {
        this.mActionListener = listener;
    }

    public CommendListAdapter(List<PotentialClientListBean.PageInfoBean.ListBean> listBeans, CustomerListPresenter presenter, int id) {
        mItemViewId = id;
        this.mListBeans = listBeans;
        this.mPresenter = presenter;
    }

    //清空长按条目位置
    public void refreshPosition() {
        // Needed whenever positions no longer match the data. Otherwise a later tap would close or
        // act on whichever item now sits at the old index.
        this.mPosition = -1;
    }

    public void refreshData(List<PotentialClientListBean.PageInfoBean.ListBean> listBeans) {
        this.mListBeans = listBeans;
        // Resets the stored position before the full redraw, because the old position points into
        // the previous list.
        refreshPosition();
        notifyDataSetChanged();
    }

    //点击item
    public void onItemClick(int position) {
        try {
            // Only a stored position above zero maps to a list item (index = position - 1). This
            // closes the popup left open on the previous row before the new position is stored.
            if (mPosition > 0) {
                PotentialClientListBean.PageInfoBean.ListBean saveCompanyBean = mListBeans.get(mPosition - 1);
                if (saveCompanyBean.isShowPopup()) {
                    saveCompanyBean.setShowPopup(false);
                    notifyItemChanged(mPosition);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPosition = position;
    }

    //长按item
    public void onItemLongClick(int position) {
        // Saves a persistent flag through AppUtils every time a row is long-pressed, before any
        // popup logic runs.
        AppUtils.saveFlag("LONGCLICK", true);
        try {
            // A second long-press on the same row toggles its popup and returns early. mPosition
            // is unchanged and no stats are reported for that toggle.
            if (mPosition == position) {
                PotentialClientListBean.PageInfoBean.ListBean saveCompanyBean = mListBeans.get(position - 1);
                saveCompanyBean.setShowPopup(!saveCompanyBean.isShowPopup());
                notifyItemChanged(mPosition);
                return;
            }
            // For a different row, the previous row's popup is closed first, so at most one popup
            // is open. Example: long-press 3, then 5. Item 2 is closed, item 4 is opened, and
            // mPosition becomes 5.
            if (mPosition > 0) {
                PotentialClientListBean.PageInfoBean.ListBean saveCompanyBean = mListBeans.get(mPosition - 1);
                if (saveCompanyBean.isShowPopup()) {
                    saveCompanyBean.setShowPopup(false);
                    notifyItemChanged(mPosition);
                }
            }
            PotentialClientListBean.PageInfoBean.ListBean currentItem = mListBeans.get(position - 1);
            currentItem.setShowPopup(true);
            notifyItemChanged(position);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failed lookup, so the stored position always follows the latest
        // long-press.
        mPosition = position;

        //数据上传
        StatsReporter.reportOperation("longClick_Commend", null);
    }

    public void cancelSelectMode() {
        mSelectMode = false;
        // Clears the selected flag on every item so no checkbox stays ticked after the full
        // redraw.
        for (int i = 0; i < mListBeans.size(); i++) {
            PotentialClientListBean.PageInfoBean.ListBean listBean = mListBeans.get(i);
            listBean.setSelect(false);
        }
        // This may be the caller's list handed in by openSelectMode, so clearing it empties that
        // list too.
        mSelectList.clear();
        notifyDataSetChanged();
    }

    public void openSelectMode(List<SaveContactBean> mSaveList) {
        mSelectMode = true;
        // Keeps a reference to the caller's list rather than a copy. Later selections and removals
        // in onClick write straight into it.
        mSelectList = mSaveList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mListBeans != null) {
            return mListBeans.size();
        }
        return 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context and without a delete listener. Ad views are built
        // separately in the addAd methods.
        View itemView = LayoutInflater.from(MyApplication.mContext).inflate(mItemViewId, parent, false);
        return new ItemViewHolder(itemView, null);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Resets the height on every bind, so a fixed height left on a recycled item view does not
        // carry over to the new row.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final PotentialClientListBean.PageInfoBean.ListBean listBean = mListBeans.get(position);
        // An empty type marks a customer row. Any other type is an ad row that hides the customer
        // content.
        if (TextUtils.isEmpty(listBean.getType())) {
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.advertisingLayout.setVisibility(View.GONE);
            //公司名
            String company = AppUtils.truncate(listBean.getCustomerName(), 12);
            holder.companyView.setText(company);
            // Recommended rows (isRecommend equal to "1") get an icon drawn left of the company
            // name. Other rows clear it so a recycled view loses a previous icon.
            if (TextUtils.equals(listBean.getIsRecommend(), "1")) {
                Drawable drawable = ContextCompat.getDrawable(MyApplication.mContext, R.drawable.commend_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.companyView.setCompoundDrawables(drawable, null, null, null);
            } else {
                holder.companyView.setCompoundDrawables(null, null, null, null);
            }

            //联系方式
            String contactsMobile = listBean.getContactsMobile();
            String tel = "";
            // Uses the contact's mobile and falls back to the company phone when the mobile is
            // empty. onClick repeats this rule for calling and copying.
            if (TextUtils.isEmpty(contactsMobile)) {
                tel = listBean.getPhone();
            } else {
                tel = contactsMobile;
            }
            // The call button appears when contacts are unlocked, the row is recommended, or the
            // user is VIP. Otherwise an unlock button takes its place and routes to joinMembers.
            if (AppUtils.isUnlocked() || TextUtils.equals(listBean.getIsRecommend(), "1") || AppUtils.isVip()) {
                holder.unLockBtn.setVisibility(View.GONE);
                holder.callView.setVisibility(View.VISIBLE);
                holder.callView.setOnClickListener(this);
            } else {
                holder.unLockBtn.setVisibility(View.VISIBLE);
                holder.callView.setVisibility(View.GONE);
                holder.unLockBtn.setOnClickListener(this);
            }
            holder.deleteView.setOnClickListener(this);
            // The shown number is cut to 11 characters, while calls and copies use the full value.
            holder.phoneView.setText(AppUtils.truncate(tel, 11));

            //联系人
            String contactsName = listBean.getContactsName();
            holder.nameView.setText(contactsName);

            //职位
            String contactsPosition = listBean.getContactsPosition();
            holder.positionView.setText(contactsPosition);

            //是否有邮箱和电话
            String contactsEmail = listBean.getContactsEmail();
            // The phone tag depends only on the contact mobile, not the fallback phone, and is
            // hidden entirely when contacts cannot be viewed.
            if (AppUtils.canViewContacts()) {
                holder.hasPhoneTag.setVisibility(TextUtils.isEmpty(listBean.getContactsMobile()) ? View.GONE : View.VISIBLE);
            } else {
                holder.hasPhoneTag.setVisibility(View.GONE);
            }
            holder.hasEmailTag.setVisibility(TextUtils.isEmpty(contactsEmail) ? View.GONE : View.VISIBLE);

            String area = listBean.getArea();
            holder.areaView.setText(area);
            //行业
            String industryDetail = listBean.getIndustryDetail();
            // Falls back to the broader industry type when no detail text exists.
            if (TextUtils.isEmpty(industryDetail)) {
                industryDetail = listBean.getIndustryType();
            }
            holder.industryView.setText(industryDetail);

            //地区
            String province = listBean.getProvince();
            String city = listBean.getCity();
            String address = "";
            // Overwrites the area text set above, so the visible value is province joined with
            // city, or the city alone when the province is empty.
            if (!TextUtils.isEmpty(province)) {
                address = StringUtils.join(province, "", city);
            } else {
                address = city;
            }
            holder.areaView.setText(address);

            //是否加载Popup
            if (listBean.isShowPopup()) {
                //加入相对动画
                holder.popupLayout.setVisibility(View.VISIBLE);
                holder.popupLayout.setAnimation(AnimationUtils.makeInAnimation(MyApplication.mContext, false));
                // Clearing the popup's own listener keeps taps on its background from reaching any
                // handler.
                holder.popupLayout.setOnClickListener(null);
                if (AppUtils.canViewContacts()) {
                    holder.copyPhoneView.setVisibility(View.VISIBLE);
                } else {
                    holder.copyPhoneView.setVisibility(View.GONE);
                }
                holder.copyPhoneView.setOnClickListener(this);

                holder.hasIntentView.setOnClickListener(this);
                holder.noIntentView.setOnClickListener(this);
                holder.followUpView.setOnClickListener(this);
                holder.popupClose.setOnClickListener(this);

                //has intent
                Drawable startByDrawable = ContextCompat.getDrawable(MyApplication.mContext, R.drawable.has_intent);
                startByDrawable.setBounds(0, 0, startByDrawable.getMinimumWidth(), startByDrawable.getMinimumHeight());
                holder.hasIntentView.setCompoundDrawables(null, startByDrawable, null, null);

                //no intent
                Drawable endByDrawable = ContextCompat.getDrawable(MyApplication.mContext, R.drawable.no_intent);
                endByDrawable.setBounds(0, 0, endByDrawable.getMinimumWidth(), endByDrawable.getMinimumHeight());
                holder.noIntentView.setCompoundDrawables(null, endByDrawable, null, null);

                //follow up
                Drawable afterByDrawable = ContextCompat.getDrawable(MyApplication.mContext, R.drawable.client_popup_followup);
                afterByDrawable.setBounds(0, 0, afterByDrawable.getMinimumWidth(), afterByDrawable.getMinimumHeight());
                holder.followUpView.setCompoundDrawables(null, afterByDrawable, null, null);

                //获取状态
                switch (listBean.getMemoInfo()) {
                    case 529:
                        Drawable startByDrawable_Select = ContextCompat.getDrawable(MyApplication.mContext, R.drawable.has_intent_select);
                        startByDrawable_Select.setBounds(0, 0, startByDrawable_Select.getMinimumWidth(), startByDrawable_Select.getMinimumHeight());
                        holder.hasIntentView.setCompoundDrawables(null, startByDrawable_Select, null, null);
                        break;
                    case 530:
                        Drawable endByDrawable_Select = ContextCompat.getDrawable(MyApplication.mContext, R.drawable.no_intent_select);
                        endByDrawable_Select.setBounds(0, 0, endByDrawable_Select.getMinimumWidth(), endByDrawable_Select.getMinimumHeight());
                        holder.noIntentView.setCompoundDrawables(null, endByDrawable_Select, null, null);
                        break;
                    case 531:
                        Drawable afterByDrawable_Select = ContextCompat.getDrawable(MyApplication.mContext, R.drawable.client_popup_followup_select);
                        afterByDrawable_Select.setBounds(0, 0, afterByDrawable_Select.getMinimumWidth(), afterByDrawable_Select.getMinimumHeight());
                        holder.followUpView.setCompoundDrawables(null, afterByDrawable_Select, null, null);
                        break;
                }
            } else {
                holder.popupLayout.setVisibility(View.GONE);
            }

            // Row and checkbox-area taps go to onClick, which acts on the item at mPosition rather
            // than this holder's position.
            holder.itemLayout.setOnClickListener(this);
            holder.checkLayout.setOnClickListener(this);
            //选择
            holder.checkBox.setClickable(false);
            if (mSelectMode) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            if (listBean.isSelect()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            holder.contentLayout.setVisibility(View.GONE);
            holder.advertisingLayout.setVisibility(View.VISIBLE);
            String type = listBean.getType();
            // A type other than "0", "1" or "2" shows the ad layout without replacing its content,
            // so a recycled holder keeps its previous child view.
            switch (type) {
                case "0": //广告类型一
                    addAd_TypeOne(holder, position, listBean.getAdvert());
                    break;
                case "1": //广告类型二
                    addAd_TypeTwo(holder, position, listBean.getAdvert());
                    break;
                case "2": //广告类型三
                    addAd_TypeThree(holder, position, listBean.getAdvert());
                    break;
                default:
                    break;
            }
        }

    }

    //广告类型一
    private void addAd_TypeOne(ItemViewHolder holder, final int position, final PotentialClientListBean.PageInfoBean.ListBean.AdvertBean advert) {
        // Inflated with the presenter's activity rather than the application context. The ad's
        // image list must hold at least one entry or get(0) throws.
        View view = View.inflate(mPresenter.activity, R.layout.advertisement_type_one, null);
        TextView title = (TextView) view.findViewById(R.id.ad_one_title);
        ImageView imgUrl = (ImageView) view.findViewById(R.id.ad_one_img);
        TextView ad_tab = (TextView) view.findViewById(R.id.ad_one_tab);
        ImageView ad_one_delete = (ImageView) view.findViewById(R.id.ad_one_delete);

        title.setText(advert.getTitle());
        ad_tab.setText(advert.getTag());

        //图片加载
        AppUtils.loadImage(imgUrl, advert.getList().get(0), R.drawable.register_top_bg);

        //广告删除监听
        ad_one_delete.setOnClickListener(new AdOneDeleteListener(CommendListAdapter.this, position, advert));

        //广告点击监听
        view.setOnClickListener(new AdOneClickListener(CommendListAdapter.this, advert));

        // Removing old children first stops ad views from stacking when a holder is bound again.
        holder.advertisingLayout.removeAllViews();
        holder.advertisingLayout.addView(view);

    }

    //广告类型二
    private void addAd_TypeTwo(ItemViewHolder holder, final int position, final PotentialClientListBean.PageInfoBean.ListBean.AdvertBean advert) {
        View view = View.inflate(mPresenter.activity, R.layout.advertisement_type_two, null);
        TextView title = (TextView) view.findViewById(R.id.ad_two_title);
        ImageView imgUrl = (ImageView) view.findViewById(R.id.ad_two_img);
        ImageView ad_two_delete = (ImageView) view.findViewById(R.id.ad_two_delete);

        title.setText(advert.getTitle());
        //图片加载
        AppUtils.loadImage(imgUrl, advert.getList().get(0), R.drawable.register_top_bg);

        //广告监听
        ad_two_delete.setOnClickListener(new AdTwoDeleteListener(CommendListAdapter.this, position, advert));
        view.setOnClickListener(new AdTwoClickListener(CommendListAdapter.this, advert));

        holder.advertisingLayout.removeAllViews();
        holder.advertisingLayout.addView(view);
    }

    //广告类型三
    private void addAd_TypeThree(ItemViewHolder holder, final int position, final PotentialClientListBean.PageInfoBean.ListBean.AdvertBean advert) {
        View view = View.inflate(mPresenter.activity, R.layout.advertisement_type_three, null);
        TextView title = (TextView) view.findViewById(R.id.ad_three_title);
        ImageView imgUrl_one = (ImageView) view.findViewById(R.id.ad_three_img_one);
        ImageView imgUrl_two = (ImageView) view.findViewById(R.id.ad_three_img_two);
        ImageView imgUrl_three = (ImageView) view.findViewById(R.id.ad_three_img_three);
        ImageView ad_three_delete = (ImageView) view.findViewById(R.id.ad_three_delete);
        title.setText(advert.getTitle());

        //图片加载
        AppUtils.loadImage(imgUrl_one, advert.getList().get(0), R.drawable.register_top_bg);
        AppUtils.loadImage(imgUrl_two, advert.getList().get(1), R.drawable.register_top_bg);
        AppUtils.loadImage(imgUrl_three, advert.getList().get(2), R.drawable.register_top_bg);

        //广告监听
        ad_three_delete.setOnClickListener(new AdThreeDeleteListener(CommendListAdapter.this, position, advert));
        view.setOnClickListener(new AdThreeClickListener(CommendListAdapter.this, advert));

        // Replaces any ad view left from an earlier bind of this holder.
        holder.advertisingLayout.removeAllViews();
        holder.advertisingLayout.addView(view);
    }


    @Override
    public void onClick(View v) {
        PotentialClientListBean.PageInfoBean.ListBean listBean = null;
        try {
            // Every action works on the item at the stored position. When no valid position is
            // stored (for example -1, which gives index -2), the lookup throws and the tap is
            // ignored.
            listBean = mListBeans.get(mPosition - 1);
        } catch (Exception e) {
            return;
        }
        //手机号
        String tel = "";
        switch (v.getId()) {
            // Toggles selection. Deselecting removes every saved contact whose number equals this
            // item's mobile. Selecting is refused with a toast once 20 contacts are held, so a
            // list already at 20 accepts no new entry.
            case R.id.rl_client_check:
                final SaveContactBean contactBean = new SaveContactBean(
                        listBean.getContactsName(),
                        listBean.getContactsMobile(),
                        listBean.getContactsEmail(),
                        listBean.getCustomerName(),
                        listBean.getContactsPosition(),
                        listBean.getResourceCustomerId()
                );
                if (listBean.isSelect()) {
                    listBean.setSelect(false);
                    List<SaveContactBean> removeList = new ArrayList<>();
                    for (SaveContactBean s : mSelectList) {
                        if (TextUtils.equals(s.getNumber(), listBean.getContactsMobile())) {
                            removeList.add(s);
                        }
                    }
                    // Matches are collected first and removed afterwards, because removing inside
                    // the for-each loop would throw a ConcurrentModificationException.
                    mSelectList.removeAll(removeList);
                } else {
                    if (mSelectList.size() < 20) {
                        listBean.setSelect(true);
                        mSelectList.add(contactBean);
                    } else {
                        listBean.setSelect(false);
                        AppUtils.showToastById(R.string.save_contact_limit);
                    }
                }
                // Falls through to the popup reset after the switch, whose notifyItemChanged also
                // redraws the checkbox.
                break;

            case R.id.client_call:
                // The call and the tag request (type "5") happen only when a listener is attached,
                // but the stats event is sent in both cases.
                if (mActionListener != null) {
                    String contactsMobile = listBean.getContactsMobile();
                    if (TextUtils.isEmpty(contactsMobile)) {
                        tel = listBean.getPhone();
                    } else {
                        tel = contactsMobile;
                    }
                    PhoneCallHelper.callPhone(mPresenter.activity, tel, listBean.getResourceCustomerId());//打电话
                    mPresenter.tagCustomer("5", "", listBean.getResourceCustomerId());
                }

                StatsReporter.reportOperation("clickCallPhone_Commend", null);
                // Returns without touching the popup flag, so an open popup stays open after a
                // call.
                return;
            //删除
            case R.id.client_delete:
                //意见反馈
                if (mFeedbackList == null) {
                    getFeedbackString();
                }
                FeedbackPopup popup = new FeedbackPopup(mPresenter.activity, mFeedbackList);
                // Submission is handled by FeedbackCommitListener, which receives this adapter.
                popup.setOnCommitListener(new FeedbackCommitListener(this));
                popup.show(v);

                StatsReporter.reportOperation("clickFeedBack_Commend", null);
                return;
            //查看详情
            case R.id.client_item_view:
                if (mActionListener != null) {
                    // Hands over the item at mPosition, which is the last tapped row, not
                    // necessarily the view's own row.
                    mActionListener.customerDetail(listBean);
                }
                StatsReporter.reportOperation("clickEnterDetail_Commend", null);
                return;
            //开通会员
            case R.id.client_unLock_btn:
                if (mActionListener != null) {
                    mActionListener.joinMembers();
                }
                StatsReporter.reportOperation("clickUnlock_Commend", null);
                return;
            //popup 选择有意向
            case R.id.client_popup_hasIntent:
                // Each popup action first checks membership. Non-members get the join dialog and
                // no tag request, but the popup still closes after the switch.
                if (isMember("")) {
                    // The first argument is the tag kind and the second is the state code that
                    // onBindViewHolder later reads through getMemoInfo to highlight the chosen
                    // icon.
                    mPresenter.tagPotentialCustomer("1", "529", listBean);

                    StatsReporter.reportOperation("lcHI_Commend", null);
                }
                break;
            //popup 选择无意向
            case R.id.client_popup_noIntent:
                if (isMember("")) {
                    mPresenter.tagPotentialCustomer("2", "530", listBean);

                    StatsReporter.reportOperation("lcNI_Commend", null);
                }
                break;

            //标记待跟进
            case R.id.client_popup_followUp:
                // Only this action passes text for the join dialog, replacing the placeholder in
                // the message. The other actions pass an empty string, which removes it.
                if (isMember("标记下次跟进")) {
                    mPresenter.tagPotentialCustomer("3", "531", listBean);

                    StatsReporter.reportOperation("lcFU_Commend", null);
                }
                break;

            //拷贝电话
            case R.id.client_popup_copyPhone:
                if (isMember("")) {
                    // Sends a type "4" tag with a callback, then copies the phone number to the
                    // clipboard right away, without waiting for the request.
                    mPresenter.tagCustomerWithSubscriber("4", "", listBean.getResourceCustomerId(), new CopyPhoneCallback(this, mPresenter.activity));
                    AppUtils.showToast(MyApplication.mContext.getString(R.string.client_popup_copyPhone_success));
                    // Uses the same mobile-then-phone fallback as the bound row, but without the
                    // 11-character cut.
                    tel = TextUtils.isEmpty(listBean.getContactsMobile()) ? listBean.getPhone() : listBean.getContactsMobile();
                    ClipboardManager cmb = (ClipboardManager) MyApplication.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("contact_info", tel));

                    StatsReporter.reportOperation("lcCopyPhone_Commend", null);
                }
                break;
        }
        // Reached by the select and popup actions that break out of the switch: it closes the
        // popup and redraws the row at mPosition.
        listBean.setShowPopup(false);
        notifyItemChanged(mPosition);
    }

    /**
     * Holds references to every view of a row. Customer and ad rows share one holder type and
     * switch between contentLayout and advertisingLayout.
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


        /**
         * Looks up all views once per inflated row. Ids missing from the layout given as
         * mItemViewId leave the matching field null.
         */
        public ItemViewHolder(View itemView, AdOneDeleteListener listener) {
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
            itemView.findViewById(R.id.first_menu_item_dot);

            // Popup views sit inside the same row layout and are shown or hidden per bind instead
            // of in a separate window.
            popupLayout = (RelativeLayout) itemView.findViewById(R.id.client_Popup);
            popupClose = (ImageView) itemView.findViewById(R.id.client_Popup_close);
            hasIntentView = (TextView) itemView.findViewById(R.id.client_popup_hasIntent);
            noIntentView = (TextView) itemView.findViewById(R.id.client_popup_noIntent);
            followUpView = (TextView) itemView.findViewById(R.id.client_popup_followUp);
            copyPhoneView = (TextView) itemView.findViewById(R.id.client_popup_copyPhone);
            unLockBtn = (TextView) itemView.findViewById(R.id.client_unLock_btn);
        }
    }

    private boolean isMember(String msg) {
        // Only a member status of exactly 1 counts as a member. Any other value shows a dialog and
        // returns false.
        boolean isMember = AppUtils.getMemberStatus() == 1;
                if (!isMember) {
                    // The message comes from a string resource whose placeholder is swapped for
                    // the caller's text before the dialog shows with text size 15.
                    String content = MyApplication.mContext.getString(R.string.join_member_dialog_msg).replace("标记X", msg);
                    JoinMemberDialog dialog = new JoinMemberDialog(mPresenter.activity, "home");
                            dialog.textSize = 15;
                            dialog.text = content;
                            dialog.show();
                }
        return isMember;
    }

    private void getFeedbackString() {
        // Reads a saved copy from the file store first and falls back to the asset with the same
        // name. The list is set only when one of them parses.
        File file = JsonFileUtils.getFile(mPresenter.activity,"FEEDBACK");
                FeedBackBean feedBackBean = JsonFileUtils.readObjectFile(file, FeedBackBean.class);
                if (feedBackBean == null) {
            String assetData = JsonFileUtils.readAsset(mPresenter.activity, "FEEDBACK");
                    feedBackBean = JsonFileUtils.fromJson(assetData, FeedBackBean.class);
                }
                if (feedBackBean != null) {
                    mFeedbackList = feedBackBean.getFeedbackList();
                }
                }
}
