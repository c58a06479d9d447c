/*
 * A drop-down filter popup with three tabs (industry, area and "more"). Each tab has its own
 * panel, and all three panels sit stacked inside one content layout, with only the chosen panel
 * visible. The constructor inflates every panel and asks a FilterPresenter to load the saved
 * options, the industries, the "more" lists and the areas. setFilterOptions, setIndustryMenus,
 * setAreaMenus and bindFilterMore take in the loaded data, and the last three read filterOptions
 * to preselect saved choices. Confirming joins the selections into strings, hands them to the
 * CommitListener, saves them back into filterOptions as JSON, and slides the content up on
 * dismiss. Clearing returns every selection to its "all" default.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.FirstMenuAdapter;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FilterMoreBean;
import com.calvilor.foxsaasapp.model.FilterMoreBean.CapitalListBean;
import com.calvilor.foxsaasapp.model.FilterMoreBean.EstablishListBean;
import com.calvilor.foxsaasapp.model.FilterOptionsBean;
import com.calvilor.foxsaasapp.model.MenuBean;
import com.calvilor.foxsaasapp.model.MenuBean.IndustryAreaListBean;
import com.calvilor.foxsaasapp.ui.view.CustomizeFlowLayout.TagFlowLayout;
import com.calvilor.foxsaasapp.ui.view.SelectTextTab;

import app.crm.listener.AreaTabAdapter;
import app.listener.FirstMenuHolder;
import app.presenter.FilterPresenter;
import app.ui.dialog2.adapter.TagFlowAdapter;
import app.util.JsonFileUtils;
import app.util.StatsReporter;
import app.util.AppUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the tabs, the clear and confirm buttons and the phone/email
 * toggles. onClick tells them apart by view id.
 */
public class PotentialCustomerFilterPopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * The inner filter_content view, not the popup root. Its height drives the slide-in and
     * slide-out translations.
     */
    public View contentView;

    public TextView industryTab, areaTab, moreTab;
    public RelativeLayout contentLayout;

    /**
     * Three children of contentLayout. A tab switch hides all of them, then makes one visible.
     */
    public View industryPanel,areaPanel, morePanel;
    public Activity activity;

    /**
     * Chip adapters for the current picks. Each is built over the same menu list and selection
     * list as its first-menu adapter, so all of them reflect the same state.
     */
    public AreaTabAdapter industryTagAdapter;
    public AreaTabAdapter areaTagAdapter;

    public FirstMenuAdapter industryMenuAdapter,areaMenuAdapter;
    public TagFlowAdapter<CapitalListBean> capitalAdapter;
    public TagFlowAdapter<EstablishListBean> establishAdapter;

    /**
     * The lists from the last bindFilterMore call. resetFilters walks them to unselect every bean.
     */
    public List<CapitalListBean> capitalList;
    public List<EstablishListBean> establishList;

    /**
     * These list instances are handed to the adapters and are only ever cleared, never replaced,
     * so the adapters and this class always share the same selections.
     */
    public List<IndustryAreaListBean> selectedIndustryAreas = new ArrayList<>();//临时存储用户选中的行业领域
    public List<IndustryAreaListBean> selectedAreas = new ArrayList<>();//临时存储用户选中的地区
    public List<CapitalListBean> selectedCapitals = new ArrayList<>();//临时存储用户选中的注册资本
    public List<EstablishListBean> selectedEstablishes = new ArrayList<>();//临时存储用户选中的成立时间

    public TextView clearButton;//清除按钮
    public SelectTextTab hasPhoneTab,hasEmailTab,noPhoneTab,noEmailTab;//是否有电话或者邮箱
    /**
     * Empty string means "no filter"; otherwise "true" or "false". Both values are passed to
     * commit and saved as they are.
     */
    public String isMobile = "",isEmail = "";//是否有电话/邮箱

    /**
     * Replaced by the lists given to the setters. After a setter runs, index 0 holds the inserted
     * "all" entry and every menu's sub list starts with a synthetic "name + all" entry.
     */
    public List<MenuBean> areaMenus = new ArrayList();
    public List<MenuBean> industryMenus = new ArrayList();
    /**
     * Holds the user's saved choices. setFilterOptions ignores null, so the setters below read
     * either this empty default or the loaded options.
     */
    public FilterOptionsBean filterOptions = new FilterOptionsBean();

    public DismissCallback dismissListener;
    public CommitListener commitListener;

    public FilterPresenter presenter;

    /**
     * Width fills the parent. Height starts as wrap-content until showFrom sets an explicit
     * height.
     */
    public PotentialCustomerFilterPopup(Activity context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity = context;
        inflate(context);
    }

    /**
     * loadFilterOptions is requested before the loaders for industries, "more" and areas, because
     * their setters preselect entries from filterOptions.
     */
    private void inflate(Activity activity) {

        // The inflated root becomes the popup content, while contentView points at the inner
        // filter_content child that gets animated.
        View view = View.inflate(activity, R.layout.potential_customers_filter, null);
        contentView = view.findViewById(R.id.filter_content);
        this.setContentView(view);

        //设置外部可触摸
        try {
            // As the comment above says, this calls PopupWindow's non-public setTouchModal(false)
            // through reflection so touches outside the window are not captured. If the call
            // fails, the exception is only printed and the popup keeps its default modality.
            Method m2 = PopupWindow.class.getDeclaredMethod("setTouchModal", new Class[]{Boolean.TYPE});
            m2.setAccessible(true);
            Object[] arg_object_ok = new Object[]{Boolean.valueOf(false)};
            m2.invoke(this, arg_object_ok);
        } catch (Exception e) {
            e.printStackTrace();

        }

        industryTab = (TextView) view.findViewById(R.id.filter_industry);
        areaTab = (TextView) view.findViewById(R.id.filter_area);
        moreTab = (TextView) view.findViewById(R.id.filter_more);

        RelativeLayout head = (RelativeLayout) view.findViewById(R.id.filter_head);
        contentLayout = (RelativeLayout) view.findViewById(R.id.filter_content_layout);

        industryTab.setOnClickListener(this);
        areaTab.setOnClickListener(this);
        moreTab.setOnClickListener(this);
        areaTab.setOnClickListener(this);

        // The presenter gets this popup, and the load calls below go through it.
        presenter = new FilterPresenter(this);
        presenter.loadFilterOptions();

        // The industry and area panels inflate the same filter_layout, so their ids repeat. Each
        // lookup therefore has to go through the specific panel.
        industryPanel = View.inflate(this.activity, R.layout.filter_layout, null);
        contentLayout.addView(industryPanel);
        TextView selectOption = (TextView) industryPanel.findViewById(R.id.filter_select_option);
        // clearButton is reassigned for each panel, so after inflate it holds the area panel's
        // button. Clicks on all three clear buttons reach onClick under the shared id
        // filter_clear_option.
        clearButton = (TextView) industryPanel.findViewById(R.id.filter_clear_option);
        // Every panel's confirm button has the id filter_determine. Confirming on any tab
        // therefore commits the industry, area and "more" selections together.
        TextView determine = (TextView) industryPanel.findViewById(R.id.filter_determine);

        clearButton.setOnClickListener(this);
        determine.setOnClickListener(this);

        selectOption.setText(this.activity.getString(R.string.industries_select));

        presenter.loadIndustries();
        morePanel = View.inflate(this.activity, R.layout.filter_more_layout, null);
        contentLayout.addView(morePanel);
        //noinspection ResourceType
        clearButton = (TextView) morePanel.findViewById(R.id.filter_clear_option);
        TextView determineMore = (TextView) morePanel.findViewById(R.id.filter_determine);

        clearButton.setOnClickListener(this);
        determineMore.setOnClickListener(this);

        hasPhoneTab = (SelectTextTab)morePanel.findViewById(R.id.filter_hasPhone);
        noPhoneTab = (SelectTextTab) morePanel.findViewById(R.id.filter_noPhone);
        hasEmailTab = (SelectTextTab) morePanel.findViewById(R.id.filter_hasEmail);
        noEmailTab = (SelectTextTab) morePanel.findViewById(R.id.filter_noEmail);
        hasPhoneTab.setOnClickListener(this);
        noPhoneTab.setOnClickListener(this);
        hasEmailTab.setOnClickListener(this);
        noEmailTab.setOnClickListener(this);
        // The phone label and row are shown only when AppUtils.isMobileFilterEnabled() returns
        // true; otherwise they are removed from the layout (GONE).
        TextView tvEmail = (TextView) morePanel.findViewById(R.id.tv_mobile);
        LinearLayout llEmail = (LinearLayout) morePanel.findViewById(R.id.ll_mobile);
        tvEmail.setVisibility(AppUtils.isMobileFilterEnabled() ? View.VISIBLE : View.GONE);
        llEmail.setVisibility(AppUtils.isMobileFilterEnabled() ? View.VISIBLE : View.GONE);

        presenter.loadFilterMore();

        // The area panel reuses filter_layout, with its own header text, clear and confirm
        // buttons.
        areaPanel = View.inflate(this.activity,R.layout.filter_layout,null);
        contentLayout.addView(areaPanel);
        TextView selectOptionArea = (TextView) areaPanel.findViewById(R.id.filter_select_option);
        clearButton = (TextView) areaPanel.findViewById(R.id.filter_clear_option);
        TextView determineArea = (TextView) areaPanel.findViewById(R.id.filter_determine);

        clearButton.setOnClickListener(this);
        determineArea.setOnClickListener(this);

        selectOptionArea.setText(this.activity.getString(R.string.area_select));

        presenter.loadAreas();

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        anchor.postDelayed(new DismissRunnable(PotentialCustomerFilterPopup.this), 1);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        parent.postDelayed(new DismissRunnable(PotentialCustomerFilterPopup.this), 1);
    }

    //内容从顶部滑入
    public void playShowAnimation() {
        // Moves the content up by its own height and animates it back to 0 over 300 ms (for
        // example, a height of 800 starts at -800). If the view has not been laid out yet, the
        // height is 0 and no slide is visible.
        int contentViewHeight = contentView.getHeight();
        contentView.setTranslationY(-contentViewHeight);
        contentView.animate()
                .translationY(0)
                .setDuration(300)
                .setListener(null)
                .start();
    }

    public void setOnCustomDismissListener(DismissCallback listener) {
        this.dismissListener = listener;
    }

    public void setCommitListener(CommitListener listener) {
        this.commitListener = listener;
    }

    /**
     * The null checks allow this to run before every panel has been inflated.
     */
    public final void hideAllPanels() {
        if (industryPanel != null) industryPanel.setVisibility(View.GONE);
        if (areaPanel != null) areaPanel.setVisibility(View.GONE);
        if (morePanel != null) morePanel.setVisibility(View.GONE);
    }

    /**
     * Maps ids coming from outside (the tv_commend_* views) onto the three tabs by calling onClick
     * directly, which has the same effect as tapping. Unknown ids are ignored.
     */
    public void selectTab(@IdRes int tabId) {
        switch(tabId) {
            case R.id.tv_commend_industry:
                onClick(industryTab);
                break;
            case R.id.tv_commend_area:
                onClick(areaTab);
                break;
            case R.id.tv_commend_more:
                onClick(moreTab);
                break;
            default:
                break;
        }
    }

    /**
     * Gives the popup a transparent oval background, makes it focusable and not outside-touchable,
     * sizes it to the space below the anchor, then shows it.
     */
    public void showFrom(View anchor) {

        final ShapeDrawable bg = new ShapeDrawable(new OvalShape());
        bg.getPaint().setColor(MyApplication.mContext.getResources().getColor(android.R.color.transparent));
        setBackgroundDrawable(bg);
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(R.style.custom_anim_pop);
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        // From API 28 the height is measured from the anchor's top, and below that from its
        // bottom. For example, with heightPixels 2000 and an anchor spanning 300 to 400, the
        // height is 1700 on P and later, and 1600 before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int paramHeight = anchor.getResources().getDisplayMetrics().heightPixels - rect.top;
            setHeight(paramHeight);
        } else {
            int paramHeight = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(paramHeight);
        }
        showAsDropDown(anchor, 0, 0);
        // Registered after showing. It routes the framework's dismiss event to this class's
        // onDismiss, which is empty.
        setOnDismissListener(this);
    }

    @Override
    public void dismiss() {
        if (dismissListener != null) {
            dismissListener.onReset();
        }
        DismissAnimatorListener listener = new DismissAnimatorListener(PotentialCustomerFilterPopup.this);

        // Slides from 0 up to minus the measured height, which is the reverse of
        // playShowAnimation.
        int contentViewHeight = contentView.getHeight();
        contentView.setTranslationY(0);
        contentView.animate()
                .translationY(-contentViewHeight)
                .setListener(new ChainedAnimatorListener(PotentialCustomerFilterPopup.this, listener))
                .setDuration(300)
                .start();
    }

    /**
     * Removes the window at once through PopupWindow.dismiss(), skipping the animation, and only
     * then reports onDismiss to the callback.
     */
    public void dismissAndNotify() {

        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }


    /**
     * A null argument leaves the current options, initially an empty bean, in place.
     */
    public void setFilterOptions(FilterOptionsBean filterOptions) {

        if (filterOptions == null) {
            return;
        }
        this.filterOptions = filterOptions;
    }

    /**
     * Does nothing for a null or empty list, so the industry panel then gets no adapters.
     * Otherwise the list passed in is modified in place and kept as industryMenus.
     */
    public void setIndustryMenus(List<MenuBean> f_menus) {

        if(f_menus != null && f_menus.size()>=1){

            //新增全部行业
            MenuBean defaultIndustry = new MenuBean();
            defaultIndustry.setName(activity.getString(R.string.industries_all));
            defaultIndustry.setHasSelect(true);
            defaultIndustry.setIndustryAreaList(new ArrayList<IndustryAreaListBean>());
            // The "all industries" menu is inserted at index 0 of the caller's own list.
            industryMenus = f_menus;
            industryMenus.add(0,defaultIndustry);
            //用户 存储过的行业 领域 为用户选中的数据
            List<String> userIndustry = new ArrayList<>();
            List<String> userIndustryDetail = new ArrayList<>();
            if (filterOptions != null) {
                if(filterOptions.getIndustryTypes()!=null){
                    userIndustry.addAll(filterOptions.getIndustryTypes());
                }
                if(filterOptions.getIndustryDetails()!=null){
                    userIndustryDetail.addAll(filterOptions.getIndustryDetails());
                }
            }

            // For each top-level menu, a synthetic sub entry named "<menu name>" plus menu_all is
            // built and placed at index 0 of that menu's sub list. Sub index 0 therefore always
            // stands for the whole category.
            for (int i = 0; i < industryMenus.size(); i++) {
                MenuBean f = industryMenus.get(i);

                List<IndustryAreaListBean> f_industry_area = f.getIndustryAreaList();
                IndustryAreaListBean temp_industry = new IndustryAreaListBean();//新增行业名称+全部作为第一个选项
                temp_industry.setCode(f.getCode());
                temp_industry.setName(f.getName() + MyApplication.mContext.getString(R.string.menu_all));
                temp_industry.setId(f.getId());
                temp_industry.setPid(f.getPid());
                temp_industry.setSelect(false);
                // For the inserted "all" menu, its synthetic entry is renamed to industries_all
                // and preselected as the default, unless an equal bean is already in
                // selectedIndustryAreas.
                if (i == 0 && !selectedIndustryAreas.contains(temp_industry)) {
                    temp_industry.setSelect(true);
                    temp_industry.setName(MyApplication.mContext.getString(R.string.industries_all));
                    selectedIndustryAreas.add(temp_industry);//所属下面的二级行业领域全部选中
                }
                //自定义一级行业
                for(int j = 0;j<userIndustry.size();j++){
                    if(TextUtils.equals(userIndustry.get(j),f.getName())){
                        f.setHasSelect(true);
                        temp_industry.setSelect(true);
                        selectedIndustryAreas.add(temp_industry);
                        //将默认的全部行业重置
                        MenuBean fMenu = industryMenus.get(0);
                        fMenu.setHasSelect(false);
                        // The size check matters when menu 0 itself matches: its synthetic entry
                        // is only added after this loop.
                        if(fMenu.getIndustryAreaList().size()>0){
                            IndustryAreaListBean industryArea = fMenu.getIndustryAreaList().get(0);
                            industryArea.setSelect(false);
                            if(selectedIndustryAreas.contains(industryArea)){
                                selectedIndustryAreas.remove(industryArea);
                            }
                        }

                    }
                }
                // Inserted after the top-level matching and before the detail matching, so the
                // detail loop also checks the synthetic entry's name.
                f_industry_area.add(0, temp_industry);
                //自定义二级行业
                for(int j = 0;j<f_industry_area.size();j++){
                    IndustryAreaListBean industry = f_industry_area.get(j);
                    for(int x = 0;x<userIndustryDetail.size();x++){
                        String detailName = userIndustryDetail.get(x);
                        if(TextUtils.equals(detailName,industry.getName())){
                            f.setHasSelect(true);
                            industry.setSelect(true);
                            selectedIndustryAreas.add(industry);
                            //将默认的全部行业重置
                            MenuBean fMenu = industryMenus.get(0);
                            fMenu.setHasSelect(false);
                            IndustryAreaListBean temp = fMenu.getIndustryAreaList().get(0);
                            temp.setSelect(false);
                            if(selectedIndustryAreas.contains(temp)){
                                selectedIndustryAreas.remove(temp);
                            }
                        }
                    }
                }
            }
            // The first-level list drives the second-level RecyclerView handed to the adapter, and
            // the TagFlowLayout shows the chosen chips. The menu adapter, chip adapter and this
            // class all share industryMenus and selectedIndustryAreas.
            RecyclerView f_menu = (RecyclerView) industryPanel.findViewById(R.id.filter_first_menu);
            RecyclerView s_menu = (RecyclerView) industryPanel.findViewById(R.id.filter_second_menu);

            TagFlowLayout tabLayout = (TagFlowLayout) industryPanel.findViewById(R.id.filter_TagFlowLayout);
            industryMenuAdapter = new FirstMenuAdapter(industryMenus, selectedIndustryAreas, R.layout.first_menu_item, s_menu, new IndustrySelectListener(PotentialCustomerFilterPopup.this));
            f_menu.setAdapter(industryMenuAdapter);
            f_menu.addOnItemTouchListener(new FirstMenuHolder(industryMenuAdapter).createClickListener(f_menu));
            industryTagAdapter = new AreaTabAdapter(industryMenus, selectedIndustryAreas, industryMenuAdapter);
            tabLayout.setAdapter(industryTagAdapter);
            // Highlights the first entry, the "all" menu, as the open top-level row.
            industryMenuAdapter.updateSelectedPosition(0);
            f_menu.setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    /**
     * Expects menus that are already filtered to those with hasSelect, and returns the same result
     * array. result[0] is the comma-joined names of menus with no specific sub pick, and result[1]
     * is the comma-joined specific sub names. topNames and subNames receive the same values as
     * lists.
     */
    public final String[] collectSelection(List<MenuBean> menus, List<String> topNames, List<String> subNames, String[] result) {
        List<String> temp = new ArrayList<>();
        StringBuffer topSelection = new StringBuffer();
        StringBuffer subSelection = new StringBuffer();

        for (int i = 0; i < menus.size(); i++) {
            boolean isSubSelect = false;
            MenuBean menuBean = menus.get(i);
            List<IndustryAreaListBean> subs = menuBean.getIndustryAreaList();
            for (int j = 0; j < subs.size(); j++) {
                IndustryAreaListBean sub = subs.get(j);
                // A selected entry at index 0 is the synthetic whole-category entry. It is added
                // and then removed again, so it never counts as a specific pick.
                if (sub.isSelect()) {
                    temp.add(sub.getName());
                    if(j == 0){
                        temp.remove(sub.getName());
                    }else{
                        isSubSelect = true;
                    }
                }
            }

            // 存储二级行业名称
            if (isSubSelect) {


                for(int k = 0;k<temp.size();k++){
                    String detail = temp.get(k);
                    if (!subNames.contains(detail)) {
                        subSelection.append(detail);
                        subSelection.append(",");
                        subNames.add(detail);

                    }
                }
                // Cleared so one menu's picks don't carry over into the next menu.
                temp.clear();
            } else {
                String topName = menuBean.getName();
                // The "all areas" and "all industries" labels go into topNames as empty strings.
                // topSelection, however, still receives the menu's real name.
                if (TextUtils.equals(topName, MyApplication.mContext.getString(R.string.area_all)) || TextUtils.equals(topName, MyApplication.mContext.getString(R.string.industries_all))) {
                    topName = "";
                }else{
                    topName = menuBean.getName();
                }
                topNames.add(topName);
                topSelection.append(menuBean.getName());
                topSelection.append(",");


            }
        }

        // Drops the trailing comma: "A,B," becomes "A,B". An empty buffer stays empty.
        if (topSelection.length() > 0) {
            topSelection = topSelection.replace(topSelection.length() - 1, topSelection.length(), "");
        }
        if (subSelection.length() > 0) {
            subSelection = subSelection.replace(subSelection.length() - 1, subSelection.length(), "");
        }
        result[0] = topSelection.toString();
        result[1] = subSelection.toString();
        return result;
    }


    /**
     * Follows the same scheme as setIndustryMenus but with no null or empty check. A null list
     * throws at the add below, and an empty list still gets the "all areas" entry. Saved provinces
     * match top-level names, and saved cities match sub names.
     */
    public void setAreaMenus(List<MenuBean> menus){

        //新增全部地区
        MenuBean defaultArea = new MenuBean();
        defaultArea.setName(activity.getString(R.string.area_all));
        defaultArea.setHasSelect(true);
        defaultArea.setIndustryAreaList(new ArrayList<IndustryAreaListBean>());
        areaMenus = menus;
        // This changes the caller's list: index 0 becomes the "all areas" menu.
        areaMenus.add(0,defaultArea);
        //用户 存储过的地区
        List<String> userProvince = new ArrayList<>();
        List<String> userCity = new ArrayList<>();
        if (filterOptions != null) {
            if(filterOptions.getProvinces()!=null){
                userProvince.addAll(filterOptions.getProvinces());
            }
            if(filterOptions.getCitys()!=null){
                userCity.addAll(filterOptions.getCitys());
            }
        }

        for (int i = 0; i < areaMenus.size(); i++) {
            MenuBean f = areaMenus.get(i);
            List<IndustryAreaListBean> f_industry_area = f.getIndustryAreaList();

            IndustryAreaListBean temp_Area = new IndustryAreaListBean();//新增地区名称+全部作为第一个选项
            temp_Area.setCode(f.getCode());
            temp_Area.setName(f.getName() + MyApplication.mContext.getString(R.string.menu_all));
            temp_Area.setId(f.getId());
            temp_Area.setPid(f.getPid());
            temp_Area.setSelect(false);
            // The default "all areas" entry is preselected unless an equal bean is already in
            // selectedAreas.
            if (i == 0 && !selectedAreas.contains(temp_Area)) {
                temp_Area.setSelect(true);
                temp_Area.setName(MyApplication.mContext.getString(R.string.area_all));
                selectedAreas.add(temp_Area);//所属下面的二级地区全部选中
            }

            //自定义省级地区
            for(int j = 0;j<userProvince.size();j++){
                if(TextUtils.equals(userProvince.get(j),f.getName())){
                    f.setHasSelect(true);
                    temp_Area.setSelect(true);
                    selectedAreas.add(temp_Area);
                    //将默认的全部地区重置
                    MenuBean fMenu = areaMenus.get(0);
                    fMenu.setHasSelect(false);
                    // Guards the case where menu 0 matches itself before its synthetic entry has
                    // been inserted.
                    if(fMenu.getIndustryAreaList().size()>0){
                        IndustryAreaListBean areaBean = fMenu.getIndustryAreaList().get(0);
                        areaBean.setSelect(false);
                        if(selectedAreas.contains(areaBean)){
                            selectedAreas.remove(areaBean);
                        }
                    }

                }
            }

            f_industry_area.add(0, temp_Area);

            //自定义市级地区
            for(int j = 0;j<f_industry_area.size();j++){
                IndustryAreaListBean industry = f_industry_area.get(j);
                for(int x = 0;x<userCity.size();x++){
                    String detailName = userCity.get(x);
                    if(TextUtils.equals(detailName,industry.getName())){
                        f.setHasSelect(true);
                        industry.setSelect(true);
                        selectedAreas.add(industry);
                        //将默认的全部地区重置
                        MenuBean fMenu = areaMenus.get(0);
                        fMenu.setHasSelect(false);
                        IndustryAreaListBean temp = fMenu.getIndustryAreaList().get(0);
                        temp.setSelect(false);
                        if(selectedAreas.contains(temp)){
                            selectedAreas.remove(temp);
                        }
                    }
                }
            }

        }
        RecyclerView f_menu = (RecyclerView) areaPanel.findViewById(R.id.filter_first_menu);
        RecyclerView s_menu = (RecyclerView) areaPanel.findViewById(R.id.filter_second_menu);

        TagFlowLayout tabLayout = (TagFlowLayout) areaPanel.findViewById(R.id.filter_TagFlowLayout);

        // Wires the area menus in the same way as the industries, sharing areaMenus and
        // selectedAreas with both adapters.
        areaMenuAdapter = new FirstMenuAdapter(areaMenus, selectedAreas, R.layout.first_menu_item, s_menu, new IndustryAreaSelectListener(PotentialCustomerFilterPopup.this));
        f_menu.setAdapter(areaMenuAdapter);
        f_menu.addOnItemTouchListener(new FirstMenuHolder(areaMenuAdapter).createClickListener(f_menu));
        areaTagAdapter = new AreaTabAdapter(areaMenus, selectedAreas, areaMenuAdapter);
        tabLayout.setAdapter(areaTagAdapter);
        areaMenuAdapter.updateSelectedPosition(0);
        f_menu.setLayoutManager(new LinearLayoutManager(activity));

    }


    /**
     * Restores the phone/email toggles from filterOptions first, even when filterMoreBean is null.
     * After that it builds the capital and establishment tag sections.
     */
    public void bindFilterMore(FilterMoreBean filterMoreBean){

        if(filterOptions!=null){
            String isMobileString = filterOptions.getIsMobile();
            // An empty saved value leaves both toggles as they are. Otherwise Boolean.valueOf
            // gives true only for "true" in any letter case, and any other text counts as false.
            if(!TextUtils.isEmpty(isMobileString)){
                Boolean isMobileBoolean = Boolean.valueOf(isMobileString);
                if(isMobileBoolean!=null){
                    isMobile = String.valueOf(isMobileBoolean);
                    hasPhoneTab.setSelect(isMobileBoolean);
                    noPhoneTab.setSelect(!isMobileBoolean);
                    //noinspection ResourceType
                    TextView HasPhone = (TextView) morePanel.findViewById(R.id.filter_hasPhone);
                    TextView NoPhone = (TextView) morePanel.findViewById(R.id.filter_noPhone);
                    if(isMobileBoolean){
                        HasPhone.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                        HasPhone.setBackground(ContextCompat.getDrawable(activity, R.drawable.text_select_bg));
                        NoPhone.setTextColor(ContextCompat.getColor(activity, R.color.filter_unSelect_text));
                        NoPhone.setBackground(ContextCompat.getDrawable(activity, R.drawable.text_unselect_bg));
                    }else{
                        HasPhone.setTextColor(ContextCompat.getColor(activity, R.color.filter_unSelect_text));
                        HasPhone.setBackground(ContextCompat.getDrawable(activity, R.drawable.text_unselect_bg));
                        NoPhone.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                        NoPhone.setBackground(ContextCompat.getDrawable(activity, R.drawable.text_select_bg));
                    }
                }
            }
            // The email toggles are restored the same way as the phone toggles.
            String isEmailString = filterOptions.getIsEmail();
            if(!TextUtils.isEmpty(isEmailString)){
                Boolean isEmailBoolean = Boolean.valueOf(isEmailString);
                if(isEmailBoolean!=null){
                    isEmail = String.valueOf(isEmailBoolean);
                    hasEmailTab.setSelect(isEmailBoolean);
                    noEmailTab.setSelect(!isEmailBoolean);
                    //noinspection ResourceType
                    TextView HasEmail = (TextView) morePanel.findViewById(R.id.filter_hasEmail);
                    TextView NoEmail = (TextView) morePanel.findViewById(R.id.filter_noEmail);
                    if(isEmailBoolean){
                        HasEmail.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                        HasEmail.setBackground(ContextCompat.getDrawable(activity, R.drawable.text_select_bg));
                        NoEmail.setTextColor(ContextCompat.getColor(activity, R.color.filter_unSelect_text));
                        NoEmail.setBackground(ContextCompat.getDrawable(activity, R.drawable.text_unselect_bg));
                    }else{
                        NoEmail.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                        NoEmail.setBackground(ContextCompat.getDrawable(activity, R.drawable.text_select_bg));
                        HasEmail.setTextColor(ContextCompat.getColor(activity, R.color.filter_unSelect_text));
                        HasEmail.setBackground(ContextCompat.getDrawable(activity, R.drawable.text_unselect_bg));
                    }
                }
            }
        }

        // With no "more" data, only the toggles are restored. The capital and establishment
        // sections keep whatever state they had.
        if(filterMoreBean==null){
            return;
        }

        LinearLayout capitalLayout = (LinearLayout) morePanel.findViewById(R.id.filter_more_capitalList);
        LinearLayout establishLayout = (LinearLayout) morePanel.findViewById(R.id.filter_more_establishList);

        capitalList = filterMoreBean.getCapitalList();

        if(capitalList!=null&&capitalList.size()>0){
            // Saved codes are compared with the id turned into a string, so id 3 matches the saved
            // "3". selectedCapitals is not cleared first, so each call appends its matches to what
            // the list already holds.
            List<String> userCapitals = filterOptions.getCapitalCodes();
            if(userCapitals!=null&&userCapitals.size()>0){

                for(int i = 0;i<capitalList.size();i++){
                    CapitalListBean capitalListBean = capitalList.get(i);
                    for(int j = 0;j<userCapitals.size();j++){
                        String userCapital = userCapitals.get(j);
                        if(TextUtils.equals(""+capitalListBean.getId(),userCapital)){
                            capitalListBean.setSelect(true);
                            selectedCapitals.add(capitalListBean);
                        }
                    }

                }

            }
            capitalLayout.setVisibility(View.VISIBLE);
            TagFlowLayout capitalTags = (TagFlowLayout)morePanel.findViewById(R.id.filter_more_capitalList_flowLayout);
            // The capital section is shown only when the list is non-empty; an empty or null list
            // hides the whole section.
            capitalAdapter = new FilterMoreTagAdapter(this,capitalList);
            capitalTags.setAdapter(capitalAdapter);
        }else{
            capitalLayout.setVisibility(View.GONE);
        }

        establishList = filterMoreBean.getEstablishList();

        if(establishList!=null&&establishList.size()>0){
            // Matches saved establishment codes the same way, by the string form of each id.
            List<String> userEstablishes = filterOptions.getEstablishedTimeCodes();
            if(userEstablishes!=null&&userEstablishes.size()>0){
                for(int i = 0;i<establishList.size();i++){
                    EstablishListBean establishListBean = establishList.get(i);
                    for(int j = 0;j<userEstablishes.size();j++){
                        String userEstablish = userEstablishes.get(j);
                        if(TextUtils.equals(""+establishListBean.getId(),userEstablish)){
                            establishListBean.setSelect(true);
                            selectedEstablishes.add(establishListBean);
                        }
                    }

                }
            }

            establishLayout.setVisibility(View.VISIBLE);
            TagFlowLayout establishTags = (TagFlowLayout) morePanel.findViewById(R.id.filter_more_establishList_flowLayout);
            establishAdapter = new EstablishTagAdapter(this,establishList);
            establishTags.setAdapter(establishAdapter);

        }else{
            establishLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The framework's dismiss event lands here and does nothing. The DismissCallback is notified
     * only from dismiss() and dismissAndNotify().
     */
    @Override
    public void onDismiss() {

    }

    /**
     * Puts the industry, area, capital and establishment selections back to their defaults. The
     * phone/email toggles are reset separately, in the clear branch of onClick.
     */
    public void resetFilters(){

        //重置行业领域数据
        if(selectedIndustryAreas.size()>0){
            for(int i = 0;i<industryMenus.size();i++){
                MenuBean f = industryMenus.get(i);
                if(f.isHasSelect()){
                    List<IndustryAreaListBean> subs = f.getIndustryAreaList();
                    for(int j = 0;j<subs.size();j++){
                        IndustryAreaListBean sub = subs.get(j);
                        if(sub.isSelect()){
                            sub.setSelect(false);
                            industryMenuAdapter.updateSecondMenuItem(j);
                        }
                    }
                }

                if(i == 0){
                    //初始化全部的行业选项
                    f.setHasSelect(true);
                }else{
                    f.setHasSelect(false);
                }

                industryMenuAdapter.notifyItemChanged(i);
            }
            selectedIndustryAreas.clear();
        }

        //初始化已选中的行业
        if(industryTagAdapter!=null){
            MenuBean fMenu = industryMenus.get(0);
            fMenu.setHasSelect(true);
            IndustryAreaListBean bean = fMenu.getIndustryAreaList().get(0);
            bean.setSelect(true);
            selectedIndustryAreas.add(bean);
            industryTagAdapter.notifyDataChanged();
            industryMenuAdapter.updateSelectedPosition(0);
        }



        //重置地区领域数据
        if(selectedAreas.size()>0){
            for(int i = 0;i<areaMenus.size();i++){
                MenuBean tempMenu = areaMenus.get(i);
                if(tempMenu.isHasSelect()){
                    List<IndustryAreaListBean> subs = tempMenu.getIndustryAreaList();
                    for(int j = 0;j<subs.size();j++){
                        IndustryAreaListBean sub = subs.get(j);
                        if(sub.isSelect()){
                            sub.setSelect(false);
                            areaMenuAdapter.updateSecondMenuItem(j);
                        }
                    }
                }
                if(i == 0){
                    //全部地区选中
                    tempMenu.setHasSelect(true);
                }else{
                    tempMenu.setHasSelect(false);
                }

                areaMenuAdapter.notifyItemChanged(i);
            }
            selectedAreas.clear();
        }

        //初始化已选中的地区
        if(areaTagAdapter!=null){
            MenuBean tempMenu = areaMenus.get(0);
            tempMenu.setHasSelect(true);
            IndustryAreaListBean bean = tempMenu.getIndustryAreaList().get(0);
            bean.setSelect(true);
            selectedAreas.add(bean);
            areaTagAdapter.notifyDataChanged();
            areaMenuAdapter.updateSelectedPosition(0);
        }


        //重置注册资本、成立时间数据
        if(selectedCapitals.size()>0){
            for(CapitalListBean capitalListBean:capitalList){
                capitalListBean.setSelect(false);
            }
            selectedCapitals.clear();
            capitalAdapter.notifyDataChanged();
        }
        if(selectedEstablishes.size()>0){
            for(EstablishListBean establishListBean:establishList){
                establishListBean.setSelect(false);
            }
            selectedEstablishes.clear();
            establishAdapter.notifyDataChanged();
        }

    }

    @Override
    public void onClick(View v) {
        // Every branch is chosen by view id. Ids that are shared across panels, namely clear and
        // confirm, fall into one branch each.
        switch (v.getId()) {
            case R.id.filter_industry:
                //初始化界面
                hideAllPanels();
                //设置所选按钮的颜色
                industryTab.setTextColor(ContextCompat.getColor(activity, R.color.filter_Select_text));
                // The chosen tab gets the selected text colour and an orange arrow, and the other
                // two get grey.
                areaTab.setTextColor(ContextCompat.getColor(activity, R.color.filter_unSelect_text));
                moreTab.setTextColor(ContextCompat.getColor(activity, R.color.filter_unSelect_text));

                Drawable drawable = ContextCompat.getDrawable(MyApplication.mContext, R.drawable.pull_orange);
                // setCompoundDrawables draws nothing without bounds, so each drawable is given its
                // minimum size first. One grey instance is shared by both unselected tabs.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                industryTab.setCompoundDrawables(null, null, drawable, null);
                Drawable drawable1 = ContextCompat.getDrawable(MyApplication.mContext, R.drawable.pull_gray);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                areaTab.setCompoundDrawables(null, null, drawable1, null);
                moreTab.setCompoundDrawables(null, null, drawable1, null);
                if (industryPanel != null) {
                    industryPanel.setVisibility(View.VISIBLE);
                    // A usage event is reported when the industry panel opens, and likewise for
                    // the area panel below. The "more" panel reports none.
                    StatsReporter.reportOperation("clFilterSelectIndustries_Commend", null);
                }
                break;

            case R.id.filter_area:
                //初始化界面
                hideAllPanels();

                //设置所选按钮的颜色
                areaTab.setTextColor(ContextCompat.getColor(activity, R.color.filter_Select_text));
                industryTab.setTextColor(ContextCompat.getColor(activity, R.color.filter_unSelect_text));
                moreTab.setTextColor(ContextCompat.getColor(activity, R.color.filter_unSelect_text));

                Drawable drawable2 = ContextCompat.getDrawable(MyApplication.mContext, R.drawable.pull_orange);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                areaTab.setCompoundDrawables(null, null, drawable2, null);
                Drawable drawable3 = ContextCompat.getDrawable(MyApplication.mContext, R.drawable.pull_gray);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                industryTab.setCompoundDrawables(null, null, drawable3, null);
                moreTab.setCompoundDrawables(null, null, drawable3, null);
                if (areaPanel != null) {
                    areaPanel.setVisibility(View.VISIBLE);
                    StatsReporter.reportOperation("clFilterSelectAreas_Commend", null);
                }
                break;

            case R.id.filter_more:
                //初始化界面
                hideAllPanels();

                //设置所选按钮的颜色
                moreTab.setTextColor(ContextCompat.getColor(activity, R.color.filter_Select_text));
                industryTab.setTextColor(ContextCompat.getColor(activity, R.color.filter_unSelect_text));
                areaTab.setTextColor(ContextCompat.getColor(activity, R.color.filter_unSelect_text));

                Drawable drawable4 = ContextCompat.getDrawable(MyApplication.mContext, R.drawable.pull_orange);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                moreTab.setCompoundDrawables(null, null, drawable4, null);
                Drawable drawable5 = ContextCompat.getDrawable(MyApplication.mContext, R.drawable.pull_gray);
                drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                areaTab.setCompoundDrawables(null, null, drawable5, null);
                industryTab.setCompoundDrawables(null, null, drawable5, null);

                if (morePanel != null) {
                    morePanel.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.filter_clear_option:
                //重置所有筛选
                resetFilters();
                isMobile = "";
                isEmail = "";
                hasPhoneTab.setSelect(false);
                noPhoneTab.setSelect(false);
                hasEmailTab.setSelect(false);
                noEmailTab.setSelect(false);
                break;

            case R.id.filter_determine:
                //行业
                String[] addressTop = new String[2];
                List<MenuBean> allFirstMenuSelections = new ArrayList<>();
                ArrayList<String> industriesTop = new ArrayList<>();
                ArrayList<String> industriesSub = new ArrayList<>();

                if(industryMenus!=null&&industryMenus.size()>0){
                    // Only top-level menus marked as selected reach collectSelection.
                    for (int i = 0; i < industryMenus.size(); i++) {
                        MenuBean m = industryMenus.get(i);
                        if (m.isHasSelect()) {
                            allFirstMenuSelections.add(m);
                        }
                    }
                    collectSelection(allFirstMenuSelections, industriesTop, industriesSub, addressTop);
                }

                //地点
                String[] areaTop = new String[2];
                List<MenuBean> areaFirstMenuSelections = new ArrayList<>();
                ArrayList<String> areaTop1Names = new ArrayList<>();
                ArrayList<String> areaTop2Details = new ArrayList<>();

                if(areaMenus!=null&&areaMenus.size()>0){
                    for (int i = 0; i < areaMenus.size(); i++) {
                        MenuBean m = areaMenus.get(i);
                        if (m.isHasSelect()) {
                            areaFirstMenuSelections.add(m);
                        }
                    }
                    collectSelection(areaFirstMenuSelections, areaTop1Names, areaTop2Details, areaTop);
                }

                // Joins the selected ids in selection order with commas, for example ids 2 and 5
                // give "2,5". With no picks the string is "".
                StringBuilder sb_Capital= new StringBuilder();
                if(selectedCapitals!=null&&selectedCapitals.size()>0){
                    for(int i = 0;i<selectedCapitals.size();i++){
                        sb_Capital.append(selectedCapitals.get(i).getId());
                        sb_Capital.append(",");
                    }
                    if(sb_Capital.length()>0){
                        sb_Capital = sb_Capital.deleteCharAt(sb_Capital.length()-1);
                    }
                }//注册资本

                StringBuilder sb_Establish= new StringBuilder();
                if(selectedEstablishes!=null&&selectedEstablishes.size()>0){
                    for(int i = 0;i<selectedEstablishes.size();i++){
                        sb_Establish.append(selectedEstablishes.get(i).getId());
                        sb_Establish.append(",");
                    }
                    if(sb_Establish.length()>0){
                        sb_Establish = sb_Establish.deleteCharAt(sb_Establish.length()-1);
                    }
                }//成立时间


                if(commitListener!=null){
                    // The arguments follow the interface order: capitals, establishment times,
                    // provinces, cities, then industries and sub-industries, email, phone.
                    commitListener.commit(sb_Capital.toString(),sb_Establish.toString(),areaTop[0],areaTop[1],addressTop[0],addressTop[1],isEmail,isMobile);
                }

                //更新本地缓存
                if(filterOptions!=null){

                    // The saved lists come from collectSelection, so an "all" choice is stored as
                    // an empty string. Ids are stored as strings, which is the form bindFilterMore
                    // compares against.
                    filterOptions.setIndustryTypes(industriesTop);
                    filterOptions.setIndustryDetails(industriesSub);
                    filterOptions.setProvinces(areaTop1Names);
                    filterOptions.setCitys(areaTop2Details);

                    List<String> capitalCodes = new ArrayList<>();
                    List<String> timeCodes = new ArrayList<>();
                    for(int i = 0;i<selectedCapitals.size();i++){
                        capitalCodes.add(""+selectedCapitals.get(i).getId());
                    }
                    for(int i = 0;i<selectedEstablishes.size();i++){
                        timeCodes.add(""+selectedEstablishes.get(i).getId());
                    }
                    filterOptions.setCapitalCodes(capitalCodes);
                    filterOptions.setEstablishedTimeCodes(timeCodes);
                    filterOptions.setIsEmail(isEmail);
                    filterOptions.setIsMobile(isMobile);
                    // Writes the updated options through JsonFileUtils under the name
                    // "FilterOption".
                    JsonFileUtils.saveJson(MyApplication.mContext,filterOptions,"FilterOption");
                }

                // Uses the animated dismiss, so onReset fires as well.
                this.dismiss();
                break;

            case R.id.filter_hasPhone:
                // Each phone/email pair works as a three-way switch. Tapping the active side
                // clears it back to "". Tapping the other side selects it and unselects its
                // opposite. For example, starting from "": tap "has" gives "true", tap "no" gives
                // "false", tap "no" again gives "".
                if(hasPhoneTab.isSelect()){
                    isMobile = "";
                    hasPhoneTab.setSelect(false);
                }else {
                    isMobile = "true";
                    hasPhoneTab.setSelect(true);
                    noPhoneTab.setSelect(false);
                }
                break;

            case R.id.filter_noPhone:
                if(noPhoneTab.isSelect()){
                    isMobile = "";
                    noPhoneTab.setSelect(false);
                }else {
                    isMobile = "false";
                    hasPhoneTab.setSelect(false);
                    noPhoneTab.setSelect(true);
                }
                break;

            case R.id.filter_hasEmail:
                // The email pair works like the phone pair, with "true", "false" or "" for no
                // filter.
                if(hasEmailTab.isSelect()){
                    isEmail = "";
                    hasEmailTab.setSelect(false);
                }else {
                    isEmail = "true";
                    hasEmailTab.setSelect(true);
                    noEmailTab.setSelect(false);
                }
                break;

            case R.id.filter_noEmail:
                if(noEmailTab.isSelect()){
                    isEmail = "";
                    noEmailTab.setSelect(false);
                }else {
                    isEmail = "false";
                    hasEmailTab.setSelect(false);
                    noEmailTab.setSelect(true);
                }
                break;

            default:
                break;
        }
    }


    /**
     * Every value is a comma-joined string. Capitals and establishment times are "" when nothing
     * is picked, while the area and industry pairs may be null when their menu list was empty.
     */
    public interface CommitListener {
        void commit(String capitals,String establishedTimes,String provinces,String citys,String industries,String countryIndustries,String isEmail,String isMobile);
    }

    /**
     * onReset runs when the animated dismiss starts, and onDismiss runs after the window is
     * removed in dismissAndNotify.
     */
    public interface DismissCallback {
        void onDismiss();
        void onReset();
    }

}
