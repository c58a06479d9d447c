/*
 * Static helpers that screens call directly. Many public methods are aliases that forward to one
 * implementation, as in the toast, status bar, preference and membership groups. Shared state
 * lives in two places. One is the static login result, read from the "USER" file when the class
 * loads and replaced by saveLoginResult. The other is the "app" preferences file, which holds the
 * user id, the membership status and flags. Token, secret and membership checks read that login
 * result, but a stored membership status takes precedence over it, and getSign builds the request
 * signature from the parameters and the secret through digest and toHex.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.content.ContextCompat;

import app.ui.dialog2.JoinMemberDialog;

import com.bumptech.glide.Glide;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.LoginBean;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * The app's shared helpers: messages, sizes, dates, the keyboard, the status bar, images, stored
 * values, the stored login and membership, and the request signature.
 */
public class AppUtils {

    public static final String PREFS_NAME = "app";
    public static final String LOGIN_FILE = "USER";

    /**
     * Both copy the application context once, when this class is first loaded; later changes to
     * MyApplication.mContext do not reach them.
     */
    public static Context appContext = MyApplication.mContext;
    public static Context context = MyApplication.mContext;

    /**
     * The login result the server returned, as stored in the "USER" file. session is the same
     * object.
     */
    public static LoginBean.LoginResultBean loginResult = getLoginResult(MyApplication.mContext);
    /**
     * Assigned at class load and again in saveLoginResult, which keeps it pointing at the same
     * object as loginResult.
     */
    public static LoginBean.LoginResultBean session = loginResult;

    // ---------------------------------------------------------------- messages

    public static void showToast(String message) {
        // ToastUtil shows the message; the Activity overload below builds the Toast directly
        // instead.
        ToastUtil.showToast(message, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        ToastUtil.showToastRes(resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * showMessage, toast and the resource variants below only forward to the showToast overloads.
     */
    public static void showMessage(String message) {
        showToast(message);
    }

    public static void toast(String message) {
        showToast(message);
    }

    public static void showLongToast(String message) {
        ToastUtil.showToast(message, Toast.LENGTH_LONG);
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    public static void showToastById(int resId) {
        showToast(resId);
    }

    /**
     * Tells the user that a feature needs a permission that was refused, and offers the app's
     * system settings page.
     */
    public static void showAlert(final Activity activity, String feature) {
        // The negative button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage("请在系统设置中允许" + feature + "所需的权限")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where permissions can
                        // be granted; the package name travels in a package URI.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * showTip, showPermissionTip and showPermissionDenied all forward to showAlert.
     */
    public static void showTip(Activity activity, String feature) {
        showAlert(activity, feature);
    }

    public static void showPermissionTip(Activity activity, String feature) {
        showAlert(activity, feature);
    }

    public static void showPermissionDenied(Activity activity, String feature) {
        showAlert(activity, feature);
    }

    // ---------------------------------------------------------------- sizes

    public static int dp2px(float dp) {
        // Uses the system display metrics, not an activity's, and adds 0.5 so that the cast rounds
        // to the nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no such dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // The same lookup as getStatusBarHeight, here for the navigation bar dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Whether a navigation bar takes part of the screen: the real display is taller than the
     * space the window gets.
     */
    public static boolean hasNavigationBar(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        // Example: a real height of 2340 px and a usable height of 2200 px differ by 140, so the
        // result is true; equal heights give false.
        return real.heightPixels - usable.heightPixels > 0;
    }

    // ---------------------------------------------------------------- status bar

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        // setStatusBarColor and setStatusBar both pass the colour and alpha through unchanged.
        StatusBarUtils.setColor(activity, color, alpha);
    }

    public static void setStatusBar(Activity activity, int color, int alpha) {
        StatusBarUtils.setColor(activity, color, alpha);
    }

    /**
     * Dark status bar icons, for a light bar.
     */
    public static void setLightStatusBar(Activity activity) {
        StatusBarUtils.setLightMode(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        // Goes through setLightMode, as setLightStatusBar does; applyStatusBarStyle and
        // setupStatusBar do the same.
        StatusBarUtils.setLightMode(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        StatusBarUtils.setLightMode(activity);
    }

    public static void setupStatusBar(Activity activity) {
        StatusBarUtils.setLightMode(activity);
    }

    /**
     * Light status bar icons, for a coloured bar.
     */
    public static void applyStatusBarMode(Activity activity) {
        // adjustStatusBarLayout, updateStatusBar and setFullScreen forward to this same
        // setStatusBarDark call.
        StatusBarUtils.setStatusBarDark(activity);
    }

    public static void adjustStatusBarLayout(Activity activity) {
        StatusBarUtils.setStatusBarDark(activity);
    }

    public static void updateStatusBar(Activity activity) {
        StatusBarUtils.setStatusBarDark(activity);
    }

    public static void setFullScreen(Activity activity) {
        StatusBarUtils.setStatusBarDark(activity);
    }

    /**
     * A transparent status bar over the content, which keeps its place.
     */
    public static void setStatusBarTranslucent(Activity activity) {
        StatusBarUtils.setTranslucent(activity, 0, null);
    }

    // ---------------------------------------------------------------- keyboard

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view supplies the window token, so the call still
        // targets this activity's window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was opened explicitly or implicitly.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    // ---------------------------------------------------------------- dates and text

    /**
     * A time as the server sends it (milliseconds as a number or text, a date text, or a Date).
     */
    public static Date toDate(Object time) {
        // Checked in this order: a Date is returned as is, and a Number is read as epoch
        // milliseconds. Digit-only text is also read as milliseconds, and only after that are the
        // date patterns tried.
        if (time instanceof Date) {
            return (Date) time;
        }
        if (time instanceof Number) {
            return new Date(((Number) time).longValue());
        }
        // A null time becomes the text "null", which matches nothing, so the result is null.
        String text = String.valueOf(time).trim();
        // Only unsigned digits match, so a negative number in text form falls through to the
        // patterns.
        if (text.matches("\\d+")) {
            return new Date(Long.parseLong(text));
        }
        // Longest pattern first: SimpleDateFormat.parse(String) reads from the start and ignores
        // trailing text, so trying "yyyy-MM-dd" first would accept a text that has a time and drop
        // the time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                // A new SimpleDateFormat for each try, so no formatter state is shared between
                // calls or threads; parsing uses the default time zone.
                return new SimpleDateFormat(pattern).parse(text);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    /**
     * The time in the pattern; an empty pattern (the list rows pass "") gives the plain date.
     */
    public static String formatDate(Object time, String pattern) {
        if (time == null) {
            return "";
        }
        Date date = toDate(time);
        // Text that toDate cannot read comes back unchanged through String.valueOf, so a non-null
        // time never gives an empty result.
        return date == null ? String.valueOf(time) : new SimpleDateFormat(pattern.isEmpty() ? "yyyy-MM-dd" : pattern).format(date);
    }

    public static String formatDate(Object time) {
        return formatDate(time, "yyyy-MM-dd");
    }

    public static String formatTime(Object time, String pattern) {
        return formatDate(time, pattern);
    }

    public static String formatTime(Object time) {
        // formatTime(Object) and formatDateTime give the same output, precise to the minute.
        return formatDate(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatDateTime(Object time) {
        return formatDate(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Reads time with inPattern and writes it with outPattern; text that does not read is kept.
     */
    public static String formatTime(String time, String inPattern, String outPattern) {
        if (time == null) {
            return "";
        }
        try {
            // Example: with inPattern "yyyy-MM-dd HH:mm" and outPattern "HH:mm", a time text keeps
            // only its hour and minute.
            return new SimpleDateFormat(outPattern).format(new SimpleDateFormat(inPattern).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    public static boolean isSameDay(Date first, Date second) {
        Calendar one = Calendar.getInstance();
        one.setTime(first);
        Calendar two = Calendar.getInstance();
        two.setTime(second);
        // Compares year and day of year in the default calendar and time zone, so the time of day
        // does not matter.
        return one.get(Calendar.YEAR) == two.get(Calendar.YEAR)
                && one.get(Calendar.DAY_OF_YEAR) == two.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatCount(int count) {
        return String.valueOf(count);
    }

    /**
     * An 11-digit mobile number as "138 1234 5678"; anything else as given.
     */
    public static String formatPhone(String phone, int length) {
        // Formats only when length is 11 and the phone has exactly that length; any other length
        // argument returns the phone unchanged, even an 11-character one.
        if (phone == null || phone.length() != length || length != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * The first maxLength characters, with "..." when the text was longer.
     */
    public static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        // Example: truncate("abcdefg", 5) gives "abcde..."; the three dots come on top of
        // maxLength.
        return text.substring(0, maxLength) + "...";
    }

    /**
     * Whether two lists hold equal elements, order aside.
     */
    public static boolean isSameList(List first, List second) {
        if (first == null || second == null) {
            return first == second;
        }
        // Compares sizes and checks containsAll both ways; counts of repeated elements are not
        // compared, so [a, a, b] and [a, b, b] count as the same.
        return first.size() == second.size() && first.containsAll(second) && second.containsAll(first);
    }

    /**
     * Colours (and sizes in sp, bolds, or makes clickable) the characters start..end of the text.
     * When text is shorter than end, or the view already shows a longer text beginning with it (a
     * figure with its unit), the view's own text is styled instead.
     */
    public static void setSpanText(TextView textView, String text, boolean bold, int colorRes,
                                   int start, int end, int textSize, ClickableSpan clickableSpan) {
        CharSequence shown = textView.getText();
        // Example: the view shows "12 km" and text is "12". The shown text is longer and starts
        // with "12", so inShown is true, and characters 0..2 are styled inside "12 km".
        boolean inShown = text != null && shown.length() > text.length() && shown.toString().startsWith(text);
        // In other cases text is used only when it reaches end; a shorter or null text also falls
        // back to the view's text, so start..end must fit that text.
        CharSequence content = text != null && text.length() >= end && !inShown ? text : shown;
        SpannableString span = new SpannableString(content);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), colorRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes textSize a dip value, which is scaled by the display density.
        span.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (clickableSpan != null) {
            span.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, the view does not deliver taps to the ClickableSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(span);
    }

    // ---------------------------------------------------------------- images

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        // The placeholder also stands in when loading fails.
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void displayImage(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public static void displayImage(ImageView imageView, String url, int placeholder) {
        loadImage(imageView, url, placeholder);
    }

    /**
     * Compresses the picture at path into outDir, named by renameListener, and reports to
     * compressListener.
     */
    public static void compressImage(String path, String outDir, OnRenameListener renameListener,
                                     OnCompressListener compressListener) {
        // launch() returns nothing; the outcome arrives through compressListener.
        Luban.with(MyApplication.mContext)
                .load(path)
                .setTargetDir(outDir)
                .setRenameListener(renameListener)
                .setCompressListener(compressListener)
                .launch();
    }

    /**
     * Compresses the picture at path on the calling thread and returns the compressed file.
     */
    public static File compressImage(String path) throws IOException {
        return Luban.with(MyApplication.mContext).load(path).get(path);
    }

    /**
     * The file path behind a picture's content URI.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // A file URI already carries the path; other URIs go through the media DATA column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Only the first row is read; the path stays null when the query returns no
                    // cursor or no rows.
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } finally {
                // Closed in finally, so the cursor is released even if the column lookup throws.
                cursor.close();
            }
        }
        return path;
    }

    public static String getRealPath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    // ---------------------------------------------------------------- installed apps

    public static boolean isWeChatInstalled() {
        return isInstalled("com.tencent.mm");
    }

    public static boolean isAliPayInstalled() {
        return isInstalled("com.eg.android.AlipayGphone");
    }

    /**
     * A package counts as installed when PackageManager finds its info; NameNotFoundException
     * means it does not.
     */
    public static boolean isInstalled(String packageName) {
        try {
            MyApplication.mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- stored values

    public static SharedPreferences getPreferences() {
        // Every helper below reads and writes this one private preferences file, named by
        // PREFS_NAME.
        return MyApplication.mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply() changes the values in memory at once and writes them to disk in the background.
        getPreferences().edit().putString(key, value).apply();
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static void saveValue(String key, String value) {
        putString(key, value);
    }

    public static void putAppValue(String key, String value) {
        putString(key, value);
    }

    public static void saveValues(Map<String, String> values) {
        // One editor and one apply cover all entries, so the values are stored together rather
        // than in one write each.
        SharedPreferences.Editor editor = getPreferences().edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static String getValue(String key) {
        // A missing key reads as the empty string.
        return getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void saveFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    /**
     * logEvent stores the flag in preferences, exactly as putBoolean does.
     */
    public static void logEvent(String key, boolean value) {
        putBoolean(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    // ---------------------------------------------------------------- login and session

    /**
     * Keeps the login result the server returned, in memory and in the "USER" file.
     */
    public static void saveLoginResult(Context context, LoginBean.LoginResultBean result) {
        // Both fields are set before the file write, so getToken and getSecret see the new result
        // at once.
        loginResult = result;
        session = result;
        JsonFileUtils.saveJson(context, result, LOGIN_FILE);
    }

    /**
     * The stored login result, read fresh from the "USER" file; null when none is stored.
     */
    public static LoginBean.LoginResultBean getLoginResult(Context context) {
        if (context == null) {
            return null;
        }
        // Reads the file on every call; loginResult is not changed by it.
        return JsonFileUtils.readObjectFile(new File(context.getFilesDir(), LOGIN_FILE), LoginBean.LoginResultBean.class);
    }

    /**
     * The signed-in user's id, stored at login and when a company is chosen.
     */
    public static String getUserId() {
        return getString("userId", "");
    }

    public static String getCurrentUserId() {
        return getUserId();
    }

    public static String getCompanyId() {
        return getUserId();
    }

    public static String getTenantId() {
        return getUserId();
    }

    public static String getDeviceId() {
        return DeviceIdProvider.getDeviceId();
    }

    public static String getToken() {
        // Returns an empty string while loginResult is null.
        return loginResult == null ? "" : loginResult.getToken();
    }

    public static String getSecret() {
        return loginResult == null ? "" : loginResult.getSecret();
    }

    /**
     * Returns the login secret, the value getSign appends.
     */
    public static String getSignKey() {
        return getSecret();
    }

    // ---------------------------------------------------------------- signature

    /**
     * The request signature: the parameters sorted by name as "k=v&k=v", the secret appended,
     * then the MD5 digest in hex.
     */
    public static String getSign(Map<String, String> params, String secret) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Sorting by key makes the string independent of the map's iteration order.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            // A null value is appended as the text "null".
            sb.append(key).append("=").append(params.get(key));
        }
        // The secret follows the last pair with no separator. Example: {b=2, a=1} with secret s
        // gives "a=1&b=2s", which is hashed to 32 lowercase hex characters; an empty map hashes
        // the secret alone.
        sb.append(secret);
        try {
            return toHex(digest(sb.toString()));
        } catch (IOException e) {
            // Returns an empty signature when MD5 is unavailable or the text cannot be encoded.
            return "";
        }
    }

    public static String sign(Map<String, String> params, String secret) {
        return getSign(params, secret);
    }

    public static byte[] digest(String text) throws IOException {
        try {
            // getBytes("UTF-8") can throw UnsupportedEncodingException, which is itself an
            // IOException, so the throws clause covers both failures.
            return MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff stops sign extension: the byte -1 becomes 255 and prints as "ff",
            // two digits per byte.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- membership

    /**
     * The membership status the server last reported: 1 member, 2 expired, anything else none.
     * It is stored from each answer that carries it, else taken from the login result.
     */
    public static int getMemberStatus() {
        int fromLogin = 0;
        if (loginResult != null && loginResult.getUserInfo() != null) {
            fromLogin = loginResult.getUserInfo().getVipStatus();
        }
        // A stored vipStatus wins whenever it is present, and the login value is only the default.
        // Example: the login says 1 and 2 is stored, so the result is 2.
        return getPreferences().getInt("vipStatus", fromLogin);
    }

    public static int getMemberLevel() {
        return getMemberStatus();
    }

    public static int getMemberType() {
        return getMemberStatus();
    }

    public static void saveVipStatus(Context context, int vipStatus) {
        // Stored in the app preferences, where getMemberStatus reads it before the login value.
        getPreferences().edit().putInt("vipStatus", vipStatus).apply();
    }

    public static void updateVipStatus(Context context, int vipStatus) {
        saveVipStatus(context, vipStatus);
    }

    public static boolean isMember() {
        // isVip, hasMembership and the other boolean aliases below all forward here and share the
        // status-1 rule.
        return getMemberStatus() == 1;
    }

    public static boolean isVip() {
        return isMember();
    }

    public static boolean hasMembership() {
        return isMember();
    }

    public static boolean hasMember() {
        return isMember();
    }

    public static boolean isPaidMember() {
        return isMember();
    }

    public static boolean isUnlocked() {
        return isMember();
    }

    public static boolean canViewContacts() {
        return isMember();
    }

    public static boolean canCopyPhone() {
        return isMember();
    }

    public static boolean isContactFeatureAllowed() {
        return isMember();
    }

    /**
     * A trial member: an active membership of the grade "FIRST_USER".
     */
    public static boolean isTrialMember() {
        // Also requires an active status, so the grade alone does not count.
        return isMember() && loginResult != null && loginResult.getUserInfo() != null
                && TextUtils.equals("FIRST_USER", loginResult.getUserInfo().getVipGrade());
    }

    public static boolean hasTrialMember() {
        return isTrialMember();
    }

    public static boolean isMemberExpired() {
        return getMemberStatus() == 2;
    }

    /**
     * Members pass. Anyone else gets the join dialog naming the feature, and false.
     */
    public static boolean isAllowed(String feature, Activity activity) {
        // The join dialog is shown on every refused call; the caller only needs to act on the
        // returned value.
        boolean isMember = hasMember() || hasTrialMember();
        if (!isMember) {
            JoinMemberDialog dialog = new JoinMemberDialog(activity, "home");
            dialog.textSize = 15;
            // The feature name replaces the placeholder "标记X" in the message taken from the string
            // resource.
            dialog.text = MyApplication.mContext.getString(R.string.join_member_dialog_msg).replace("标记X", feature);
            dialog.show();
        }
        return isMember;
    }

    public static boolean isOperationAllowed(String feature, Activity activity) {
        return isAllowed(feature, activity);
    }

    public static boolean checkPermission(String feature, Activity activity) {
        return isAllowed(feature, activity);
    }

    /**
     * Whether the server lets this user filter by mobile number.
     */
    public static boolean isMobileFilterEnabled() {
        // Reads false until a value has been stored through setShowMobileField.
        return getBoolean("showMobileField", false);
    }

    public static void setShowMobileField(Context context, boolean show) {
        putBoolean("showMobileField", show);
    }
}
