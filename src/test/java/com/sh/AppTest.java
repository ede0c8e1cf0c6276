/*
 * Base for Robolectric tests of MainActivity. launch builds and starts the activity, then waits
 * until the game has been sent a version reply. EgretNativeAndroid here logs what the game
 * receives, toGame reads those logs back, and fromGame plays a script call through the interfaces
 * the activity registered. await polls while running the main looper, so replies posted there get
 * a chance to arrive.
 */
package com.sh;

import android.os.Looper;
import android.util.Log;

import com.sh.activity.main.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Launches MainActivity as Android does, until the game has its version reply, and plays the
 * game's script through the Egret stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    protected void launch() {
        // Clears logs from earlier steps so logs and toGame start at this launch.
        ShadowLog.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Matches any ResGetVersion reply, empty or not, so launch returns whether or not a login
        // server answered.
        await(() -> toGame().stream().anyMatch(msg -> msg.startsWith("ResGetVersion:")));
    }

    protected void fromGame(String name, String data) {
        activity.getNativeAndroid().callFromScript(name, data);
    }

    /** The messages logged under tag at level, in order. */
    protected static List<String> logs(String tag, int level) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.type == level)
                .map(log -> log.msg).collect(Collectors.toList());
    }

    /** What the game's script was given, as "name:data". */
    protected static List<String> toGame() {
        return logs("EgretNative", Log.INFO).stream().filter(msg -> msg.startsWith("toGame:"))
                .map(msg -> msg.substring("toGame:".length())).collect(Collectors.toList());
    }

    protected static void await(BooleanSupplier condition) {
        // At most 500 rounds of 10 ms, about five seconds, and each round runs every main-looper
        // task that is due.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            LockSupport.parkNanos(10_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more, so a condition that never came true fails the test here rather than
        // passing silently.
        assertTrue(condition.getAsBoolean());
    }
}
