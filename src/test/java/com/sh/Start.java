/*
 * Prints every log to standard output and runs one full launch; the second await fails the test
 * unless a login server stores a version answer within about five seconds.
 */
package com.sh;

import com.sh.data.APPData;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start here: Robolectric hosts MainActivity as Android launches it and prints the log,
 * until the login server has answered the version check; then the activity is closed.
 */
public class Start extends AppTest {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        launch();
        await(() -> APPData.getInstance().getVersionData() != null);
        controller.pause().stop().destroy();
    }
}
