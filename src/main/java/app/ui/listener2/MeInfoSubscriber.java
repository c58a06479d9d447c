/*
 * Fills the "me" page header from a user-detail reply: name, company, ticket balance, membership
 * label and styling, personal and team expiry lines, and which management rows are shown. The bean
 * is also kept in MeFragment's static field, whose account id starts loading the company
 * selection, and the VIP grade is written back to both the saved and the in-memory login result. A
 * null bean or an error leaves the page unchanged.
 */
package app.ui.listener2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import app.network.rx.ActivitySubscriber;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.model.UserInfoDetailBean;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.fragment.MainBaseFragment;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment;

import app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MeInfoSubscriber extends ActivitySubscriber {
  public final MeFragment fragment;

  public MeInfoSubscriber(MeFragment fragment, Activity mContext) {
    super(mContext);
    this.fragment = fragment;
  }

  @Override
  public void onNext(Object o) {
    UserInfoDetailBean bean = (UserInfoDetailBean) o;
    if (bean != null) {
      // Stored before loadCompanySelect, which takes its account id from this shared field.
      MeFragment.mInfoDetailBean = bean;
      // An empty name keeps whatever text the view already shows.
      if (!TextUtils.isEmpty(bean.getName())) fragment.mTvMeName.setText(bean.getName());

      MeFragment.mMePresenter.loadCompanySelect(MeFragment.mInfoDetailBean.getAccountId(), fragment);

      fragment.mCompanyName.setText(bean.getCompanyName());
      fragment.mTvTicketBalance.setText(String.valueOf(bean.getTicket()));
      //会员等级
      String vipGrade = bean.getVipGrade();
      String vipGradeName = bean.getVipGradeName();
      // Fallback label used when the grade matches none of the cases below.
      String mVipGradeName = "免费用户";
      switch (vipGrade) {
        case "BASE_MEMBER":
          mVipGradeName = "入门会员";
          break;
        case "FIRST_USER":
          mVipGradeName = "体验会员";
          break;
        case "BASE_MEMBER_VIP":
          mVipGradeName = "基础会员";
          break;
        case "SUPER_MEMBER":
          mVipGradeName = "超级会员";
          break;
        case "ORDINARY_MEMBER":
          mVipGradeName = "VIP会员";
          break;
      }
      // An expired status overrides any grade label chosen above.
      if (bean.getVipStatus() == 2) {
        mVipGradeName = "过期会员";
      }
      // A server-supplied grade name wins; the local mapping is used only when it is empty.
      // Example: grade "SUPER_MEMBER", status 2 and an empty name give "过期会员".
      fragment.mMemberLevel.setText(TextUtils.isEmpty(vipGradeName) ? mVipGradeName : vipGradeName);
      fragment.mMemberLevel.setVisibility(View.VISIBLE);
      MainActivity activity = MainBaseFragment.mPresenter.getMainActivity();

      LoginBean.LoginResultBean loginResultBean = AppUtils.getLoginResult((Context) activity);
      if ( loginResultBean.getUserInfo()!=null) {
        // Both the persisted copy and the in-memory AppUtils.loginResult get the new grade, so
        // later reads of either see the same value.
        loginResultBean.getUserInfo().setVipGrade(vipGrade);
        AppUtils.loginResult.getUserInfo().setVipGrade(vipGrade);
        AppUtils.saveLoginResult(activity, loginResultBean);
      }

      // Non-VIP accounts get the gray badge, VIP accounts the colored one; the crown icon on the
      // left follows the same choice.
      if (!bean.isIsVip()) {
        //灰色样式背景
        fragment.mMemberLevel.setBackground(ContextCompat.getDrawable(MyApplication.mContext, R.drawable.me_member_level_gray_bg));
        fragment.mMemberLevel.setTextColor(ContextCompat.getColor(MyApplication.mContext, R.color.BEBEBE));
        Drawable drawableLeft = ContextCompat.getDrawable(MyApplication.mContext, R.drawable.icon_gray_crown);
        fragment.mMemberLevel.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
      } else {
        //会员样式背景
        fragment.mMemberLevel.setBackground(ContextCompat.getDrawable(MyApplication.mContext, R.drawable.me_member_level_bg));
        fragment.mMemberLevel.setTextColor(ContextCompat.getColor(MyApplication.mContext, R.color.colorPrimary));
        Drawable drawableLeft = ContextCompat.getDrawable(MyApplication.mContext, R.drawable.icon_crown);
        fragment.mMemberLevel.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
      }

      // Statuses 1 and 2 read as renew; any other status reads as promotion.
      if (bean.getVipStatus() == 1 || bean.getVipStatus() == 2) {
        fragment.mTvVip.setText(R.string.renew_membership);
        fragment.mTvMenberStatus.setText("续费");
      } else {
        fragment.mTvVip.setText(R.string.upgrade_membership);
        fragment.mTvMenberStatus.setText("促销");
      }

      if (bean.isTeamVip()) {
        fragment.mTv_group_member_status.setText("续费");
        fragment.mTv_group_member_date.setVisibility(View.VISIBLE);

        // Today is formatted to a date-only string and parsed back, which drops the time of day so
        // the difference counts whole days from midnight.
        String curTime = "" + System.currentTimeMillis();
        String today = AppUtils.formatTime(curTime, "yyyy-MM-dd");
        String expirationDate = bean.getTeamExpirationDate();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat ssssss = new SimpleDateFormat("yyyy-MM-dd");
        try {
          Date date = ssssss.parse(expirationDate);
          Date todayParse = sdf.parse(today);
          fragment.mTv_group_member_date.setText("还有" + MeFragment.differentDaysByMillisecond(todayParse, date) + "天到期");
        } catch (ParseException e) {
          e.printStackTrace();
        }

      } else {
        fragment.mTv_group_member_status.setText("促销");
        fragment.mTv_group_member_date.setVisibility(View.GONE);
      }

      // Status 0 hides the member expiry line, 1 shows the days left, 2 shows the past expiry
      // date; any other value leaves the line as it was.
      switch (bean.getVipStatus()) {
        case 0:
          fragment.mTvMenberDate.setVisibility(View.GONE);
          break;
        case 1:
          fragment.mTvMenberDate.setVisibility(View.VISIBLE);
          String curTime1 = "" + System.currentTimeMillis();
          String today1 = AppUtils.formatTime(curTime1, "yyyy-MM-dd");
          String expirationDate1 = bean.getVipExpirationDate();
          SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
          SimpleDateFormat ssssss1 = new SimpleDateFormat("yyyy-MM-dd");
          try {
            Date date = ssssss1.parse(expirationDate1);
            Date todayParse = sdf1.parse(today1);
            fragment.mTvMenberDate.setText("还有" + MeFragment.differentDaysByMillisecond(todayParse, date) + "天到期");
          } catch (ParseException e) {
            e.printStackTrace();
          }
          break;
        case 2:
          fragment.mTvMenberDate.setVisibility(View.VISIBLE);
          String curTime2 = "" + System.currentTimeMillis();
          String today2 = AppUtils.formatTime(curTime2, "yyyy-MM-dd");
          SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
          SimpleDateFormat ssssss2 = new SimpleDateFormat("yyyy-MM-dd");
          try {
            Date expirationDate2 = sdf2.parse(bean.getVipExpirationDate());
            Date todayParse2 = ssssss2.parse(today2);
            // Parsing and then formatting with the same pattern rewrites the stored expiry in
            // yyyy-MM-dd form.
            fragment.mTvMenberDate.setText("已于 " + sdf2.format(expirationDate2) + " 过期");
          } catch (ParseException e) {
            e.printStackTrace();
          }
          break;
      }
      // Role types 0 and 1 see the department management and add-member rows, type 2 has them
      // hidden, and any other value leaves them untouched.
      switch (bean.getRoleType()) {
        case 0:
        case 1:
          fragment.mRlDepartmentManagement.setVisibility(View.VISIBLE);
          fragment.mRlAddMembers.setVisibility(View.VISIBLE);
          break;
        case 2:
          fragment.mRlDepartmentManagement.setVisibility(View.GONE);
          fragment.mRlAddMembers.setVisibility(View.GONE);
          break;
      }
    }
  }

  /**
   * Errors are swallowed here, so a failed load leaves the page as it was.
   */
  @Override
  public void onError(Throwable e) {
  }
}
