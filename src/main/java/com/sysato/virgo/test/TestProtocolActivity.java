/*
 * Sends a hand-typed JSON protocol message through the app's action handlers as if a client had
 * sent it. The "ac" field selects a handler from ActionRegistry and "content" becomes the request
 * body. The handler's response goes to the active client connection, if one exists.
 */
package com.sysato.virgo.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.R;
import com.sysato.virgo.connection.Request;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionRegistry;
import unnamed.ClientSession;
import unnamed.ConnectionManager;
import unnamed.RequestHandler;

public class TestProtocolActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_protocol);
    }

    /**
     * Invalid JSON is printed and dropped. A missing "ac" gives an empty string from optString, so
     * nothing is dispatched.
     */
    public void send(View v) {
        String jsonText = ((EditText) findViewById(R.id.et_content)).getText().toString();

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonText);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        String ac = jsonObject.optString("ac");
        if (!TextUtils.isEmpty(ac)) {
            RequestHandler requestHandler = ActionRegistry.getInstance().findAction(ac);
            Request request = new Request();
            request.content = jsonObject.optString("content");
            // The request is built with number 0 and the handler is called with null as its first
            // argument, since no real client connection originates it.
            request.number = 0;
            BaseRes response = requestHandler.doAction(null, request);
            // The response is sent only when a client connection is active. Otherwise it is
            // discarded.
            ClientSession activeConnection = ConnectionManager.getInstance().getActiveConnection();
            if (activeConnection != null) {
                activeConnection.sendMessage(response);
            }
        }
    }
}
