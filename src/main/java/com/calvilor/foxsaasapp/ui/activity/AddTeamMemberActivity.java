/*
 * Collects a team member's name, email, mobile number with country code, department, role,
 * position, status and team-VIP settings, then sends them as a map of strings to
 * AddTeamMemberPresenter to add or update the member. The intent's action picks the mode: with
 * EDIT, fields are prefilled from a serialized UserListBean and the status row is shown; with any
 * other action the form starts empty and preselects the first role the presenter returns.
 * Department and country code arrive from other screens over EventBus, so the activity registers
 * in initView and unregisters in onDestroy. The presenter feeds back setDepartmentRole, setTeamVip
 * and successful, and the save branch of onViewClicked reads the state these set. initView reads
 * the bound view fields, so they must already be assigned when it runs.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.AddTeamMemberPresenter;
import app.ui.listener.KeyboardPaddingLayoutListener;
import app.ui.listener.TeamRolePickerListener;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.AllDepartmentAndMemberBean;
import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.CountryBean;
import com.calvilor.foxsaasapp.model.DepartmentBean;
import com.calvilor.foxsaasapp.model.DepartmentRoleBean;
import com.calvilor.foxsaasapp.model.TeamMessage;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddTeamMemberActivity extends BaseActivity {

    /**
     * Intent extra key for the serialized member bean, read only in edit mode.
     */
    public static final String MEMBER_BEAN = "MEMBER_BEAN";

    /**
     * Compared with the intent's action, not with an extra; when it matches, the screen edits an
     * existing member.
     */
    public static final String EDIT = "AddTeamMemberActivity_EDIT";

    /**
     * Fallback extra for the department name, used when the member bean supplies none.
     */
    public static final String DEPARTMENT_NAME = "DEPARTMENT_NAME";

    public static final String DEPARTMENT_ID = "DEPARTMENT_ID";

    public WhiteToolBar mToolbar;
    public EditText mEtName;
    public EditText mEtEmail;
    public TextView mTvMobileCode;
    public EditText mEtMobile;
    public TextView mTvDepartment;
    public TextView mTvRole;
    public EditText mEtPosition;
    public TextView mTvStatus;
    public ImageView mIvStatus;
    public RelativeLayout mTeamMemberRlStatus;
    // 团队会员
    public LinearLayout mLl_team_member_add_vip;
    public ImageView mIv_team_member_set_vip;
    public TextView mTv_team_member_set_vip_count;
    public TextView mTv_team_member_save;
    public RelativeLayout mRl_team_member_export_count;
    public EditText mEt_team_member_set_count;
    /**
     * 1 shows the "off" state and 2 the "on" state; the status toggle only flips between these two
     * values, and the value is sent only when editing.
     */
    public int mStatus = 2;

    public String mAction;
    public String mDepartment = "";
    public String mDepId = "";
    /**
     * Stays null until the presenter delivers roles; the role picker refuses to open while it is
     * null.
     */
    public List<DepartmentRoleBean> mRoleList;
    /**
     * In edit mode this holds only the role id copied from the member bean; in add mode it is the
     * first delivered role. Save is refused while it is null.
     */
    public DepartmentRoleBean mRoleBean;
    public String mEditedUserId = "";
    public AddTeamMemberPresenter mPresenter;
    public AllDepartmentAndMemberBean.UserListBean mUserListBean;
    /**
     * Flipped by the VIP switch; on save it decides whether teamVip is "1" with a parsed count or
     * "0".
     */
    public boolean mIsTeamVip;
    public int mTeamVipData;

    @Override
    public Object getLayout() {
        return R.layout.activity_add_team_member;
    }

    @Override
    public void initView( Bundle savedInstanceState ) {
        StatusBarUtils.init( this );
        StatusBarUtils.setColor( this , Color.WHITE , 0 );

        EventBus.getDefault().register( this );
        Intent intent = getIntent();
        mAction = intent.getAction();
        mPresenter = new AddTeamMemberPresenter( this );
        // If the bean extra is missing in edit mode, the status row is still shown but every field
        // stays blank.
        if ( TextUtils.equals( mAction , EDIT ) ) {
            mTeamMemberRlStatus.setVisibility( View.VISIBLE );
            mUserListBean = (AllDepartmentAndMemberBean.UserListBean) intent
                    .getSerializableExtra( MEMBER_BEAN );
            if ( mUserListBean != null ) {
                mToolbar.setTitle( R.string.edit_members );
                mEtName.setText( mUserListBean.getName() );
                mEtEmail.setText( mUserListBean.getEmail() );
                mTvMobileCode.setText( mUserListBean.getCode() );
                mEtMobile.setText( mUserListBean.getMobile() );
                mDepartment = mUserListBean.getDepartment();
                mDepId = mUserListBean.getDeptId();
                mEtPosition.setText( mUserListBean.getPosition() );
                mStatus = mUserListBean.getStatus();
                // Only status 1 shows "off"; every other value, including 2, shows "on".
                if ( mStatus == 1 ) {
                    mTvStatus.setText( R.string.status_off );
                    mIvStatus.setImageResource( R.drawable.status_off );
                }
                else {
                    mTvStatus.setText( R.string.status_on );
                    mIvStatus.setImageResource( R.drawable.status_on );
                }
                mEditedUserId = mUserListBean.getUserId();
                // The role name is shown from the member bean; in edit mode setDepartmentRole does
                // not replace this bean or the shown name.
                mRoleBean = new DepartmentRoleBean();
                mRoleBean.setRoleId( mUserListBean.getRoleId() );
                mTvRole.setText( mUserListBean.getRoleName() );

                // 团队会员
                mIsTeamVip = mUserListBean.isTeamVip();
                mTeamVipData = mUserListBean.getTeamVipData();
                // The count is filled in even when the member is not a team VIP; it is only read
                // on save if the switch is on.
                mEt_team_member_set_count.setText( String.valueOf( mTeamVipData ) );

            }
        }
        else {
            mTeamMemberRlStatus.setVisibility( View.GONE );
        }
        // Roles are requested in both modes; setDepartmentRole stores the list and, in add mode
        // only, preselects a role.
        mPresenter.loadDepartmentRole();
        // In add mode both values are still empty, so both come from the intent extras, which may
        // be null; in edit mode an empty department name or id from the bean also triggers this
        // fallback.
        if ( TextUtils.isEmpty( mDepartment ) || TextUtils.isEmpty( mDepId ) ) {
            mDepartment = intent.getStringExtra( DEPARTMENT_NAME );
            mDepId = intent.getStringExtra( DEPARTMENT_ID );
        }
        mTvDepartment.setText( mDepartment );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister( this );
    }

    /**
     * Dispatches on the clicked view's id; the binding class attaches the listeners that lead
     * here.
     */
    public void onViewClicked( View view ) {
        switch ( view.getId() ) {
            case R.id.white_toolbar_left:
                finish();
                break;
            case R.id.white_toolbar_tvRight:
            // The toolbar's right action and the bottom save button share one save path.
            case R.id.tv_team_member_save:
                // 保存联系人
                String teamName = StringUtils.getInputText( mEtName );
                if ( teamName.isEmpty() ) {
                    AppUtils.showToast( getString( R.string.please_input_name ) );
                    return;
                }
                String email = StringUtils.getInputText( mEtEmail );
                if ( email.isEmpty() ) {
                    AppUtils.showToast( getString( R.string.please_input_email ) );
                    return;
                }
                String phone = StringUtils.getInputText( mEtMobile );
                if ( phone.isEmpty() ) {
                    AppUtils.showToast( getString( R.string.please_input_mobile ) );
                    return;
                }
                String countryCode = mTvMobileCode.getText().toString();

                // 对于中国手机号是11位的做判断
                if ( TextUtils.equals( countryCode , "+86" )
                     && !phone.matches( "^1[0-9][0-9]\\d{8}$" ) && phone.length() < 12 ) {
                    AppUtils.showToastRes( R.string.please_input_right_correct_number );
                    return;
                }
                String roleId = "";
                if ( mRoleBean == null ) {
                    AppUtils.showToastRes( R.string.no_role_data_was_obtained );
                    return;
                }
                else {
                    roleId = mRoleBean.getRoleId();
                }
                String position = mEtPosition.getText().toString();
                // Every value is put in as a string. With a null department from the intent
                // fallback, the map holds null for department and deptId.
                HashMap todoMap = StringUtils.mapOf( "code" , countryCode );
                todoMap.put( "department" , mDepartment );
                todoMap.put( "deptId" , mDepId );
                todoMap.put( "email" , email );
                todoMap.put( "mobile" , phone );
                todoMap.put( "name" , teamName );
                todoMap.put( "position" , position );
                todoMap.put( "roleId" , roleId );
                todoMap.put( "source" , "APP" );
                // 团队会员
                if(mIsTeamVip){
                    todoMap.put( "teamVip", "1" );
                    String teamVipDataStr = mEt_team_member_set_count.getText().toString();
                    int teamVipData;
                    try {
                         teamVipData = Integer.valueOf( teamVipDataStr );
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        AppUtils.showToastRes( R.string.input_right_count );
                        return;
                    }
                    todoMap.put( "teamVipData", teamVipData+"" );
                }else {
                    todoMap.put( "teamVip", "0" );
                }


                // Edit mode adds roleName, status and editedUserId and calls update; add mode
                // sends the map without them.
                if ( TextUtils.equals( mAction , EDIT ) ) {
                    todoMap.put( "roleName" , mTvRole.getText().toString() );
                    // 编辑页面状态开关信息
                    todoMap.put( "status" , String.valueOf( mStatus ) );
                    todoMap.put( "editedUserId" , String.valueOf( mEditedUserId ) );
                    mPresenter.updateTeamMember( todoMap );
                }
                else {
                    // 添加联系人
                    mPresenter.addTeamMember( todoMap );
                }
                break;

            case R.id.team_member_rlDepartment:
                startActivity( SelectDepartmentActivity.class );
                break;

            case R.id.team_member_rlRole:
                // This message is hard-coded here rather than taken from a string resource, unlike
                // the other toasts.
                if ( mRoleList == null ) {
                    AppUtils.showToast( "没有获取到角色数据, 请重新进入该界面" );
                    return;
                }
                // Names are added in mRoleList order, so picker index i names the role at
                // mRoleList.get(i).
                ArrayList< String > strRoleList = new ArrayList<>();
                for ( int i = 0; i < mRoleList.size(); i++ ) {
                    DepartmentRoleBean departmentRoleBean = mRoleList.get( i );
                    String roleName = departmentRoleBean.getRoleName();
                    strRoleList.add( roleName );
                }

                Activity appActivity = getAppActivity();
                TeamRolePickerListener teamRolePickerListener = new TeamRolePickerListener( this ,
                        strRoleList );
                // 1: 选项选择器
                PickerOptions pickerOptions = new PickerOptions( 1 );
                pickerOptions.context = appActivity;
                pickerOptions.optionsSelectListener = teamRolePickerListener;
                OptionsPickerView< String > pvRole = new OptionsPickerView<>( pickerOptions );
                // A single-level picker; the second and third option levels are null.
                pvRole.setPicker( strRoleList , null , null );
                pvRole.show();
                break;

            // 保存人数调置下的代码
            case R.id.iv_team_member_set_vip:
                // Only local state and visibility change here; nothing is sent until save.
                mIsTeamVip = !mIsTeamVip;
                mIv_team_member_set_vip.setImageResource( mIsTeamVip ? R.drawable.status_on :
                        R.drawable.status_off );
                mRl_team_member_export_count.setVisibility( mIsTeamVip ? View.VISIBLE :
                        View.GONE );
                break;
            case R.id.team_member_ivStatus:
                // A status other than 1 or 2 is left unchanged by this toggle.
                if ( mStatus == 1 ) {
                    mStatus = 2;
                    mIvStatus.setImageResource( R.drawable.status_on );
                    mTvStatus.setText( R.string.status_on );
                }
                else if ( mStatus == 2 ) {
                    mStatus = 1;
                    mIvStatus.setImageResource( R.drawable.status_off );
                    mTvStatus.setText( R.string.status_off );
                }
                break;

            case R.id.team_member_tvMobileCode:
                startActivity( ChooseCountryActivity.class );
                break;
        }
    }

    /**
     * Wraps the window root and the content view in the keyboard padding listener.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener( final View root ,
                                                                             final View scrollToView ) {
        return new KeyboardPaddingLayoutListener(this, root, scrollToView);
    }

    /**
     * Receives a DepartmentBean posted on the bus; main-thread delivery allows the direct view
     * update, and it overrides any department taken from the bean or the extras.
     */
    @Subscribe( threadMode = ThreadMode.MAIN )
    public void setDepartment( DepartmentBean departmentBean ) {
        mDepartment = departmentBean.getDeptName();
        mDepId = departmentBean.getDeptId();
        mTvDepartment.setText( mDepartment );
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void countryEventBus( CountryBean countryBean ) {
        mTvMobileCode.setText( countryBean.number );
    }

    /**
     * In add mode the first role is preselected; an empty list leaves mRoleBean null, so save then
     * shows the "no role data" toast.
     */
    public void setDepartmentRole( List< DepartmentRoleBean > roleBeans ) {
        this.mRoleList = roleBeans;
        // 非编辑页面，默认选中第一个角色
        if ( !TextUtils.equals( mAction , EDIT ) ) {
            if ( mRoleList.size() > 0 ) {
                mRoleBean = mRoleList.get( 0 );
                mTvRole.setText( mRoleBean.getRoleName() );
            }
        }
    }

    /**
     * Closes the screen after the presenter reports success.
     */
    public void successful() {
        finish();
    }
    // 团队会员的数据展示
    public void setTeamVip( BaseBean< TeamMessage > bean ) {
        if ( bean.data.isCanEditTeamVip() ) {
            mLl_team_member_add_vip.setVisibility( View.GONE );
            mTv_team_member_set_vip_count.setText( Html.fromHtml( getString( R.string.set_vip_count ,bean.data.getPersonNum(),bean.data.getDataNum()) ));
            if ( mUserListBean != null  && mUserListBean.isTeamVip()) {
                mIv_team_member_set_vip.setImageResource( R.drawable.status_on );
                mRl_team_member_export_count.setVisibility( View.VISIBLE );
            }else {
                mIv_team_member_set_vip.setImageResource( R.drawable.status_off );
                mRl_team_member_export_count.setVisibility( View.GONE );
            }
        }else {
            mLl_team_member_add_vip.setVisibility( View.GONE );
        }

        // The keyboard listener is attached only once team VIP data arrives, not in initView, and
        // each call to this method adds one more listener.
        View root =getWindow().getDecorView();
        View scrollToView = findViewById( android.R.id.content );
        root.getViewTreeObserver().addOnGlobalLayoutListener( getGlobalLayoutListener( root,scrollToView ) );
    }

}
