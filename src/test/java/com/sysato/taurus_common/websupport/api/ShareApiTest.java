package com.sysato.taurus_common.websupport.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.jalderen.taurus_share.ShareView;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.course.NewCourseDetailActivity;
import com.sysato.taurus.ui.course.NewCourseDetailActivityTest;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.router.TaurusRouter;
import com.sysato.taurus_common.websupport.TWebActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import unnamed.DialogShareBinding;
import unnamed.NativeRouterRegistry;
import wendu.dsbridge.DWebView;

/**
 * Job 34: a web page shares its poster through the JS share API (WeChat and Weibo through their SDKs, which find
 * neither app here) and saves it to the album, which ShareManager writes through MediaStore.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class ShareApiTest {

    /** The system's media store as far as the album needs it: rows with their values, each backed by a file. */
    public static class MediaStoreProvider extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();
        final List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            try {
                files.add(File.createTempFile("media", ".jpg"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            File file = files.get((int) ContentUris.parseId(uri) - 1);
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static String callFromPage(DWebView view, String method, String args) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface("_dsbridge");
        java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, args);
    }

    /** Idles the main looper until the page's handler `name` has been called; returns the answer handed to it. */
    private static JSONObject awaitPageHandler(DWebView view, String name) throws Exception {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            String script = shadowOf(view).getLastEvaluatedJavascript();
            if (script != null && script.startsWith("window._handleMessageFromNative(")) {
                JSONObject message = new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')));
                if (name.equals(message.getString("method"))) {
                    return new JSONObject(new JSONArray(message.getString("data")).getString(0));
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("page handler " + name + " not called; last script: " + shadowOf(view).getLastEvaluatedJavascript());
    }

    private static String posterBase64() throws IOException {
        BufferedImage image = new BufferedImage(120, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, 120, 200);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    @Test
    public void pageSharesItsPosterAndSavesItToTheAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject user = StartProgram.signIn();
        StartProgram.seedRoutes(app);
        NativeRouterRegistry.initNativeRouter();
        MediaStoreProvider media = Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY).get();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TaurusRouter.Companion.open(host, "sysato://page/common_web?url=" + Uri.encode("https://h5.example/poster"));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        TWebActivity web = Robolectric.buildActivity(TWebActivity.class, started).setup().get();
        DWebView view = web.findViewById(R.id.webView);
        String poster = posterBase64();

        // WeChat: the SDK finds no WeChat app, and the page hears the app's "not installed" answer.
        callFromPage(view, "share.wx", new JSONObject().put("data", new JSONObject().put("type", "IMAGE")
                .put("sence", "WXSceneSession").put("imageBase64", poster).put("callback", "wxDone")).toString());
        JSONObject wx = awaitPageHandler(view, "wxDone");
        assertFalse(wx.getBoolean("success"));
        assertEquals(app.getString(com.jalderen.taurus_share.R.string.wechat_not_install), wx.getString("error"));

        // Weibo: likewise through the Weibo SDK.
        callFromPage(view, "share.weibo", new JSONObject().put("data", new JSONObject()
                .put("imageBase64", poster).put("callback", "wbDone")).toString());
        JSONObject wb = awaitPageHandler(view, "wbDone");
        assertFalse(wb.getBoolean("success"));
        assertEquals(app.getString(com.jalderen.taurus_share.R.string.weibo_un_install), wb.getString("error"));

        // Saving the poster, with the storage permission granted as the user would: one image in the album.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        callFromPage(view, "system.saveFile", new JSONObject().put("data", new JSONObject().put("type", "image")
                .put("base64", poster).put("callback", "saved")).toString());
        assertTrue(awaitPageHandler(view, "saved").getBoolean("success"));
        assertEquals(1, media.rows.size());
        String name = media.rows.get(0).getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        assertTrue(name, name.startsWith("acme_") && name.endsWith(".jpg"));
        assertTrue(media.rows.get(0).getAsString(MediaStore.MediaColumns.RELATIVE_PATH).endsWith("ACME"));
        BufferedImage written = ImageIO.read(media.files.get(0));
        assertEquals(120, written.getWidth());
        assertEquals(200, written.getHeight());

        // A course detail's share button opens the share dialog: Community, WeChat, Moments and Copy link, each with
        // its image.
        TaurusRouter.Companion.open(host, "sysato://page/course_detail?contentId=1");
        NewCourseDetailActivity detail = Robolectric.buildActivity(NewCourseDetailActivity.class,
                StartProgram.awaitNextStartedActivity(app)).setup().get();
        NewCourseDetailActivityTest.await(() -> NewCourseDetailActivityTest.texts(detail).contains("Core Strength 20"));
        detail.getBinding().layoutGradientTitle.mShareImg.performClick();
        ShadowLooper.idleMainLooper();
        DialogShareBinding dialog = DataBindingUtil.findBinding(detail.getWindow().getDecorView().findViewById(R.id.share_view2));
        assertEquals(List.of(app.getString(R.string.main_tab_community), app.getString(R.string.wechat_session),
                app.getString(R.string.share_moments), app.getString(R.string.share_copy_link)), StartProgram.visibleTexts(dialog.layout));
        for (ShareView entry : new ShareView[]{dialog.shareView1, dialog.shareView2, dialog.shareView3, dialog.shareView4}) {
            assertNotNull(((ImageView) entry.getChildAt(0)).getDrawable());
        }
        // Copy link: the server keeps the course's share and gives its short link, which goes to the clipboard.
        dialog.shareView1.performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        NewCourseDetailActivityTest.await(() -> clipboard.hasPrimaryClip());
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("https://h5-main.example/s/"));
        JsonObject kept = user.getAsJsonArray("shares").get(0).getAsJsonObject();
        assertEquals("SHORT_URL", kept.get("shareChannelEnum").getAsString());
    }
}
