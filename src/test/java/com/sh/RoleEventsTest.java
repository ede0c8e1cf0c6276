/*
 * Checks how MainActivity turns role messages from the game into BstSDKManager calls: each message
 * name maps to an eventName, JSON fields are renamed onto GameRoleData, and a recharge also builds
 * an OrderInfo. Every expected value is compared as the text that the SDK logs.
 */
package com.sh;

import android.util.Log;

import com.bstsdk.usrcck.BstSDKManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class RoleEventsTest extends AppTest {

    /**
     * ROLE holds the fields every message shares, without braces; RECORD is how GameRoleData
     * prints them, with %s left for level and atkMax.
     */
    private static final String ROLE = "\"sid\":3,\"serverName\":\"S3\",\"roleName\":\"Hero\",\"roleId\":\"r1\","
            + "\"nowMoney\":50,\"unionId\":9,\"vip\":2,\"sex\":\"1\",\"unionName\":\"U\",\"careerId\":4,\"career\":\"Mage\"";
    private static final String RECORD = "serverId=3, serverName=S3, roleName=Hero, roleId=r1, roleLevel=%s, "
            + "roleBalance=50, partyRoleId=9, rolePower=%s, vipLevel=2, roleGender=1, partyName=U, professionId=4, "
            + "profession=Mage, friendList=[]}";

    @Test
    public void rechargeShowsTheSdkOrder() {
        launch();
        ShadowLog.clear();
        fromGame("1007", "{" + ROLE + ",\"level\":\"12\",\"atkMax\":\"800\",\"orderId\":\"a_b_c_d\","
                + "\"rechargeCfg\":{\"id\":7,\"name\":\"Gems\",\"desc\":\"60 gems\",\"rmb\":6}}");
        // Trace: orderId a_b_c_d gives cpOrderID c_d, then b and a as the last two arguments; rmb
        // 6 gives amount 6 and count 600; the role record is sent with eventName 10.
        assertEquals(List.of("SdkShowRecharge:GameRoleData{eventName=10, " + String.format(RECORD, "12", "800")
                + ":OrderInfo{cpOrderID=c_d, amount=6, count=600, goodsID=7, goodsName=Gems, goodsDesc=60 gems, "
                + "extrasParams=[]}:b:a"), logs(BstSDKManager.TAG, Log.INFO));
    }

    @Test
    public void roleEventsUploadTheRoleRecord() {
        launch();
        String[][] events = {{"1001", "2"}, {"1004", "3"}, {"1005", "4"}, {"ReqExitGame", "99"}};
        for (String[] event : events) {
            // Cleared on every pass so each assertion sees only that one event's upload.
            ShadowLog.clear();
            fromGame(event[0], "{" + ROLE + ",\"level\":\"12\",\"atkMax\":\"800\"}");
            assertEquals(List.of("SdkUploadGameRoleInfo:GameRoleData{eventName=" + event[1] + ", "
                    + String.format(RECORD, "12", "800")), logs(BstSDKManager.TAG, Log.INFO));
        }
    }

    @Test
    public void missingLevelAndAtkMaxAreSentAsZero() {
        launch();
        ShadowLog.clear();
        // With level and atkMax left out, the record carries 0 for both rather than null.
        fromGame("1001", "{" + ROLE + "}");
        assertEquals(List.of("SdkUploadGameRoleInfo:GameRoleData{eventName=2, " + String.format(RECORD, "0", "0")),
                logs(BstSDKManager.TAG, Log.INFO));
    }
}
