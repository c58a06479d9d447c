/*
 * Shows one department's sub-departments and members in two lists with refresh and load-more
 * turned off. onResume asks the presenter to load data, filtered by the department id when one was
 * passed. setAllDepartmentAndMember swaps in the result: it creates the adapters on the first call
 * and notifies them on later calls. Tapping a department row opens this same activity for that
 * department, and a member's edit icon opens AddTeamMemberActivity. The add-member popup offers
 * manual addition or an invite shared through WeChat or QQ.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.presenter.TeamManagementPresenter;
import app.ui.dialog2.BottomMenuPopup;
import app.ui.listener.TeamShareListener;

import app.util.AppUtils;
import app.util.StatusBarUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.AllDepartmentAndMemberBean;
import com.calvilor.foxsaasapp.share.ShareData;
import com.calvilor.foxsaasapp.share.ShareManager;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamManagementActivity extends com.calvilor.foxsaasapp.ui.base.BaseActivity implements View.OnClickListener
{
    
    /**
     * Intent extra key for the department id. It is read in initView and also passed on to
     * AddDepartmentActivity and to child department screens.
     */
    public static final String DEPT_ID = "DEPT_ID";
    
    public static final String DEPT_NAME = "DEPT_NAME";
    
    /**
     * Null when the extra is absent; in that case onResume sends no deptId parameter.
     */
    public String mDeptId;
    
    public String mDeptName;
    
    public TeamManagementPresenter mPresenter;
    
    public TextView mTvTitle;
    
    public XRecyclerView mTeamRecyclerView;
    
    /**
     * Replaced by reference in setAllDepartmentAndMember and may become null. The adapters read
     * this field directly, so they always see the latest list.
     */
    public List<AllDepartmentAndMemberBean.DeptListBean> mDeptList = new ArrayList<>();
    
    public List<AllDepartmentAndMemberBean.UserListBean> mUserList = new ArrayList<>();
    
    public DeptAdapter mDeptAdapter;
    
    public UserAdapter mUserAdapter;
    
    public TextView mTvDepartment;
    
    public TextView mTvMember;
    
    public XRecyclerView mMemberRecyclerView;
    
    /**
     * Created on the first add-member tap and reused after that.
     */
    public BottomMenuPopup mPopupWindow;

    @Override
    public Object getLayout()
    {
        return R.layout.activity_team_management;
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setColor(this, Color.WHITE, 0);

        // Both lists are static displays, so pull-to-refresh and load-more are switched off.
        mTeamRecyclerView.setPullRefreshEnabled(false);
        mTeamRecyclerView.setLoadingMoreEnabled(false);
        mMemberRecyclerView.setPullRefreshEnabled(false);
        mMemberRecyclerView.setLoadingMoreEnabled(false);

        mTeamRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mMemberRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        mPresenter = new TeamManagementPresenter(this);

        mDeptId = getIntent().getStringExtra(DEPT_ID);
        mDeptName = getIntent().getStringExtra(DEPT_NAME);
        // 标题
        if (!TextUtils.isEmpty(mDeptName)) {
            // 当前用户所在部门显示为团队管理
            if (TextUtils.equals(mDeptId, MeFragment.mInfoDetailBean.getDeptId())) {
                // The title changes only when a non-empty name was passed. It shows the team
                // management string when the id matches the current user's department from
                // MeFragment, and the department name otherwise.
                mTvTitle.setText(R.string.team_management);
            } else {
                mTvTitle.setText(mDeptName);
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        // Every branch, including cancel and unknown ids, falls through to the dismiss call below.
        switch (view.getId())
        {
            case R.id.add_member_popup_rlManualAddition:
                Intent intent = new Intent(this, AddTeamMemberActivity.class);
                intent.putExtra("DEPARTMENT_NAME", mDeptName);
                intent.putExtra("DEPARTMENT_ID", mDeptId);
                startActivity(intent);
                break;
            case R.id.add_member_popup_rlWeChatInvite:
                // The invite runs only when ShareSDK reports the client app as usable; otherwise a
                // not-installed toast is shown.
                if (ShareSDK.getPlatform(Wechat.NAME).isClientValid())
                {
                    invite(ShareManager.PlatformType.WeChat);
                } else
                {
                    AppUtils.showToast(MyApplication.mContext.getString(R.string.not_installed_weChat));
                }
                break;
            case R.id.add_member_popup_rlQQInvite:
                if (ShareSDK.getPlatform(QQ.NAME).isClientValid())
                {
                    invite(ShareManager.PlatformType.QQ);
                } else
                {
                    AppUtils.showToast(MyApplication.mContext.getString(R.string.not_installed_qq));
                }
                break;
            case R.id.add_member_popup_cancel:
                break;
        }
        // Closes the popup after any option is chosen.
        mPopupWindow.dismiss();
    }

    private void invite(ShareManager.PlatformType mPlatformType)
    {
        // Without the user details and invite URL from MeFragment, no invite is built and a
        // network-error toast is shown.
        if (MeFragment.mInfoDetailBean == null || MeFragment.mInviteUrl == null)
        {
            AppUtils.showToast(R.string.net_error);
            return;
        }
        // The title is filled with the user's name and company name.
        String title = String.format(getString(R.string.invite_title), MeFragment.mInfoDetailBean.getName(), MeFragment.mInfoDetailBean.getCompanyName());
        String text = getString(R.string.invite_msg);
        String imageUrl = null;
        
        Bitmap mBitmap = BitmapFactory.decodeResource(MyApplication.mContext.getResources(), R.drawable.ic_share_def);
        // The share image lives in the public DCIM/image/shares.jpg. The result of mkdir is
        // ignored; a failure there surfaces as an exception when the file is opened below.
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "image");
        if (!f.exists())
        {
            f.mkdir();
        }
        f = new File(f, "shares.jpg");
        try
        {
            // The image is written only when no regular file exists at that path, so an existing
            // shares.jpg is reused as it is.
            if (!f.exists() || !f.isFile())
            {
                FileOutputStream outputStream = new FileOutputStream(f);
                try
                {
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                } finally
                {
                    // Closing in finally releases the stream even when compress or flush throws.
                    outputStream.close();
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            // Any failure drops the image, and the share continues without an image path.
            f = null;
        }
        
        String imagePath = f != null ? f.getAbsolutePath() : null;
        String targetUrl = MeFragment.getInviteUrl();
        
        TeamShareListener shareListener = new TeamShareListener(this);
        ShareData shareData = new ShareData();
        Platform.ShareParams sp = new Platform.ShareParams();
        
        // The invite is shared as a web page link. The same invite URL serves as both the page URL
        // and the title URL.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl("" + targetUrl);
        sp.setTitleUrl("" + targetUrl);
        if (imagePath != null)
        {
            sp.setImagePath(imagePath);
        }
        if (!TextUtils.isEmpty(imageUrl))
        {
            sp.setImageUrl(imageUrl);
        }
        
        // The platform and parameters go to ShareManager; the outcome is reported to a
        // TeamShareListener holding this activity.
        shareData.mPlatformType = mPlatformType;
        shareData.mShareParams = sp;
        ShareManager.getInstance().shareData(shareData, shareListener);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();

        HashMap<String, String> params = new HashMap<>();
        // A null or empty id sends no deptId, so the presenter is called with an empty map.
        if (!TextUtils.isEmpty(mDeptId))
        {
            params.put("deptId", mDeptId);
        }
        // Reloading on every resume means changes made on the add screens appear on return.
        mPresenter.loadDepartmentMembers(params);
    }
    
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.white_toolbar_left:
                finish();
                break;
            case R.id.team_management_addDepartment:
                // 传递当前部门到添加页面
                Intent intent = new Intent(this, AddDepartmentActivity.class);
                intent.putExtra(DEPT_NAME, mDeptName);
                intent.putExtra(DEPT_ID, mDeptId);
                startActivity(intent);
                break;
            case R.id.team_management_addMember:
                if (mPopupWindow == null)
                {
                    // The builder registers this activity as the click handler for all four popup
                    // options, so their taps arrive in onClick.
                    mPopupWindow = new BottomMenuPopup(getAppActivity(), R.layout.add_member_popup)
                        .setOnClickListener2(R.id.add_member_popup_cancel, this)
                        .setOnClickListener2(R.id.add_member_popup_rlManualAddition, this)
                        .setOnClickListener2(R.id.add_member_popup_rlWeChatInvite, this)
                        .setOnClickListener2(R.id.add_member_popup_rlQQInvite, this)
                        .reset()
                        .show();
                } else
                {
                    mPopupWindow.show();
                }
                break;
        }
    }
    
    public void setAllDepartmentAndMember(AllDepartmentAndMemberBean bean)
    {
        // If either list is null, its header's visibility is left as it was and its adapter
        // reports zero items.
        mDeptList = bean.getDeptList();
        mUserList = bean.getUserList();

        if (mDeptList != null)
        {
            mTvDepartment.setVisibility(mDeptList.size() < 1 ? View.GONE : View.VISIBLE);
        }
        if (mUserList != null)
        {
            mTvMember.setVisibility(mUserList.size() < 1 ? View.GONE : View.VISIBLE);
        }

        // New lists are picked up through notifyDataSetChanged because the adapters read the
        // activity fields directly rather than holding copies.
        if (mDeptAdapter == null)
        {
            mDeptAdapter = new DeptAdapter();
            mTeamRecyclerView.setAdapter(mDeptAdapter);
        } else
        {
            mDeptAdapter.notifyDataSetChanged();
        }

        if (mUserAdapter == null)
        {
            mUserAdapter = new UserAdapter();
            mMemberRecyclerView.setAdapter(mUserAdapter);
        } else
        {
            mUserAdapter.notifyDataSetChanged();
        }
    }
    
    class DeptAdapter extends RecyclerView.Adapter
    {
        public DeptAdapter()
        {
        }
        
        @Override
        public int getItemCount()
        {
            if (mDeptList != null)
            {
                return mDeptList.size();
            } else
            {
                return 0;
            }
        }
        
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type)
        {
            // Rows are inflated with the application context instead of the activity.
            return new DeptViewHolder(
                LayoutInflater.from(MyApplication.mContext).inflate(R.layout.all_department_item, viewGroup, false));
        }
        
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            DeptViewHolder deptHolder = (DeptViewHolder)holder;
            AllDepartmentAndMemberBean.DeptListBean bean = mDeptList.get(position);
            deptHolder.mTvName.setText(String.format(getString(R.string.department_name), bean.getDeptName(), bean.getStaffCount()));

            // 列表带一个头部，最后一项的位置等于数据条数
            if (deptHolder.getLayoutPosition() == mDeptList.size())
            {
                // For example, with 3 departments the rows sit at layout positions 1 to 3, so only
                // the row at position 3 hides its divider.
                deptHolder.mLine.setVisibility(View.GONE);
            } else
            {
                deptHolder.mLine.setVisibility(View.VISIBLE);
            }
        }
        
        class DeptViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            
            public final TextView mTvName;
            
            public final View mLine;
            
            public DeptViewHolder(View itemView)
            {
                super(itemView);
                mTvName = (TextView)itemView.findViewById(R.id.department_item_tvName);
                mLine = itemView.findViewById(R.id.department_item_line);
                itemView.setOnClickListener(this);
            }
            
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(getAppActivity(), TeamManagementActivity.class);
                // Subtracts 1 to skip the header: the row at layout position 1 maps to
                // mDeptList.get(0). The child department opens in a new instance of this activity.
                intent.putExtra(DEPT_ID, mDeptList.get(this.getLayoutPosition() - 1).getDeptId());
                intent.putExtra(DEPT_NAME, mDeptList.get(this.getLayoutPosition() - 1).getDeptName());
                startActivity(intent);
            }
        }
    }
    
    class UserAdapter extends RecyclerView.Adapter
    {
        public UserAdapter()
        {
        }
        
        @Override
        public int getItemCount()
        {
            if (mUserList != null)
            {
                return mUserList.size();
            } else
            {
                return 0;
            }
        }
        
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type)
        {
            return new UserViewHolder(
                LayoutInflater.from(MyApplication.mContext).inflate(R.layout.all_member_item, viewGroup, false));
        }
        
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            UserViewHolder userHolder = (UserViewHolder)holder;
            AllDepartmentAndMemberBean.UserListBean bean = mUserList.get(position);
            userHolder.mTvName.setText(bean.getName());
            // The same header offset applies here, so the last member row hides its divider.
            if (userHolder.getLayoutPosition() == mUserList.size())
            {
                userHolder.mLine.setVisibility(View.GONE);
            } else
            {
                userHolder.mLine.setVisibility(View.VISIBLE);
            }
            // The edit icon shows only for editable members. Only the icon is clickable (see the
            // holder), not the whole row.
            userHolder.mIvEdit.setVisibility(bean.isCanEdit() ? View.VISIBLE : View.GONE);
        }
        
        class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            
            public final TextView mTvName;
            public final ImageView mIvEdit;
            public final View mLine;
            
            public UserViewHolder(View itemView)
            {
                super(itemView);
                mTvName = (TextView)itemView.findViewById(R.id.member_item_tvName);
                mIvEdit = (ImageView)itemView.findViewById(R.id.member_item_ivEdit);
                mLine = itemView.findViewById(R.id.member_item_line);
                mIvEdit.setOnClickListener(this);
            }
            
            @Override
            public void onClick(View view)
            {
                // Subtracts 1 to skip the header, as in the department list. The bean can be
                // passed as an extra only because it is Serializable or Parcelable.
                AllDepartmentAndMemberBean.UserListBean bean = mUserList.get(this.getLayoutPosition() - 1);
                Intent intent = new Intent(getAppActivity(), AddTeamMemberActivity.class);
                // The action string sets this launch apart from the manual-add launch, which sets
                // no action and passes only the department name and id.
                intent.setAction("AddTeamMemberActivity_EDIT");
                intent.putExtra("MEMBER_BEAN", bean);
                startActivity(intent);
            }
        }
    }
}
