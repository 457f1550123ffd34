package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalderen.taurus_share.ShareManager;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.entity.ActivityExtraData;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a WeChat mini program card to a chat. The result comes back through WXEntryActivity to
 * the listener registered on ShareManager.
 */
public class WxShareHelper {

    private static final WxShareHelper instance = new WxShareHelper();

    /** WeChat refuses mini program thumbnails over 128 KB. */
    private static final int MAX_THUMB_BYTES = 128 * 1024;

    private final IWXAPI wxApi;
    private PermissionCallback callback;

    public static WxShareHelper getInstance() {
        return instance;
    }

    private WxShareHelper() {
        wxApi = WXAPIFactory.createWXAPI(AppContext.getContext(), "YOUR_WECHAT_APP_ID", false);
    }

    public void resetCallbacks() {
        this.callback = null;
    }

    public void invite(Activity activity, ActivityExtraData.ProtocolParamBean bean, PermissionCallback callback) {
        this.callback = callback;
        if (!wxApi.isWXAppInstalled()) {
            callback.onError(activity.getString(R.string.wechat_not_install));
            return;
        }
        callback.onStart();
        // The card is sent once its picture is loaded; without a picture it goes out with none.
        Glide.with(activity).asBitmap().load(bean.shareImageUrl).into(new CustomTarget<Bitmap>(300, 240) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                send(bean, toThumb(resource));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                send(bean, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void send(ActivityExtraData.ProtocolParamBean bean, byte[] thumb) {
        PermissionCallback listener = this.callback;
        if (listener == null) {
            return;
        }
        ShareManager.INSTANCE.registerListener(listener);
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = bean.webPageUrl;
        miniProgram.userName = bean.wechatMinProgramId;
        miniProgram.path = bean.minProgramPath;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = bean.shareTitle;
        message.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    private static byte[] toThumb(Bitmap bitmap) {
        int quality = 90;
        byte[] bytes;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (bytes.length > MAX_THUMB_BYTES && quality > 10);
        return bytes;
    }
}
