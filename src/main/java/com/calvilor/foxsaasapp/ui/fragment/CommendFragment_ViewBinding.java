/*
 * Binds the home layout's views onto a CommendFragment: twenty-three views become fields of the
 * fragment, and nine clickable views each get their own listener built from this binding and the
 * fragment. The nine click views are also kept here, because the four contract-order entries have
 * no field on the fragment and unbind needs every one of them to detach its listener. unbind
 * clears the fragment fields and the listeners, and throws if called twice.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener2.CommendBriefingBoardMoreClickListener;
import common.mobile.app.ui.listener.ClearInputClickListener;
import app.ui.listener2.CommendActionListener;
import app.ui.listener2.CommendClickListener;
import app.ui.listener2.CommendFragmentClickListener;
import app.ui.listener2.CommendClickListenerB;
import app.ui.listener2.CommendContractOrderOneClickListener;
import app.ui.listener2.CommendContractOrderThreeClickListener;
import app.ui.listener2.CommendContractOrderTwoClickListener;

import com.calvilor.foxsaasapp.R;

public class CommendFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public CommendFragment target;

  /**
   * Each of these view fields holds a clicked view only so unbind can remove its listener.
   */
  public View ivCommendMenuView;

  public View tvCommendCancelView;

  public View tvCommendSaveView;

  public View ivClearInputView;

  public View ivBriefingBoardMoreView;

  public View tvContractOrderOneView;

  public View tvContractOrderTwoView;

  public View tvContractOrderThreeView;

  public View tvContractOrderFourView;

  @UiThread
  public CommendFragment_ViewBinding(final CommendFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up, cast to its field type where
    // the fragment keeps one, stored here, then given its listener.
    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_commend_menu, "field 'mIv_commend_menu' and method 'onClick'");
    target.mIv_commend_menu = Utils.castView(view, R.id.iv_commend_menu, "field 'mIv_commend_menu'", ImageView.class);
    ivCommendMenuView = view;
    // Every listener receives this binding and the fragment, so each click leads back to this
    // fragment.
    view.setOnClickListener(new CommendClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_commend_cancel, "field 'mTv_commend_cancel' and method 'onClick'");
    target.mTv_commend_cancel = Utils.castView(view, R.id.tv_commend_cancel, "field 'mTv_commend_cancel'", TextView.class);
    tvCommendCancelView = view;
    view.setOnClickListener(new CommendActionListener(this, target));
    // Views with no click handling are looked up and cast in one step.
    target.mTv_commend_title = Utils.findRequiredViewAsType(source, R.id.tv_commend_title, "field 'mTv_commend_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commend_save, "field 'mTv_commend_save' and method 'onClick'");
    target.mTv_commend_save = Utils.castView(view, R.id.tv_commend_save, "field 'mTv_commend_save'", TextView.class);
    tvCommendSaveView = view;
    view.setOnClickListener(new CommendFragmentClickListener(this, target));
    target.mEt_commend_search = Utils.findRequiredViewAsType(source, R.id.et_commend_search, "field 'mEt_commend_search'", EditText.class);
    target.mTv_home_greetings = Utils.findRequiredViewAsType(source, R.id.tv_home_greetings, "field 'mTv_home_greetings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'mIv_clear_input' and method 'onClick'");
    target.mIv_clear_input = Utils.castView(view, R.id.iv_clear_input, "field 'mIv_clear_input'", ImageView.class);
    ivClearInputView = view;
    // The clear-input icon uses ClearInputClickListener from the common.mobile package; the other
    // listeners come from the app's listener2 package.
    view.setOnClickListener(new ClearInputClickListener(this, target));
    target.mGv_function_entry = Utils.findRequiredViewAsType(source, R.id.gv_function_entry, "field 'mGv_function_entry'", RecyclerView.class);
    target.mRv_briefing_board = Utils.findRequiredViewAsType(source, R.id.rv_briefing_board, "field 'mRv_briefing_board'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_briefing_board_more, "field 'mIv_briefing_board_more' and method 'onClick'");
    target.mIv_briefing_board_more = Utils.castView(view, R.id.iv_briefing_board_more, "field 'mIv_briefing_board_more'", ImageView.class);
    ivBriefingBoardMoreView = view;
    view.setOnClickListener(new CommendBriefingBoardMoreClickListener(this, target));
    // Section containers are bound as RelativeLayouts alongside the RecyclerViews that list their
    // content.
    target.mRl_briefing_board = Utils.findRequiredViewAsType(source, R.id.rl_briefing_board, "field 'mRl_briefing_board'", RelativeLayout.class);
    target.mRl_followup_remind = Utils.findRequiredViewAsType(source, R.id.rl_followup_remind, "field 'mRl_followup_remind'", RelativeLayout.class);
    target.mRv_followup_remind = Utils.findRequiredViewAsType(source, R.id.rv_followup_remind, "field 'mRv_followup_remind'", RecyclerView.class);
    target.mRl_sales_opportunity = Utils.findRequiredViewAsType(source, R.id.rl_sales_opportunity, "field 'mRl_sales_opportunity'", RelativeLayout.class);
    target.mRv_sales_opportunity = Utils.findRequiredViewAsType(source, R.id.rv_sales_opportunity, "field 'mRv_sales_opportunity'", RecyclerView.class);
    target.mRl_opportunity_type = Utils.findRequiredViewAsType(source, R.id.rl_opportunity_type, "field 'mRl_opportunity_type'", RelativeLayout.class);
    // The five trapezoid TextViews are bound in order, one to five.
    target.mTv_trapezoid_one = Utils.findRequiredViewAsType(source, R.id.tv_trapezoid_one, "field 'mTv_trapezoid_one'", TextView.class);
    target.mTv_trapezoid_two = Utils.findRequiredViewAsType(source, R.id.tv_trapezoid_two, "field 'mTv_trapezoid_two'", TextView.class);
    target.mTv_trapezoid_three = Utils.findRequiredViewAsType(source, R.id.tv_trapezoid_three, "field 'mTv_trapezoid_three'", TextView.class);
    target.mTv_trapezoid_four = Utils.findRequiredViewAsType(source, R.id.tv_trapezoid_four, "field 'mTv_trapezoid_four'", TextView.class);
    target.mTv_trapezoid_five = Utils.findRequiredViewAsType(source, R.id.tv_trapezoid_five, "field 'mTv_trapezoid_five'", TextView.class);
    target.mRl_contract_order = Utils.findRequiredViewAsType(source, R.id.rl_contract_order, "field 'mRl_contract_order'", RelativeLayout.class);
    target.mLl_contract_order_process = Utils.findRequiredViewAsType(source, R.id.ll_contract_order_process, "field 'mLl_contract_order_process'", LinearLayout.class);
    // The four contract-order entries are bound only for clicks: they get no field on the
    // fragment, so the fields in this binding are their only references here.
    view = Utils.findRequiredView(source, R.id.tv_contract_order_one, "method 'onClick'");
    tvContractOrderOneView = view;
    view.setOnClickListener(new CommendContractOrderOneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_contract_order_two, "method 'onClick'");
    tvContractOrderTwoView = view;
    view.setOnClickListener(new CommendContractOrderTwoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_contract_order_three, "method 'onClick'");
    tvContractOrderThreeView = view;
    view.setOnClickListener(new CommendContractOrderThreeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_contract_order_four, "method 'onClick'");
    tvContractOrderFourView = view;
    // The fourth entry uses CommendClickListenerB, while the first three each have a
    // contract-order listener class of their own.
    view.setOnClickListener(new CommendClickListenerB(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommendFragment target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled,
    // and a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled in the constructor's order, so it holds no views after
    // unbind.
    target.mIv_commend_menu = null;
    target.mTv_commend_cancel = null;
    target.mTv_commend_title = null;
    target.mTv_commend_save = null;
    target.mEt_commend_search = null;
    target.mTv_home_greetings = null;
    target.mIv_clear_input = null;
    target.mGv_function_entry = null;
    target.mRv_briefing_board = null;
    target.mIv_briefing_board_more = null;
    target.mRl_briefing_board = null;
    target.mRl_followup_remind = null;
    target.mRv_followup_remind = null;
    target.mRl_sales_opportunity = null;
    target.mRv_sales_opportunity = null;
    target.mRl_opportunity_type = null;
    target.mTv_trapezoid_one = null;
    target.mTv_trapezoid_two = null;
    target.mTv_trapezoid_three = null;
    target.mTv_trapezoid_four = null;
    target.mTv_trapezoid_five = null;
    target.mRl_contract_order = null;
    target.mLl_contract_order_process = null;

    // Every stored click view has its listener removed before the reference is dropped, so no view
    // keeps a listener pointing at this binding or the fragment.
    ivCommendMenuView.setOnClickListener(null);
    ivCommendMenuView = null;
    tvCommendCancelView.setOnClickListener(null);
    tvCommendCancelView = null;
    tvCommendSaveView.setOnClickListener(null);
    tvCommendSaveView = null;
    ivClearInputView.setOnClickListener(null);
    ivClearInputView = null;
    ivBriefingBoardMoreView.setOnClickListener(null);
    ivBriefingBoardMoreView = null;
    tvContractOrderOneView.setOnClickListener(null);
    tvContractOrderOneView = null;
    tvContractOrderTwoView.setOnClickListener(null);
    tvContractOrderTwoView = null;
    tvContractOrderThreeView.setOnClickListener(null);
    tvContractOrderThreeView = null;
    // Fourth contract-order entry, last in the constructor, cleared like the other eight.
    tvContractOrderFourView.setOnClickListener(null);
    tvContractOrderFourView = null;
  }
}
