package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.ui.activity.PreviewActivity;
import com.calvilor.foxsaasapp.model.LoginBean;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.network.RetrofitClient;
import butterknife.internal.DebouncingOnClickListener;
import app.util.ApiParams;
import app.util.AppUtils;
import app.util.JsonFileUtils;
import sun.misc.Unsafe;
import stubs.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server, started once for the test JVM on 127.0.0.1 with the app's base-URL setting
 * pointed at it, and the few steps the start and the job tests share.
 */
public final class StandIn {

    public static final StandInServer server = new StandInServer();

    static {
        try {
            System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.start(0) + "/");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private StandIn() {
    }

    /**
     * Starts the app's in-memory state afresh, as a new process would: the context the helpers keep,
     * the session reloaded from what is stored, and a new default EventBus (no screens of earlier
     * tests still registered), and ButterKnife's clicks open again (a test that ended before the
     * main-looper post that reopens them would leave them shut for the rest of the JVM).
     */
    public static void reloadSession() {
        try {
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe) theUnsafe.get(null);
            // final statics the process works out once: the helpers' context and the camera photos' folder
            for (Object[] constant : new Object[][]{{JsonFileUtils.class.getField("context"), MyApplication.mContext},
                    {PreviewActivity.class.getField("IMAGE_DIR"),
                            MyApplication.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/"}}) {
                Field field = (Field) constant[0];
                unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), constant[1]);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppUtils.appContext = MyApplication.mContext;
        AppUtils.context = MyApplication.mContext;
        AppUtils.loginResult = AppUtils.getLoginResult(MyApplication.mContext);
        AppUtils.session = AppUtils.loginResult;
    }

    /**
     * Registers a new account on the stand-in through the app's own API, then logs in with an SMS code
     * and stores what the app's login stores (the user id and the login result).
     */
    public static LoginBean.LoginResultBean signUp(String mobile) {
        RetrofitClient.getApi().getSms(ApiParams.buildParamsNoToken("code", "+86", "mobile", mobile))
                .toBlocking().first();
        RetrofitClient.getApi().getRegister(ApiParams.buildParamsNoToken(
                "authenticode", server.lastSmsCode(mobile), "code", "+86", "mobile", mobile, "source", "APP_ANDROID"))
                .toBlocking().first();
        RetrofitClient.getApi().getSms(ApiParams.buildParamsNoToken("code", "+86", "mobile", mobile))
                .toBlocking().first();
        LoginBean login = RetrofitClient.getApi().getVerificationLogin(ApiParams.buildParamsNoToken(
                "authenticode", server.lastSmsCode(mobile), "code", "+86", "mobile", mobile))
                .toBlocking().first().data;
        AppUtils.saveString("userId", login.getUserList().get(0).getUserId());
        AppUtils.saveLoginResult(MyApplication.mContext, login.getLoginResult());
        return login.getLoginResult();
    }

    /** Runs the main looper until the condition holds (answers arrive from the IO threads), at most 30 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the app's requests have all been answered and none has followed for 200 ms. */
    public static void settle() {
        waitUntil(() -> server.quietFor(200));
    }

    /**
     * The intent as the system hands it from one screen to another (a start or a result): written to
     * a Parcel and read back, so an extra that can't be parcelled fails here as on a device.
     */
    public static Intent parcelled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Starts the activity an intent names, as the system would, and waits for its first loads. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        return screen(intent).get();
    }

    /** Starts the screen and lets it fill, then turns the device: the system builds the screen anew from its saved state. */
    public static Activity turned(Intent intent) {
        ActivityController<? extends Activity> screen = screen(intent);
        screen.recreate();
        settle();
        return screen.get();
    }

    private static ActivityController<? extends Activity> screen(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, parcelled(intent)).setup();
            // as a user does, act once what the screen asked for has come
            settle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity the given one asked for last; null when it asked for none. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** The texts of the shown text views of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
