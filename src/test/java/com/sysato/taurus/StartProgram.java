package com.sysato.taurus;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.google.gson.JsonObject;
import com.alibaba.android.arouter.thread.DefaultPoolExecutor;
import com.alibaba.android.arouter.utils.Consts;
import com.sysato.networklib.entity.Session;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResponse;
import com.sysato.taurus_base.base.data.LoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;
import unnamed.NativeRouterRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.concurrent.TimeUnit;

/**
 * Starts the program under Robolectric, its host here (README: "Start"): boots the application from the manifest,
 * starts the launcher (with the deep-link URI of -Dstart.uri when given), follows the activities it starts, prints
 * the activity shown and its visible texts and writes a PNG of the screen (-Dstart.png, default target/start.png).
 * Not a test of its own: surefire runs it only when named (-Dtest=StartProgram).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Activity shown = launch(System.getProperty("start.uri"));
        System.out.println("Activity: " + shown.getClass().getName());
        for (String text : visibleTexts(shown.getWindow().getDecorView())) {
            System.out.println("  text: " + text);
        }
        String png = System.getProperty("start.png", "target/start.png");
        writePng(shown.getWindow().getDecorView(), png);
        System.out.println("Screen: " + png);
    }

    /** Starts the launcher and each activity it hands on to, until none is started; returns the last one. */
    public static Activity launch(String uri) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        seedRoutes(app);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        Intent intent = new Intent(main).setClassName(app, launchers.get(0).activityInfo.name);
        if (uri != null && !uri.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
        }
        Activity current = null;
        for (int hop = 0; intent != null && hop < 8; hop++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().get();
            intent = awaitNextStartedActivity(app);
        }
        return current;
    }

    /**
     * The next activity the app starts, or null if none within 5 s. Delays that coroutines run on their own threads
     * pass in real time, so this idles the main looper and waits in turns.
     */
    public static Intent awaitNextStartedActivity(Application app) throws InterruptedException {
        Intent intent = null;
        for (long end = System.currentTimeMillis() + 5000; intent == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            intent = Shadows.shadowOf(app).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                intent = Shadows.shadowOf(app).getNextStartedActivity();
            }
            if (intent == null) {
                Thread.sleep(100);
            }
        }
        return intent;
    }

    /**
     * Signs a test user in: the server stand-in gets a user who has done onboarding and a session for them, and the
     * app saves them as a successful login does. Returns the stand-in's user.
     */
    public static JsonObject signIn() {
        StandInServer server = StandInServer.start();
        JsonObject account = server.addUser("138" + (10000000 + server.users.size()), "86");
        account.addProperty("onboarded", true);
        LoginResponse user = new LoginResponse();
        user.accountId = account.get("accountId").getAsString();
        user.username = account.get("username").getAsString();
        LoginResult login = new LoginResult();
        login.authentication = new Session(server.openSession(account), "token");
        login.authentication.setAccountId(user.accountId);
        login.userInfo = user;
        LoginManager.getInstance().saveAccountInfo(login);
        LoginManager.getInstance().saveSession(login);
        return account;
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files, which Robolectric has none of; for an unchanged
     * app version it reads their names from the SharedPreferences "SP_AROUTER_CACHE" instead. This fills that cache
     * with the route tables on the class path (the build's arouter-compiler output) and loads them.
     */
    public static void seedRoutes(Application app) throws Exception {
        String pkg = Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/');
        Set<String> tables = new HashSet<>();
        Enumeration<URL> roots = StartProgram.class.getClassLoader().getResources(pkg);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                String[] names = new File(root.toURI()).list();
                for (String name : names == null ? new String[0] : names) {
                    if (name.endsWith(".class")) {
                        tables.add(Consts.ROUTE_ROOT_PAKCAGE + "." + name.substring(0, name.length() - 6));
                    }
                }
            } else if ("jar".equals(root.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) root.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(pkg + "/") && name.endsWith(".class") && name.indexOf('/', pkg.length() + 1) < 0) {
                        tables.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .commit();
        LogisticsCenter.init(app, DefaultPoolExecutor.getInstance());
        // The application's ARouter.init ran before the cache was filled and found no interceptor service; fetch it now.
        java.lang.reflect.Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
        // NativeRouterInitTask looked up the module pages (plan_detail, plan_list_mine, plan_list_recommend) by their
        // ARouter paths before the tables were loaded and left them out; register the page table again.
        NativeRouterRegistry.initNativeRouter();
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    private static void writePng(View root, String path) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
