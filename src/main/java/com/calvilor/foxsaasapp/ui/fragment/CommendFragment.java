/*
 * Builds the main home tab of the app, where the user sees greetings, shortcuts and sales
 * summaries. onViewCreated takes the host activity from the base presenter and sets up the
 * greeting and search box. It then fills a five-column grid with up to nine saved shortcut labels
 * plus a quick-create tile, and asks presenters to load data that comes back through the public
 * set* methods. The drop menu, the shortcut grid and the photo picker dialog all route clicks back
 * into this class. Some fields are shared between steps: mSaleList and mLastSelectView link
 * setContractOrder to changeProcessView, and mContactList links select mode to the save dialog.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.AppUtils;
import app.listener.ItemClickCallback;
import app.presenter.CustomerListPresenter;
import app.main.core.ui.listener.ImageCompressCallback;
import app.main.core.ui.listener.RecognizeResultListener;
import app.main.core.ui.listener.ContactPermissionCallback;
import app.main.core.ui.listener.SaveDoneRunnable;
import app.ui.listener2.CommendSearchKeyListener;
import app.ui.listener2.CommendFocusChangeListener;
import app.main.core.ui.listener.SearchTextWatcher;
import app.ui.listener2.CommendSpanSizeLookup;
import app.ui.listener2.CommendSpanSizeLookupAlt;
import app.ui.listener2.CommendSpanSizeLookupSecond;
import app.ui.listener2.CommendSpanSizeLookupThird;
import app.ui.listener2.CommendSaveDialogClickListener;
import app.ui.listener2.CommendCardImageNamer;
import app.main.core.ui.listener.PhotoPicker;
import app.ui.dialog2.JoinMemberDialog;
import app.ui.dialog2.loading.LoadingDialog;
import app.main.core.ui.widget.dialog.PhotoPickerDialog;
import com.calvilor.foxsaasapp.ui.view.popmenu.DropPopMenu;
import com.calvilor.foxsaasapp.ui.view.popmenu.MenuItem;
import app.ui.popup2.FirstSpanSizeLookup;
import app.ui.popup2.UnitSpanSizeLookup;
import app.ui.popup2.RemoveItemListener;
import app.ui.popup2.AddItemListener;
import app.ui.popup2.QuickCreatePopup;
import app.util.EmojiInputFilter;
import app.util.ToastUtil;
import app.util.JsonFileUtils;
import app.util.StatsReporter;
import app.util.PermissionHelper;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.FunctionEntryAdapter;
import com.calvilor.foxsaasapp.adapter.HomeModelAdapter;
import com.calvilor.foxsaasapp.app.Config;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.HomeModelBean;
import com.calvilor.foxsaasapp.model.SaveContactBean;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.SmartCameraActivity;
import com.calvilor.foxsaasapp.ui.activity.WhatNeedsActivity;
import com.calvilor.foxsaasapp.utils.CameraRecognizeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements three click contracts: onClick serves the views and the photo dialog buttons,
 * onItemClick(View, int) serves the shortcut grid adapter, and onItemClick(AdapterView, ...)
 * serves the drop menu items.
 */
public class CommendFragment extends MainBaseFragment implements
        View.OnClickListener, ItemClickCallback, DropPopMenu.IconMenuItemClickListener {

    /**
     * Request codes for startActivityForResult; onActivityResult acts only on a successful
     * SELECT_PHOTO and treats every other result the same way.
     */
    public static final int SELECT_PHOTO = 101;
    public static final int TAKE_PHOTO = 102;

    // 用来标记是首页哪个页面的统计点击事件
    public String mWhich = "switchTab_Commend";

    // 是否选择模式
    public boolean mSelectMode;
    /**
     * Created on the first initFunctionEntry call and reused afterwards; later calls only swap its
     * data list and refresh it.
     */
    public FunctionEntryAdapter mAdapter;
    /**
     * Five-column grid for the shortcuts, so nine saved entries plus the quick-create tile fill
     * exactly two rows.
     */
    public GridLayoutManager mGlManager;

    // 获得保存到通讯录中的公海客户/联系人列表数据
    public ArrayList<SaveContactBean> mContactList;

    /**
     * Shortcut labels in display order; onItemClick maps a clicked position back to a label here
     * and then to an icon id in mAllFunctionsMap, so both must use the same label strings.
     */
    public List<String> mFunctionEntry;
    public QuickCreatePopup mQuickCreatePopup;
    public DropPopMenu mDropPopMenu;
    /**
     * Maps each function label to its drawable id, and onItemClick switches on that id; a saved
     * label missing from this map makes the click do nothing.
     */
    public LinkedHashMap<String, Integer> mAllFunctionsMap;

    /**
     * Select mode is delegated to whichever of these two child fragments is visible at the time.
     */
    public CommendClientFragment mClientFragment;
    public CommendContactFragment mContactFragment;
    public ArrayList<Fragment> mFragments;
    /**
     * The host activity, set in onViewCreated; every method that reads it depends on onViewCreated
     * having run first.
     */
    public MainActivity mContext;
    /**
     * Separate presenter used for industry and area lookups; its activity is also used to post
     * saveDone results onto the UI thread.
     */
    public CustomerListPresenter mCommendPresenter;
    /**
     * Shown before the camera or gallery is launched and dismissed on a non-select result or when
     * a permission is refused.
     */
    public LoadingDialog mLoadingDialog;
    /**
     * Built anew each time the scan-business-cards tile is clicked, and dismissed by its own
     * buttons through onClick.
     */
    public PhotoPickerDialog mPhotoPickerDialog;
    public DialogInterface mDialogInterface;
    /**
     * The contract order tab currently highlighted. setContractOrder sets it to tab one, and
     * changeProcessView does nothing while it is still null.
     */
    public TextView mLastSelectView;

    public HomeModelAdapter mBriefingBoardAdapter;
    public HomeModelAdapter mSalesOpportunityAdapter;
    public HomeModelAdapter mFollowupRemindAdapter;
    /**
     * Sale stages from the last setContractOrder call; tab positions 0 to 3 index into this list.
     */
    public List<HomeModelBean.SaleListBean> mSaleList;

    public ImageView mIv_commend_menu;
    public TextView mTv_commend_title;
    public TextView mTv_commend_cancel;
    public TextView mTv_commend_save;

    public TextView mTv_home_greetings;
    public RecyclerView mGv_function_entry;
    public EditText mEt_commend_search;
    public ImageView mIv_clear_input;

    public RelativeLayout mRl_briefing_board;
    public RelativeLayout mRl_followup_remind;
    public RelativeLayout mRl_sales_opportunity;
    public RelativeLayout mRl_contract_order;
    public RelativeLayout mRl_opportunity_type;

    public ImageView mIv_briefing_board_more;
    public RecyclerView mRv_briefing_board;
    public RecyclerView mRv_followup_remind;
    public RecyclerView mRv_sales_opportunity;

    public TextView mTv_trapezoid_one;
    public TextView mTv_trapezoid_two;
    public TextView mTv_trapezoid_three;
    public TextView mTv_trapezoid_four;
    public TextView mTv_trapezoid_five;

    public LinearLayout mLl_contract_order_process;

    /**
     * Returned by ButterKnife in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Arguments are an empty Bundle; no parameters are passed to the fragment.
     */
    public static CommendFragment newInstance() {
        CommendFragment commendFragment = new CommendFragment();
        Bundle args = new Bundle();

        commendFragment.setArguments(args);
        return commendFragment;
    }

    /**
     * The home tab shows no title, so the base-class hook is left empty.
     */
    @Override
    public void setTitle() {
        // Do Nothing
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_commend, container, false);
        // The Unbinder is kept so the binding can be released when the view is destroyed.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The activity comes from the base presenter; initAllFunctions and initFunctionEntry below
        // read mContext, so it must be set before they run.
        mContext = mPresenter.getMainActivity();
        mLoadingDialog = new LoadingDialog(mContext);
        // 首页问候语
        String mStringHomeGreetings = getString(R.string.home_greetings);
        // The current hour picks the greeting word. Hours 6–12 give morning (上午), 13–18 give
        // afternoon (下午), and every other hour gives evening (晚上). For example, 05:40 is hour 5
        // and gets evening, while 12:59 is hour 12 and gets morning.
        long time = System.currentTimeMillis();
        String whichPeriod;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int timeOfDay = cal.get(Calendar.HOUR_OF_DAY);
        if (timeOfDay > 5 && timeOfDay <= 12) {
            // 上午
            whichPeriod = "上午";
        } else if (timeOfDay > 12 && timeOfDay <= 18) {
            // 下午
            whichPeriod = "下午";
        } else {
            // 晚上
            whichPeriod = "晚上";
        }
        // The greeting resource is used as a format string, and the period word fills its first
        // placeholder.
        mStringHomeGreetings = String.format(mStringHomeGreetings, whichPeriod);
        mTv_home_greetings.setText(mStringHomeGreetings);
        mEt_commend_search.setHintTextColor(ContextCompat.getColor(MyApplication.mContext,
                R.color.colorWhite));
        // 获取所属行业数据
        mCommendPresenter = new CustomerListPresenter(mContext);
        // Industry and area data load only once, on view creation, while initHomeData runs again
        // on every resume.
        mCommendPresenter.loadIndustries();

        // 获取所属区域数据
        mCommendPresenter.loadAreas();

        // 搜索监听
        mEt_commend_search.setOnKeyListener(new CommendSearchKeyListener(this));
        // Each listener is given this fragment, so it can call back into the search field and its
        // state.
        mEt_commend_search.setOnFocusChangeListener(new CommendFocusChangeListener(this));

        // 优化输入框
        mEt_commend_search.setFilters(new InputFilter[]{new EmojiInputFilter()});
        // Typed text passes through the InputFilter before the watcher sees it. After this,
        // initAllFunctions must run before initFunctionEntry and before any click, because clicks
        // look labels up in the map it builds.
        mEt_commend_search.addTextChangedListener(new SearchTextWatcher(this));

        // 初始化可选功能列表
        initAllFunctions();
        // 初始化常用功能列表
        initFunctionEntry();
        // 初始化首页数据
        initHomeData();
    }

    /**
     * Home sections reload every time the tab becomes visible. On first display onViewCreated and
     * onResume both run, so initHomeData is called twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 初始化首页数据
        initHomeData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding so view references from a destroyed view are not kept.
        unbinder.unbind();
    }

    /**
     * 初始化可选功能列表
     */
    private void initAllFunctions() {
        // LinkedHashMap keeps insertion order. It holds eleven label-to-icon pairs, with labels
        // read from string resources so they match the labels stored in the shortcut list.
        mAllFunctionsMap = new LinkedHashMap<>();
        mAllFunctionsMap.put(mContext.getString(R.string.potential_customers),
                R.drawable.potential_customers);
        mAllFunctionsMap.put(mContext.getString(R.string.contact),
                R.drawable.function_contact);
        mAllFunctionsMap.put(mContext.getString(R.string.my_customers),
                R.drawable.my_customers);
        mAllFunctionsMap.put(mContext.getString(R.string.scan_business_cards),
                R.drawable.scan_business_cards);
        mAllFunctionsMap.put(mContext.getString(R.string.followup_record),
                R.drawable.followup_record);
        mAllFunctionsMap.put(mContext.getString(R.string.sales_opportunity),
                R.drawable.sales_opportunity);
        mAllFunctionsMap.put(mContext.getString(R.string.work_summary),
                R.drawable.work_summary);
        mAllFunctionsMap.put(mContext.getString(R.string.quick_create),
                R.drawable.quick_create);
        mAllFunctionsMap.put(mContext.getString(R.string.high_seas_customers),
                R.drawable.high_seas_customers);
        mAllFunctionsMap.put(mContext.getString(R.string.contract_order),
                R.drawable.contract_order);
        mAllFunctionsMap.put(mContext.getString(R.string.after_sales_records),
                R.drawable.after_sales_records);
    }

    /**
     * 初始化常用功能列表
     */
    public void initFunctionEntry() {
        // A null result means no shortcut list has been saved under this key; the nine defaults
        // below are then used.
        mFunctionEntry = JsonFileUtils.loadRawList(mContext, "FUNCTIONS_ENTRY");
        if (mFunctionEntry == null) {
            // 未保存任何常用功能，这里初始化九个默认功能
            mFunctionEntry = new ArrayList<>();
            mFunctionEntry.add(mContext.getString(R.string.potential_customers));
            mFunctionEntry.add(mContext.getString(R.string.contact));
            mFunctionEntry.add(mContext.getString(R.string.my_customers));
            mFunctionEntry.add(mContext.getString(R.string.followup_record));
            mFunctionEntry.add(mContext.getString(R.string.sales_opportunity));
            mFunctionEntry.add(mContext.getString(R.string.work_summary));
            mFunctionEntry.add(mContext.getString(R.string.high_seas_customers));
            mFunctionEntry.add(mContext.getString(R.string.contract_order));
            mFunctionEntry.add(mContext.getString(R.string.after_sales_records));
        }

        // Saved lists are cut to their first nine entries; for example, twelve saved labels become
        // nine. The copy is needed because subList is only a view of the backing list.
        if (mFunctionEntry.size() > 9) {
            mFunctionEntry = new ArrayList<>(mFunctionEntry.subList(0, 9));
        }
        // 后面添加一个快速创建功能
        mFunctionEntry.add(getString(R.string.quick_create));

        // Layout manager and span lookup are set only once, so repeated calls after the popup
        // edits the shortcuts reuse the same grid.
        if (mGlManager == null) {
            mGlManager = new GridLayoutManager(mContext, 5);
            mGlManager.setSpanSizeLookup(new CommendSpanSizeLookupThird(this));
            mGv_function_entry.setLayoutManager(mGlManager);
        }
        // 初始化“常用功能”的适配器
        if (mAdapter == null) {
            // First call creates the adapter and routes item clicks to onItemClick(View, int);
            // later calls take the else branch and refresh it in place.
            mAdapter = new FunctionEntryAdapter(mFunctionEntry);
            mAdapter.setOnItemClickListener(this);
            mGv_function_entry.setAdapter(mAdapter);
        } else {
            mAdapter.setDataList(mFunctionEntry);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化首页数据
     */
    public void initHomeData() {
        // 获取所属区域数据
        mPresenter.loadBriefingBoard();
        // 获取过滤数据
        mPresenter.loadContractOrder();
        // 获取所属行业数据
        mPresenter.loadSalesOpportunity();
        // 初始化首页数据
        mPresenter.loadFollowupRemind();
    }

    /**
     * Only a successful gallery pick is processed. Any other request or result, including a camera
     * return, just dismisses the loading dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_PHOTO && resultCode == Activity.RESULT_OK) {
            // A null Uri skips processing entirely and leaves the loading dialog showing.
            Uri photoUri = data.getData();
            if (photoUri != null) {
                // The content Uri is turned into a file path, and the image is compressed into the
                // external cache directory under a name supplied by CommendCardImageNamer.
                // ImageCompressCallback then receives the outcome.
                String path = AppUtils.getRealPath(MyApplication.mContext, photoUri);
                AppUtils.compressImage(path, mContext.getExternalCacheDir().getAbsolutePath(),
                        new CommendCardImageNamer(this),
                        new ImageCompressCallback(this));
            }
        } else {
            mLoadingDialog.dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; the same method also handles the three photo-dialog
        // buttons registered in onItemClick.
        switch (v.getId()) {
            // 查看简报数据
            case R.id.iv_briefing_board_more:
                // setShowAll returns the new expanded state; the arrow turns 180 degrees when it
                // is true and back to 0 when it is false.
                boolean isRotate = mBriefingBoardAdapter.setShowAll();
                mIv_briefing_board_more.setRotation(isRotate ? 180 : 0);
                break;
            // 订单流转
            case R.id.tv_contract_order_one:
                // Each tab is looked up inside the process bar layout and passed to
                // changeProcessView.
                TextView mTv_contract_order_one = mLl_contract_order_process.findViewById(R.id.tv_contract_order_one);
                changeProcessView(mTv_contract_order_one);
                break;
            case R.id.tv_contract_order_two:
                TextView mTv_contract_order_two = mLl_contract_order_process.findViewById(R.id.tv_contract_order_two);
                changeProcessView(mTv_contract_order_two);
                break;
            case R.id.tv_contract_order_three:
                TextView mTv_contract_order_three = mLl_contract_order_process.findViewById(R.id.tv_contract_order_three);
                changeProcessView(mTv_contract_order_three);
                break;
            case R.id.tv_contract_order_four:
                TextView mTv_contract_order_four = mLl_contract_order_process.findViewById(R.id.tv_contract_order_four);
                changeProcessView(mTv_contract_order_four);
                break;
            // 清空搜索框
            case R.id.iv_clear_input:
                // Clearing the text also fires the SearchTextWatcher added in onViewCreated.
                mEt_commend_search.setText("");
                break;
            case R.id.iv_commend_menu:
                // The menu is built once and then reused, so the renew/upgrade label reflects
                // membership status at the time it was first opened.
                if (mDropPopMenu == null) {
                    mDropPopMenu = new DropPopMenu(mContext);
                    mDropPopMenu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    mDropPopMenu.setBackground(R.drawable.bg_drop_pop_menu_white_shap);
                    mDropPopMenu.setTextColor(ContextCompat.getColor(mContext, R.color.client_contact_popupFont));
                    mDropPopMenu.setOutsideTouchable(true);
                    mDropPopMenu.setOnItemClickListener(this);
                    List<MenuItem> list = getIconMenuList();
                    mDropPopMenu.setMenuItems(list);
                }
                // Shown against the tapped menu icon with an offset of 10.
                mDropPopMenu.showAt(v, 10);
                // mWhich defaults to the Commend tab; any value other than these two cases sends
                // no stats event.
                switch (mWhich) {
                    case "switchTab_History":
                        StatsReporter.reportOperation("clickMenu_History", null);
                        break;
                    case "switchTab_Commend":
                        StatsReporter.reportOperation("clickMenu_Commend", null);
                        break;
                }
                break;
            case R.id.tv_commend_cancel:
                // 取消选择操作
                cancelSelectMode();
                break;
            case R.id.tv_commend_save:
                // The save button only becomes visible through openSelectMode, which also creates
                // mContactList.
                if (mContactList.size() < 1) {
                    AppUtils.showToast(R.string.please_select_contact);
                } else {
                    // 创建一个AlertDialog作为提示消息框
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    // 设置标题
                    builder.setTitle(R.string.save_to_address_book);
                    // 设置信息
                    String contactMsg = mPresenter.getMainActivity().getString(R.string.save_to_address_book_msg);
                    // Every letter N in the message is replaced with the selected count, so three
                    // selected contacts put "3" in place of each N.
                    contactMsg = contactMsg.replace("N", "" + mContactList.size());
                    builder.setMessage(contactMsg);
                    // 取消按钮
                    builder.setNegativeButton(R.string.save_to_address_book_cancel, null);
                    // 设置确定按钮
                    builder.setPositiveButton(R.string.save_to_address_book_confirm,
                            new CommendSaveDialogClickListener(this));
                    // 显示对话框
                    builder.show();
                    // The source attribute records which list the save came from; an unmatched
                    // mWhich reports an empty map.
                    HashMap<String, String> map = new HashMap<>();
                    switch (mWhich) {
                        case "switchTab_Commend":
                            map.put("source", "commendList");
                            break;
                        case "switchTab_History":
                            map.put("source", "historyList");
                            break;
                    }
                    StatsReporter.reportOperation("clickSaveContact_Commend", map);
                }
                break;
            // The picker action is started first and the sheet is closed afterwards, whichever
            // button was pressed.
            case R.id.take_photo:
                PhotoPicker.takePhoto(this);
                mPhotoPickerDialog.dismiss();
                break;
            case R.id.select_photo:
                PhotoPicker.selectPhoto(this);
                mPhotoPickerDialog.dismiss();
                break;
            case R.id.select_cancel:
                mPhotoPickerDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Switches the highlighted contract order tab and shows its sale module. Three guards stop it:
     * no tab selected yet, the same tab tapped again, or a tab with no matching data. For example,
     * with two stages, tab three maps to index 2, which is not less than 2, so nothing happens.
     */
    private void changeProcessView(TextView mTv_contract_order_selected) {
        if (mLastSelectView != null) {
            if (mLastSelectView.getId() == mTv_contract_order_selected.getId())
                return;
            if (saleIndexOf(mTv_contract_order_selected.getId()) >= mSaleList.size())
                return;
            // 使上个选中的项取消选中状态
            mLastSelectView.setSelected(false);
            // Restores the unselected text color on the previous tab before the new tab is
            // highlighted.
            mLastSelectView.setTextColor(ContextCompat.getColor(mContext, R.color.F66A12));

            mTv_contract_order_selected.setSelected(true);
            mTv_contract_order_selected.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            // Remembering the new tab makes a second tap on it a no-op.
            mLastSelectView = mTv_contract_order_selected;

            TextView mTv_order_process_content_one = mRl_contract_order.findViewById(R.id.tv_order_process_content_one);
            TextView mTv_order_process_content_two = mRl_contract_order.findViewById(R.id.tv_order_process_content_two);

            HomeModelBean.SaleListBean mSaleListBean;
            // This mapping repeats saleIndexOf, and the size check above guarantees the get call
            // stays in range.
            switch (mTv_contract_order_selected.getId()) {
                case R.id.tv_contract_order_one:
                    mSaleListBean = mSaleList.get(0);
                    break;
                case R.id.tv_contract_order_two:
                    mSaleListBean = mSaleList.get(1);
                    break;
                case R.id.tv_contract_order_three:
                    mSaleListBean = mSaleList.get(2);
                    break;
                case R.id.tv_contract_order_four:
                default:
                    mSaleListBean = mSaleList.get(3);
                    break;
            }
            HomeModelBean.SaleListBean.SaleModuleBean mSaleModule = mSaleListBean.getSaleModule();

            // The count is wrapped in a colored font tag and appended after the module name, and
            // Html.fromHtml turns it into spans. For a name "Orders" and a count 5, the view shows
            // "Orders5" with only the 5 colored.
            String firstHtmlText = "<font color = '#156AD8'>"
                    + mSaleModule.getCount() + "</font>";
            Spanned firstSpannedText = Html.fromHtml(mSaleModule.getName() + firstHtmlText);
            String secondHtmlText = "<font color = '#FB4859'>"
                    + mSaleModule.getAmount() + "</font>";
            Spanned secondSpannedText = Html.fromHtml(mSaleModule.getSaleName() + secondHtmlText);

            mTv_order_process_content_one.setText(firstSpannedText);
            mTv_order_process_content_two.setText(secondSpannedText);
        }
    }

    /**
     * Converts a tab view id to its index in mSaleList; any id that is not tab one, two or three
     * maps to 3.
     */
    private int saleIndexOf(int viewId) {
        switch (viewId) {
            case R.id.tv_contract_order_one:
                return 0;
            case R.id.tv_contract_order_two:
                return 1;
            case R.id.tv_contract_order_three:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * 开启选择模式
     */
    private void openSelectMode() {
        // Enters select mode by swapping the menu icon for the cancel and save buttons. A fresh
        // selection list is created and passed to the visible child, which shares the same list
        // instance that onClick later counts.
        mSelectMode = true;
        mIv_commend_menu.setVisibility(View.GONE);
        mTv_commend_cancel.setVisibility(View.VISIBLE);
        mTv_commend_save.setVisibility(View.VISIBLE);
        // 将可以操作保存到通讯录的列表激活
        mContactList = new ArrayList<>();
        // Only one child receives the list; if neither child is visible, no child is put into
        // select mode.
        if (mClientFragment.isVisible()) {
            mClientFragment.openSelectMode(mContactList);
        } else if (mContactFragment.isVisible()) {
            mContactFragment.openSelectMode(mContactList);
        }
    }

    /**
     * 取消选择模式
     */
    public final void cancelSelectMode() {
        // Reverses openSelectMode, restoring the menu icon and telling the visible child to leave
        // select mode.
        mSelectMode = false;
        mIv_commend_menu.setVisibility(View.VISIBLE);
        mTv_commend_cancel.setVisibility(View.GONE);
        mTv_commend_save.setVisibility(View.GONE);
        // 取消可操作保存到通讯录的列表
        if (mClientFragment.isVisible()) {
            mClientFragment.cancelSelectMode();
        } else if (mContactFragment.isVisible()) {
            mContactFragment.cancelSelectMode();
        }
        // The list is emptied in place, so a child still holding the reference also sees it as
        // empty.
        mContactList.clear();
    }

    /**
     * 点击保存联系人到通讯录
     */
    public final void saveToContact() {
        // Write and read contact permissions are requested together under the CONTACT request
        // code; ContactPermissionCallback receives the outcome.
        String[] permissions = new String[]{
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS};
        PermissionHelper.requestPermissions(mPresenter.getMainActivity(),
                Config.RequestCode.CONTACT, permissions, new ContactPermissionCallback(this));
    }

    /**
     * 回到UI线程处理保存结果
     */
    public void saveDone(int what, List<SaveContactBean> dataList) {
        // The result may come from another thread, so it is wrapped in a Runnable and run through
        // runOnUiThread. That call runs the Runnable at once if the caller is already on the UI
        // thread.
        SaveDoneRunnable saveDoneRunnable = new SaveDoneRunnable(this, what, dataList);
        mCommendPresenter.activity.runOnUiThread(saveDoneRunnable);
    }

    public final void recognize(String path) {
        // The recognizer gets the activity and the title view; its doRecogWork result reports back
        // to RecognizeResultListener.
        CameraRecognizeUtil recognizeUtil = new CameraRecognizeUtil(mContext, mTv_commend_title);
        recognizeUtil.doRecogWork(path).listen(new RecognizeResultListener(this));
    }

    /**
     * The popup is created once, but its lists are rebuilt from the saved file on every show. Any
     * unsaved edits from an earlier opening are therefore discarded.
     */
    private void showQuickCreateWindow() {
        if (mQuickCreatePopup == null) {
            mQuickCreatePopup = new QuickCreatePopup(this);
        }
        // 读取已保存的常用功能，未保存时使用九个默认功能
        mQuickCreatePopup.savedEntries = JsonFileUtils.loadRawList(mQuickCreatePopup.activity, "FUNCTIONS_ENTRY");
        if (mQuickCreatePopup.savedEntries == null) {
            mQuickCreatePopup.savedEntries = new ArrayList<>();
            mQuickCreatePopup.savedEntries.add(mQuickCreatePopup.activity.getString(R.string.potential_customers));
            mQuickCreatePopup.savedEntries.add(mQuickCreatePopup.activity.getString(R.string.contact));
            mQuickCreatePopup.savedEntries.add(mQuickCreatePopup.activity.getString(R.string.my_customers));
            mQuickCreatePopup.savedEntries.add(mQuickCreatePopup.activity.getString(R.string.followup_record));
            mQuickCreatePopup.savedEntries.add(mQuickCreatePopup.activity.getString(R.string.sales_opportunity));
            mQuickCreatePopup.savedEntries.add(mQuickCreatePopup.activity.getString(R.string.work_summary));
            mQuickCreatePopup.savedEntries.add(mQuickCreatePopup.activity.getString(R.string.high_seas_customers));
            mQuickCreatePopup.savedEntries.add(mQuickCreatePopup.activity.getString(R.string.contract_order));
            mQuickCreatePopup.savedEntries.add(mQuickCreatePopup.activity.getString(R.string.after_sales_records));
        }
        // Copying keeps edits to the selected list from changing savedEntries.
        mQuickCreatePopup.selectedEntries = new ArrayList<>(mQuickCreatePopup.savedEntries);
        // Capped at nine like the grid; the empty string added next makes at most ten slots.
        if (mQuickCreatePopup.selectedEntries.size() > 9) {
            mQuickCreatePopup.selectedEntries = new ArrayList<>(mQuickCreatePopup.selectedEntries.subList(0, 9));
        }
        // 末尾留一个空位
        mQuickCreatePopup.selectedEntries.add("");
        // 可添加的功能 = 全部功能 - 已选功能
        mQuickCreatePopup.moreEntries = new ArrayList<>(mQuickCreatePopup.entryIcons.keySet());
        // Iterates by index over the selected list, including the trailing empty slot.
        for (int i = 0; i < mQuickCreatePopup.selectedEntries.size(); i++) {
            mQuickCreatePopup.moreEntries.remove(mQuickCreatePopup.selectedEntries.get(i));
        }
        // Both layout managers are built only once and keep their span lookups across showings.
        if (mQuickCreatePopup.entryLayoutManager == null) {
            mQuickCreatePopup.entryLayoutManager = new GridLayoutManager(mQuickCreatePopup.activity, 5);
            mQuickCreatePopup.entryLayoutManager.setSpanSizeLookup(new FirstSpanSizeLookup(mQuickCreatePopup));
            mQuickCreatePopup.entryView.setLayoutManager(mQuickCreatePopup.entryLayoutManager);
        }
        if (mQuickCreatePopup.moreLayoutManager == null) {
            mQuickCreatePopup.moreLayoutManager = new GridLayoutManager(mQuickCreatePopup.activity, 5);
            mQuickCreatePopup.moreLayoutManager.setSpanSizeLookup(new UnitSpanSizeLookup(mQuickCreatePopup));
            mQuickCreatePopup.moreFunctionsView.setLayoutManager(mQuickCreatePopup.moreLayoutManager);
        }
        // Adapters are created once, but the data list and adapter are set again on every show,
        // because both entry lists are new objects each time.
        if (mQuickCreatePopup.entryAdapter == null) {
            mQuickCreatePopup.entryAdapter = new FunctionEntryAdapter(mQuickCreatePopup.selectedEntries, "delete");
            mQuickCreatePopup.entryAdapter.setOnItemClickListener(new RemoveItemListener(mQuickCreatePopup));
        }
        mQuickCreatePopup.entryAdapter.setDataList(mQuickCreatePopup.selectedEntries);
        mQuickCreatePopup.entryView.setAdapter(mQuickCreatePopup.entryAdapter);
        if (mQuickCreatePopup.moreAdapter == null) {
            mQuickCreatePopup.moreAdapter = new FunctionEntryAdapter(mQuickCreatePopup.moreEntries, "add");
            mQuickCreatePopup.moreAdapter.setOnItemClickListener(new AddItemListener(mQuickCreatePopup));
        }
        mQuickCreatePopup.moreAdapter.setDataList(mQuickCreatePopup.moreEntries);
        mQuickCreatePopup.moreFunctionsView.setAdapter(mQuickCreatePopup.moreAdapter);
        // Placed at the top-start of the window that holds the shortcut grid, with no offset.
        mQuickCreatePopup.showAtLocation(mGv_function_entry, Gravity.TOP | Gravity.START, 0, 0);
    }

    /**
     * Builds the drop menu items; each item's type number is the value onItemClick(AdapterView,
     * ...) switches on.
     */
    private List<MenuItem> getIconMenuList() {
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.what_data_is_needed, 1, mPresenter.getMainActivity().getString(R.string.what_data_is_needed)));
        // The second item reads renew when AppUtils.isMember() is true and upgrade otherwise.
        menuItems.add(new MenuItem(R.drawable.upgrade_membership, 2, mPresenter.getMainActivity().getString(AppUtils.isMember() ?
                R.string.renew_membership : R.string.upgrade_membership)));
        menuItems.add(new MenuItem(R.drawable.want_to_feedback, 4, mPresenter.getMainActivity().getString(R.string.want_to_feedback)));
        return menuItems;
    }

    /**
     * Handles drop menu taps by item type: 1 opens the data-needs page, 2 opens membership with
     * source "home", and 4 opens feedback.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem item) {
        switch (item.type) {
            case 1:
                Intent intent1 = new Intent(getActivity(), WhatNeedsActivity.class);
                startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(mPresenter.getMainActivity(),
                        JoinMemberActivity.class);
                intent2.putExtra("source", "home");
                mPresenter.getMainActivity().startActivity(intent2);
                break;
            case 4:
                Intent intent3 = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent3);
                break;
            case 3:
                // Only member type 1 may enter select mode. Other users see a join dialog whose
                // message has its 标记X placeholder replaced with the save-to-address-book wording.
                if (AppUtils.getMemberType() == 1) {
                    openSelectMode();
                    StatsReporter.reportOperation("openSelectMode_Commend", null);
                } else {
                    String msg = MyApplication.mContext.getString(R.string.join_member_dialog_msg);
                    msg = msg.replace("标记X", "保存到通讯录");
                    JoinMemberDialog dialog = new JoinMemberDialog(mPresenter.getMainActivity(),
                            "home");
                    // Font size and message are set on the dialog before show is called.
                    dialog.textSize = 15;
                    dialog.text = msg;
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns a grid position into a label, then into a drawable id, then into an action. A label
     * missing from mAllFunctionsMap returns early without doing anything.
     */
    @Override
    public void onItemClick(View v, int position) {
        Integer pic = mAllFunctionsMap.get(mFunctionEntry.get(position));
        if (pic == null) {
            return;
        }
        Intent intent = new Intent();
        switch (pic) {
            case R.drawable.followup_record:
                intent.setClass(mContext, CustomerActivity.class);
                // Most tiles open CustomerActivity and use the intent type string as its mode tag.
                intent.setType("FOLLOWUP_RECORD");
                mContext.startActivity(intent);
                break;
            case R.drawable.function_contact:
                intent.setClass(mContext, CustomerActivity.class);
                intent.setType("CONTACT");
                mContext.startActivity(intent);
                break;
            case R.drawable.business_card_holder:
                ToastUtil.showToastRes(R.string.business_card_holder, 0);
                break;
            case R.drawable.contract_order:
                intent.setClass(mContext, CustomerActivity.class);
                intent.setType("CONTRACT_ORDER");
                mContext.startActivity(intent);
                break;
            case R.drawable.potential_customers:
                // Potential customers does not launch an activity; it switches the host activity
                // to position 3.
                mContext.setPosition(3);
                break;
            case R.drawable.my_customers:
                intent.setClass(mContext, CustomerActivity.class);
                intent.setType("MY_CUSTOMERS");
                mContext.startActivity(intent);
                break;
            case R.drawable.high_seas_customers:
                intent.setClass(mContext, CustomerActivity.class);
                intent.setType("HIGH_SEAS_CUSTOMERS");
                mContext.startActivity(intent);
                break;
            case R.drawable.sales_opportunity:
                intent.setClass(mContext, CustomerActivity.class);
                intent.setType("SALES_OPPORTUNITY");
                mContext.startActivity(intent);
                break;
            case R.drawable.after_sales_records:
                intent.setClass(mContext, CustomerActivity.class);
                intent.setType("AFTER_SALES_RECORDS");
                mContext.startActivity(intent);
                break;
            case R.drawable.work_summary:
                intent.setClass(mContext, CustomerActivity.class);
                intent.setType("WORK_SUMMARY");
                mContext.startActivity(intent);
                break;
            case R.drawable.scan_business_cards:
                // The three sheet buttons are wired to this fragment, so their taps arrive in
                // onClick under the take_photo, select_photo and select_cancel cases.
                mPhotoPickerDialog = new PhotoPickerDialog(mContext, R.style.ActionSheetDialogStyle);
                mPhotoPickerDialog.setClickListener(R.id.take_photo, this);
                mPhotoPickerDialog.setClickListener(R.id.select_photo, this);
                mPhotoPickerDialog.setClickListener(R.id.select_cancel, this);
                break;
            case R.drawable.send_business_cards:
                ToastUtil.showToastRes(R.string.send_business_cards, 0);
                break;
            // The quick-create tile is the entry initFunctionEntry always appends after the saved
            // shortcuts.
            case R.drawable.quick_create:
                showQuickCreateWindow();
                break;
            case R.drawable.radar_tracking:
                ToastUtil.showToastRes(R.string.radar_tracking, 0);
                break;
            default:
                break;
        }
    }

    /**
     * The loading dialog is shown before launching SmartCameraActivity; onActivityResult dismisses
     * it when TAKE_PHOTO comes back.
     */
    public void takePhoto() {
        mLoadingDialog.dialog.show();
        Intent intent = new Intent(mPresenter.getMainActivity(), SmartCameraActivity.class);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * Opens the system picker on external images, then shows the loading dialog until
     * onActivityResult runs.
     */
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent,
                SELECT_PHOTO);
        mLoadingDialog.dialog.show();
    }

    /**
     * This and the three methods below differ only in the toast label. Each one dismisses the
     * loading dialog so it does not stay on screen when the photo action cannot go ahead.
     */
    public void showNeverAskForSelectPhoto() {
        AppUtils.showToast(mPresenter.getMainActivity(), "从相册选择");
        mLoadingDialog.dialog.dismiss();
    }

    public void showNeverAskForTakePhoto() {
        AppUtils.showToast(mPresenter.getMainActivity(), "拍照");
        mLoadingDialog.dialog.dismiss();
    }

    public void showDeniedForSelectPhoto() {
        AppUtils.showToast(mPresenter.getMainActivity(), "从相册选择");
        mLoadingDialog.dialog.dismiss();
    }

    public void showDeniedForTakePhoto() {
        AppUtils.showToast(mPresenter.getMainActivity(), "拍照");
        mLoadingDialog.dialog.dismiss();
    }

    /**
     * A null customer list leaves the section's visibility unchanged. Otherwise a new two-column
     * layout manager and adapter are installed on each call, which happens on every resume.
     */
    public void setBriefingBoard(HomeModelBean data) {
        List<HomeModelBean.NormalBean> mHomeBriefingBoardList = data.getCustomerList();
        if (mHomeBriefingBoardList == null) return;
        mRl_briefing_board.setVisibility(View.VISIBLE);

        GridLayoutManager mGlManagerBriefingBoard = new GridLayoutManager(mContext, 2);
        mGlManagerBriefingBoard.setSpanSizeLookup(new CommendSpanSizeLookupAlt(this));
        mRv_briefing_board.setLayoutManager(mGlManagerBriefingBoard);
        mBriefingBoardAdapter = new HomeModelAdapter(mHomeBriefingBoardList);
        mRv_briefing_board.setAdapter(mBriefingBoardAdapter);
    }

    /**
     * Stores the stages for changeProcessView. Each of the first four stages is labelled as
     * name(num), and the first stage is preselected with its module details shown.
     */
    public void setContractOrder(HomeModelBean data) {
        mSaleList = data.getSaleList();
        if (mSaleList == null) return;
        mRl_contract_order.setVisibility(View.VISIBLE);

        for (int i = 0; i < mSaleList.size(); i++) {
            HomeModelBean.SaleListBean mSaleListBean = mSaleList.get(i);
            // For example, a stage named Signed with num 12 gets the label "Signed(12)".
            String nameId = mSaleListBean.getName() + "(" + mSaleListBean.getNum() + ")";
            // 合同订单管理项目展示
            HomeModelBean.SaleListBean.SaleModuleBean mSaleModule = mSaleListBean.getSaleModule();

            // Only indexes 0 to 3 have tabs; any further stages are ignored.
            switch (i) {
                case 0:
                    TextView mTv_contract_order_one = mRl_contract_order.findViewById(R.id.tv_contract_order_one);
                    mTv_contract_order_one.setText(nameId);
                    mTv_contract_order_one.setSelected(true);
                    mTv_contract_order_one.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    // Setting the first tab as the last selection lets changeProcessView start
                    // working after data arrives.
                    mLastSelectView = mTv_contract_order_one;
                    String firstHtmlText = "<font color = '#156AD8'>" + mSaleModule.getCount() + "</font>";
                    Spanned firstSpannedText = Html.fromHtml(mSaleModule.getName() + firstHtmlText);
                    String secondHtmlText = "<font color = '#FB4859'>" + mSaleModule.getAmount() + "</font>";
                    Spanned secondSpannedText = Html.fromHtml(mSaleModule.getSaleName() + secondHtmlText);

                    TextView mTv_order_process_content_one = mRl_contract_order.findViewById(R.id.tv_order_process_content_one);
                    TextView mTv_order_process_content_two = mRl_contract_order.findViewById(R.id.tv_order_process_content_two);
                    mTv_order_process_content_one.setText(firstSpannedText);
                    mTv_order_process_content_two.setText(secondSpannedText);
                    break;
                case 1:
                    TextView mTv_contract_order_two = mRl_contract_order.findViewById(R.id.tv_contract_order_two);
                    mTv_contract_order_two.setText(nameId);
                    break;
                case 2:
                    TextView mTv_contract_order_three = mRl_contract_order.findViewById(R.id.tv_contract_order_three);
                    mTv_contract_order_three.setText(nameId);
                    break;
                case 3:
                    TextView mTv_contract_order_four = mRl_contract_order.findViewById(R.id.tv_contract_order_four);
                    mTv_contract_order_four.setText(nameId);
                    break;
            }
        }
    }

    /**
     * Fills the opportunity list with the F06F1E color resource. It then labels up to five
     * trapezoid views as name(num); any further types are skipped.
     */
    public void setSalesOpportunity(HomeModelBean data) {
        List<HomeModelBean.NormalBean> mHomeSalesOpportunityList = data.getCustomerNotCommList();
        if (mHomeSalesOpportunityList == null) return;
        mRl_sales_opportunity.setVisibility(View.VISIBLE);

        GridLayoutManager mGlManagerSalesOpportunity = new GridLayoutManager(mContext, 2);
        mGlManagerSalesOpportunity.setSpanSizeLookup(new CommendSpanSizeLookup(this));
        mRv_sales_opportunity.setLayoutManager(mGlManagerSalesOpportunity);
        mSalesOpportunityAdapter = new HomeModelAdapter(mHomeSalesOpportunityList);
        mSalesOpportunityAdapter.setTextColor(R.color.F06F1E);
        mRv_sales_opportunity.setAdapter(mSalesOpportunityAdapter);

        List<HomeModelBean.NormalBean> mHomeOpportunityTypeList = data.getOpportunityTypeList();
        // A null type list returns after the list section is already visible, leaving the type
        // section unchanged.
        if (mHomeOpportunityTypeList == null) return;
        mRl_opportunity_type.setVisibility(View.VISIBLE);

        for (int i = 0; i < mHomeOpportunityTypeList.size(); i++) {
            HomeModelBean.NormalBean mNormalBean = mHomeOpportunityTypeList.get(i);
            String nameId = mNormalBean.getName() + "(" + mNormalBean.getNum() + ")";
            switch (i) {
                case 0:
                    mTv_trapezoid_one.setText(nameId);
                    break;
                case 1:
                    mTv_trapezoid_two.setText(nameId);
                    break;
                case 2:
                    mTv_trapezoid_three.setText(nameId);
                    break;
                case 3:
                    mTv_trapezoid_four.setText(nameId);
                    break;
                case 4:
                    mTv_trapezoid_five.setText(nameId);
                    break;
            }
        }
    }

    /**
     * Reads data.getCustomerNotCommList() into a two-column grid, applying the _19B883 color
     * resource; a null list leaves the section's visibility unchanged.
     */
    public void setFollowupRemind(HomeModelBean data) {
        List<HomeModelBean.NormalBean> mHomeFollowupRemindList = data.getCustomerNotCommList();
        if (mHomeFollowupRemindList == null) return;
        mRl_followup_remind.setVisibility(View.VISIBLE);

        GridLayoutManager mGlManagerFollowupRemind = new GridLayoutManager(mContext, 2);
        mGlManagerFollowupRemind.setSpanSizeLookup(new CommendSpanSizeLookupSecond(this));
        mRv_followup_remind.setLayoutManager(mGlManagerFollowupRemind);
        mFollowupRemindAdapter = new HomeModelAdapter(mHomeFollowupRemindList);
        mFollowupRemindAdapter.setTextColor(R.color._19B883);
        mRv_followup_remind.setAdapter(mFollowupRemindAdapter);
    }
}
