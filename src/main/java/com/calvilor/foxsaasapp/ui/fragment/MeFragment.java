/*
 * Personal tab that shows the user's details and leads to team, membership, recharge, account and
 * invite screens. onCreateView binds views, creates a MePresenter and registers for EventBus
 * events. An AppRefresh event runs initNet, which scrolls to the top and asks the presenter for
 * user details and the invite url. The loaded data lives in static fields that click handlers
 * read; handlers that need user info return early, some with a network-error toast, while it is
 * still null. Invites are sent through ShareSDK to WeChat or QQ with an image saved to shared
 * storage.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.MePresenter;
import app.ui.listener2.MeInfoSubscriber;
import app.ui.listener2.ShareActionListener;
import app.ui.dialog2.BottomMenuPopup;
import core.main.app.ui.widget.dialog.SwitchGroupDialog;

import app.util.AppUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.AppRefresh;
import com.calvilor.foxsaasapp.model.CompanySelectBean;
import com.calvilor.foxsaasapp.model.InviteUrlBean;
import com.calvilor.foxsaasapp.model.UserInfoDetailBean;
import com.calvilor.foxsaasapp.share.ShareData;
import com.calvilor.foxsaasapp.share.ShareManager;
import com.calvilor.foxsaasapp.ui.activity.AboutActivity;
import com.calvilor.foxsaasapp.ui.activity.AccountSafeActivity;
import com.calvilor.foxsaasapp.ui.activity.AddTeamMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.MyCourseActivity;
import com.calvilor.foxsaasapp.ui.activity.RechargeActivity;
import com.calvilor.foxsaasapp.ui.activity.TeamManagementActivity;
import com.calvilor.foxsaasapp.ui.activity.UserInfoActivity;
import com.calvilor.foxsaasapp.ui.view.CustomImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * 个人 Fragment
 */

public class MeFragment extends MainBaseFragment implements View.OnClickListener {

    public RelativeLayout mRlDepartmentManagement;
    public RelativeLayout mRlAddMembers;
    public TextView mCompanyName;
    public TextView mTvTicketBalance;
    public CustomImageView mCivMeLogo;
    public TextView mTvMeName;
    public TextView mTvMenberDate;
    public TextView mTvMenberStatus;
    public ImageView mIvMoreMenber;
    public RelativeLayout mRlAbout;
    public TextView mTvVip;
    public ScrollView mSv_me_fragment;
    public TextView mMemberLevel;
    public TextView mTeamMemberLevel;
    public TextView mTv_group_member_date;
    public TextView mTv_group_member_status;

    /**
     * Created on the first group-switch click and reused after that.
     */
    public SwitchGroupDialog mSwitchGroupDialog;
    /**
     * Set by setTeamList. It is passed to the dialog when the dialog is created, and its user list
     * is copied in again on later opens.
     */
    public CompanySelectBean mCompanySelectBean;
    public Unbinder unbinder;

    /**
     * Static, so getInfoDetailBean can return it without an instance. While it is null, several
     * click handlers return early.
     */
    public static UserInfoDetailBean mInfoDetailBean;

    public static UserInfoDetailBean getInfoDetailBean() {
        return mInfoDetailBean;
    }

    public static String mInviteUrl;

    public static String getInviteUrl() {
        // String concatenation turns an unset url into the text "null", so callers of this getter
        // never receive null.
        return mInviteUrl + "";
    }

    public MeFragment() {
    }

    /**
     * Arguments are an empty bundle; nothing is read from them in this class.
     */
    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is assigned to the static field each time the view is created.
        mMePresenter = new MePresenter();
        // Registered here and unregistered in onDestroyView, so refresh events arrive only while
        // the view exists. EventBus throws if the same subscriber registers twice, so the pairing
        // must hold.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Delivered on the main thread because initNet scrolls a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshApp(AppRefresh pAppRefresh) {
        initNet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("SimpleDateFormat")
    public void initNet() {
        // The scroll view may still be unbound, so the scroll is skipped when it is null.
        if (mSv_me_fragment != null) {
            // 滑动 ScrollView 到顶部
            mSv_me_fragment.scrollTo(0, 0);
        }
        String userId = AppUtils.getUserId();
        // The two loads are separate calls. The user info request gets a subscriber built from
        // this fragment and its activity.
        mMePresenter.loadUserInfoDetail(new MeInfoSubscriber(this,getActivity()), userId);
        mMePresenter.loadInviteUrl(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_rlSwitchGroup:
                // On the first open, the dialog is built from the current team data and shown only
                // if it created its inner dialog.
                if (mSwitchGroupDialog == null) {
                    mSwitchGroupDialog = new SwitchGroupDialog(mPresenter.getMainActivity(), this, mCompanySelectBean);
                    if (mSwitchGroupDialog.dialog != null){
                        mSwitchGroupDialog.dialog.show();
                    }
                } else {
                    // On later opens, the user list is refreshed from mCompanySelectBean only if
                    // the dialog already holds one, and then its adapter is notified.
                    if (mSwitchGroupDialog.userList != null) {
                        mSwitchGroupDialog.userList = mCompanySelectBean.getUserList();
                        mSwitchGroupDialog.updateList();
                        mSwitchGroupDialog.adapter.notifyDataSetChanged();
                    }
                    if (mSwitchGroupDialog.dialog != null){
                        mSwitchGroupDialog.dialog.show();
                    }
                }
                break;
            case R.id.me_rlInviteMembers:
                // The popup is built once: cancel, WeChat and QQ rows route to this fragment's
                // onClick and the manual-addition row is hidden. Later clicks only show it again.
                if (mPopupWindow == null) {
                    mPopupWindow = new BottomMenuPopup(getActivity(), R.layout.add_member_popup)
                            .setOnClickListener2(R.id.add_member_popup_cancel, this)
                            .setOnClickListener2(R.id.add_member_popup_rlWeChatInvite, this)
                            .setOnClickListener2(R.id.add_member_popup_rlQQInvite, this)
                            .setVisible(R.id.add_member_popup_rlManualAddition, false).reset().show();
                } else {
                    mPopupWindow.show();
                }
                break;
            case R.id.me_rlAddMembers:
                // Adding members needs the department name and id from user info, so missing info
                // shows the network-error toast instead.
                if (mInfoDetailBean == null) {
                    AppUtils.showToast(R.string.net_error);
                    return;
                }
                Intent joinIntent = new Intent(getActivity(), AddTeamMemberActivity.class);
                joinIntent.putExtra("DEPARTMENT_NAME", mInfoDetailBean.getDepartment());
                joinIntent.putExtra("DEPARTMENT_ID", mInfoDetailBean.getDeptId());
                startActivity(joinIntent);
                break;
            case R.id.me_rlTicketBalance:
                Intent chargeIntent = new Intent(mPresenter.getMainActivity(), RechargeActivity.class);
                // The balance extra is optional; the recharge screen opens even without user info.
                if (mInfoDetailBean != null) {
                    chargeIntent.putExtra("TICKET_BALANCE", mInfoDetailBean.getTicket());
                }
                startActivity(chargeIntent);
                break;
            case R.id.me_rlDepartmentManagement:
                if (mInfoDetailBean == null) {
                    AppUtils.showToast(R.string.net_error);
                    return;
                }
                Intent depIntent = new Intent(getActivity(), TeamManagementActivity.class);
                depIntent.putExtra("DEPT_ID", mInfoDetailBean.getDeptId());
                depIntent.putExtra("DEPT_NAME", mInfoDetailBean.getDepartment());
                startActivity(depIntent);
                break;
            case R.id.me_rlMyCourse:
                startActivity(new Intent(getActivity(), MyCourseActivity.class));
                break;
            case R.id.me_rlFeedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.rl_me_card:
                // This case and the following ones return silently without a toast when user info
                // is missing.
                if (mInfoDetailBean == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                intent.putExtra("info_data", mInfoDetailBean);
                startActivity(intent);
                break;
            case R.id.rl_account_safe:
                if (mInfoDetailBean == null) {
                    return;
                }
                Intent safeIntent = new Intent(getActivity(), AccountSafeActivity.class);
                safeIntent.putExtra("accountId", mInfoDetailBean.getAccountId());
                safeIntent.putExtra("userId", mInfoDetailBean.getUserId());
                safeIntent.putExtra("mobile", mInfoDetailBean.getMobile());
                safeIntent.putExtra("code", mInfoDetailBean.getCode());
                startActivity(safeIntent);
                break;
            case R.id.rl_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.rl_menber:
                if (mInfoDetailBean == null) {
                    return;
                }
                Intent vipIntent = new Intent(getActivity(), JoinMemberActivity.class);
                vipIntent.putExtra("source", "me");
                startActivity(vipIntent);
                break;
            case R.id.rl_group_member:
                if (mInfoDetailBean == null) {
                    return;
                }
                Intent groupMember = new Intent(getActivity(), JoinMemberActivity.class);
                groupMember.putExtra("source", "me");
                // Same target activity as the membership row; only the GROUP_MEMBER action tells
                // the two launches apart.
                groupMember.setAction("GROUP_MEMBER");
                startActivity(groupMember);
                break;
        }
    }

    public void setTeamList(CompanySelectBean pTeamList) {
        mCompanySelectBean = pTeamList;
    }

    /**
     * Overwrites the static url that invite and getInviteUrl read.
     */
    public void setInviteUrl(InviteUrlBean pUrlBean) {
        mInviteUrl = pUrlBean.getInviteUrl();
    }

    public BottomMenuPopup mPopupWindow;

    /**
     * Handles rows of the invite popup. The popup is dismissed after every path except the early
     * return in the manual-addition case, which leaves it open.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_member_popup_rlManualAddition:
                if (mInfoDetailBean == null) {
                    AppUtils.showToast(R.string.net_error);
                    return;
                }
                Intent intent = new Intent(getActivity(), AddTeamMemberActivity.class);
                intent.putExtra("DEPARTMENT_NAME", mInfoDetailBean.getDepartment());
                intent.putExtra("DEPARTMENT_ID", mInfoDetailBean.getDeptId());
                startActivity(intent);
                break;
            case R.id.add_member_popup_rlWeChatInvite:
                // isClientValid checks that the WeChat app is installed; otherwise a long toast
                // names the missing client.
                if (ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                    this.invite(ShareManager.PlatformType.WeChat);
                } else {
                    AppUtils.showLongToast(MyApplication.mContext.getString(R.string.not_installed_weChat));
                }
                break;
            case R.id.add_member_popup_rlQQInvite:
                if (ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
                    this.invite(ShareManager.PlatformType.QQ);
                } else {
                    AppUtils.showLongToast(MyApplication.mContext.getString(R.string.not_installed_qq));
                }
                break;
            default:
                break;
        }
        mPopupWindow.dismiss();
    }

    /**
     * Requires mInfoDetailBean to be loaded, since the title is formatted from its name and
     * company name. Without user info or an invite url, a network-error toast is shown instead.
     */
    private void invite(ShareManager.PlatformType pPlatformType) {
        if (mInfoDetailBean == null || mInviteUrl == null) {
            AppUtils.showToast(R.string.net_error);
            return;
        }
        ShareData shareData = new ShareData();
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // Shared as a web page whose title is formatted from the user's name and company name.
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(String.format(mPresenter.getMainActivity().getString(R.string.invite_title),
                mInfoDetailBean.getName(), mInfoDetailBean.getCompanyName()));
        shareParams.setText(mPresenter.getMainActivity().getString(R.string.invite_msg));
        // The invite url is used both as the page link and as the title link.
        shareParams.setUrl("" + mInviteUrl);
        shareParams.setTitleUrl("" + mInviteUrl);
        // The default share drawable is saved to a file; if saving fails the image path is an
        // empty string.
        File file = saveImage(BitmapFactory.decodeResource(mPresenter.getMainActivity().getResources(), R.drawable.ic_share_def));
        shareParams.setImagePath(file != null ? file.getAbsolutePath() : "");
        shareData.mPlatformType = pPlatformType;
        shareData.mShareParams = shareParams;
        // The listener is given this fragment for the share callbacks.
        ShareManager.getInstance().shareData(shareData, new ShareActionListener(this));
    }

    /**
     * Writes the bitmap as DCIM/image/shares.jpg and returns that file. If the file already exists
     * it is returned without writing, so later bitmaps are ignored. Returns null when writing
     * fails.
     */
    public File saveImage(Bitmap photo) {
        String content_save_path_sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        File sdCardFile = new File(content_save_path_sd, "image");
        if (!sdCardFile.exists()) {
            // The mkdir result is not checked; if the folder cannot be created, the stream
            // constructor throws and the catch returns null.
            sdCardFile.mkdir();
        }
        String photoName = "shares.jpg";
        File startFile = new File(sdCardFile, photoName);
        if (startFile.exists() && startFile.isFile()) {
            return startFile;
        }
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(startFile);
            // JPEG at quality 100, the highest setting.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
            return startFile;
        } catch (Exception e) {
            e.printStackTrace();
            // The stream is closed again here only when the exception came before or during the
            // close in the try block.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
    }


    public static MePresenter mMePresenter;

    /**
     * Counts whole days from date1 to date2 by dividing the millisecond difference by 86,400,000
     * and truncating toward zero. For example, 36 hours gives 1. The result is negative when date2
     * is earlier.
     */
    public static int differentDaysByMillisecond(Date date1, Date date2) {
        return (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Left empty, so the base class's empty title behaviour is kept.
     */
    @Override
    public void setTitle() {
    }
}
