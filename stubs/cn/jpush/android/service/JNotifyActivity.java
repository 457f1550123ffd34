// Stand-in for JPush/JCore (cn.jpush.android, cn.jiguang), which Maven Central does not serve: a plain stand-in for a push host: the activity a tapped notification passes through; it hands the opened notification to the app's receiver.
package cn.jpush.android.service;

import android.app.Activity;
import android.os.Bundle;

public class JNotifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JPushHost.notificationOpened(this, getIntent());
        finish();
    }
}
