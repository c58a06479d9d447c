/*
 * Shows one after-sales service record. The service id from the launching Intent is sent through
 * the inner presenter, and the response comes back into setDetail. On the first load, setDetail
 * fills the header views and builds four tab fragments; on later loads it only passes the new bean
 * to the first fragment. Refreshes arrive as an EventBus String event, so the activity registers
 * in onCreate and unregisters in onDestroy. Two lazily built option pickers and a single-user
 * transfer through AddMemberActivity use the same presenter, which the first getData call creates.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.StringUtils;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.ui.listener.SalesRecordAddListener;
import app.ui.listener.SalesRecordDeleteSubscriber;
import app.ui.listener.SalesRecordDetailSubscriber;
import app.ui.listener.SalesRecordDetailFirstLoadSubscriber;
import app.ui.listener.SalesRecordOptionsListener;
import app.ui.listener.SalesRecordRefreshSubscriber;
import app.ui.listener.SalesRecordTabChangeListener;
import app.presenter.BasePresenter;
import app.util.ApiParams;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.SalesRecordDetailBean;
import com.calvilor.foxsaasapp.model.TabEntity;
import com.calvilor.foxsaasapp.ui.fragment.CustomerContractFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerTaskFragment;
import com.calvilor.foxsaasapp.ui.fragment.SalesRecordDetailFragment;
import com.calvilor.foxsaasapp.ui.view.MyTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesRecordDetailActivity extends BaseActivity {
	
	/**
	 * Holds the activity itself so the inner presenter, listeners and fragments can reach it as
	 * both the outer instance and a Context.
	 */
	public SalesRecordDetailActivity mContext = this;//上下文
	
	@BindView (R.id.tv_sales_record_name)	public TextView mTvSalesRecordName;//title
	@BindView (R.id.tv_importance)	public TextView mTvImportance;//重要紧急程度
	@BindView (R.id.tv_leader)		public TextView mTvLeader;
	@BindView (R.id.tv_tag)			public TextView mTvTag;//服务的当前状态
	@BindView (R.id.tbl_tab)	public MyTabLayout mTabLayout;
	
	/**
	 * Both pickers stay null until their button is first tapped, then are built once and reused on
	 * each later tap.
	 */
	public OptionsPickerView<String> mFab_add_btnPV;//添加记录
	public OptionsPickerView<String> mOperatePV;//更多操作选择状态
	
	/**
	 * 销售信息Fragment
	 */
	public SalesRecordDetailFragment mSalesRecordDetailFragment;
	
	/**
	 * 服务ID
	 */
	public String mServiceId;
	/**
	 * 服务详情数据
	 */
	public SalesRecordDetailBean mDetailBean;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView (R.layout.activity_sales_record_detail);
		ButterKnife.bind (this);
		// Paired with EventBus.getDefault().unregister(this) in onDestroy; keep both calls or neither.
		EventBus.getDefault ().register (this);
		// May be null when the extra is absent; getData then sends the request without a serviceId
		// entry.
		mServiceId = getIntent ().getStringExtra ("serviceId");
		// false selects the first-load path, which builds the tabs; refresh calls with true can
		// only update the detail fragment after this path has run.
		getData(false);
		
	}
	@Override
	public void onDestroy() {
		super.onDestroy ();
		EventBus.getDefault ().unregister (this);
	}
	@Override
	public void setStatusColor() {
		AppUtils.setStatusBarColor (this, ContextCompat.getColor (this, R.color._0472E5), 0);
		AppUtils.setupStatusBar (this);
		AppUtils.updateStatusBar (this);
	}
	
	/**
	 * Created on the first getData call, which onCreate makes, so onActivityResult and the
	 * listeners can use it without a null check.
	 */
	public SalesRecordDetailPresenter mPresenter;
	/**
	 * 获取数据
	 */
	private void getData(boolean isDetail) {
		if (mPresenter == null) {
			mPresenter = new SalesRecordDetailPresenter ();
		}
		Map<String,String> map = new HashMap<> ();
		if (mServiceId != null) {map.put ("serviceId",mServiceId);}
		// isDetail only picks which subscriber handles the response; see loadDetail.
		mPresenter.loadDetail (map,isDetail);
	}
	
	/**
	 * 填充 view 全部
	 */
	public final void setDetail(SalesRecordDetailBean data,boolean isDetail) {
		// Stores the bean on every call so later actions read the latest data; the branch below
		// chooses between a full build and an update of the first fragment only.
		mDetailBean = data;
		if (!isDetail) {
			mTvSalesRecordName.setText (data.getTitle ());//title
			if (TextUtils.isEmpty (data.getImportant ())) {
				mTvImportance.setVisibility (View.GONE);
			} else {
				mTvImportance.setVisibility (View.VISIBLE);
				mTvImportance.setText (data.getImportant ());
			}
			// For example a charge user name X gives the leader label plus ": X"; an empty or null
			// name leaves just the label and ": ".
			String str = getString (R.string.leader) + ": ";
			if (!TextUtils.isEmpty (data.getChargeUserName ())) {
				str = StringUtils.newBuilder (str).append (data.getChargeUserName ()).toString ();
			}
			mTvLeader.setText (str);//负责人
			// The defaults match the first status colours; the default case hides the tag, so the
			// fallback colours are never seen.
			ColorStateList backgroundColor = ColorStateList.valueOf (ContextCompat.getColor (mContext, R.color.FDE9EB));
			int textColor = ContextCompat.getColor (mContext, R.color.ED263F);
			int tagVisible = View.VISIBLE;
			String status = data.getStatus ();//服务状态
			// Only the three known status strings show the tag, each with its own background tint
			// and text colour; any other value blanks and hides it.
			switch (status) {
				case "未服务":
					backgroundColor = ColorStateList.valueOf (ContextCompat.getColor (mContext, R.color.FDE9EB));
					textColor = ContextCompat.getColor (mContext, R.color.ED263F);
					break;
				case "服务中":
					backgroundColor = ColorStateList.valueOf (ContextCompat.getColor (mContext, R.color.FEF0E7));
					textColor = ContextCompat.getColor (mContext, R.color.F66A12);
					break;
				case "已服务":
					backgroundColor = ColorStateList.valueOf (ContextCompat.getColor (mContext, R.color.EDEDF3));
					textColor = ContextCompat.getColor (mContext, R.color._4A4F86);
					break;
				default:
					status = "";
					tagVisible = View.GONE;
					break;
			}
			mTvTag.setVisibility (tagVisible);
			mTvTag.setText (status);
			mTvTag.setBackgroundTintList (backgroundColor);
			mTvTag.setTextColor (textColor);
			
			ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabs = new ArrayList<> ();
			tabs.add (new TabEntity ("售后信息"));
			tabs.add (new TabEntity ("客户信息"));
			tabs.add (new TabEntity ("合同订单"));
			tabs.add (new TabEntity ("任务日程"));
			
			final ArrayList<Fragment> mFragmentList = new ArrayList<> ();
			// The same map instance goes to all four fragments; dataId and modularId both carry
			// the service id, and customerId comes from the bean.
			HashMap<String,Object> bundleMap = StringUtils.mapOf ("salesRecordDetailBean", data);
			//传给各Fragment的数据
			bundleMap.put ("customerId",data.getCustomerId ());
			bundleMap.put ("dataId",data.getServiceId ());
			bundleMap.put ("modularId",data.getServiceId ());
			
			mSalesRecordDetailFragment = new SalesRecordDetailFragment (mContext, "service",bundleMap);
			mFragmentList.add (mSalesRecordDetailFragment);
			mFragmentList.add (new CustomerDetailFragment (mContext, "service",bundleMap));
			mFragmentList.add (new CustomerContractFragment (mContext, "service",bundleMap));
			mFragmentList.add (new CustomerTaskFragment (mContext, bundleMap));
			
			//添加Fragment到Tab
			FragmentManager fm = getSupportFragmentManager ();
			FragmentTransaction ft = fm.beginTransaction ();
			for (int i = 0; i < mFragmentList.size (); i++) {
				Fragment fragment = mFragmentList.get (i);
				// All four fragments share one container; only index 0 stays visible, and the rest
				// are added hidden, to be switched by the tab listener, which receives the same
				// manager and list.
				ft.add (R.id.fl_detail_container, fragment);
				if (i > 0) {
					ft.hide (fragment);
				}
			}
			ft.commit ();
			mTabLayout.setTabData (tabs);
			// Tab 0 matches the one fragment left visible by the transaction.
			mTabLayout.setCurrentTab (0);
			mTabLayout.setOnTabSelectListener (new SalesRecordTabChangeListener (this, fm, mFragmentList));
		}else {
			// Requires the fragment built by an earlier first-load call; only this fragment is
			// refreshed, and the header and other tabs keep their first-load data.
			HashMap<String,Object> map = StringUtils.mapOf ("salesRecordDetailBean", data);
			mSalesRecordDetailFragment.updateData (map);
		}
	}
	
	@OnClick({R.id.fab_add_btn, R.id.iv_title_bar_back, R.id.tv_more_operate,R.id.tv_transfer})
	public void onClick(View view) {
		switch (view.getId ()) {
			case R.id.fab_add_btn://添加记录
				
				if (mFab_add_btnPV == null) {
					final ArrayList<String> mOptions1Items = new ArrayList<> ();
					mOptions1Items.add ("售后记录");
					mOptions1Items.add ("任务日程");
					// 选项选择器
					com.bigkoo.pickerview.configure.PickerOptions builder = new com.bigkoo.pickerview.configure.PickerOptions (1);
					// The listener receives the same list the picker shows, so a chosen index can
					// be read back as its option text.
					SalesRecordAddListener listener = new SalesRecordAddListener (this,mOptions1Items);
					builder.context = this;
					builder.optionsSelectListener = listener;
					mFab_add_btnPV = new OptionsPickerView<> (builder);
					mFab_add_btnPV.setPicker (mOptions1Items, null, null);
				}
				mFab_add_btnPV.show ();
				break;
			
			case R.id.iv_title_bar_back:
				finish();
				break;
			
			case R.id.tv_more_operate://更多操作
				if (mOperatePV == null) {
					final ArrayList<String> items = new ArrayList<> ();
					items.add ("编辑售后");
					items.add ("删除售后");
					com.bigkoo.pickerview.configure.PickerOptions builder = new com.bigkoo.pickerview.configure.PickerOptions (1);
					SalesRecordOptionsListener listener = new SalesRecordOptionsListener (this,items);
					builder.context = this;
					builder.optionsSelectListener = listener;
					mOperatePV = new OptionsPickerView<> (builder);
					mOperatePV.setPicker (items, null, null);
				}
				mOperatePV.show ();
				break;
				
			case R.id.tv_transfer://转交
				Intent intent = new Intent (mContext, AddMemberActivity.class);
				ArrayList<FindCompanyUserBean> single = new ArrayList<> ();
				intent.putExtra ("title", "选择人员");//标题
				// Request code 0x01 must match the check in onActivityResult; maxSelect 1 and an
				// empty starting list ask for a single fresh choice.
				intent.putExtra ("maxSelect", 1);//只能单选
				intent.putExtra ("SELECT_PARTICIPANT", single);//添加的人员
				startActivityForResult (intent, 0x01);//跳转
				break;
		
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult (requestCode, resultCode, data);
		// Both the request code and the result code must be 0x01; any other result, such as a
		// cancel, is ignored.
		if (requestCode == 0x01 && resultCode == 0x01) {
			List<FindCompanyUserBean> selectList = (List<FindCompanyUserBean>) data.getSerializableExtra ("SELECT_PARTICIPANT");//获取选次的人
			if (selectList != null) {
				// Only the first selected user becomes the new owner, and only this one service is
				// transferred.
				String id = selectList.get (0).getUserId ();
				Map<String, String> map = new HashMap<> ();
				// The plural keys each carry a single id here.
				map.put ("serviceIds",mServiceId);
				map.put ("toUserIds",id);
				mPresenter.transferRecord (map);
			}
		}
	}
	
	/**
	 * 收到刷新事件后重新获取数据
	 */
	@Subscribe (threadMode = ThreadMode.MAIN)
	public void refreshSalesRecord(String minimize) {
		// EventBus delivers every posted String to this method, so the payload is compared to pick
		// out refresh requests; MAIN delivery keeps the reload and the view updates on the UI
		// thread.
		if (TextUtils.equals (minimize, "refreshSalesRecord")) {
			getData (true);
		}
	}
	
	public class SalesRecordDetailPresenter extends BasePresenter {
		/**
		 * Exposes the enclosing activity to code that holds the presenter.
		 */
		public final SalesRecordDetailActivity activity = SalesRecordDetailActivity.this;
		/**
		 * 加载销售详情
		 */
		public void loadDetail(Map<String,String> map,boolean isDetail) {
			// Adds the common user parameters to the caller's map before the request.
			Map<String, String> mapMore = ApiParams.buildUserParams (map);
			// isDetail picks the subscriber: the detail subscriber for later refreshes, the
			// first-load one for the initial load; both receive the flag, this presenter and the
			// activity.
			subscribe (StringUtils.compose (this, apiService.getSalesRecordDetail (mapMore)),
					isDetail?new SalesRecordDetailSubscriber (this, SalesRecordDetailActivity.this.mContext,isDetail):
							new SalesRecordDetailFirstLoadSubscriber (this, SalesRecordDetailActivity.this.mContext,isDetail));
		}
		
		/**
		 * 转交销售记录
		 */
		public void transferRecord(Map<String, String> map){
			Map<String, String> mapMore = ApiParams.buildUserParams (map);
			// Transfer and delete each use their own subscriber, both given this presenter and the
			// activity.
			subscribe (apiService.transferSalesRecord (mapMore), new SalesRecordRefreshSubscriber (this, SalesRecordDetailActivity.this.mContext));
		}
		
		/**
		 * 删除销售记录
		 */
		public void deleteRecord(Map<String, String> map){
			Map<String, String> mapMore = ApiParams.buildUserParams (map);
			subscribe (apiService.deleteSalesRecord (mapMore), new SalesRecordDeleteSubscriber (this, SalesRecordDetailActivity.this.mContext));
		}
		
		
	}
}
