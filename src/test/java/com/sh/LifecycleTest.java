/*
 * Checks that MainActivity forwards Android lifecycle callbacks to BstSDKManager in order, that
 * Back opens the SDK's exit dialog every time it is pressed, and that LogUtil writes every level
 * under one tag while its toasts appear only between launch and destroy.
 */
package com.sh;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;

import com.bstsdk.usrcck.BstSDKManager;
import com.sh.log.LogUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LifecycleTest extends AppTest {

    @Test
    public void lifecycleEventsReachTheSdk() {
        launch();
        // Drops the SDK logs from the launch itself, so the expected list begins at the first
        // onPause.
        ShadowLog.clear();
        controller.pause().stop().restart().resume().newIntent(new Intent("again"));
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape).windowFocusChanged(false);
        Intent pick = new Intent("pick");
        activity.startActivityForResult(pick, 7);
        // -1 is Activity.RESULT_OK; the SDK log keeps the request code and the result but not the
        // intent.
        shadowOf(activity).receiveResult(pick, -1, null);
        // 0 is PackageManager.PERMISSION_GRANTED; only the request code and the permission names
        // reach the log.
        activity.onRequestPermissionsResult(3, new String[]{"p"}, new int[]{0});
        controller.pause().stop().destroy();
        assertEquals(List.of("onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent:Intent { act=again }", "onActivityConfigurationChanged",
                "onWindowFocusChanged:false", "onActivityResult:7:-1", "onRequestPermissionsResult:3:[p]",
                "onPause", "onStop", "onDestroy"), logs(BstSDKManager.TAG, Log.INFO));
    }

    @Test
    public void backOpensTheSdkExitDialog() {
        launch();
        activity.onBackPressed();
        Dialog first = ShadowAlertDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.dismiss();
        // onKeyDown for Back must return false and show a dialog of its own; assertNotSame proves
        // it is a new one and not the dismissed first.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNotSame(first, ShadowAlertDialog.getLatestDialog());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logUtilLogsUnderOneTagAndTipsOnlyWhileStarted() {
        // Runs before any launch, so plain logging needs no activity; all four levels land under
        // the tag guhuozai in call order.
        LogUtil.e("e");
        LogUtil.w("w");
        LogUtil.i("i");
        LogUtil.d("d");
        assertEquals(List.of("e", "w", "i", "d"), ShadowLog.getLogsForTag("guhuozai").stream().map(log -> log.msg).toList());
        launch();
        LogUtil.tips("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
        // After destroy, tips shows nothing, so the count stays at the single toast from hello.
        LogUtil.tips("dropped");
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
