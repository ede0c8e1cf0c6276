/*
 * Plays the game's side against MainActivity with no login server running, so every launch opens
 * the game URL and then gets an empty version. Requests go in through fromGame and replies are
 * read from the logs. BstSDKManager here signs in with a random guest uid, so tests read the name
 * from APPData instead of expecting a fixed value.
 */
package com.sh;

import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bstsdk.usrcck.BstSDKManager;
import com.sh.data.APPData;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    /**
     * What EgretNativeAndroid logs when enterGame opens the configured gameUrl.
     */
    private static final String ENTER = "initialize:http://localhost:8080/index.html";
    /** No login server is up: the game is told it has no version. */
    private static final String NONE = "ResGetVersion:";

    @Test
    public void launchEntersTheGameAsCeshi() {
        launch();
        assertEquals(List.of(ENTER, "toGame:" + NONE), logs("EgretNative", Log.INFO));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.getNativeAndroid().getRootFrameLayout(), content.getChildAt(0));
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // Every message's data is parsed as a role, so text that is not JSON must not stop it.
        fromGame("ReqGetUserData", "not json");
        // Before any SDK login the stored name is ceshi, and data that is not JSON still lets the
        // reply through.
        assertEquals(List.of(NONE, "ResGetUserData:ceshi"), toGame());
    }

    @Test
    public void egretInternalEventsAreOnlyLogged() {
        launch();
        fromGame("@onError", "boom");
        // Names beginning with @ are the player's own events; they are logged at error level with
        // the prefix "message:" and produce no debug log.
        assertEquals(List.of("message:@onError:boom"), logs("guhuozai", Log.ERROR));
        assertTrue(logs("guhuozai", Log.DEBUG).isEmpty());
    }

    @Test
    public void loginGivesTheSdkUidToTheGame() {
        launch();
        fromGame("ReqGetUserName2", "");
        String uid = APPData.getInstance().getUsername();
        // The uid is guest_ plus eight characters of a random UUID, so only the prefix can be
        // checked.
        assertTrue(uid.startsWith("guest_"));
        fromGame("ReqGetUserData", "");
        assertEquals(List.of(NONE, "ResGetUserData:" + uid), toGame());
    }

    @Test
    public void switchAccountReloadsTheGameAndLogsInAgain() {
        launch();
        fromGame("ReqGetUserName2", "");
        String first = APPData.getInstance().getUsername();
        // Plays the SDK's relogin event: the game gets ResReLoadGame with empty data, and a fresh
        // guest uid replaces the first.
        BstSDKManager.getInstance().getCallback().relogin();
        assertEquals(List.of(NONE, "ResReLoadGame:"), toGame());
        String second = APPData.getInstance().getUsername();
        assertTrue(second.startsWith("guest_"));
        assertNotEquals(first, second);

        BstSDKManager.getInstance().getCallback().sdk_logout();
        // After sdk_logout the name goes back to ceshi.
        assertEquals("ceshi", APPData.getInstance().getUsername());
    }

    @Test
    public void fixGameEntersTheGameAgain() {
        launch();
        fromGame("ReqFixGame", "");
        // A second initialize with the same URL, and no second version reply.
        assertEquals(List.of(ENTER, "toGame:" + NONE, ENTER), logs("EgretNative", Log.INFO));
    }

    @Test
    public void cancelAccountIsOnlyLogged() {
        launch();
        fromGame("Req_apiCancelAccount", "");
        assertEquals(List.of("注销账号"), logs("MainActivity", Log.ERROR));
        // The cancel-account request only writes an error log under the tag MainActivity, and the
        // game is sent nothing new.
        assertEquals(List.of(NONE), toGame());
    }
}
