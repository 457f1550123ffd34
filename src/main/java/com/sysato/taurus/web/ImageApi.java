/*
 * Serves the "image" namespace. previewImage turns the JSON list "urls" into ImageDetailItem
 * entries and opens ImageDetailActivity at index "current". The activity used for the launch is
 * bound in either onCreate and cleared in onDestroy.
 */
package com.sysato.taurus.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.sysato.taurus_common.image.ImageDetailActivity;
import com.sysato.taurus_common.image.ImageDetailItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.CompletionHandler;

public class ImageApi implements BaseApi {

    private Activity mActivity;

    @JavascriptInterface
    public void previewImage(Object arg, CompletionHandler<JSONObject> handler) {
        JSONObject jsonObject = (JSONObject) arg;
        try {
            // optInt gives 0 when "current" is missing, so the preview opens at the first image.
            int current = jsonObject.optInt("current");
            // getJSONArray throws JSONException when "urls" is missing or is not an array; the
            // catch below turns that into an error reply.
            JSONArray jsonArray = jsonObject.getJSONArray("urls");
            int size = jsonArray.length();
            if (size < 1) {
                handler.complete(Resp.error("param urls is empty").toJSONObject());
                return;
            }
            ArrayList<ImageDetailItem> items = new ArrayList<>(size);
            for (int i = 0; i < size; ++i) {
                String url = jsonArray.getString(i);
                // Each entry carries only its URL; the other fields are null and zero.
                items.add(new ImageDetailItem(url, null, 0, 0));
            }

            Intent intent = new Intent(mActivity, ImageDetailActivity.class);
            intent.putExtra("KeyExtrasData", current);
            intent.putExtra("userIconDetail",true);
            intent.putExtra("extra_item_list", items);
            mActivity.startActivity(intent);
            // Success is reported once the activity is launched, not once the user has viewed the
            // images.
            handler.complete(Resp.success(null).toJSONObject());
        } catch (JSONException e) {
            handler.complete(Resp.error(e.toString()).toJSONObject());
        }
    }

    @Override
    public void onCreate(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onCreate(Activity activity, DWebView webView) {
        mActivity = activity;
    }

    @Override
    public void onDestroy() {
        mActivity = null;
    }

    @Override
    public String getNamespace() {
        return "image";
    }
}
