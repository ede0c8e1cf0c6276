/*
 * Drives the launch's own version request against MockWebServers on the ports config.json names.
 * One test answers the request and checks that the stored answer reaches the game on launch and
 * again on request; the other makes every call fail and counts the attempts on each server.
 */
package com.sh;

import org.junit.After;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The servers listen where config.json points clientServer (8080) and clientServer2 (8081), so the
 * request that the launch itself sends is the one under test.
 */
public class VersionTest extends AppTest {

    private final MockWebServer server = new MockWebServer();
    private final MockWebServer backup = new MockWebServer();

    @After
    public void stopServers() throws Exception {
        server.shutdown();
        backup.shutdown();
    }

    @Test
    public void versionAnswerReachesTheGame() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"resVersion\":\"2.0.0\"}"));
        server.start(8080);
        launch();
        assertEquals("/5/login_native.php?baseVersion=1.0.0&appVersion=1.0.0&platform=5&qudao=official&channel=official&client=1",
                server.takeRequest(5, TimeUnit.SECONDS).getPath());
        await(() -> toGame().contains("ResGetVersion:{\"resVersion\":\"2.0.0\"}"));
        fromGame("ReqGetVersion", "");
        // One reply came from the launch and one from the explicit ReqGetVersion, both carrying
        // the stored answer.
        assertEquals(2, toGame().stream().filter("ResGetVersion:{\"resVersion\":\"2.0.0\"}"::equals).count());
    }

    @Test
    public void failuresRetryThenSwitchToTheBackupThenGiveUp() throws Exception {
        ((QueueDispatcher) server.getDispatcher()).setFailFast(true);
        ((QueueDispatcher) backup.getDispatcher()).setFailFast(true);
        server.start(8080);
        backup.start(8081);
        launch();
        for (int i = 0; i < 9; i++) {
            assertNotNull(backup.takeRequest(5, TimeUnit.SECONDS));
        }
        assertNull(backup.takeRequest(500, TimeUnit.MILLISECONDS));
        // The pattern seen here is two tries on clientServer, then nine on clientServer2, then
        // none; the game is then sent an empty version.
        assertEquals(2, server.getRequestCount());
        assertEquals(List.of("ResGetVersion:"), toGame());
    }
}
