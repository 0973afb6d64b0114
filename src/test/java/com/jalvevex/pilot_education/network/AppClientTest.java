/*
 * Checks that AppClient.isParse accepts a reply only when its code is "000". It must reject
 * another code, a missing code, and text that is not JSON.
 */
package com.jalvevex.pilot_education.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppClientTest {

    @Test
    public void isParseAcceptsOnlyCode000() {
        assertTrue(AppClient.isParse("{\"code\":\"000\",\"data\":\"\"}"));
        assertFalse(AppClient.isParse("{\"code\":\"002\",\"data\":\"密码错误\"}"));
        assertFalse(AppClient.isParse("{\"data\":\"\"}"));
        assertFalse(AppClient.isParse("Request{method=POST}"));
    }
}
