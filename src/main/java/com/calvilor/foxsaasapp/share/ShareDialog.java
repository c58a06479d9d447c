/*
 * Builds the share sheet in code rather than from a layout: three text rows in a white vertical
 * LinearLayout, shown in a dialog pinned to the bottom at full width. The m* fields are shared
 * state: the chained setters fill them and sharePlatform reads them when a row is tapped, so
 * values from an earlier share stay until overwritten. A tap dismisses the sheet, checks that the
 * chosen app is installed, and builds web-page ShareParams with an optional cached picture. These
 * go to ShareManager with this dialog as listener, whose callbacks post a toast.
 */
package com.calvilor.foxsaasapp.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ContactsBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Bottom sheet that shares a web page (title, text, link, picture) to WeChat or QQ. The content is
 * set with the share* calls, and show() opens the sheet; share and shareCompany fill it from a
 * contact and open it at once.
 */
public class ShareDialog implements View.OnClickListener, PlatformActionListener {

    public Activity activity;
    public Dialog dialog;
    public TextView weChatView;
    public TextView qqView;
    public TextView cancelView;

    /**
     * Start as empty strings, so sharing before any setter sends empty text rather than null.
     */
    public String mText = "";
    public String mTitle = "";
    public String mName = "";
    public String mUrl = "";
    /**
     * 0 means no picture: saveImage returns null and no image path is set.
     */
    public int mImageRes;

    public ShareDialog(Activity activity) {
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        weChatView = addItem(root, "微信");
        qqView = addItem(root, "QQ");
        cancelView = addItem(root, "取消");
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow can return null, so bottom placement and full width are applied only when a
        // window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
    }

    public final TextView addItem(LinearLayout root, String text) {
        TextView item = new TextView(activity);
        // Converts 50 dp to pixels for this screen and truncates: at density 3.0 a row is 150 px,
        // at 1.5 it is 75 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, activity.getResources().getDisplayMetrics());
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(Color.parseColor("#333333"));
        item.setText(text);
        item.setOnClickListener(this);
        root.addView(item);
        return item;
    }

    /**
     * Each setter returns this so calls chain, as share and shareCompany do before show.
     */
    public ShareDialog shareText(String text) {
        mText = text;
        return this;
    }

    public ShareDialog shareTitle(String title) {
        mTitle = title;
        return this;
    }

    public ShareDialog shareName(String name) {
        mName = name;
        return this;
    }

    public ShareDialog shareUrl(String url) {
        mUrl = url;
        return this;
    }

    public ShareDialog shareImageRes(int imageRes) {
        mImageRes = imageRes;
        return this;
    }

    /**
     * Only opens the sheet; sharePlatform reads the fields when a row is tapped, not here.
     */
    public void show() {
        dialog.show();
    }

    /**
     * A contact's card: name, position, e-mail and first mobile, linking to the contact's page.
     */
    public void share(ContactsBean bean) {
        List<String> mobiles = bean.mobiles;
        // Name, position and email are joined by spaces, then a newline and the first mobile, or
        // nothing when mobiles is null or empty: values A, B, C with mobiles [m1, m2] give "A B
        // C\nm1". A null name, position or email appears as the text null.
        shareText(bean.name + " " + bean.position + " " + bean.email + "\n" + (mobiles != null && mobiles.size() > 0 ? mobiles.get(0) : ""))
                .shareTitle(bean.name + " 的联系信息详情")
                .shareName("" + bean.name)
                .shareUrl(bean.shareUrl)
                .shareImageRes(R.drawable.ic_share_def)
                .show();
    }

    /**
     * The contact's company, linking to the shared page.
     */
    public void shareCompany(ContactsBean bean) {
        // The "" + prefix turns a null customerName into the text null instead of passing null.
        shareText("" + bean.customerName)
                .shareTitle(bean.customerName + " 的公司详情")
                .shareName("" + bean.customerName)
                .shareUrl(bean.shareUrl)
                .shareImageRes(R.drawable.ic_share_def)
                .show();
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the checks, so any tap closes the sheet; the cancel row matches neither
        // branch and does only that.
        dialog.dismiss();
        if (v == weChatView) {
            sharePlatform(ShareManager.PlatformType.WeChat, R.string.not_installed_weChat);
        } else if (v == qqView) {
            sharePlatform(ShareManager.PlatformType.QQ, R.string.not_installed_qq);
        }
    }

    /**
     * Nothing is sent when the platform's app is not installed; a toast says so.
     */
    public void sharePlatform(ShareManager.PlatformType platformType, int notInstalledRes) {
        if (!ShareSDK.getPlatform(platformType.platformName).isClientValid()) {
            Toast.makeText(activity, notInstalledRes, Toast.LENGTH_SHORT).show();
            return;
        }
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // Sent as a web page; the same link goes into both url and titleUrl, and "" + turns a null
        // mUrl into the text null.
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(mTitle);
        shareParams.setText(mText);
        shareParams.setUrl("" + mUrl);
        shareParams.setTitleUrl("" + mUrl);
        // The picture is optional: without a file the share goes out with no image path.
        File image = saveImage();
        if (image != null) {
            shareParams.setImagePath(image.getAbsolutePath());
        }
        ShareData shareData = new ShareData();
        shareData.mPlatformType = platformType;
        shareData.mShareParams = shareParams;
        // Passing this makes onComplete, onError and onCancel below the receivers of the outcome.
        ShareManager.getInstance().shareData(shareData, this);
    }

    /**
     * Writes the share picture to the app's cache so the platform can read it from a path; null
     * when there is no picture or it cannot be written.
     */
    public File saveImage() {
        if (mImageRes == 0) {
            return null;
        }
        // decodeResource returns null when the resource cannot be decoded as a bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), mImageRes);
        if (bitmap == null) {
            return null;
        }
        // The name depends only on the resource id, so each share of the same picture overwrites
        // the same cache file.
        File file = new File(activity.getCacheDir(), "share_" + mImageRes + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return file;
        } catch (IOException e) {
            // On a write failure the share continues without a picture.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        showToast("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        showToast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    /**
     * Platforms may report from another thread, so the toast is posted to the main thread.
     */
    public void showToast(String msg) {
        activity.runOnUiThread(new ShareToastRunnable(activity, msg));
    }
}
