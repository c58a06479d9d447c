/*
 * Collects a feedback entry, made up of a type picked from a wheel, contact details, a description
 * and optional photos from the camera or gallery, and posts it as one multipart form. Feedback
 * types are requested through MePresenter in initNet, and the picker wheel shows typeNameList.
 * Photo paths reach uploadImage from onActivityResult, which hands each one to a background
 * compression thread. photoPath adds grid entries to datas, and fileList is the same list object
 * the grid adapter holds as its files; experience later reads that list to attach images.
 * experience validates the fields, signs the text fields with a shared timestamp and enqueues the
 * request on the activity's own OkHttp client.
 */
package com.calvilor.foxsaasapp.ui.activity;

import app.network.RetrofitClient;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import app.util.StringUtils;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.crm.listener.ImageGridAdapter;
import app.util.AppUtils;

import app.presenter.MePresenter;
import app.titlebar.TitleBar;
import app.ui.dialog2.loading.LoadingDialog;
import app.ui.listener.FeedbackCameraClickListener;
import app.ui.listener.FeedbackCompressThread;
import app.ui.listener.FeedbackDialogDismissListener;
import app.ui.listener.FeedbackExperienceClickListener;
import app.ui.listener.FeedbackGalleryClickListener;
import app.ui.listener.FeedbackHttpCallback;
import app.ui.listener.FeedbackItemClickListener;
import app.ui.listener.FeedbackPhotoHandler;
import app.ui.listener.FeedbackTypePickListener;
import app.ui.listener.FeedbackTypeSubscriber;
import app.util.DeviceIdProvider;
import app.util.StatsReporter;
import app.util.ToastUtil;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FeedbackTypeBean;
import com.calvilor.foxsaasapp.ui.base.AppActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FeedbackActivity extends AppActivity {
  /**
   * Request code that onActivityResult compares as the literal 3.
   */
  public static final int REQUEST_QRCODE = 3;
  
  public static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
  
  /**
   * Camera and gallery request codes tell their results apart in onActivityResult; they must
   * differ from each other and from 3.
   */
  public final int PHOTO_REQUEST_CAREMA = 1;
  
  public final int PHOTO_REQUEST_GALLERY = 2;
  
  public final String IMAGE_DIR = PreviewActivity.IMAGE_DIR;
  
  public final String PHOTO_FILE_NAME = "photo.jpg";
  
  /**
   * One client per activity instance; submissions are sent through it, and RetrofitClient is used
   * only to build the address.
   */
  public final OkHttpClient client = new OkHttpClient();
  
  public Dialog dialog;
  
  public EditText mEtContent;
  
  public EditText mEtContactInfo;
  
  /**
   * Type code of the chosen feedback category; experience refuses to submit while it is empty.
   */
  public String mCodeId;
  
  public LoadingDialog mLoadingDialog;
  
  public MePresenter mPresenter;
  
  public RelativeLayout mRlFeedbackType;
  
  public List<FeedbackTypeBean> mFeedTypeList;
  
  public TextView mTvMenberStatus;
  
  public TextView tvSum;
  
  public String text;
  
  public GridView gw;
  
  public ImageGridAdapter gridViewAddImgesAdpter;
  
  /**
   * Entries shown by the grid, each a map with the key path; photoPath appends to it and the
   * adapter was given this same list.
   */
  public List<Map<String, Object>> datas;
  
  /**
   * The same list object is handed to the adapter as its files in initView; experience attaches
   * every file in it that still exists.
   */
  public List<File> fileList;
  
  /**
   * Destination of the current camera capture, kept in a field because the result arrives later in
   * onActivityResult, which reads the path from here rather than from the returned intent.
   */
  public File tempFile;
  
  /**
   * What the picker wheel in onViewClicked displays.
   */
  public ArrayList<String> typeNameList = new ArrayList<>();
  
  public ArrayList<String> typeCodeIdList = new ArrayList<>();
  
  public Handler handler = new FeedbackPhotoHandler(this);
  
  /**
   * Checks type, then contact info, then description, and at the first empty one shows a toast and
   * returns, so nothing is reported or sent for an incomplete form.
   */
  public final void experience() {
    String str = StringUtils.getText(this.mEtContactInfo);
    String str1 = StringUtils.getText(this.mEtContent);
    if (TextUtils.isEmpty(this.mCodeId)) {
      ToastUtil.showToast("", 0);
      return;
    } 
    if (TextUtils.isEmpty(str)) {
      ToastUtil.showToast("请填写联系方式", 0);
      return;
    } 
    if (TextUtils.isEmpty(str1)) {
      ToastUtil.showToast("请补充吐槽说明", 0);
      return;
    } 
    // The loading dialog is shown before any network work and stored on the activity rather than
    // locally.
    this.mLoadingDialog = new LoadingDialog(getAppActivity());
    this.mLoadingDialog.dialog.show();
    StatsReporter.reportOperation("clSave_FeedBack", null);
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("type", this.mCodeId);
    hashMap.put("contact_info", str);
    hashMap.put("desc", str1);
    StatsReporter.reportOperation("feedBack", hashMap);
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    // Files no longer on disk are skipped, so a photo removed after selection drops out of the
    // upload; with an empty list the form carries only the text parts.
    if (this.fileList.size() > 0) {
      for (int i = 0; i < this.fileList.size(); i++) {
        File file = new File(this.fileList.get(i).getAbsolutePath());
        if (file.exists())
          builder.addFormDataPart("file", file.getName(), 
              RequestBody.create(MediaType.parse("image/png"), file)); 
      } 
    } 
    // hashMap2 holds exactly the text fields also added to the form, and the sign part is computed
    // over them; file parts and the sign itself are not in the signed set.
    Map<String, String> hashMap2 = new HashMap<>();
    // The timestamp is read once and used in both the signed map and the form part, so the two
    // values always match.
    String timestamp = "" + System.currentTimeMillis();
    hashMap2.put("appraiseExplain", str1);
    hashMap2.put("appraiseType", this.mCodeId);
    hashMap2.put("contactInfo", str);
    getAppActivity();
    hashMap2.put("deviceId", DeviceIdProvider.getDeviceId());
    hashMap2.put("userId", AppUtils.getUserId());
    hashMap2.put("timestemp", timestamp);
    String str2 = AppUtils.sign(hashMap2, TextUtils.isEmpty(AppUtils.getSignKey()) ? "" : AppUtils.getSignKey());
    builder.addFormDataPart("appraiseExplain", str1);
    builder.addFormDataPart("appraiseType", this.mCodeId);
    builder.addFormDataPart("contactInfo", str);
    getAppActivity();
    builder.addFormDataPart("deviceId", DeviceIdProvider.getDeviceId());
    builder.addFormDataPart("sign", str2);
    builder.addFormDataPart("timestemp", timestamp);
    builder.addFormDataPart("userId", AppUtils.getUserId());
    MultipartBody multipartBody = builder.build();
    Request request = (new Request.Builder()).url(RetrofitClient.toBaseUrl("https://webapi.service.example/appraise/saveAppraise")).header("Authorization", "").post(multipartBody).build();
    // enqueue runs the call on OkHttp's own threads and reports the outcome to
    // FeedbackHttpCallback, built with this activity.
    this.client.newCall(request).enqueue(new FeedbackHttpCallback(this));
  }
  
  /**
   * Each call starts a new thread, so two photos chosen in a row are processed concurrently with
   * no ordering between them.
   */
  private void uploadImage(String path) {
    (new FeedbackCompressThread(this, path)).start();
  }
  
  /**
   * Needs external storage mounted; otherwise it only shows a short toast, since 0 is
   * Toast.LENGTH_SHORT.
   */
  public void camera() {
    if (hasSdcard()) {
      File file = new File(this.IMAGE_DIR);
      // mkdir creates only the last directory level, so the parent of IMAGE_DIR must already exist
      // for the capture file to be written.
      if (!file.exists())
        file.mkdir(); 
      // The millisecond prefix gives each capture a distinct name, such as 1234_photo.jpg then
      // 1240_photo.jpg, so an earlier photo is not overwritten.
      this.tempFile = new File(file, System.currentTimeMillis() + "_" + this.PHOTO_FILE_NAME);
      Intent intent = new Intent();
      // The camera writes to a FileProvider content URI; the authority string must match a
      // provider declared for the app, or getUriForFile throws IllegalArgumentException.
      intent.putExtra("output", FileProvider.getUriForFile(getAppActivity(), "com.calvilor.foxsaasapp.fileprovider", this.tempFile));
      intent.setAction("android.media.action.IMAGE_CAPTURE");
      intent.addCategory("android.intent.category.DEFAULT");
      startActivityForResult(intent, this.PHOTO_REQUEST_CAREMA);
      return;
    } 
    Toast.makeText(this, "", 0).show();
  }
  
  public void gallery() {
    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), this.PHOTO_REQUEST_GALLERY);
  }
  
  @Override
  public Object getLayout() {
    return R.layout.activity_feedback;
  }
  
  public boolean hasSdcard() {
    // The string mounted is the value of Environment.MEDIA_MOUNTED.
    return Environment.getExternalStorageState().equals("mounted");
  }
  
  @Override
  public void initNet() {
    String str = AppUtils.getUserId();
    // mPresenter is created only in initView, so this must run after it.
    this.mPresenter.loadFeedbackTypes(new FeedbackTypeSubscriber(this, getAppActivity()), str);
  }
  
  @Override
  public void initView(View view, Bundle bundle) {
    // Must run before any bound view is used; it fills mEtContent, mEtContactInfo and the other
    // fields through FeedbackActivity_ViewBinding.
    ButterKnife.bind(this);
    StatsReporter.reportOperation("enterFeedBack", null);
    this.mPresenter = new MePresenter();
    this.gw = (GridView)findViewById(R.id.gw);
    // datas and fileList are created before the adapter because the adapter is given these same
    // objects.
    this.datas = new ArrayList<>();
    this.fileList = new ArrayList<>();
    this.gridViewAddImgesAdpter = new ImageGridAdapter(this.datas, this);
    this.gridViewAddImgesAdpter.files = this.fileList;
    this.gw.setAdapter(this.gridViewAddImgesAdpter);
    this.gw.setOnItemClickListener(new FeedbackItemClickListener(this));
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK, so cancelled picks and captures do nothing.
    if (resultCode == -1) {
      if (requestCode == this.PHOTO_REQUEST_GALLERY) {
        if (data != null) {
          // The gallery returns a content URI; querying its _data column turns it into a file
          // path, and a null cursor or null path ends handling without any message.
          Cursor cursor = managedQuery(data.getData(), new String[] { "_data" }, null, null, null);
          if (cursor == null) return;
          int columnIndex = cursor.getColumnIndexOrThrow("_data");
          cursor.moveToFirst();
          String str = cursor.getString(columnIndex);
          if (str == null) return;
          Log.e("onActivityResult: ", str);
          File file = new File(str);
          // Only the path string goes on to the background thread started by uploadImage.
          uploadImage(str);
        } 
      } else if (requestCode == this.PHOTO_REQUEST_CAREMA) {
        // The captured image is read from tempFile, which camera set, rather than from the result
        // intent; if tempFile is null nothing is uploaded.
        if (resultCode != 0 && hasSdcard()) {
          File file = this.tempFile;
          if (file != null) {
            Log.e("onActivityResult: ", file.getPath());
            uploadImage(this.tempFile.getPath());
            Log.i("images", StringUtils.newBuilder("").append(this.tempFile.getPath()).toString());
          } 
        } 
      } else if (requestCode == 3) {
        if (resultCode == -1) {
          // The scanned text is shown only when it contains http.
          String str = data.getStringExtra("SCAN_RESULT");
          if (str.contains("http") || str.contains("https"))
            Toast.makeText(this, str, 0).show(); 
        } else if (resultCode == 300) {
          Toast.makeText(this, data.getStringExtra("LOCAL_PHOTO_RESULT"), 0).show();
        } 
      } 
    } 
  }
  
  /**
   * Opens an options wheel over typeNameList, with the selection handled by
   * FeedbackTypePickListener built with this activity.
   */
  public void onViewClicked() {
    try {
      Activity activity = getAppActivity();
      FeedbackTypePickListener feedbackTypePickListener = new FeedbackTypePickListener(this);
      PickerOptions pickerConfig = new PickerOptions(1);
      pickerConfig.context = activity;
      pickerConfig.optionsSelectListener = feedbackTypePickListener;
      pickerConfig.bgColorTitle = Color.parseColor("#EDEDED");
      pickerConfig.bgColorWheel = Color.parseColor("#FFFFFF");
      pickerConfig.textContentConfirm = "";
      pickerConfig.textContentCancel = "";
      pickerConfig.isDialog = false;
      OptionsPickerView optionPicker = new OptionsPickerView<>(pickerConfig);
      optionPicker.setPicker(this.typeNameList, null, null);
      optionPicker.show();
      ((InputMethodManager)getSystemService("input_method"))
        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
      return;
    } catch (Exception exception) {
      exception.printStackTrace();
      return;
    } 
  }
  
  /**
   * Appends one grid entry keyed path and refreshes the grid; it does not touch fileList.
   */
  public void photoPath(String path) {
    Map<String, Object> hashMap = new HashMap<>();
    hashMap.put("path", path);
    this.datas.add(hashMap);
    this.gridViewAddImgesAdpter.notifyDataSetChanged();
  }
  
  @Override
  public void setTitle(TitleBar titleBar) {
    titleBar.setViewText(R.id.m_bar_tv_title, "");
    titleBar.setViewText(R.id.m_bar_tv_right, "");
    // The right title-bar text gets a listener built with this activity.
    titleBar.setViewClickListener(R.id.m_bar_tv_right, new FeedbackExperienceClickListener(this));
  }
  
  /**
   * Builds a photo-source sheet with camera, gallery and cancel choices; a new Dialog is created
   * and stored in dialog on every call.
   */
  public void showdialog() {
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_picture, null);
    TextView textView1 = (TextView)view.findViewById(R.id.tv_camera);
    TextView textView2 = (TextView)view.findViewById(R.id.tv_gallery);
    TextView textView3 = (TextView)view.findViewById(R.id.tv_cancel);
    this.dialog = new Dialog(this, R.style.custom_dialog);
    this.dialog.setContentView(view);
    Window window = this.dialog.getWindow();
    // 80 is Gravity.BOTTOM, and the width below is set to the display width, so the sheet sits at
    // the bottom across the full screen.
    window.setGravity(80);
    WindowManager windowManager = getWindowManager();
    Display display = windowManager.getDefaultDisplay();
    WindowManager.LayoutParams layoutParams = this.dialog.getWindow().getAttributes();
    layoutParams.width = display.getWidth();
    this.dialog.getWindow().setAttributes(layoutParams);
    this.dialog.show();
    textView3.setOnClickListener(new FeedbackDialogDismissListener(this));
    textView1.setOnClickListener(new FeedbackCameraClickListener(this));
    textView2.setOnClickListener(new FeedbackGalleryClickListener(this));
  }
}
