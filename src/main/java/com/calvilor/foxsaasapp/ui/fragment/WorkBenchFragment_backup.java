/*
 * Shows a work-bench page with yesterday's counts and shortcuts to contacts, report entry and
 * business-card scanning. Most taps start an activity using the main activity returned by the
 * inherited mPresenter. A scan-card tap builds a PhotoPickerDialog that sends its item clicks back
 * to onClick. Picking a photo from the gallery shows a loading dialog and starts a picker for
 * result. onActivityResult converts the chosen Uri to a path and compresses the image into the
 * external cache directory, handing control to a namer and a callback. recognize runs card
 * recognition on a path, and showData writes three formatted counts.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.AppUtils;
import app.presenter.NoopPresenter;
import app.ui.listener2.WorkBenchBackupCompressCallback;
import app.ui.listener2.WorkBenchBackupImageNamer;
import app.ui.listener2.WorkBenchRecognizeCallback;
import app.ui.dialog2.loading.LoadingDialog;
import app.main.core.ui.widget.dialog.PhotoPickerDialog;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FindStatsDataBean;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.AllReportActivity;
import com.calvilor.foxsaasapp.ui.activity.ContactsActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerManagementActivity;
import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;
import com.calvilor.foxsaasapp.utils.CameraRecognizeUtil;

/**
 * Description:   工作台
 */
public class WorkBenchFragment_backup extends MainBaseFragment implements View.OnClickListener {

    /**
     * Bound by the binding class and filled by showData; mTvYesterdayContact is also handed to
     * CameraRecognizeUtil in recognize.
     */
    public TextView mTvYesterdayContact;
    public TextView mTvYesterdayCollectNum;
    public TextView mTvYesterdayUpdateNum;

    public NoopPresenter mWorkBenchPresenter;
    /**
     * Built fresh on each scan-card tap; the take_photo, select_photo and select_cancel cases use
     * it, so they need a scan-card tap first.
     */
    public PhotoPickerDialog mPhotoPickerDialog;
    /**
     * Created in onViewCreated, shown when gallery picking starts, and dismissed in
     * onActivityResult when the result is not an OK SELECT_PHOTO result.
     */
    public LoadingDialog mLoadingDialog;
    public Unbinder unbinder;
    public Activity mContext;
    //代表打开系统相册
    public static final int SELECT_PHOTO = 101;
    //代表拍照
    public static final int TAKE_PHOTO = 102;

    /**
     * An empty Bundle is attached so getArguments() returns non-null.
     */
    public static WorkBenchFragment_backup newInstance() {
        WorkBenchFragment_backup args = new WorkBenchFragment_backup();

        Bundle bundle = new Bundle();
        args.setArguments(bundle);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_bench_backup, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Depends on mContext, so it is created only after the fragment is attached and has a
        // view.
        mLoadingDialog = new LoadingDialog(mContext);
    }

    private void initData() {
    }

    public void getYesterdayData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_contacts:
                // These intents use the activity from the inherited presenter as context, not
                // mContext.
                startActivity(new Intent(mPresenter.getMainActivity(), CustomerManagementActivity.class));
                break;
            case R.id.ll_add_contacts:
                Intent intent = new Intent(mPresenter.getMainActivity(), EditLinkmanActivity.class);
                // Only the action string is set, and it is the sole difference from a plain launch
                // of that activity.
                intent.setAction("EditLinkmanActivity_ADD");
                startActivity(intent);
                break;
            case R.id.ll_scanning_card:
                mPhotoPickerDialog = new PhotoPickerDialog(mPresenter.getMainActivity(), R.style.ActionSheetDialogStyle);
                // Registers this fragment for the dialog's three items, so those taps return to
                // this method under their own ids.
                mPhotoPickerDialog.setClickListener(R.id.take_photo, this);
                mPhotoPickerDialog.setClickListener(R.id.select_photo, this);
                mPhotoPickerDialog.setClickListener(R.id.select_cancel, this);
                break;
            case R.id.ll_collection_resources:
                startActivity(new Intent(mPresenter.getMainActivity(), ContactsActivity.class));
                break;
            case R.id.ll_daily:
                // The daily, weekly, monthly and visit-report cases open the same activity and
                // differ only in their action string.
                Intent dailyIntent = new Intent(mPresenter.getMainActivity(), AddReportsActivity.class);
                dailyIntent.setAction("DAILY");
                startActivity(dailyIntent);
                break;
            case R.id.ll_weekly:
                Intent weeklyIntent = new Intent(mPresenter.getMainActivity(), AddReportsActivity.class);
                weeklyIntent.setAction("WEEKLY");
                startActivity(weeklyIntent);
                break;
            case R.id.ll_monthly:
                Intent monthlyIntent = new Intent(mPresenter.getMainActivity(), AddReportsActivity.class);
                monthlyIntent.setAction("MONTHLY");
                startActivity(monthlyIntent);
                break;
            case R.id.ll_visit_report:
                Intent visitReportIntent = new Intent(mPresenter.getMainActivity(), AddReportsActivity.class);
                visitReportIntent.setAction("VISIT_REPORT");
                startActivity(visitReportIntent);
                break;
            case R.id.efficient_report_view_all:
                startActivity(new Intent(mPresenter.getMainActivity(), AllReportActivity.class));
                break;
            case R.id.take_photo:
                mPhotoPickerDialog.dismiss();
                break;
            case R.id.select_photo:
                // Opens the gallery on external image content; the result comes back to
                // onActivityResult with SELECT_PHOTO.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_PHOTO);
                // Shown before the picker returns; for an OK result with a Uri, this method does
                // not dismiss it.
                mLoadingDialog.dialog.show();
                mPhotoPickerDialog.dismiss();
                break;
            case R.id.select_cancel:
                mPhotoPickerDialog.dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for SELECT_PHOTO goes on to compression; any other code or result
        // dismisses the loading dialog.
        if (requestCode == SELECT_PHOTO && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                // Resolves the content Uri to a file path using the application context.
                String path = AppUtils.getPathFromUri(MyApplication.mContext, uri);
                // The compressed image is written under the activity's external cache directory.
                String relativePath = mContext.getExternalCacheDir().getAbsolutePath();
                AppUtils.compressImage(path, relativePath, new WorkBenchBackupImageNamer(this)
                        , new WorkBenchBackupCompressCallback(this));
            }
        } else {
            mLoadingDialog.dialog.dismiss();
        }

    }

    /**
     * Builds a CameraRecognizeUtil from the activity and mTvYesterdayContact, starts recognition
     * on the given path, and attaches a callback holding this fragment.
     */
    public final void recognize(String relativePath) {
        CameraRecognizeUtil cameraRecognizeUtil = new CameraRecognizeUtil(
                mContext,
                mTvYesterdayContact
        );
        cameraRecognizeUtil.doRecogWork(relativePath)
                .listen(new WorkBenchRecognizeCallback(this));
    }

    public void showData(FindStatsDataBean statsDataBean) {
        // A null bean leaves the three counts unchanged.
        if (statsDataBean == null) {
            return;
        }
        mTvYesterdayContact.setText(AppUtils.formatCount(statsDataBean.getContactCount()));
        mTvYesterdayCollectNum.setText(AppUtils.formatCount(statsDataBean.getCollectCount()));
        // The third count comes from getNewNormPoolCount.
        mTvYesterdayUpdateNum.setText(AppUtils.formatCount(statsDataBean.getNewNormPoolCount()));
    }
}
