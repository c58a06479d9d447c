package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the stand-in server on 127.0.0.1, then the app from its launcher intent under
 * Robolectric; after the splash's 3 s it prints the screen reached and the texts it shows.
 * Run with {@code mvn -q test -Dtest=AppStart}; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("stand-in server: http://127.0.0.1:" + StandIn.server.getPort());
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = StandIn.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity next = StandIn.follow(splash);
        Activity screen = next == null ? splash : next;
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : StandIn.texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
