/*
 * Tests LabelUtil and the switch it drives against a local HttpServer. The server is created
 * before each test on a free port and stopped after it. constants.labelServer is repointed at that
 * port, so every request in the test reaches it.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.cocos2dx.LabelUtil;
import org.cocos2dx.huaWeiAD.constants;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LabelTest {

    HttpServer server;

    /** A label server that gives the switch key's labels: the switch on, "off" off. */
    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when labelServer is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The path is "/" plus switchKey, matching the URL LabelUtil builds once its key is
        // switchKey.
        server.createContext("/" + constants.switchKey, exchange -> {
            byte[] body = ("{\"" + constants.switchName + "\": true, \"off\": false}").getBytes();
            // The length is sent up front so the client reads exactly the body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        constants.labelServer = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void switchOnShortensTheAdIntervals() throws InterruptedException {
        // Static values are reset, since the switch is set apart from the test thread and is
        // polled for up to 100 × 100 ms.
        AppActivity.switchOn = false;
        AppActivity.chaPingDurationSum = 60;
        AppActivity.bannerDurationSum = 60;
        Game.start();
        for (int i = 0; i < 100 && !AppActivity.switchOn; i++) {
            Thread.sleep(100);
        }
        assertTrue(AppActivity.switchOn);
        // With the switch on, both intervals are expected to drop from 60 to 10.
        assertEquals(10, AppActivity.chaPingDurationSum);
        assertEquals(10, AppActivity.bannerDurationSum);
    }

    @Test
    public void labelOffMissingOrUnreachableIsFalse() {
        LabelUtil.getInstance().init(null, constants.switchKey);
        assertFalse(LabelUtil.getInstance().labelValue(null, "off"));
        // A name missing from the JSON throws inside labelValue and gives false.
        assertFalse(LabelUtil.getInstance().labelValue(null, "missing"));
        // Once stopped, the connection fails and even the switch name gives false.
        server.stop(0);
        assertFalse(LabelUtil.getInstance().labelValue(null, constants.switchName));
    }
}
