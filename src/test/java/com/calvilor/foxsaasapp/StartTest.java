package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.ui.activity.LoginActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The three starts from the launcher: nothing stored, a stored logged-in session, a stored logged-out one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshProcess() {
        StandIn.reloadSession();
    }

    private Activity launchAndWait() {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = StandIn.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof SplashActivity);
        // Advances the paused main looper's clock by 3 s, running every task posted with a delay
        // up to that. Without it, a delayed move away from the splash would never run, and
        // getNextStartedActivity would see nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    @Test
    public void firstStartShowsLoginAndRegister() {
        SplashActivity splash = (SplashActivity) launchAndWait();
        // If nothing has been started after those 3 s, the splash stays and must show its choose
        // view with both buttons.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(View.VISIBLE, splash.mSplashChooseView.getVisibility());
        assertTrue(splash.mSplashLoginBtn.isShown() && splash.mSplashRegisteBtn.isShown());
    }

    @Test
    public void loggedInStartOpensMainWithItsFiveTabs() {
        StandIn.signUp("13800000001");
        // signUp only wrote the login to storage, so the session is reloaded from it as a new
        // process would before the launch.
        StandIn.reloadSession();
        MainActivity main = (MainActivity) StandIn.follow(launchAndWait());
        assertEquals(5, main.mMainViewPager.getAdapter().getCount());
        // Counts down from the last tab. idle() runs the queued main-looper work before the
        // pager's current item is compared with the tab just selected.
        for (int tab = 4; tab >= 0; tab--) {
            main.mMainBottomNavigation.setCurrentItem(tab);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, main.mMainViewPager.getCurrentItem());
        }
    }

    @Test
    public void loggedOutStartOpensLogin() {
        StandIn.signUp("13800000002").setLogin(false);
        // Stores AppUtils.loginResult once the flag has been cleared, and reloadSession reads it
        // back, so the launch finds a stored session that is logged out.
        AppUtils.saveLoginResult(MyApplication.mContext, AppUtils.loginResult);
        StandIn.reloadSession();
        assertTrue(StandIn.follow(launchAndWait()) instanceof LoginActivity);
    }
}
