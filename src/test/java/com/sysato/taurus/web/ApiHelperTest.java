package com.sysato.taurus.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/** A result for a named JS callback goes to the page through the bridge; without one it completes the call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiHelperTest {

    /** Keeps what the call completed with. */
    private static final class Completion implements CompletionHandler<JSONObject> {
        JSONObject value;

        @Override
        public void complete(JSONObject retValue) {
            value = retValue;
        }

        @Override
        public void complete() {
        }

        @Override
        public void setProgressData(JSONObject value) {
        }
    }

    @Test
    public void errorReachesTheNamedJsHandlerOrCompletesTheCall() throws Exception {
        DWebView webView = new DWebView(RuntimeEnvironment.getApplication());
        Completion completion = new Completion();

        ApiHelper.callBackError(completion, webView, "page.onShareResult", "no network");

        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "window._handleMessageFromNative(";
        assertEquals(prefix, script.substring(0, prefix.length()));
        JSONObject message = new JSONObject(script.substring(prefix.length(), script.length() - 1));
        assertEquals("page.onShareResult", message.getString("method"));
        JSONObject resp = new JSONObject(new JSONArray(message.getString("data")).getString(0));
        assertFalse(resp.getBoolean("success"));
        assertEquals("no network", resp.getString("error"));
        assertNull(completion.value);

        ApiHelper.callBackError(completion, webView, null, "no network");
        assertFalse(completion.value.getBoolean("success"));
        assertEquals("no network", completion.value.getString("error"));
    }
}
