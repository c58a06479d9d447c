/*
 * Provides a form that either creates a customer or edits one. Editing applies when the screen is
 * launched with the EDIT action and a detail bean. onCreate reads the intent. initData then builds
 * the option pickers from a cached filter JSON file and loaded menu lists, and in edit mode fills
 * the form from the bean. onClick opens the pickers or the participant screen. On commit it
 * gathers the view text and the stored industry, area and participant state into a parameter map,
 * which AddCustomerPresenter sends. onActivityResult replaces the participant list with the one
 * returned by the selection screen.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.util.StringUtils;
import app.util.AppUtils;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.AllCustomerDetailBean;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.MenuBean;
import com.calvilor.foxsaasapp.model.MyCustomerFilterBean;
import com.calvilor.foxsaasapp.model.SerializableMap;
import app.presenter.AddCustomerPresenter;
import app.presenter.AddCustomerSubscriber;
import app.presenter.FinishCustomerSubscriber;
import app.util.JsonFileUtils;
import app.util.ApiParams;

import app.ui.listener.AreaSelectListener;
import app.ui.listener.CustomerRoleSelectListener;
import app.ui.listener.CustomerTypeSelectListener;
import app.ui.listener.IndustrySelectListener;
import app.ui.listener.StaffSizePickerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMyCustomerActivity extends BaseActivity {
  /**
   * Intent extra key under which the current participant list is passed to AddMemberActivity.
   */
  public static final String PARTICIPANT = "AddMyCustomerActivity_PARTICIPANT";
  /**
   * Intent action set on the participant selection request.
   */
  public static final String ADD = "AddMyCustomerActivity_Add";
  /**
   * View fields are assigned by AddMyCustomerActivity_ViewBinding through ButterKnife.bind in
   * onCreate. They are null before that call and after unbind.
   */
  public TextView mTvTitleBarName;
  public EditText mEtCustomerName;
  public TextView mTvCustomerType;
  public TextView mTvCustomerRole;
  public TextView mTvIndustryType;
  public EditText mEtPhone;
  public TextView mTvArea;
  public EditText mEtAddress;
  public EditText mEtCustomerIntroduction;
  public TextView mTvParticipate;
  public EditText mEtUrl;
  public TextView mTvSource;
  public TextView mTvStaffSize;
  public TextView mEtStaffSize;
  public EditText mEtRemarks;
  public TextView mTvCancel;
  public TextView mTvCommit;

  /**
   * Pickers built in initData. The type and staff size pickers stay null when the filter file
   * yields no bean, and the industry and area pickers stay null when their lists fail to load,
   * which is why onClick checks each one before show().
   */
  public OptionsPickerView<String> mCustomerRolesPV;
  public OptionsPickerView<MyCustomerFilterBean.CustomerTypesBean> mCustomerTypePV;
  public OptionsPickerView<MyCustomerFilterBean.EmployeeNumTypesBean> mCustomerEmployeeNumPV;
  public OptionsPickerView mCustomerIndustryPV, mCustomerAreaPV;

  public AddMyCustomerActivity mContext = this;
  /**
   * Non-null only in edit mode. When set, initData prefills the form and commit calls
   * updateCustomer instead of addMyCustomer.
   */
  public AllCustomerDetailBean mCustomerDetailBean;

  /**
   * Users chosen as participants. Filled from the detail bean's share list in edit mode, replaced
   * wholesale by onActivityResult, and joined into toUserIds on commit.
   */
  public List<FindCompanyUserBean> mParticipants = new ArrayList<>();

  /**
   * These start empty. In edit mode the industry, detail, province and city fields are filled from
   * the detail bean; otherwise, unless something else sets them, commit sends them as empty strings.
   */
  public String mIndustryName = "";
  public String mIndustryDetails = "";
  public String mProvince = "";
  public String mCity = "";
  /**
   * Set to "1" only for the client type checked in onCreate. Commit sends it as clientType only
   * when it is non-empty.
   */
  public String mClientType = "";

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_customer);
    // Must run before any view access, since it assigns the view fields.
    ButterKnife.bind(this);

    Intent intent = getIntent();
    String action = intent.getAction();

    String clientType = intent.getStringExtra("clientType");

    // The title set here can be replaced later, because initData sets the edit title whenever a
    // detail bean is present.
    if (TextUtils.equals(clientType, "公海客户")){
      mTvTitleBarName.setText("新建公海客户");
      mClientType = "1";}

    if (TextUtils.equals(action, "EDIT")) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        // The detail bean arrives wrapped in a SerializableMap under the "map" extra, keyed by
        // "AllCustomerDetailBean".
        SerializableMap map = (SerializableMap) bundle.get("map");

        mCustomerDetailBean = (AllCustomerDetailBean) map.getMap().get("AllCustomerDetailBean");
      }
    }

    // Called last so that mCustomerDetailBean is already known when initData decides whether to
    // prefill.
    initData();
  }

  @Override public void setStatusColor() {
    AppUtils.setStatusBarColor(this, Color.WHITE, 0);
    AppUtils.setLightStatusBar(this);
  }

  /**
   * Builds every picker first. Then, only in edit mode, it copies the detail bean into the views
   * and into the industry, area and participant state that commit reads.
   */
  private void initData() {
    // The filter file supplies both the customer type and the employee number options. If parsing
    // yields null, neither picker is created.
    MyCustomerFilterBean filterBean =
        JsonFileUtils.fromJson(JsonFileUtils.readFileText(JsonFileUtils.getFile(mContext, "MY_CUSTOMER_FILTER_FILE")),
            MyCustomerFilterBean.class);

    if (filterBean != null) {
      final List<MyCustomerFilterBean.CustomerTypesBean> customerTypesBeanList =
          filterBean.getCustomerTypes();
      //客户类型
      CustomerTypeSelectListener customerListener =
          new CustomerTypeSelectListener(this, customerTypesBeanList);
      // Each picker follows the same recipe: a listener holding the option list and the activity,
      // a PickerOptions carrying context and listener, then the options set on the wheel.
      PickerOptions builder = new PickerOptions(1);
      builder.context = mContext;
      builder.optionsSelectListener = customerListener;
      mCustomerTypePV = new OptionsPickerView(builder);
      // set the options and restore the current selection
      mCustomerTypePV.wheelOptions.setPicker(customerTypesBeanList, null, null);
      if (mCustomerTypePV.wheelOptions != null) {
        PickerOptions options = mCustomerTypePV.mPickerOptions;
        // Positions the wheel on the selection stored in the picker options, so it opens on that
        // item.
        mCustomerTypePV.wheelOptions.setCurrentItems(options.option1, options.option2, options.option3);
      }
    }

    //客户角色
    final ArrayList<String> customerRole = new ArrayList<>();
    customerRole.add(getString(R.string.customer));
    customerRole.add(getString(R.string.supplier));

    CustomerRoleSelectListener customerListener =
        new CustomerRoleSelectListener(this, customerRole);
    PickerOptions builder = new PickerOptions(1);
    builder.context = mContext;
    builder.optionsSelectListener = customerListener;
    mCustomerRolesPV = new OptionsPickerView(builder);
    mCustomerRolesPV.wheelOptions.setPicker(customerRole, null, null);
    if (mCustomerRolesPV.wheelOptions != null) {
      PickerOptions options = mCustomerRolesPV.mPickerOptions;
      mCustomerRolesPV.wheelOptions.setCurrentItems(options.option1, options.option2, options.option3);
    }

    // 行业类型

    List<MenuBean> industryAreaListBeanList = JsonFileUtils.loadList(MenuBean.class, "Industries");

    if (industryAreaListBeanList != null) {
      // Two-level picker. The first column is the menu beans, and the second column for bean i is
      // that bean's getIndustryAreaList, so both lists share the same index.
      final ArrayList<List<String>> secondOption2 = new ArrayList<>();
      for (int i = 0; i < industryAreaListBeanList.size(); i++) {
        List type1 = industryAreaListBeanList.get(i).getIndustryAreaList();
        secondOption2.add(type1);
      }

      IndustrySelectListener industryAreaListener =
          new IndustrySelectListener(this, industryAreaListBeanList, secondOption2);
      PickerOptions builder1 = new PickerOptions(1);
      builder1.context = mContext;
      builder1.optionsSelectListener = industryAreaListener;
      mCustomerIndustryPV = new OptionsPickerView(builder1);
      mCustomerIndustryPV.setPicker(industryAreaListBeanList, secondOption2);
    }

    // 地区
    List<MenuBean> areaListBeans = JsonFileUtils.loadList(MenuBean.class, "Area");
    if (areaListBeans != null) {
      final ArrayList<List<String>> secondOption = new ArrayList<>();
      for (int i = 0; i < areaListBeans.size(); i++) {
        List type = areaListBeans.get(i).getIndustryAreaList();
        secondOption.add(type);
      }
      AreaSelectListener areaLister =
          new AreaSelectListener(this, areaListBeans, secondOption);
      PickerOptions areaBuilder = new PickerOptions(1);
      areaBuilder.context = mContext;
      areaBuilder.optionsSelectListener = areaLister;
      mCustomerAreaPV = new OptionsPickerView(areaBuilder);
      mCustomerAreaPV.setPicker(areaListBeans, secondOption);
    }

    // 员工数量
    if (filterBean != null) {
      final List<MyCustomerFilterBean.EmployeeNumTypesBean> employeeNumTypesBeanList =
          filterBean.getEmployeeNumTypes();
      StaffSizePickerListener employeeNUmListener =
          new StaffSizePickerListener(this, employeeNumTypesBeanList);
      PickerOptions employeeBuilder = new PickerOptions(1);
      employeeBuilder.context = mContext;
      employeeBuilder.optionsSelectListener = employeeNUmListener;
      mCustomerEmployeeNumPV = new OptionsPickerView(employeeBuilder);
      mCustomerEmployeeNumPV.wheelOptions.setPicker(employeeNumTypesBeanList, null, null);
      if (mCustomerEmployeeNumPV.wheelOptions != null) {
        PickerOptions options = mCustomerEmployeeNumPV.mPickerOptions;
        mCustomerEmployeeNumPV.wheelOptions.setCurrentItems(options.option1, options.option2, options.option3);
      }
    }

    if (mCustomerDetailBean != null) {
      mTvTitleBarName.setText(R.string.edit_customer);
      mEtCustomerName.setText(mCustomerDetailBean.getCustomerName());
      String customerType = mCustomerDetailBean.getCustomerType();
      if (TextUtils.isEmpty(customerType)) {
        customerType = getString(R.string.please_select_);
      }
      mTvCustomerType.setText(customerType);

      String customerRoles = mCustomerDetailBean.getRoleType();
      // Any role other than "CLIENT", including null, is shown as supplier.
      if (TextUtils.equals(customerRoles, "CLIENT")) {
        customerRoles = getString(R.string.customer);
        mTvCustomerRole.setText(customerRoles);
      } else {
        customerRoles = getString(R.string.supplier);
        mTvCustomerRole.setText(customerRoles);
      }

      String industryType = mCustomerDetailBean.getIndustry();
      // The raw parts are kept separately because commit sends industry and industryDetail, not
      // the combined label.
      mIndustryName = industryType != null ? industryType : "";
      mIndustryDetails = mCustomerDetailBean.getIndustryDetail() != null
          ? mCustomerDetailBean.getIndustryDetail() : "";
      // The display joins industry and detail with a hyphen, e.g. "IT" and "Software" show as
      // "IT-Software". With no detail only the industry is shown, and with neither the placeholder
      // is shown.
      if (!TextUtils.isEmpty(mCustomerDetailBean.getIndustryDetail())) {
        industryType =
            new StringBuilder().append(industryType).append("-")
                .append(mCustomerDetailBean.getIndustryDetail())
                .toString();
      }
      if (TextUtils.isEmpty(industryType)) {
        industryType = getString(R.string.please_select_);
      }
      mTvIndustryType.setText(industryType);

      mEtPhone.setText(mCustomerDetailBean.getPhone());

      String area = mCustomerDetailBean.getProvince();
      // Same pattern as industry: province and city are stored raw for commit and shown as
      // "province-city".
      mProvince = area != null ? area : "";
      mCity = mCustomerDetailBean.getCity() != null ? mCustomerDetailBean.getCity() : "";
      if (!TextUtils.isEmpty(mCustomerDetailBean.getCity())) {
        area = new StringBuilder().append(area).append("-").append(mCustomerDetailBean.getCity()).toString();
      }
      if (TextUtils.isEmpty(area)) {
        area = getString(R.string.please_select_);
      }
      mTvArea.setText(area);

      mEtAddress.setText(mCustomerDetailBean.getAddress());

      mEtCustomerIntroduction.setText(mCustomerDetailBean.getDescription());
      List<AllCustomerDetailBean.ShareListBean> shareListBeanList =
          mCustomerDetailBean.getShareList();

      // Builds the comma-separated name label while copying each shared user into mParticipants.
      // For example, users A and B give the label "A,B" and two participant beans carrying their
      // userIds.
      StringBuilder sb = new StringBuilder();

      for (int i = 0; i < shareListBeanList.size(); i++) {
        AllCustomerDetailBean.ShareListBean shareListBean = shareListBeanList.get(i);
        FindCompanyUserBean bean = new FindCompanyUserBean();
        String participate = shareListBean.getUserName();
        sb.append(participate);
        if (i < shareListBeanList.size() - 1) {
          sb.append(",");
        }
        bean.setName(participate);
        bean.setUserId(shareListBean.getUserId());
        mParticipants.add(bean);
      }
      // An empty share list leaves the builder empty, so the placeholder is shown instead.
      if (sb != null && !TextUtils.isEmpty(sb.toString())) {
        mTvParticipate.setText(sb.toString());
      } else {
        mTvParticipate.setText(getString(R.string.please_select_));
      }
      mEtUrl.setText(mCustomerDetailBean.getWebsite());
      mTvSource.setText(mCustomerDetailBean.getSource());

      String employee = mCustomerDetailBean.getEmployeeNumber();
      if (TextUtils.isEmpty(employee)) {
        employee = getString(R.string.please_select_);
      }
      mTvStaffSize.setText(employee);

      mEtRemarks.setText(mCustomerDetailBean.getRemark());
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 1 matches the participant selection started in onClick. Result code 1 is the
    // only result this code treats as a selection.
    if (requestCode == 1 && resultCode == 1) {
      List<FindCompanyUserBean> participants =
          (List<FindCompanyUserBean>) data.getSerializableExtra("SELECT_PARTICIPANT");
      StringBuilder sb = new StringBuilder();
      // Cleared before the null check, so a null result empties the participant list and shows the
      // placeholder.
      mParticipants.clear();
      if (participants != null) {
        for (int i = 0; i < participants.size(); i++) {
          FindCompanyUserBean bean = participants.get(i);
          mParticipants.add(bean);
          sb.append(bean.getName());
          if (i < participants.size() - 1) {
            sb.append(",");
          }
        }
        // An empty returned list yields an empty label rather than the placeholder.
        mTvParticipate.setText(sb.toString());
      } else {
        mTvParticipate.setText(getString(R.string.please_select_));
      }
    }
  }

  /**
   * Dispatches clicks from the bound views by id. Picker clicks only show the picker; the picker's
   * listener handles the chosen option.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_title_bar_back:
      case R.id.tv_cancel:
        finish();
        break;
      case R.id.tv_customer_type:
        if (mCustomerTypePV != null) {
          mCustomerTypePV.show();
        }
        break;
      case R.id.tv_customer_role:
        if (mCustomerRolesPV != null) {
          mCustomerRolesPV.show();
        }
        break;
      case R.id.tv_industry_type:
        if (mCustomerIndustryPV != null) {
          mCustomerIndustryPV.show();
        }
        break;
      case R.id.tv_area:
        if (mCustomerAreaPV != null) {
          mCustomerAreaPV.show();
        }
        break;
      case R.id.tv_participate:
        // The current participants are sent along with the request, and the selection comes back
        // through onActivityResult.
        Intent intent = new Intent(this, AddMemberActivity.class);
        intent.putExtra(PARTICIPANT, (Serializable) mParticipants);
        intent.setAction(ADD);
        startActivityForResult(intent, 1);
        break;

      case R.id.tv_staff_size:
        if (mCustomerEmployeeNumPV != null) {
          mCustomerEmployeeNumPV.show();
        }
        break;

      case R.id.tv_commit:
        // The name is the only required field. An empty name shows a toast and stops the commit.
        String customerName = mEtCustomerName.getText().toString();
        if (TextUtils.isEmpty(customerName)) {
          AppUtils.showToast(getText(R.string.please_input_name).toString());
          return;
        }
        // Type, role and source are read from their label text, so whatever those views currently
        // show is what gets sent.
        String customerType = mTvCustomerType.getText().toString();
        String customerRole = mTvCustomerRole.getText().toString();
        String phone = mEtPhone.getText().toString();
        String address = mEtAddress.getText().toString();
        String introduction = mEtCustomerIntroduction.getText().toString();
        StringBuilder sb = new StringBuilder();
        // Participants are sent as comma-joined user ids, e.g. ids 7 and 9 give "7,9". With no
        // participants an empty string is sent.
        for (int i = 0; i < mParticipants.size(); i++) {
          sb.append(mParticipants.get(i).getUserId());
          if (i < mParticipants.size() - 1) {
            sb.append(",");
          }
        }
        String url = mEtUrl.getText().toString();
        String souce = mTvSource.getText().toString();
        // The staff size text field takes priority. The picker label is used only when that field
        // is empty.
        String staffSize = mEtStaffSize.getText().toString();
        if (TextUtils.isEmpty(staffSize)) {
          staffSize = mTvStaffSize.getText().toString();
        }
        String remarks = mEtRemarks.getText().toString();

        HashMap<String, String> map = new HashMap<>();
        map.put("customerName", customerName);
        map.put("customerType", customerType);

        String roleType = "CLIENT";
        if (TextUtils.equals(customerRole, getString(R.string.supplier))) {
          roleType = "PROVIDER";
        }
        map.put("roleType", roleType);
        // Industry and area come from the stored fields rather than from the labels shown on
        // screen.
        map.put("industry", mIndustryName);
        map.put("industryDetail", mIndustryDetails);
        map.put("phone", phone);
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("address", address);
        map.put("description", introduction);
        map.put("toUserIds", sb.toString());
        map.put("website", url);
        map.put("source", souce);
        if (!TextUtils.isEmpty(mClientType)){
          map.put("clientType", mClientType);
        }

        map.put("employeeNumber", staffSize);
        map.put("remark", remarks);

        // A fresh presenter is created for each commit. Its subscription delivers the outcome to
        // the subscriber passed alongside the request.
        AddCustomerPresenter addMyCustomerPresenter = new AddCustomerPresenter(this);
        // Edit mode adds customerId and sends a parameter set built by
        // ApiParams.buildParamsWithUserId to updateCustomer.
        if (mCustomerDetailBean != null) {
          map.put("customerId", mCustomerDetailBean.getCustomerId());
          Map<String, String> paramsSign = ApiParams.buildParamsWithUserId(map);
          addMyCustomerPresenter.addSubscription(addMyCustomerPresenter.apiService.updateCustomer(paramsSign),
              new FinishCustomerSubscriber(addMyCustomerPresenter, addMyCustomerPresenter.activity));
        } else {
          // New customers go to addMyCustomer with parameters from StringUtils.putParam. The
          // response passes through the presenter's ResponseMapper before reaching
          // AddCustomerSubscriber.
          Map<String, String> params =
              StringUtils.putParam(map, "userId", map);
          addMyCustomerPresenter.addSubscription(
              addMyCustomerPresenter.apiService.addMyCustomer(params)
                  .map(addMyCustomerPresenter.new ResponseMapper<>()),
              new AddCustomerSubscriber(addMyCustomerPresenter, addMyCustomerPresenter.activity));
        }

        break;
    }
  }

  /**
   * Shows the given message and closes the form.
   */
  public void success(String msg) {
    AppUtils.showToast(msg);
    finish();
  }
}
