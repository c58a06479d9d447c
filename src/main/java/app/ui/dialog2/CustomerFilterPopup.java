/*
 * Builds a customer filter popup with two panels in one content area: an industry tree loaded
 * through JsonFileUtils under the name Industries, and a more-options panel whose customer types,
 * principals and participants come from a saved filter file. Header taps switch which panel is
 * visible. Both panels' clear and confirm buttons share ids, so clearing resets everything, and
 * confirming gathers industry names, a record flag, a date range and comma-joined ids into one
 * CommitListener call and then dismisses. Selection state lives in the menu beans' flags and in
 * selectedAreas, which is shared with FirstMenuAdapter and AreaTabAdapter. Show and dismiss slide
 * the content view vertically over 300 ms; dismiss() only starts the slide-out, and finishDismiss
 * removes the window and then notifies DismissListener.
 */
package app.ui.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.FirstMenuAdapter;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.MenuBean;
import com.calvilor.foxsaasapp.model.MyCustomerFilterBean;
import com.calvilor.foxsaasapp.ui.view.CustomizeFlowLayout.TagFlowLayout;
import com.calvilor.foxsaasapp.ui.view.MyFlexboxLayoutManager;
import com.calvilor.foxsaasapp.ui.view.SelectTextTab;

import app.crm.listener.AreaTabAdapter;
import app.listener.FirstMenuHolder;
import app.listener.ItemClickCallback;
import app.util.JsonFileUtils;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import app.util.AppUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * produce:客户筛选页
 */
public class CustomerFilterPopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Host activity, used for inflating, strings, colors, the date pickers and hiding the
     * keyboard; the item adapter reaches it through getActivity.
     */
    public Activity activity;
    /**
     * Header tabs; onClick recolors them and swaps their right-hand arrow drawable to mark the
     * open panel.
     */
    public TextView industryView, areaView, moreView;

    /**
     * The view the show and dismiss slides translate; its measured height sets the slide distance.
     */
    public View contentView;
    /**
     * Holds both the industry panel and the more-options panel; onClick shows one by setting the
     * other to GONE.
     */
    public RelativeLayout contentLayout;
    public View industryPanel;
    public View moreOptionsPanel;

    /**
     * Selected second-level entries. This is the same list object given to FirstMenuAdapter and
     * AreaTabAdapter, so the popup and both adapters work on one selection. Once industries have
     * loaded, it starts out holding only the synthetic All entry.
     */
    public List<MenuBean.IndustryAreaListBean> selectedAreas = new ArrayList<>();//第二级目录选中元素
    public FirstMenuAdapter firstMenuAdapter;
    public AreaTabAdapter tagAdapter;
    /**
     * Stays this empty list when the industries list fails to load; otherwise it becomes the
     * loaded list itself, with the All menu inserted at index 0.
     */
    public List<MenuBean> firstMenus = new ArrayList<>();

    /**
     * These show placeholder strings until a date is picked; confirm treats a placeholder as no
     * date, and clear restores them.
     */
    public TextView startDateView, endDateView;
    public SelectTextTab hasRecordTab, noRecordTab;
    public TextView clearView;

    /**
     * Joined with commas into the customer-type argument of CommitListener.commit; the clear
     * action empties it only when customerTypesAdapter exists.
     */
    public ArrayList<String> selectedTypeNames = new ArrayList<>();//客户类型
    /**
     * Set only when the saved filter file is read; confirm takes principal and participant
     * selections from its lists and skips both when it is null.
     */
    public MyCustomerFilterBean filterBean;
    /**
     * Called once per confirm with the collected filter; when it is null, confirm only closes the
     * popup.
     */
    public CommitListener commitListener;

    public DismissListener dismissListener;

    public CustomerFilterPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;

        View view = View.inflate(activity, R.layout.potential_customers_filter, null);
        // contentView is the inner filter_content view, not the inflated root, so the slide
        // animations move only the panel area.
        contentView = view.findViewById(R.id.filter_content);
        setContentView(view);

        // 通过反射关闭触摸模态，让弹窗外的触摸事件可以继续传递
        try {
            // If the hidden setTouchModal method cannot be found or invoked, the exception is only
            // printed and the popup keeps PopupWindow's default touch handling.
            Method m = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            m.setAccessible(true);
            m.invoke(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        industryView = view.findViewById(R.id.filter_industry);
        areaView = view.findViewById(R.id.filter_area);
        moreView = view.findViewById(R.id.filter_more);
        RelativeLayout filterHead = view.findViewById(R.id.filter_head);
        contentLayout = view.findViewById(R.id.filter_content_layout);

        industryView.setOnClickListener(this);
        areaView.setOnClickListener(this);
        moreView.setOnClickListener(this);

        areaView.setOnClickListener(this);

        //行业
        industryPanel = View.inflate(this.activity, R.layout.filter_layout, null);
        // Both panels go into the same RelativeLayout at the same position; the later-added more
        // panel draws above this one until onClick hides one of them.
        contentLayout.addView(industryPanel);
        TextView selectOption = industryPanel.findViewById(R.id.filter_select_option);
        clearView = industryPanel.findViewById(R.id.filter_clear_option);
        TextView determineView = industryPanel.findViewById(R.id.filter_determine);
        // The industry panel's clear and confirm buttons use the same ids as the more panel's, so
        // onClick handles both through its filter_clear_option and filter_determine cases.
        clearView.setOnClickListener(this);
        determineView.setOnClickListener(this);
        selectOption.setText(this.activity.getString(R.string.industries_select));

        // When the list is null or empty the whole industry block is skipped. firstMenuAdapter and
        // tagAdapter then stay null, which the clear action's tagAdapter check covers.
        List<MenuBean> menuBeans = JsonFileUtils.loadList(MenuBean.class, "Industries");
        if (menuBeans != null && menuBeans.size() >= 1) {
            // The All menu starts selected with an empty second-level list; the loop below gives
            // it a single entry.
            MenuBean allBean = new MenuBean();//行业中的‘全部’按钮
            allBean.setName(this.activity.getString(R.string.industries_all));
            allBean.setHasSelect(true);
            allBean.setIndustryAreaList(new ArrayList<>());
            // firstMenus aliases the loaded list, so the insert at 0 changes that list too.
            firstMenus = menuBeans;
            firstMenus.add(0, allBean);

            List<String> north_South_list = new ArrayList<>();//保存南北区的集合
            List<String> district_list = new ArrayList<>();//保存地区的集合;

            for (int i = 0; i < firstMenus.size(); i++) {
                MenuBean menuBean = firstMenus.get(i);
                List<MenuBean.IndustryAreaListBean> secondMenus = menuBean.getIndustryAreaList();

                // Each first menu gets a synthetic whole-group entry named after the menu plus the
                // menu_all suffix. It copies the menu's code, id and pid and is inserted at index
                // 0 of the menu's second-level list below. Clear and the confirm name builder both
                // rely on index 0 being this entry.
                MenuBean.IndustryAreaListBean tempBean = new MenuBean.IndustryAreaListBean();
                tempBean.setCode(menuBean.getCode());
                tempBean.setName(menuBean.getName() + MyApplication.mContext.getString(R.string.menu_all));
                tempBean.setId(menuBean.getId());
                tempBean.setPid(menuBean.getPid());
                tempBean.setSelect(false);
                // Only the All menu's entry is pre-selected and renamed to the industries_all
                // label. selectedAreas is still empty here, so contains is false and the entry is
                // added. Example: loaded menus A and B give firstMenus [All, A, B], and each
                // second-level list starts with its whole-group entry; selectedAreas holds just
                // the All entry.
                if (i == 0 && !selectedAreas.contains(tempBean)) {
                    tempBean.setSelect(true);
                    tempBean.setName(MyApplication.mContext.getString(R.string.industries_all));
                    selectedAreas.add(tempBean);
                }

                for (int k = 0; k < north_South_list.size(); k++) {
                    if (TextUtils.equals(north_South_list.get(k), menuBean.getName())) {
                        menuBean.setHasSelect(true);
                        tempBean.setSelect(true);
                        selectedAreas.add(tempBean);
                        MenuBean menuBean1 = firstMenus.get(0);
                        menuBean1.setHasSelect(false);
                        if (menuBean1.getIndustryAreaList().size() > 0) {
                            MenuBean.IndustryAreaListBean industryAreaListBean = menuBean1.getIndustryAreaList().get(0);
                            industryAreaListBean.setSelect(false);
                            if (selectedAreas.contains(industryAreaListBean)) {
                                selectedAreas.remove(industryAreaListBean);
                            }
                        }
                    }
                }

                secondMenus.add(0, tempBean);
                for (int j = 0; j < secondMenus.size(); j++) {
                    MenuBean.IndustryAreaListBean secondMenu = secondMenus.get(j);
                    for (int k = 0; k < district_list.size(); k++) {
                        if (TextUtils.equals(district_list.get(k), secondMenu.getName())) {
                            menuBean.setHasSelect(true);
                            secondMenu.setSelect(true);
                            selectedAreas.add(secondMenu);
                            MenuBean menuBean2 = firstMenus.get(0);
                            menuBean2.setHasSelect(false);

                            MenuBean.IndustryAreaListBean industryAreaListBean = menuBean2.getIndustryAreaList().get(0);
                            industryAreaListBean.setSelect(false);
                            if (selectedAreas.contains(industryAreaListBean)) {
                                selectedAreas.remove(industryAreaListBean);
                            }
                        }
                    }
                }
            }

            RecyclerView firstMenuRV = industryPanel.findViewById(R.id.filter_first_menu);
            RecyclerView secondMenuRV = industryPanel.findViewById(R.id.filter_second_menu);
            TagFlowLayout mFlowLayout = industryPanel.findViewById(R.id.filter_TagFlowLayout);

            // The first-level adapter is handed the second-level RecyclerView and drives it;
            // selection changes reach the popup through FilterSelectListener, which is given this
            // popup.
            firstMenuAdapter = new FirstMenuAdapter(firstMenus, selectedAreas,
                    R.layout.first_menu_item, secondMenuRV,
                    new FilterSelectListener(this));

            firstMenuRV.setAdapter(firstMenuAdapter);
            // Taps on first-level rows arrive through an item touch listener built by
            // FirstMenuHolder, not through per-item click listeners.
            firstMenuRV.addOnItemTouchListener(new FirstMenuHolder(firstMenuAdapter).createClickListener(firstMenuRV));

            // The tag layout shares firstMenus, selectedAreas and the first-level adapter, so tags
            // and lists act on the same objects.
            tagAdapter = new AreaTabAdapter(firstMenus, selectedAreas, firstMenuAdapter);
            mFlowLayout.setAdapter(tagAdapter);
            // Marks the All menu as the current first-level row before the layout manager is
            // attached.
            firstMenuAdapter.updateSelectedPosition(0);
            firstMenuRV.setLayoutManager(new LinearLayoutManager(this.activity));
        }

        //更多
        moreOptionsPanel = View.inflate(this.activity, R.layout.filter_more_options, null);
        contentLayout.addView(moreOptionsPanel);
        clearView = moreOptionsPanel.findViewById(R.id.filter_clear_option);
        TextView determineView1 = moreOptionsPanel.findViewById(R.id.filter_determine);
        clearView.setOnClickListener(this);
        determineView1.setOnClickListener(this);

        // The two record tabs form an optional pair; see the filter_hasRecord and filter_noRecord
        // cases in onClick.
        hasRecordTab = moreOptionsPanel.findViewById(R.id.filter_hasRecord);
        noRecordTab = moreOptionsPanel.findViewById(R.id.filter_noRecord);
        startDateView = moreOptionsPanel.findViewById(R.id.filter_start_date);
        endDateView = moreOptionsPanel.findViewById(R.id.filter_end_date);
        hasRecordTab.setOnClickListener(this);
        noRecordTab.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

        // If the saved filter cannot be read, info is null, so filterBean and the three item
        // adapters stay null and the three lists get no adapter.
        MyCustomerFilterBean info = JsonFileUtils.readObjectFile(
                JsonFileUtils.getFile(this.activity, "MY_CUSTOMER_FILTER_FILE"), MyCustomerFilterBean.class);
        if (info != null) {
            filterBean = info;

            RecyclerView customerTypes = moreOptionsPanel.findViewById(R.id.rv_customer_types);
            RecyclerView principal = moreOptionsPanel.findViewById(R.id.rv_principal);
            RecyclerView participants = moreOptionsPanel.findViewById(R.id.rv_participants);
            // Each RecyclerView needs its own layout manager instance, since a layout manager can
            // be attached to only one RecyclerView.
            customerTypes.setLayoutManager(createFlexLayoutManager());
            principal.setLayoutManager(createFlexLayoutManager());
            participants.setLayoutManager(createFlexLayoutManager());

            List<MyCustomerFilterBean.CustomerTypesBean> customerTypesList = info.getCustomerTypes();
            List<MyCustomerFilterBean.PersonChargeBean> personChargeList = info.getPersonCharge();
            List<MyCustomerFilterBean.ParticipantBean> participantList = info.getParticipant();
            // The listType string decides which bean class onBindViewHolder and clear cast each
            // item to; it must match the list's element type, or the cast throws
            // ClassCastException.
            customerTypesAdapter = new FilterItemAdapter(customerTypesList, "customer_types");
            principalAdapter = new FilterItemAdapter(personChargeList, "principal");
            participantsAdapter = new FilterItemAdapter(participantList, "participants");

            customerTypes.setAdapter(customerTypesAdapter);
            principal.setAdapter(principalAdapter);
            participants.setAdapter(participantsAdapter);
            // Each click listener is given this popup and the same list object that its adapter
            // binds from.
            customerTypesAdapter.setOnItemClickListener(new CustomerTypeClickListener(this, customerTypesList));
            principalAdapter.setOnItemClickListener(new PersonChargeClickListener(this, personChargeList));
            participantsAdapter.setOnItemClickListener(new CustomerFilterItemClickListener(this, participantList));
        }
    }

    /**
     * Only reassigns this popup's field and returns the same list; this method gives nothing new
     * to the two adapters, which were handed the earlier list.
     */
    public static List setSelectedAreas(CustomerFilterPopup popup, List areas) {
        popup.selectedAreas = areas;
        return areas;
    }

    public static View getFilterContent(CustomerFilterPopup popup) {
        return popup.contentView;
    }

    public static AreaTabAdapter getTagAdapter(CustomerFilterPopup popup) {
        return popup.tagAdapter;
    }

    // 弹出时内容区域从顶部滑入
    public static void playShowAnimation(CustomerFilterPopup popup) {
        // If the view has not been measured yet, height is 0 and the content appears without
        // sliding. Example: a height of 600 starts the view at -600, one full height above its
        // resting place.
        int height = popup.contentView.getHeight();
        popup.contentView.setTranslationY(-height);
        // setListener(null) clears a listener left on this view's animator by dismiss. A
        // ViewPropertyAnimator keeps its listener for later animations, so that end listener would
        // otherwise fire again when this slide ends.
        popup.contentView.animate().translationY(0).setDuration(300).setListener(null).start();
    }

    public static TextView getStartDateView(CustomerFilterPopup popup) {
        return popup.startDateView;
    }

    public static Activity getActivity(CustomerFilterPopup popup) {
        return popup.activity;
    }

    public static TextView getEndDateView(CustomerFilterPopup popup) {
        return popup.endDateView;
    }

    public static ArrayList getSelectedTypeNames(CustomerFilterPopup popup) {
        return popup.selectedTypeNames;
    }

    public static FilterItemAdapter getPrincipalAdapter(CustomerFilterPopup popup) {
        return popup.principalAdapter;
    }

    public static FilterItemAdapter getParticipantsAdapter(CustomerFilterPopup popup) {
        return popup.participantsAdapter;
    }

    // 收起动画结束后真正关闭弹窗
    public static void finishDismiss(CustomerFilterPopup popup) {
        // Goes through superDismiss because this class's dismiss() only starts the slide-out and
        // would begin another animation. The listener is told after the window is gone.
        popup.superDismiss();
        if (popup.dismissListener != null) {
            popup.dismissListener.onDismiss();
        }
    }

    /**
     * Lets the static finishDismiss reach PopupWindow.dismiss on a given instance, which a static
     * method cannot do with super.
     */
    private void superDismiss() {
        super.dismiss();
    }

    public final MyFlexboxLayoutManager createFlexLayoutManager() {
        MyFlexboxLayoutManager myFlexboxLayoutManager = new MyFlexboxLayoutManager(activity);
        //设置主轴排列方式
        myFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//从左到右排列
        //设置是否换行
        myFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//换行
        //设置子项对齐方式
        myFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//左对齐
        return myFlexboxLayoutManager;
    }

    /**
     * Set only when the saved filter file is read; the clear action checks each for null before
     * use.
     */
    public FilterItemAdapter customerTypesAdapter, principalAdapter, participantsAdapter;

    /**
     * One adapter class serves all three more-panel lists. The raw items list is cast per listType
     * in bind and clear. Each row is a SelectTextTab whose selected look follows the bean's
     * isSelect flag.
     */
    class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.ItemViewHolder> {

        public List items;
        /**
         * Replaced by the constructor argument; an unknown value makes bind set nothing on the row
         * and makes clear change nothing.
         */
        public String listType = "customer_types";
        public ItemClickCallback itemClickListener;

        public FilterItemAdapter(List items, String listType) {
            this.items = items;
            this.listType = listType;
        }

        public void setOnItemClickListener(ItemClickCallback listener) {
            this.itemClickListener = listener;
        }

        /**
         * The listener captures the bind-time position; the RecyclerView lint check that warns
         * about this is suppressed.
         */
        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            SelectTextTab itemView = (SelectTextTab) holder.itemView;
            Object data = items.get(position);
            switch (listType) {
                case "customer_types":
                    MyCustomerFilterBean.CustomerTypesBean customerTypesBean = (MyCustomerFilterBean.CustomerTypesBean) data;
                    itemView.setText(customerTypesBean.getValue());
                    itemView.setSelect(customerTypesBean.isSelect());
                    break;
                case "principal":
                    MyCustomerFilterBean.PersonChargeBean personChargeBean = (MyCustomerFilterBean.PersonChargeBean) data;
                    itemView.setText(personChargeBean.getChargeUserName());
                    itemView.setSelect(personChargeBean.isSelect());
                    break;
                case "participants":
                    MyCustomerFilterBean.ParticipantBean participantBean = (MyCustomerFilterBean.ParticipantBean) data;
                    itemView.setText(participantBean.getUserName());
                    itemView.setSelect(participantBean.isSelect());
                    break;
            }
            itemView.setOnClickListener(new FilterItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // items must not be null, or this throws NullPointerException.
            return items.size();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SelectTextTab itemView = new SelectTextTab(getActivity(CustomerFilterPopup.this));
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    AppUtils.dp2px(24));
            lps.setMargins(0, 0, AppUtils.dp2px(10), AppUtils.dp2px(10));
            itemView.setGravity(Gravity.CENTER);
            itemView.setPadding(AppUtils.dp2px(5), 0, AppUtils.dp2px(5), 0);
            itemView.setMaxLines(1);
            itemView.setEllipsize(TextUtils.TruncateAt.END);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            itemView.setLayoutParams(lps);

            itemView.setTextColor(ContextCompat.getColor(getActivity(CustomerFilterPopup.this), R.color._666666));

            return new ItemViewHolder(itemView);
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            public ItemViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Unsets every item's select flag for this list type and rebinds all rows. It leaves the
         * popup's selectedTypeNames alone; the clear action empties that separately.
         */
        public void clear() {
            for (int i = 0; i < items.size(); i++) {
                Object object = items.get(i);
                switch (listType) {
                    case "customer_types":
                        MyCustomerFilterBean.CustomerTypesBean o1 = (MyCustomerFilterBean.CustomerTypesBean) object;
                        o1.setSelect(false);
                        break;
                    case "principal":
                        MyCustomerFilterBean.PersonChargeBean o2 = (MyCustomerFilterBean.PersonChargeBean) object;
                        o2.setSelect(false);
                        break;
                    case "participants":
                        MyCustomerFilterBean.ParticipantBean o3 = (MyCustomerFilterBean.ParticipantBean) object;
                        o3.setSelect(false);
                        break;
                }
            }
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void dismiss() {

        // onBeforeDismiss fires before the slide-out starts; the listener's onDismiss comes only
        // from finishDismiss.
        if (dismissListener != null) {
            dismissListener.onBeforeDismiss();
        }

        final DismissEndListener endListener = new DismissEndListener(this);

        // Slides the content up by its own height over 300 ms. This method never calls
        // PopupWindow.dismiss; within this class, only finishDismiss removes the window.
        int height = contentView.getHeight();
        // Resets the translation to 0 first, so the slide starts from the resting place even if a
        // show slide was still running.
        contentView.setTranslationY(0);
        contentView.animate().translationY(-height).setListener(new ChainedEndListener(this, endListener))
                .setDuration(300).start();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Hides both panels, then shows only the industry panel, so just one is visible
            // afterwards.
            case R.id.filter_industry:
                if (industryPanel != null)
                    industryPanel.setVisibility(View.GONE);
                if (moreOptionsPanel != null)
                    moreOptionsPanel.setVisibility(View.GONE);
                industryView.setTextColor(ContextCompat.getColor(activity, R.color.filter_Select_text));
                areaView.setTextColor(ContextCompat.getColor(activity, R.color.filter_unSelect_text));
                moreView.setTextColor(ContextCompat.getColor(activity, R.color.filter_unSelect_text));

                // setCompoundDrawables uses the drawable's current bounds, so the bounds are set
                // to its minimum size first; zero bounds would draw nothing.
                Drawable drawable = ContextCompat.getDrawable(
                        MyApplication.mContext, R.drawable.pull_orange);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                industryView.setCompoundDrawables(null, null, drawable, null);
                Drawable unselectDrawable = ContextCompat.getDrawable(
                        MyApplication.mContext, R.drawable.pull_gray);
                unselectDrawable.setBounds(0, 0, unselectDrawable.getMinimumWidth(),
                        unselectDrawable.getMinimumHeight());
                areaView.setCompoundDrawables(null, null, unselectDrawable, null);
                moreView.setCompoundDrawables(null, null, unselectDrawable, null);

                if (industryPanel != null)
                    industryPanel.setVisibility(View.VISIBLE);
                break;
            // Same steps as the industry case with roles swapped: the more header gets the orange
            // arrow and the more panel is shown.
            case R.id.filter_more:
                if (industryPanel != null)
                    industryPanel.setVisibility(View.GONE);
                if (moreOptionsPanel != null)
                    moreOptionsPanel.setVisibility(View.GONE);

                industryView.setTextColor(ContextCompat.getColor(activity, R.color.filter_unSelect_text));
                areaView.setTextColor(ContextCompat.getColor(activity, R.color.filter_unSelect_text));
                moreView.setTextColor(ContextCompat.getColor(activity, R.color.filter_Select_text));

                Drawable drawable2 = ContextCompat.getDrawable(
                        MyApplication.mContext, R.drawable.pull_orange);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                        drawable2.getMinimumHeight());
                moreView.setCompoundDrawables(null, null, drawable2, null);

                Drawable unselectDrawable2 = ContextCompat.getDrawable(
                        MyApplication.mContext, R.drawable.pull_gray);
                unselectDrawable2.setBounds(0, 0, unselectDrawable2.getMinimumWidth(),
                        unselectDrawable2.getMinimumHeight());
                areaView.setCompoundDrawables(null, null, unselectDrawable2, null);
                industryView.setCompoundDrawables(null, null, unselectDrawable2, null);

                if (moreOptionsPanel != null)
                    moreOptionsPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.filter_clear_option://清空
                // When anything is selected, each selected first menu has its selected
                // second-level entries unset and redrawn. Every first menu is then flagged
                // unselected except the All menu at index 0, and selectedAreas is emptied.
                if (selectedAreas.size() > 0) {
                    for (int i = 0; i < firstMenus.size(); i++) {
                        MenuBean menuBean = firstMenus.get(i);
                        if (menuBean.isHasSelect()) {
                            // 遍历当前一级菜单下的二级列表 , 并取消第一级的选中状态
                            List<MenuBean.IndustryAreaListBean> secondMenus = menuBean.getIndustryAreaList();
                            for (int j = 0; j < secondMenus.size(); j++) {
                                MenuBean.IndustryAreaListBean secondMenu = secondMenus.get(j);
                                if (secondMenu.isSelect()) {
                                    secondMenu.setSelect(false);
                                    firstMenuAdapter.updateSecondMenuItem(j);
                                }
                            }
                        }
                        if (i == 0) {
                            menuBean.setHasSelect(true);
                        } else {
                            menuBean.setHasSelect(false);
                        }
                        firstMenuAdapter.notifyItemChanged(i);
                    }
                    selectedAreas.clear();
                }

                // With industries loaded, the All menu and its index-0 entry are reselected and
                // put back in selectedAreas. After a clear, the industry filter holds just that
                // entry, as it does right after construction.
                if (tagAdapter != null) {
                    MenuBean menuBean = firstMenus.get(0);
                    menuBean.setHasSelect(true);
                    MenuBean.IndustryAreaListBean firstBean = menuBean.getIndustryAreaList().get(0);
                    firstBean.setSelect(true);
                    selectedAreas.add(firstBean);
                    tagAdapter.notifyTagsChanged();
                    firstMenuAdapter.updateSelectedPosition(0);
                }

                // The more panel's lists are reset whichever clear button was tapped;
                // selectedTypeNames is emptied only together with the type adapter.
                if (customerTypesAdapter != null) {
                    customerTypesAdapter.clear();
                    selectedTypeNames.clear();
                }
                if (principalAdapter != null) {
                    principalAdapter.clear();
                }
                if (participantsAdapter != null) {
                    participantsAdapter.clear();
                }

                hasRecordTab.setSelect(false);
                noRecordTab.setSelect(false);
                // The placeholder texts must be restored exactly, because confirm treats a date
                // label equal to these strings as no date.
                startDateView.setText(R.string.start_date);
                startDateView.setTextColor(ContextCompat.getColor(activity, R.color.color666666));
                endDateView.setText(R.string.end_date);
                endDateView.setTextColor(ContextCompat.getColor(activity, R.color.color666666));

                startDateView.setBackgroundResource(R.drawable.text_unselect_bg);
                endDateView.setBackgroundResource(R.drawable.text_unselect_bg);

                break;
            case R.id.filter_determine:
                // Slot 0 holds the first-level names and slot 1 the second-level names; both are
                // null when no industries were loaded.
                String[] selectValues = industryId_areaId();

                if (commitListener != null) {
                    // An empty value means no record filter. The tab toggles keep at most one tab
                    // selected; if both were selected, "0" would win because it is checked second.
                    String hasRecord = "";
                    if (hasRecordTab.isSelect()) {
                        hasRecord = "1";
                    }
                    if (noRecordTab.isSelect()) {
                        hasRecord = "0";
                    }
                    String startDate = startDateView.getText().toString();
                    String endDate = endDateView.getText().toString();
                    if (TextUtils.equals(startDate, activity.getString(R.string.start_date))) {
                        startDate = "";
                    }
                    if (TextUtils.equals(endDate, activity.getString(R.string.end_date))) {
                        endDate = "";
                    }

                    // Joins with commas and no trailing comma. Example: ["a", "b"] becomes "a,b",
                    // and an empty list gives "".
                    StringBuilder typeIDs = new StringBuilder();
                    for (int i = 0; i < selectedTypeNames.size(); i++) {
                        typeIDs.append(selectedTypeNames.get(i));
                        if (i != selectedTypeNames.size() - 1) {
                            typeIDs.append(",");
                        }
                    }

                    StringBuilder principalIDs = new StringBuilder();
                    StringBuilder participantIDs = new StringBuilder();
                    // Principal and participant ids come from the select flags in filterBean's
                    // lists, with a comma before each id after the first. Example: selected
                    // principals with ids 4 and 9 give "4,9". Without filterBean both strings are
                    // empty.
                    if (filterBean != null) {
                        for (MyCustomerFilterBean.PersonChargeBean bean : filterBean.getPersonCharge()) {
                            if (bean.isSelect()) {
                                if (principalIDs.length() > 0) {
                                    principalIDs.append(",");
                                }
                                principalIDs.append(bean.getChargeUserId());
                            }
                        }

                        for (MyCustomerFilterBean.ParticipantBean bean : filterBean.getParticipant()) {
                            if (bean.isSelect()) {
                                if (participantIDs.length() > 0) {
                                    participantIDs.append(",");
                                }
                                participantIDs.append(bean.getUserId());
                            }
                        }
                    }

                    commitListener.commit(selectValues[0], selectValues[1],
                            hasRecord, startDate, endDate,
                            typeIDs.toString(), principalIDs.toString(), participantIDs.toString());
                }

                // Dismisses even when no commit listener is set, so confirm always starts closing
                // the popup.
                dismiss();
                break;
            // Tapping a selected tab unselects it; tapping an unselected one selects it and
            // unselects the other. The pair therefore has three states: has records, no records,
            // or neither.
            case R.id.filter_hasRecord:
                if (hasRecordTab.isSelect()) {
                    hasRecordTab.setSelect(false);
                } else {
                    hasRecordTab.setSelect(true);
                    noRecordTab.setSelect(false);
                }
                break;
            case R.id.filter_noRecord:
                if (noRecordTab.isSelect()) {
                    noRecordTab.setSelect(false);
                } else {
                    hasRecordTab.setSelect(false);
                    noRecordTab.setSelect(true);
                }
                break;
            case R.id.filter_start_date:
                // A new dialog-style picker is built on each tap, and the chosen date is delivered
                // to StartDateCallback, which holds this popup. The end-date case works the same
                // way with EndDateCallback.
                StartDateCallback startDateCallback = new StartDateCallback(this);
                PickerOptions startOptions = new PickerOptions(2);
                startOptions.context = activity;
                startOptions.timeSelectListener = startDateCallback;
                startOptions.isDialog = true;
                new TimePickerView(startOptions).show();
                break;
            case R.id.filter_end_date:
                EndDateCallback endDateCallback = new EndDateCallback(this);
                PickerOptions endOptions = new PickerOptions(2);
                endOptions.context = activity;
                endOptions.timeSelectListener = endDateCallback;
                endOptions.isDialog = true;
                new TimePickerView(endOptions).show();
                break;
            default:
                break;
        }
    }

    private String[] industryId_areaId() {
        String[] selectValues = new String[2];
        List<MenuBean> menuBeanList = new ArrayList<>();
        List<String> areaList = new ArrayList<>();
        List<String> industryList = new ArrayList<>();
        // With no first menus, both slots come back null rather than empty strings.
        if (firstMenus == null || firstMenus.size() <= 0) {
            return selectValues;
        }
        // Only first menus flagged hasSelect are considered, in list order.
        for (int i = 0; i < firstMenus.size(); i++) {
            MenuBean menuBean = firstMenus.get(i);
            if (menuBean.isHasSelect()) {
                menuBeanList.add(menuBean);
            }
        }

        List<String> selectValueList = new ArrayList<>();
        StringBuffer ids = new StringBuffer();
        StringBuffer ids2 = new StringBuffer();

        for (int i = 0; i < menuBeanList.size(); i++) {
            MenuBean menuBean = menuBeanList.get(i);

            List<MenuBean.IndustryAreaListBean> secondMenus = menuBean.getIndustryAreaList();
            boolean isRepeat = false;

            // isRepeat ends up following the last selected entry. It is true when that entry is a
            // real second-level entry (j > 0), and false when only the index-0 whole-group entry
            // is selected or nothing is. The index-0 name is added and removed right away, so it
            // never reaches ids2.
            for (int j = 0; j < secondMenus.size(); j++) {
                MenuBean.IndustryAreaListBean secondMenu = secondMenus.get(j);
                if (secondMenu.isSelect()) {
                    selectValueList.add(secondMenu.getName());
                    if (j == 0) {
                        selectValueList.remove(secondMenu.getName());
                        isRepeat = false;
                    } else {
                        isRepeat = true;
                    }
                }
            }
            // Real entries go to ids2, each followed by a comma; the list is then cleared so the
            // next menu starts empty.
            if (isRepeat) {
                for (int k = 0; k < selectValueList.size(); k++) {
                    String tmp = selectValueList.get(k);
                    // Skips a name that was already added to ids2.
                    if (!industryList.contains(tmp)) {
                        ids2.append(tmp);
                        ids2.append(",");
                        industryList.add(tmp);
                    }
                }
                selectValueList.clear();
            } else {
                // Otherwise the menu counts as picked as a whole, and the name from its getName
                // goes to ids.
                String name = menuBean.getName();
                if ((TextUtils.equals(name, MyApplication.mContext.getString(R.string.area_all))
                        || TextUtils.equals(name, MyApplication.mContext.getString(R.string.industries_all)))) {
                    name = "";
                }
                areaList.add(name);
                ids.append(menuBean.getName());
                ids.append(",");
            }
        }
        // Drops the one trailing comma. Example: menu X with entries a and b selected and menu Y
        // with only its whole-group entry selected give ids "Y" and ids2 "a,b". After a clear only
        // the All menu is flagged, so slot 0 is its label and slot 1 is empty.
        if (ids.length() > 0) {
            ids = ids.replace(ids.length() - 1, ids.length(), "");
        }
        if (ids2.length() > 0) {
            ids2 = ids2.replace((ids2.length() - 1), ids2.length(), "");
        }
        selectValues[0] = ids.toString();
        selectValues[1] = ids2.toString();
        return selectValues;
    }

    /**
     * onBeforeDismiss is called when dismiss() starts the slide-out; onDismiss is called by
     * finishDismiss after the window has been removed.
     */
    public interface DismissListener {
        void onDismiss();

        void onBeforeDismiss();
    }

    public void setOnCustomDismissListener(DismissListener dismissListener) {
        // Holds a single listener: setting another replaces it, and null stops both calls.
        this.dismissListener = dismissListener;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);

        // The local contentView is the anchor, not the content field. The ShowRunnable for this
        // popup is posted to it with a 1 ms delay, so it runs on a later pass of the main thread's
        // queue, after this call returns.
        final View contentView = anchor;
        final Runnable task = new ShowRunnable(this);
        contentView.postDelayed(task, 1);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

        super.showAtLocation(parent, gravity, x, y);

        final View contentView = parent;
        // Posts the same deferred ShowRunnable as showAsDropDown, this time on the parent view.
        final Runnable task = new ShowRunnable(this);
        contentView.postDelayed(task, 1);
    }

    /**
     * Arguments, in order: slot 0 and slot 1 from the industry name builder; "1", "0" or "" for
     * the record filter; the two dates, each "" when unset; then comma-joined customer type
     * values, principal ids and participant ids.
     */
    public interface CommitListener {
        void commit(String firstMenuNames, String secondMenuNames,
                    String hasRecord, String startDate,
                    String endDate, String customerTypeIds,
                    String principalIds, String participantIds);

    }

    public void setCommitListener(CommitListener commitListener) {
        this.commitListener = commitListener;
    }

    /**
     * Replays a header tap for an outside tab id, so the same panel-switching code in onClick
     * runs; ids with no mapping do nothing.
     */
    public void selectCommendTab(@IdRes int id) {
        switch (id) {
            case R.id.tv_commend_industry:
                onClick(industryView);
                break;
            case R.id.tv_commend_area:
                onClick(areaView);
                break;
            case R.id.tv_commend_more:
                onClick(moreView);
                break;
            default:
                break;
        }
    }

    public void showAnchored(View anchor) {
        AppUtils.hideSoftInput(activity);
        // A background is set even though it is transparent, since older Android versions hand the
        // back key to a PopupWindow only when it has one.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.getPaint().setColor(MyApplication.mContext.getResources().getColor(android.R.color.transparent));
        setBackgroundDrawable(shapeDrawable);
        setOutsideTouchable(false);
        // Focusable, so the popup receives key events such as back.
        setFocusable(true);
        setAnimationStyle(R.style.custom_anim_pop);

        Rect frame = new Rect();
        anchor.getGlobalVisibleRect(frame);
        // The window height is the screen height minus the anchor's top on API 28 and up, and
        // minus its bottom below that. Example: a 2000 px screen and an anchor spanning 300 to 400
        // give 1700 or 1600.
        if (Build.VERSION.SDK_INT >= 28) {
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - frame.top);
        } else {
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - frame.bottom);
        }

        // Goes through the overridden showAsDropDown, so the deferred ShowRunnable is posted too;
        // the dismiss listener is registered only after showing.
        showAsDropDown(anchor, 0, 0);
        setOnDismissListener(this);
    }

}
