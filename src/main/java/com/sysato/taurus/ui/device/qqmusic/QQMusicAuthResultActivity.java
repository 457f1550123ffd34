/*
 * An invisible activity that receives an authorization callback URI, turns its query parameters
 * into a result code for the registered QQMusicCpAuthAgent, and then finishes.
 */
package com.sysato.taurus.ui.device.qqmusic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.ai.tvs.tskm.thirdpartyauth.ThirdPartyCp;

import unnamed.CpAuthAgent;
import unnamed.CpAuthManager;
import com.sysato.utils.Logger;
import unnamed.QQMusicCpAuthAgent;

public class QQMusicAuthResultActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Uri uri = intent.getData();
        Logger.i("QQMusicAuthResultActivity", "uri:" + uri);
        CpAuthAgent cpAuthAgent = CpAuthManager.getCpAuthAgent(ThirdPartyCp.QQ_MUSIC);
        // Nothing is reported unless the intent carries data and the registered QQ_MUSIC agent is
        // a QQMusicCpAuthAgent. The activity still finishes either way.
        if (uri != null && cpAuthAgent != null && cpAuthAgent instanceof QQMusicCpAuthAgent) {
            QQMusicCpAuthAgent authAgent = (QQMusicCpAuthAgent) cpAuthAgent;
            String cmd = uri.getQueryParameter("cmd");
            String qmLogin = uri.getQueryParameter("qmlogin");
            // For verify, ret 0 reports 0 and ret -2 reports 2. Anything else reports 1, including
            // a missing or non-numeric ret, which leaves the default -1; for example,
            // cmd=verify&ret=abc reports 1.
            if ("verify".equals(cmd)) {
                String temp = uri.getQueryParameter("ret");
                int ret = -1;
                try {
                    ret = Integer.parseInt(temp);
                } catch (NumberFormatException ignored) {
                }
                //cmd=verify&ret=0&msg=认证成功
                if (ret == 0) {
                    authAgent.notifyAuthResult(0);
                } else if (ret == -2) {
                    authAgent.notifyAuthResult(2);
                } else { // ret==-1 ->认证失败
                    authAgent.notifyAuthResult(1);
                }
            } else {// 应该是重新登陆之后返回
                // Otherwise qmlogin decides, with 1 and 0 mapped differently from ret: qmlogin=1
                // reports 0, qmlogin=0 reports 2, and any other value reports 1. An empty or
                // missing qmlogin also reports 1.
                if (!TextUtils.isEmpty(qmLogin)) {
                    int result = -1;
                    try {
                        result = Integer.parseInt(qmLogin);
                    } catch (NumberFormatException ignored) {

                    }
                    if (result == 1) {
                        authAgent.notifyAuthResult(0);
                    } else if (result == 0) {
                        authAgent.notifyAuthResult(2);
                    } else {
                        authAgent.notifyAuthResult(1);
                    }
                } else {
                    authAgent.notifyAuthResult(1);
                }
            }
        }
        finish();
    }
}
