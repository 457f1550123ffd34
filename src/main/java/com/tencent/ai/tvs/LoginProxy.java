/*
 * Keeps one process-wide login object that is set up once and then routes login, logout, token,
 * profile and device-binding requests to the stores and services it creates. registerApp must run
 * first, because it builds the config manager, the account and user-info stores, the wrapped auth
 * delegate and the service objects that most other methods dereference. Third-party login is
 * asynchronous: tvsLogin parks the caller's callback in loginCallback, an SDK proxy callback later
 * hands back a code or LoginInfo, the account is exchanged through accountService and saved to the
 * stores, and handleLoginSuccess or onSdkRegisterError fires the parked callback once and clears
 * it. Login state is the platform type held by accountInfoStore, and the Vendor-only operations
 * check that value before calling profileService or deviceAuthService.
 */
package com.tencent.ai.tvs;

import SmartService.KeyValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.tencent.ai.tvs.core.account.TVSAccountInfo;
import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.core.common.TVSDeviceBindType;
import com.tencent.ai.tvs.core.device.TVSDeviceIdentity;
import com.tencent.ai.tvs.env.ELoginEnv;
import com.tencent.ai.tvs.env.ELoginPlatform;
import com.tencent.ai.tvs.web.WebConfigProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountInfoManager;
import unnamed.AccountInfoStore;
import unnamed.AccountProfile;
import unnamed.AccountService;
import unnamed.AccountServiceImpl;
import unnamed.AuthDelegate;
import unnamed.AuthDelegateAdapter;
import unnamed.BoundAccountCallback;
import unnamed.CrashReporter;
import unnamed.DebugHandler;
import unnamed.DeviceAuthService;
import unnamed.DeviceService;
import unnamed.DeviceServiceImpl;
import unnamed.RxEventBus;
import unnamed.IQQSdkProxy;
import unnamed.IWxSdkProxy;
import unnamed.LegacyAuthDelegate;
import unnamed.LoginCallback;
import unnamed.LoginInfo;
import unnamed.Logger2;
import unnamed.NetworkMonitor;
import unnamed.NoOpAuthDelegate;
import unnamed.ProfileService;
import unnamed.TVSCore;
import unnamed.TokenInfo;
import unnamed.TvsCoreHolder;
import unnamed.UserInfo;
import unnamed.UserInfoManager;
import unnamed.UserInfoStore;
import unnamed.Validator;
import unnamed.WebJsHandler;
import unnamed.ConfigManager;

/**
 * 登录代理类
 * <br/><br/>
 * <p><b>功能</b></p>
 * <ul>
 *     <li>登录</li>
 *     <li>登出</li>
 *     <li>绑定推送设备</li>
 *     <li>解绑推送设备</li>
 *     <li>获取已绑定账号</li>
 *     <li>预绑定屏幕设备</li>
 *     <li>更新设备属性</li>
 *     <li>设置认证代理</li>
 *     <li>注册QQ/微信SDK代理</li>
 * </ul>
 * <p><b>使用步骤</b></p>
 * <ol>
 *     <li>Call {@link #registerApp(Context, String)} before all operation</li>
 *     <li>Register{@link IWxSdkProxy}/{@link IQQSdkProxy}</li>
 * </ol>
 */
public class LoginProxy {

  /**
   * Thrown by registerApp when the instance is already initialized; the private constructor means
   * only LoginProxy code can create it.
   */
  public static class AlreadyInitializedException extends RuntimeException {

    private AlreadyInitializedException() {
      super("DM Core SDK already initialized!");
    }
  }

  /**
   * Static, so it needs no LoginProxy instance; it forwards the handler straight into Logger2's
   * own state.
   */
  public static void setDebugHandler(DebugHandler debugHandler) {
    Logger2.i("LoginProxy", "setDebugHandler");
    Logger2.setDebugHandler(debugHandler);
  }

  /**
   * The instance is created eagerly when this holder class loads. sharedInstance is public and not
   * final, so assigning it changes what getInstance returns from then on.
   */
  public static class InstanceHolder {

    /**
     * The singleton keeps appContext, which registerApp sets to the application context rather
     * than the Context it is given.
     */
    @SuppressLint("StaticFieldLeak")
    public static LoginProxy sharedInstance = new LoginProxy();

    public static LoginProxy get() {
      return sharedInstance;
    }
  }

  /**
   * 获取 {@link LoginProxy} 单例对象
   *
   * @return {@link LoginProxy} 对象
   */
  public static LoginProxy getInstance() {
    // Every caller reaches the same object through the holder, so state set by registerApp is
    // shared by all of them.
    return InstanceHolder.get();
  }

  /**
   * Builds a fresh, unregistered instance with initialized false and every store and service null,
   * independent of the shared one.
   */
  private static LoginProxy newInstanceForTesting() {
    return new LoginProxy();
  }

  /**
   * Both proxies stay null until registerSdkProxy. The isWXAppInstalled, handleQQOpenIntent and
   * request paths check for null, but onReq and onResp call wxSdkProxy directly, so they need it
   * to be set.
   */
  public IWxSdkProxy wxSdkProxy;
  public IQQSdkProxy qqSdkProxy;
  /**
   * Holds the application context taken in registerApp; it stays null before registration.
   */
  public Context appContext;

  // 微信/QQ，登录回调方法
  public LoginCallback loginCallback;
  /**
   * When true, requestWxLogin and requestQqOpenLogin call logout before asking the SDK to log in,
   * so the old session is cleared first.
   */
  public boolean logoutBeforeRelogin = true;
  public boolean legacyFlag = false;
  /**
   * Becomes true only as the last step of registerApp. If registration throws partway, the flag
   * stays false and registerApp can be called again.
   */
  public boolean initialized;

  /**
   * These collaborators are all null until registerApp assigns them; methods that use them before
   * then fail on the null reference.
   */
  public ConfigManager envManager;
  public AccountInfoStore accountInfoStore;
  public UserInfoStore userInfoStore;
  public AccountService accountService;
  public DeviceService deviceService;
  public AuthDelegate authDelegate;
  public ProfileService profileService;
  public DeviceAuthService deviceAuthService;

  /**
   * Listener registered with envManager. A null preEnv causes no logout, so only a switch from a
   * known environment to another one drops an existing login.
   */
  private void onEnvChanged(ELoginEnv preEnv, ELoginEnv nowEnv) {
    Logger2.i("LoginProxy", "registerApp: onEnvChanged: previous = [" + preEnv + "], now = ["
        + nowEnv + "]");
    if (preEnv != null) {
      // 环境发生变更，如果登录态存在，要清除登录态
      if (isTokenExist()) {
        Logger2.i("LoginProxy", "registerApp: onEnvChanged: Logout due to env changed");
        // logout picks the WX, QQOpen or plain store-clearing path from the stored platform type.
        logout();
      }
    }
  }

  /**
   * Private, so instances come from within LoginProxy, such as the holder field and
   * newInstanceForTesting.
   */
  private LoginProxy() {
  }

  /**
   * Crash-report id handed to CrashReporter together with getSDKVersion during registerApp.
   */
  private static final String APP_ID = "YOUR_CRASH_REPORT_APP_ID";

  /**
   * 注册 SDK
   *
   * @param context 用于获取 app 信息
   * @param appKey appKey
   */
  public void registerApp(Context context, String appKey) {
    // Passes no WX or QQ ids, so neither SDK is registered; the NoOpAuthDelegate is later wrapped
    // by setAuthDelegate.
    registerApp(context, appKey, null, null, new NoOpAuthDelegate());
  }

  /**
   * 注册到微信/QQ
   *
   * @param context 用于获取 app 信息
   * @param wxAppId 微信AppId
   * @param qqOpenAppId OpenQQ AppId
   */
  @Deprecated
  public void registerApp(Context context, String wxAppId, String qqOpenAppId) {
    // Legacy form: no appKey is given and a LegacyAuthDelegate is installed.
    registerApp(context, null, wxAppId, qqOpenAppId, new LegacyAuthDelegate());
  }

  /**
   * 注册到微信/QQ
   *
   * @param context 用于获取 app 信息
   * @param wxAppId 微信AppId
   * @param qqOpenAppId OpenQQ AppId
   * @param authDelegate 认证代理
   */
  @Deprecated
  public void registerApp(Context context, String wxAppId, String qqOpenAppId, AuthDelegate authDelegate) {
    // Same as the legacy form, but the caller supplies the auth delegate that setAuthDelegate
    // wraps.
    registerApp(context, null, wxAppId, qqOpenAppId, authDelegate);
  }

  /**
   * 注册到微信/QQ
   *
   * @param context 用于获取 app 信息
   * @param appKey appKey
   * @param wxAppId 微信AppId
   * @param qqOpenAppId OpenQQ AppId
   * @param authDelegate 认证代理
   */
  @Keep
  private void registerApp(Context context, String appKey, String wxAppId, String qqOpenAppId, AuthDelegate authDelegate) {

    // Checked first, so a second call fails before any shared state is rebuilt or any listener is
    // registered twice.
    if (initialized) {
      throw new AlreadyInitializedException();
    }

    // Storing the application context keeps the long-lived singleton from holding on to an
    // Activity passed in by the caller.
    appContext = context.getApplicationContext();
    // 设置 Logger 相关的变量
    Logger2.setup(appContext);

    Logger2.i("LoginProxy", "registerApp: context = [" + context + "], appKey = [" + appKey + "], wxAppID = ["
        + wxAppId + "], qqOpenAppID = [" + qqOpenAppId + "], authDelegate = [" + authDelegate + "]");

    // The config manager is initialised before anything reads the environment or registers
    // listeners on it.
    envManager = ConfigManager.getInstance();
    envManager.init(appContext);

    // 崩溃上报
    CrashReporter.initSdkCrashReport(context, APP_ID, getSDKVersion());

    // 注册微信登录
    if (!TextUtils.isEmpty(wxAppId)) {
      // registerWxLogin does something only if registerSdkProxy was called before registerApp;
      // otherwise it logs a warning and returns. Its callbacks read accountService and the stores,
      // which are assigned further down in this method.
      Logger2.i("LoginProxy", "registerApp: register WeChat");
      registerWxLogin(appContext, wxAppId);
    }

    // 注册 QQ 登录
    if (!TextUtils.isEmpty(qqOpenAppId)) {
      // Same rule as the WX branch: without a QQ proxy already set, registration is skipped with a
      // warning.
      Logger2.i("LoginProxy", "registerApp: register QQ");
      registerQqOpenLogin(appContext, qqOpenAppId);
    }

    // The account store gets every id, and the user-info store is built on top of it, so the
    // account store has to exist first.
    accountInfoStore = new AccountInfoStore(appContext, wxAppId, qqOpenAppId, appKey);
    userInfoStore = new UserInfoStore(appContext, accountInfoStore);

    // Registered after the stores exist, because onEnvChanged calls isTokenExist, which reads
    // accountInfoStore.
    envManager.addEnvChangedListener(this::onEnvChanged);

    // Must come before the device service is built, because the next calls read the wrapped
    // this.authDelegate that setAuthDelegate assigns.
    setAuthDelegate(authDelegate);

    // Publishes a forwarding view of this instance through TvsCoreHolder; see CoreDelegate.
    TvsCoreHolder.setCore(new CoreDelegate());

    // The JS handler gets this instance and is registered on the shared web configuration.
    WebJsHandler jsHandler = new WebJsHandler(this);
    WebConfigProvider.getConfiguration().registerJsHandle(jsHandler);

    // The account service is built on the same account store that the login callbacks write to.
    // The device service receives the wrapper that exists now, so a later setAuthDelegate does not
    // change it.
    accountService = ServiceFactory.createAccountService(accountInfoStore);
    deviceService = ServiceFactory.createDeviceService(this.authDelegate);
    profileService = new ProfileService(appContext.getPackageName());
    deviceAuthService = new DeviceAuthService(appContext.getPackageName());

    // Set only after every field is assigned, so a failure above leaves the instance registrable
    // again.
    initialized = true;
    Logger2.i("LoginProxy", "registerApp: Initialized successfully");
    // Logs the stored account and current network info now that the stores exist.
    Logger2.logAppEnv("LoginProxy", context, accountInfoStore.getAccountInfo(),
        NetworkMonitor.getInstance().getNetworkInfo());
  }

  /**
   * 设置环境
   *
   * @param env 环境
   * @see #getEnv()
   */
  public void setEnv(ELoginEnv env) {
    // A null env is passed to Validator before reaching envManager. A real change can reach
    // onEnvChanged and log out the current account.
    Validator.mustNotBeNull(env, "env must not be null");
    envManager.setEnv(env);
  }

  /**
   * 获取当前环境
   *
   * @return {@link ELoginEnv}
   * @see #setEnv(ELoginEnv)
   */
  public ELoginEnv getEnv() {
    // Reads straight from the config manager; envManager is null before registerApp.
    return envManager.getEnv();
  }

  /**
   * 获取 SDK 版本号 <br/><br/>
   * 格式为： <strong>主要版本号.次要版本号.迭代版本号_日期</strong><br/>
   *
   * @return 版本号
   */
  public String getSDKVersion() {
    // Fixed string; registerApp also passes it to CrashReporter.
    return "3.0.1_20220401";
  }

  /**
   * 处理微信 SDK 的 onReq 回调
   *
   * @param baseObj 微信 SDK 回调的参数
   * @return 处理成功返回 true, 反之返回 false
   */
  public boolean onReq(Object baseObj) {
    Logger2.i("LoginProxy", "onReq: baseReq = [" + baseObj + "]");
    // Forwards the callback object to the WX proxy without a null check, so registerSdkProxy must
    // have set wxSdkProxy.
    return wxSdkProxy.onReq(baseObj);
  }

  /**
   * 处理微信 SDK 的 onResp 回调
   *
   * @param baseObj 微信 SDK 回调的参数
   * @return 处理成功返回 true, 反之返回 false
   */
  public boolean onResp(Object baseObj) {
    Logger2.i("LoginProxy", "onResp: baseResp = [" + baseObj + "]");
    // Same precondition as onReq: wxSdkProxy must be non-null.
    return wxSdkProxy.onResp(baseObj);
  }

  /**
   * 处理QQ登录结果：需要在QQ登录的Activity中的 onActivityResult 中调用
   *
   * @param requestCode 请求当前Activity时的 requestCode
   * @param resultCode 请求当前Activity时的 resultCode
   * @param data 请求当前Activity时的 data
   */
  @Deprecated
  public boolean handleQQOpenIntent(int requestCode, int resultCode, Intent data) {
    // With no QQ proxy set, the intent is reported as not handled.
    if (qqSdkProxy == null) {
      return false;
    }

    return qqSdkProxy.handleQQOpenIntent(requestCode, resultCode, data);
  }

  /**
   * 调用登录接口是否在QQ登录的返回中
   *
   * @param requestCode 调用登录API是的 requestCode
   * @return 调用登录接口是后返回，返回 true, 反之返回 false
   */
  public boolean isQQRequestLogin(int requestCode) {
    // Without a QQ proxy, no request code is treated as a login request.
    if (qqSdkProxy == null) {
      return false;
    }

    return qqSdkProxy.isRequestLogin(requestCode);
  }

  /**
   * 设置注销开关, 该开关只会影响第三方登录 <br/>
   *
   * @param logoutBeforeRelogin 开关值
   * @see #tvsLogin(ELoginPlatform, Activity, LoginCallback)
   */
  @Deprecated
  public void setLogoutBeforeRelogin(boolean logoutBeforeRelogin) {
    Logger2.i("LoginProxy", "setLogoutBeforeRelogin: isLogoutAfterCancel = "
        + "[" + logoutBeforeRelogin + "]");
    // Read by requestWxLogin and requestQqOpenLogin on each login request; it does not affect
    // Vendor login.
    this.logoutBeforeRelogin = logoutBeforeRelogin;
  }

  /**
   * 获取注销开关<br/>
   *
   * @return true: 注销前机制打开, false: 注销前机制关闭
   * @see #tvsLogin(ELoginPlatform, Activity, LoginCallback)
   */
  @Deprecated
  public boolean isLogoutBeforeRelogin() {
    return logoutBeforeRelogin;
  }

  /**
   * 获取当前是否已登录
   *
   * @return 登录返回 true, 反之返回 false
   */
  public boolean isTokenExist() {
    Logger2.i("LoginProxy", "isTokenExist");
    // Logged in means the store has any platform type, Vendor included. After logout clears the
    // store this returns false.
    return accountInfoStore.getPlatformType() != null;
  }

  /**
   * 获取用户当前登录类型
   *
   * @param platform 平台类型
   * @return 当前登录类型为 platform 返回 true, 反之返回 false
   * @see ELoginPlatform
   */
  public boolean isTokenExist(ELoginPlatform platform) {
    Logger2.i("LoginProxy", "isTokenExist: platform = [" + platform + "]");
    // A null platform gives false even when nobody is logged in; otherwise the stored type must
    // match exactly.
    return platform != null && accountInfoStore.getPlatformType() == platform;
  }

  /**
   * 检测微信是否安装
   */
  @Deprecated
  public boolean isWXAppInstalled() {
    // Without a WX proxy this reports the app as not installed.
    if (wxSdkProxy == null) {
      return false;
    }
    return wxSdkProxy.isWxAppInstalled();
  }

  /**
   * 检测微信版本是否支持登录，始终返回 true
   */
  @Deprecated
  public boolean isWXAppSupportAPI() {
    // Returns a constant true whatever the proxy state.
    return true;
  }

  /**
   * 请求登录<br/>
   *
   * @param platform 登录方式，微信或 QQ，{@link ELoginPlatform}
   * @param activityForQQ 如果使用 QQ 登录，该值不能为空
   * @param loginCallback 登录回调
   * @see #setLogoutBeforeRelogin(boolean)
   * @see #isLogoutBeforeRelogin()
   */
  @Deprecated
  public void tvsLogin(ELoginPlatform platform, Activity activityForQQ,
                       LoginCallback loginCallback) {
    Logger2.i("LoginProxy", "tvsLogin: platform = [" + platform + "], activityForQQ = ["
        + activityForQQ + "], callback = [" + loginCallback + "]");
    // The callback is checked before any other argument, so even an error report needs a real
    // callback.
    Validator.mustNotBeNull(loginCallback, "callback must not be null");
    // QQ 登录特殊判断
    if (platform == null || (ELoginPlatform.QQOpen == platform && activityForQQ == null)) {
      // A null platform, or QQOpen without an Activity, is rejected at once with -233006, and the
      // callback is not stored in loginCallback.
      Logger2.e("LoginProxy", "tvsLogin: code = [-233006]");
      loginCallback.onError(-233006);
      return;
    }
    // Parked before the request; a second tvsLogin while one is pending replaces it, and the first
    // callback is never called. If the proxy is missing, the request methods return early and this
    // callback stays parked.
    this.loginCallback = loginCallback;
    if (ELoginPlatform.WX == platform) {
      requestWxLogin();
    } else if (ELoginPlatform.QQOpen == platform) {
      requestQqOpenLogin(activityForQQ);
    } else {
      Logger2.e("LoginProxy", "tvsLogin: code = [-233006]: Invalid platform [" + platform + "]");
      loginCallback.onError(-233006);
    }
  }

  /**
   * 登出当前账号
   */
  public void logout() {
    // For WX or QQOpen the SDK session is cleared first and the stores are then emptied. For
    // Vendor, or when nobody is logged in, only the stores are emptied.
    Logger2.i("LoginProxy", "logout");
    if (isTokenExist(ELoginPlatform.WX)) {
      clearWxSession();
    } else if (isTokenExist(ELoginPlatform.QQOpen)) {
      clearQqOpenSession(appContext);
    } else {
      // 清空配置 & 内存数据
      accountInfoStore.clear();
      userInfoStore.clear();
    }

    // Logs the account info after clearing, so this shows the emptied state.
    Logger2.logAccountInfo("LoginProxy", accountInfoStore.getAccountInfo());
  }

  /**
   * 绑定推送设备。
   */
  @Deprecated
  public void bindPushDevice(TVSDevice device, LoginCallback callback) {
    Logger2.i("LoginProxy", "bindPushDevice: device = [" + device + "], callback = [" + callback + "]");
    // The callback is checked first; Validator.isDevice then decides whether the device is usable,
    // and a rejected device reports -233006 without a network call.
    Validator.mustNotBeNull(callback, "callback must not be null");
    if (!Validator.isDevice(device)) {
      callback.onError(-233006);
      return;
    }

    // Asynchronous; deviceService, built in registerApp with the wrapped auth delegate, completes
    // the callback.
    deviceService.bindPushDevice(device, callback);
  }

  /**
   * 解绑推送设备。
   */
  @Deprecated
  public void unbindPushDevice(TVSDevice device, LoginCallback callback) {
    // Same validation order as bindPushDevice: callback first, then the device check that reports
    // -233006.
    Logger2.i("LoginProxy", "unbindPushDevice: device = [" + device + "], callback = [" + callback + "]");
    Validator.mustNotBeNull(callback, "callback must not be null");
    if (!Validator.isDevice(device)) {
      callback.onError(-233006);
      return;
    }

    deviceService.unbindPushDevice(device, callback);
  }

  /**
   * 根据类型获取已绑定账号
   */
  @Deprecated
  public void getDeviceInfoListByAccount(TVSDeviceBindType deviceBindType,
                                         BoundAccountCallback<ArrayList<TVSDevice>> callback) {
    Logger2.i("LoginProxy", "getDeviceInfoListByAccount: deviceBindType = ["
        + deviceBindType + "], callback = [" + callback + "]");
    Validator.mustNotBeNull(callback, "callback must not be null");
    // A null bind type is the only argument rejected here; -233006 is reported through the
    // callback.
    if (deviceBindType == null) {
      callback.onError(-233006);
      return;
    }

    deviceService.getDeviceInfoListByAccount(deviceBindType, callback);
  }

  /**
   * 根据类型和设备信息获取已绑定账号
   */
  @Deprecated
  public void getDeviceInfoListByDSN(TVSDeviceBindType deviceBindType,
                                     String productID, String dsn,
                                     BoundAccountCallback<ArrayList<TVSDevice>> callback) {
    // The product id is masked in the log while the dsn is logged as given.
    Logger2.i("LoginProxy", "getDeviceInfoListByDSN: deviceBindType = ["
        + deviceBindType + "], productID = [[MASKED]], dsn = [" + dsn
        + "], callback = [" + callback + "]");
    Validator.mustNotBeNull(callback, "callback must not be null");
    // All three parts must pass; if any one fails, the single error -233006 is reported without
    // saying which one.
    boolean validParams = deviceBindType != null
        && Validator.isProductId(productID) && Validator.isDsn(dsn);
    if (!validParams) {
      callback.onError(-233006);
      return;
    }

    deviceService.getDeviceInfoListByDSN(deviceBindType, productID, dsn, callback);
  }

  /**
   * 根据类型和设备属性获取已绑定账号
   */
  @Deprecated
  public void getDeviceInfoListByGUID(TVSDeviceBindType deviceBindType,
                                      String GUID,
                                      BoundAccountCallback<ArrayList<TVSDevice>> callback) {
    Logger2.i("LoginProxy", "getDeviceInfoListByGUID: deviceBindType = ["
        + deviceBindType + "], guid = [" + GUID + "], callback = [" + callback + "]");
    Validator.mustNotBeNull(callback, "callback must not be null");
    // Only the callback is checked; bind type and GUID go to deviceService as they are.
    deviceService.getDeviceInfoListByGUID(deviceBindType, GUID, callback);
  }

  /**
   * 根据 openID 获取用户信息<br/>
   *
   * @param openID OpenId.
   * @param callback 回调方法.
   */
  @Deprecated
  public void queryUserInfoWithOpenID(final String openID, BoundAccountCallback<UserInfo> callback) {
    Validator.mustNotBeNull(callback, "callback must not be null");
    // openID is passed on unchecked; only the callback is validated.
    accountService.queryUserInfo(openID, callback);
  }

  /**
   * 批量更新同一台设备的设备属性列表。
   */
  @Deprecated
  public void updateDeviceInfo(TVSDevice device, ArrayList<KeyValue> deviceAttrs,
                               int dingdangEventCount, LoginCallback callback) {
    // The attribute list is not printed; a placeholder stands in its place in the log.
    Logger2.i("LoginProxy", "updateDeviceInfo: device = [" + device
        + "], deviceAttrs = [[ARRAY_TYPE]], dingdangEvent = ["
        + dingdangEventCount + "], callback = [" + callback + "]");
    Validator.mustNotBeNull(callback, "callback must not be null");
    // Device, attributes and count go to deviceService without local checks.
    deviceService.updateDeviceInfo(device, deviceAttrs, dingdangEventCount, callback);
  }

  /**
   * 预绑定屏幕设备 <br/>
   *
   * @param device 设备.
   * @param cancel 是否取消.
   * @param callback 回调方法.
   */
  @Deprecated
  public void preBindScreenDevice(TVSDevice device, boolean cancel, LoginCallback callback) {

    Logger2.i("LoginProxy", "preBindScreenDevice: device = [" + device
        + "], cancel = [" + cancel + "], callback = [" + callback + "]");
    Validator.mustNotBeNull(callback, "callback must not be null");
    // With cancel either true or false, an invalid device is rejected the same way with -233006.
    if (!Validator.isDevice(device)) {
      callback.onError(-233006);
      return;
    }

    deviceService.preBindScreenDevice(device, cancel, callback);
  }

  /**
   * 登录判断<br/>
   */
  private boolean isThirdPartyTokenExist() {
    // True for WX or QQOpen logins and false for Vendor, so tvsTokenVerify treats a Vendor login
    // as not logged in.
    return isTokenExist(ELoginPlatform.WX) || isTokenExist(ELoginPlatform.QQOpen);
  }

  // ===============================================================================================
  // 微信
  // ===============================================================================================

  /**
   * 设置 {@link IWxSdkProxy} 与 {@link IQQSdkProxy}, 用于注册微信/QQ SDK<br/>
   *
   * @param wxSdkProxy {@link IWxSdkProxy} 实例对象
   * @param qqSdkProxy {@link IQQSdkProxy} 实例对象
   */
  public void registerSdkProxy(IWxSdkProxy wxSdkProxy, IQQSdkProxy qqSdkProxy) {
    // Both fields are overwritten, and either may be null. For registerApp to register a platform,
    // this must run before it.
    this.wxSdkProxy = wxSdkProxy;
    this.qqSdkProxy = qqSdkProxy;
  }

  /**
   * Gives the WX id to the proxy; the proxy's later success code starts the account exchange, and
   * its errors go to the parked loginCallback.
   */
  private void registerWxLogin(Context context, String wxAppId) {
    if (wxSdkProxy == null) {
      Logger2.w("LoginProxy", "registerWxLogin failed, IWxSdkProxy is not set");
      return;
    }
    // onSuccess carries the code that manageAcctForWxLogin exchanges; onError ends any pending
    // login through onSdkRegisterError.
    wxSdkProxy.registerApp(context, wxAppId, new IWxSdkProxy.RegisterCallback() {
      @Override
      public void onError(int code) {
        onSdkRegisterError(code);
      }

      @Override
      public void onSuccess(String code) {
        manageAcctForWxLogin(code);
      }
    });
  }

  private void requestWxLogin() {
    if (wxSdkProxy == null) {
      Logger2.w("LoginProxy", "requestWxLogin failed, IWxSdkProxy is not set");
      return;
    }

    // Clears the existing login, including the WX SDK token, before a fresh request when the
    // switch is on.
    if (logoutBeforeRelogin) {
      logout();
    }
    // No result comes back here; it arrives later through the callback given to
    // wxSdkProxy.registerApp.
    wxSdkProxy.sendLoginReq();
  }

  private void manageAcctForWxLogin(String code) {
    // The code is masked in the log.
    Logger2.i("LoginProxy", "manageAcctForWXLogin: code = [[MASKED]]");
    // For WX, only the code is sent; the openId and access token arguments are null and come back
    // in TokenInfo.
    accountService.manageAccount(ELoginPlatform.WX, code, null, null, new BoundAccountCallback<TokenInfo>() {

      @Override
      public void onSuccess(TokenInfo result) {
        // Every stored WX field comes from the server result, including openId and unionId, not
        // from the SDK.
        accountInfoStore.saveWxAccount(result.tvsOpenId, result.openId, result.accessToken, result.refreshToken,
            result.expireTime, result.unionId);
        userInfoStore.saveUserInfo(result.headImgUrl, result.nickname, result.sex, result.userId);
        // Runs after both stores are written, so the caller's onSuccess sees the new login.
        handleLoginSuccess();
      }

      @Override
      public void onError(int error) {
        // Exchange failures go through the same one-shot path as SDK registration errors, ending
        // the parked login with that code.
        onSdkRegisterError(error);
      }
    });
  }

  /**
   * Used by tvsTokenVerify. It reports to the callback it is given, not to loginCallback, so a
   * pending login is left alone.
   */
  private void refreshWxToken(LoginCallback callback) {
    Logger2.i("LoginProxy", "manageAcctForWXRefresh: callback = [" + callback + "]");
    accountService.refreshAccount(new BoundAccountCallback<TokenInfo>() {
      @Override
      public void onSuccess(TokenInfo result) {
        Logger2.i("LoginProxy", "manageAcctForWXRefresh: result = [" + result + "]");
        // 更新 access token
        accountInfoStore.saveWxAccount(result.tvsOpenId, result.openId, result.accessToken, result.refreshToken,
            result.expireTime, result.unionId);
        // 更新用户信息
        userInfoStore.saveUserInfo(result.headImgUrl, result.nickname, result.sex, result.userId);
        Logger2.logAccountInfo("LoginProxy", accountInfoStore.getAccountInfo());
        // Called after both stores are updated and the account is logged.
        callback.onSuccess();
      }

      @Override
      public void onError(int error) {
        Logger2.e("LoginProxy", "manageAcctForWXRefresh: code = [" + error + "]");
        callback.onError(error);
      }
    });
  }

  /**
   * One-shot: the parked callback is called and then cleared, so later errors or successes for the
   * same attempt are dropped. With nothing parked, only the log remains.
   */
  private void onSdkRegisterError(int code) {
    Logger2.e("LoginProxy", "onLoginError: code = [" + code + "]");
    if (loginCallback != null) {
      loginCallback.onError(code);
      loginCallback = null;
    }
  }

  /**
   * Mirrors onSdkRegisterError: the parked callback is fired at most once and then set to null.
   */
  private void handleLoginSuccess() {
    Logger2.i("LoginProxy", "onLoginSuccess");
    Logger2.logAccountInfo("LoginProxy", accountInfoStore.getAccountInfo());
    if (loginCallback != null) {
      loginCallback.onSuccess();
      loginCallback = null;
    }
  }

  /**
   * The SDK token is cleared even when the stored login is not WX, but the stores are emptied only
   * when the stored type is still WX.
   */
  private void clearWxSession() {
    if (wxSdkProxy != null) {
      wxSdkProxy.clearToken();
    }

    ELoginPlatform type = accountInfoStore.getPlatformType();
    if (type == ELoginPlatform.WX) {
      // 清空配置 & 内存数据
      accountInfoStore.clear();
      userInfoStore.clear();
    }
  }

  // ===============================================================================================
  // QQ
  // ===============================================================================================

  private void registerQqOpenLogin(Context context, String qqAppId) {
    // Without a QQ proxy, registration is skipped and no error reaches loginCallback.
    if (qqSdkProxy == null) {
      Logger2.w("LoginProxy", "registerQQOpenLogin failed, IQQSdkProxy is not set");
      return;
    }
    // onSuccess delivers LoginInfo, which is synced and then exchanged; onError ends the pending
    // login.
    qqSdkProxy.registerApp(context, qqAppId, new IQQSdkProxy.RegisterCallback() {
      @Override
      public void onError(int code) {
        onSdkRegisterError(code);
      }

      @Override
      public void onSuccess(LoginInfo loginInfo) {
        setUserInfoForQqOpenLogin(loginInfo);
      }
    });
  }

  /**
   * Mirrors requestWxLogin: the proxy is checked, logout is optional, and the Activity is passed
   * to the SDK.
   */
  private void requestQqOpenLogin(Activity activity) {
    if (qqSdkProxy == null) {
      Logger2.w("LoginProxy", "requestQQOpenLogin failed, IQQSdkProxy is not set");
      return;
    }

    if (logoutBeforeRelogin) {
      logout();
    }
    qqSdkProxy.requestLogin(activity);
  }

  /**
   * QQ login has two steps: the profile is synced first, and manageQqOpenLogin runs only if the
   * sync succeeds; a failure in either step ends the parked login through onSdkRegisterError.
   */
  private void setUserInfoForQqOpenLogin(final LoginInfo loginInfo) {
    Logger2.i("LoginProxy", "setUserInfoForQQOpenLogin: loginInfo = [" + loginInfo + "]");
    UserInfo userInfo = new UserInfo();
    // Id type 1 is used for this QQOpen sync.
    userInfo.setIdType(1);
    userInfo.setNickName(loginInfo.nickname);
    userInfo.setHeadImgUrl(loginInfo.headImgUrl);
    // The QQOpen app id comes from the account store built in registerApp.
    syncUserInfo(accountInfoStore.getAppID(ELoginPlatform.QQOpen),
        loginInfo.openId, userInfo, new LoginCallback() {
          @Override
          public void onSuccess() {
            manageQqOpenLogin(loginInfo);
          }

          @Override
          public void onError(int error) {
            onSdkRegisterError(error);
          }
        });
  }

  private void syncUserInfo(String appId, String openId, UserInfo userInfo, LoginCallback callback) {
    Logger2.i("LoginProxy", "syncUserInfoInternal: appId = [" + appId + "], openId = [" + openId
        + "], userInfo = [" + userInfo + "], callback = [" + callback + "]");
    // Passes through to accountService; the callback decides whether login continues.
    accountService.syncUserInfo(appId, openId, userInfo, callback);
  }

  private void manageQqOpenLogin(final LoginInfo loginInfo) {
    Logger2.i("LoginProxy", "manageAcctForQQOpenLogin: loginInfo = [" + loginInfo + "]");
    // For QQOpen, no code is sent; the SDK's openId and access token go in their place.
    accountService.manageAccount(ELoginPlatform.QQOpen, null, loginInfo.openId,
        loginInfo.accessToken, new BoundAccountCallback<TokenInfo>() {

          @Override
          public void onSuccess(TokenInfo result) {
            // Stores the server's tvsOpenId but the SDK's openId, token and expiry from loginInfo.
            accountInfoStore.saveQQOpenAccount(result.tvsOpenId, loginInfo.openId, loginInfo.accessToken,
                "refreshToken", loginInfo.expireTime);
            // The profile fields come from the SDK's LoginInfo; only userId comes from the server.
            userInfoStore.saveUserInfo(loginInfo.headImgUrl, loginInfo.nickname, loginInfo.sex, result.userId);
            handleLoginSuccess();
          }

          @Override
          public void onError(int error) {
            onSdkRegisterError(error);
          }
        });
  }

  /**
   * Used by tvsTokenVerify. It reports to the given callback, not to loginCallback.
   */
  private void refreshQqOpenToken(LoginCallback callback) {
    accountService.refreshAccount(new BoundAccountCallback<TokenInfo>() {
      @Override
      public void onSuccess(TokenInfo result) {
        Logger2.i("LoginProxy", "manageAcctForQQOpenRefresh: result = [" + result + "]");
        // Only tvsOpenId changes; openId, tokens and expiry are read back from the store and
        // written again as they are.
        accountInfoStore.saveQQOpenAccount(result.tvsOpenId, accountInfoStore.getOpenID(),
            accountInfoStore.getAccessToken(), accountInfoStore.getRefreshToken(), accountInfoStore.getExpireTime());
        // The same pattern applies here: the stored profile is kept and only userId is replaced.
        userInfoStore.saveUserInfo(userInfoStore.getHeadImgUrl(), userInfoStore.getNickname(),
            userInfoStore.getSex(), result.userId);
        Logger2.logAccountInfo("LoginProxy", accountInfoStore.getAccountInfo());
        callback.onSuccess();
      }

      @Override
      public void onError(int error) {
        Logger2.e("LoginProxy", "manageAcctForQQOpenRefresh: code = [" + error + "]");
        callback.onError(error);
      }
    });
  }

  /**
   * Clears in three steps: the SDK's token, then the "token_info_file" preferences, then the
   * stores if the login is still QQOpen.
   */
  private void clearQqOpenSession(Context context) {
    if (qqSdkProxy != null) {
      qqSdkProxy.clearToken(context);
    }

    clearTokenStore(context);

    ELoginPlatform type = accountInfoStore.getPlatformType();
    if (type == ELoginPlatform.QQOpen) {
      // 清空配置 & 内存数据
      accountInfoStore.clear();
      userInfoStore.clear();
    }
  }

  private void clearTokenStore(Context context) {
    // Opens the app-private preferences file by name; editing it creates an empty file if none
    // exists.
    SharedPreferences tokenStore = context.getSharedPreferences("token_info_file", Context.MODE_PRIVATE);
    if (tokenStore != null) {
      // apply() writes to disk in the background, while the in-memory preferences are cleared at
      // once.
      tokenStore.edit().clear().apply();
    }
  }

  // ===============================================================================================
  // 内部通信
  // ===============================================================================================

  // 当前是否为厂商账号登录
  private boolean isVendorTokenExist() {
    // Vendor is the platform set by loginWithVendorAccount and refreshToken through
    // saveVendorAccount.
    return isTokenExist(ELoginPlatform.Vendor);
  }

  /**
   * Callback used by verifyToken: onSuccess when the server accepts the stored token, otherwise
   * onError with a code.
   */
  public interface TokenVerifyCallback {
    void onError(int code);

    void onSuccess();
  }

  /**
   * Token 校验<br/>
   */
  @Deprecated
  public void tvsTokenVerify(LoginCallback callback) {
    Logger2.i("LoginProxy", "tvsTokenVerify: callback = [" + callback + "]");
    Validator.mustNotBeNull(callback, "callback must not be null");
    // Vendor logins and logged-out states both report -233004, which the newer methods log as a
    // login-required error.
    if (!isThirdPartyTokenExist()) {
      callback.onError(-233004);
      return;
    }

    // Dispatches on the stored platform to the matching refresh, which rewrites the stored account
    // on success.
    if (isTokenExist(ELoginPlatform.WX)) {
      refreshWxToken(callback);
    } else if (isTokenExist(ELoginPlatform.QQOpen)) {
      refreshQqOpenToken(callback);
    } else {
      callback.onError(-233004);
    }
  }

  @Deprecated
  public void tvsQQOpenVerify(String openID, String accessToken, LoginCallback callback) {
    Logger2.i("LoginProxy", "tvsQQOpenVerify: openID = [" + openID + "], " +
        "accessToken = [[MASKED]], callback = [" + callback + "]");
    Validator.mustNotBeNull(callback, "callback must not be null");
    // Checks the given openID and token against the stored QQOpen app id; nothing in the stores is
    // changed.
    accountService.verifyQQOpenToken(accountInfoStore.getAppID(ELoginPlatform.QQOpen),
        openID, accessToken, callback);
  }

  @Deprecated
  public void getBoundAccount(TVSDevice device, BoundAccountCallback<TVSAccountInfo> callback) {
    Logger2.i("LoginProxy", "getBoundAccount: device = [" + device
        + "], callback = [" + callback + "]");
    Validator.mustNotBeNull(callback, "callback must not be null");
    // Same device gate as the push-device methods, with -233006 on rejection.
    if (!Validator.isDevice(device)) {
      callback.onError(-233006);
      return;
    }

    deviceService.getBoundAccount(device, callback);
  }

  // ===============================================================================================
  // 配置管理
  // ===============================================================================================

  /**
   * 获取账号管理接口<br/>
   *
   * @return 返回账号管理接口.
   */
  public AccountInfoManager getAccountInfoManager() {
    // Returns the live store itself, so changes made through it are seen by this class; it is null
    // before registerApp.
    return accountInfoStore;
  }

  /**
   * 获取用户信息管理接口<br/>
   *
   * @return 返回用户信息管理接口.
   */
  @Deprecated
  public UserInfoManager getUserInfoManager() {
    // Returns the live user-info store, null before registerApp.
    return userInfoStore;
  }

  public Context getContext() {
    // The application context from registerApp, or null before then.
    return appContext;
  }

  /**
   * 获取 token 过期时间，未初始化时返回 -1
   */
  public long getExpireTime() {
    // Reads the field once so the null check and the call use the same reference; -1 is returned
    // before registerApp.
    AccountInfoStore store = accountInfoStore;
    if (store == null) {
      return -1L;
    }
    return store.getExpireTime();
  }

  /**
   * The callback interfaces below are used by the newer Vendor-only methods; each reports either
   * success or an int error code.
   */
  public interface TokenRefreshCallback {

    void onError(int error);

    void onSuccess();
  }

  public interface AuthorizedDevicesCallback {

    void onError(int error);

    void onSuccess(List<TVSDeviceIdentity> devices);
  }

  public interface DeviceAuthorizeCallback {

    void onError(int error);

    void onSuccess(String clientId, String authResult);
  }

  public interface RevokeCallback {

    void onError(int error);

    void onSuccess();
  }

  /**
   * Used by getBoundAccountForAuthorizedDevice: a -140 result reports onAccountNotFound, and other
   * errors report onError.
   */
  public interface AccountInfoCallback {

    void onAccountFound(TVSAccountInfo accountInfo);

    void onAccountNotFound();

    void onError(int error);
  }

  public interface AccountProfileUpdateCallback {
    void onError(int error);

    void onSuccess();
  }

  public interface AccountProfileCallback {
    void onError(int error);

    void onSuccess(AccountProfile profile);
  }

  @Deprecated
  public AuthDelegate getAuthDelegate() {
    // Returns the adapter that setAuthDelegate created, not the delegate the caller passed in.
    return authDelegate;
  }

  @Deprecated
  public void setAuthDelegate(AuthDelegate authDelegate) {
    Logger2.i("LoginProxy", "setAuthDelegate: authDelegate = [" + authDelegate + "]");
    // Each call wraps the argument in a new adapter. deviceService keeps the wrapper it was built
    // with in registerApp, so a later call changes this field and getAuthDelegate but not
    // deviceService.
    this.authDelegate = new AuthDelegateAdapter(authDelegate);
  }

  public void refreshToken(TokenRefreshCallback callback) {
    Logger2.i("LoginProxy", "refreshToken");
    Validator.mustNotBeNull(callback, "callback must not be null");

    // First gate, shared by the Vendor-only methods: no login reports -233004, logged as login
    // required.
    if (!isTokenExist()) {
      Logger2.e("LoginProxy", "refreshToken: code = ErrCode.ERR_LOGIN_REQUIRED");
      callback.onError(-233004);
      return;
    }

    // Second gate: a WX or QQOpen login reports -233013, logged as a legacy account that is not
    // supported.
    if (!isVendorTokenExist()) {
      Logger2.e("LoginProxy", "refreshToken: code = ErrCode.ERR_LEGACY_ACCOUNT_NOT_SUPPORTED");
      callback.onError(-233013);
      return;
    }

    // Sends the stored appKey and refresh token to the server.
    profileService.refreshToken(accountInfoStore.getAppKey(), accountInfoStore.getRefreshToken(), new BoundAccountCallback<ProfileService.LoginResult>() {

      @Override
      public void onSuccess(ProfileService.LoginResult result) {
        Logger2.i("LoginProxy", "refreshToken: Successful tvsOpenId = [" + result.tvsOpenId + "]");
        // Replaces the stored Vendor tokens and expiry, so later calls use the new access token.
        accountInfoStore.saveVendorAccount(result.tvsOpenId, result.accessToken, result.refreshToken, result.expireTime);
        callback.onSuccess();
      }

      @Override
      public void onError(int error) {
        Logger2.e("LoginProxy", "refreshToken: code = [" + error + "]");
        callback.onError(error);
      }
    });
  }

  public void verifyToken(TokenVerifyCallback callback) {
    Logger2.i("LoginProxy", "verifyToken");
    Validator.mustNotBeNull(callback, "callback must not be null");

    if (!isTokenExist()) {
      Logger2.e("LoginProxy", "verifyToken: code = ErrCode.ERR_LOGIN_REQUIRED");
      callback.onError(-233004);
      return;
    }

    if (!isVendorTokenExist()) {
      Logger2.e("LoginProxy", "verifyToken: code = ErrCode.ERR_LEGACY_ACCOUNT_NOT_SUPPORTED");
      callback.onError(-233013);
      return;
    }

    // Checks the stored openId and access token with the server and changes no stored state.
    profileService.verifyToken(accountInfoStore.getOpenID(), accountInfoStore.getAccessToken(), new LoginCallback() {

      @Override
      public void onSuccess() {
        Logger2.i("LoginProxy", "verifyToken: Successful");
        callback.onSuccess();
      }

      @Override
      public void onError(int error) {
        Logger2.e("LoginProxy", "verifyToken: code = [" + error + "]");
        callback.onError(error);
      }
    });
  }

  public void getAccountProfile(AccountProfileCallback callback) {
    Logger2.i("LoginProxy", "getAccountProfile");
    Validator.mustNotBeNull(callback, "callback must not be null");

    // Same two gates as refreshToken: -233004 with no login, then -233013 for a non-Vendor login.
    if (!isTokenExist()) {
      Logger2.e("LoginProxy", "getAccountProfile: code = ErrCode.ERR_LOGIN_REQUIRED");
      callback.onError(-233004);
      return;
    }

    if (!isVendorTokenExist()) {
      Logger2.e("LoginProxy", "getAccountProfile: code = ErrCode.ERR_LEGACY_ACCOUNT_NOT_SUPPORTED");
      callback.onError(-233013);
      return;
    }

    profileService.fetchAccountProfile(accountInfoStore.getAppKey(), accountInfoStore.getOpenID(), new BoundAccountCallback<ProfileService.ProfileResult>() {

      @Override
      public void onSuccess(ProfileService.ProfileResult result) {
        Logger2.i("LoginProxy", "getAccountProfile: Successful");
        // Copies nickname, avatar URL and extra from the server result into a new AccountProfile;
        // nothing is cached locally.
        AccountProfile profile = new AccountProfile();
        profile.setNickname(result.nickname);
        profile.setAvatarUrl(result.avatarUrl);
        profile.setExtra(result.extra);
        callback.onSuccess(profile);
      }

      @Override
      public void onError(int error) {
        Logger2.e("LoginProxy", "getAccountProfile: code = [" + error + "]");
        callback.onError(error);
      }
    });
  }

  public void setAccountProfile(AccountProfile profile, AccountProfileUpdateCallback callback) {
    Logger2.i("LoginProxy", "setAccountProfile: profile = [" + profile + "]");
    Validator.mustNotBeNull(callback, "callback must not be null");

    // The profile is checked before the login gates, so a null profile reports -233006 even when
    // nobody is logged in.
    if (profile == null) {
      Logger2.e("LoginProxy", "setAccountProfile: code = ErrCode.ERR_INVALID_ARGUMENTS");
      callback.onError(-233006);
      return;
    }

    if (!isTokenExist()) {
      Logger2.e("LoginProxy", "setAccountProfile: code = ErrCode.ERR_LOGIN_REQUIRED");
      callback.onError(-233004);
      return;
    }

    if (!isVendorTokenExist()) {
      Logger2.e("LoginProxy", "setAccountProfile: code = ErrCode.ERR_LEGACY_ACCOUNT_NOT_SUPPORTED");
      callback.onError(-233013);
      return;
    }

    // Sends the three profile fields with the stored appKey and openId; the local stores are not
    // updated on success.
    profileService.updateAccountProfile(accountInfoStore.getAppKey(), accountInfoStore.getOpenID(),
        profile.getNickname(), profile.getAvatarUrl(), profile.getExtra(), new LoginCallback() {

          @Override
          public void onSuccess() {
            Logger2.i("LoginProxy", "setAccountProfile: Successful");
            callback.onSuccess();
          }

          @Override
          public void onError(int error) {
            Logger2.e("LoginProxy", "setAccountProfile: code = [" + error + "]");
            callback.onError(error);
          }
        });
  }

  public void loginWithVendorAccount(String sig, VendorLoginCallback callback) {
    Logger2.i("LoginProxy", "loginWithVendorAccount");
    Validator.mustNotBeNull(callback, "callback must not be null");

    // Any existing login, of any platform, blocks this with -233012, logged as already logged in,
    // so the caller must log out first.
    if (isTokenExist()) {
      Logger2.e("LoginProxy", "loginWithVendorAccount: code = ErrCode.ERR_ALREADY_LOGGED_IN");
      callback.onError(-233012);
      return;
    }

    // TextUtils.isEmpty treats null and "" the same, so both report -233006.
    if (TextUtils.isEmpty(sig)) {
      Logger2.e("LoginProxy", "loginWithVendorAccount: sig is empty");
      callback.onError(-233006);
      return;
    }

    // Uses the Vendor app id from the account store. Success writes the account directly and does
    // not pass through loginCallback or handleLoginSuccess.
    profileService.loginWithVendorAccount(accountInfoStore.getAppID(ELoginPlatform.Vendor), sig, new BoundAccountCallback<ProfileService.LoginResult>() {

      @Override
      public void onSuccess(ProfileService.LoginResult result) {
        Logger2.i("LoginProxy", "loginWithVendorAccount: Successful tvsOpenId = [" + result.tvsOpenId + "]");
        // After this write the stored platform becomes Vendor, which lets the Vendor-only gates
        // pass.
        accountInfoStore.saveVendorAccount(result.tvsOpenId, result.accessToken, result.refreshToken, result.expireTime);
        callback.onSuccess();
      }

      @Override
      public void onError(int error) {
        Logger2.e("LoginProxy", "loginWithVendorAccount: code = [" + error + "]");
        callback.onError(error);
      }
    });
  }

  /**
   * Callback for loginWithVendorAccount: onSuccess after the account is saved, otherwise onError
   * with a code.
   */
  public interface VendorLoginCallback {
    void onError(int code);

    void onSuccess();
  }

  @Deprecated
  public void tvsAuth(ELoginPlatform platform, String acctRet, BoundAccountCallback<String> callback) {
    Logger2.i("LoginProxy", "tvsAuth: platform = [" + platform + "], acctRet = [[MASKED]], " +
        "callback = [" + callback + "]");
    Validator.mustNotBeNull(callback, "callback must not be null");
    // Only the callback is checked; platform and acctRet go to accountService unchanged.
    accountService.tvsAuth(platform, acctRet, callback);
  }

  public boolean isDiagnosisEnabled() {
    // Reads the same process-wide switch that setDiagnosisEnabled changes.
    return RxEventBus.getInstance().isEnabled();
  }

  public void setDiagnosisEnabled(boolean enabled) {
    // A process-wide switch on the RxEventBus singleton, shared by everything that uses it.
    RxEventBus.getInstance().setEnabled(enabled);
  }

  public void authorizeDevice(TVSDeviceIdentity deviceIdentity, String params, DeviceAuthorizeCallback callback) {
    Logger2.i("LoginProxy", "prepareDeviceAuthorization: deviceIdentity = [" + deviceIdentity + "]");
    Validator.mustNotBeNull(callback, "callback must not be null");

    // The identity is checked before the login gates, so null reports -233006 even when logged
    // out.
    if (deviceIdentity == null) {
      Logger2.e("LoginProxy", "prepareDeviceAuthorization: deviceIdentity == null");
      callback.onError(-233006);
      return;
    }

    if (!isTokenExist()) {
      Logger2.e("LoginProxy", "prepareDeviceAuthorization: code = ErrCode.ERR_LOGIN_REQUIRED");
      callback.onError(-233004);
      return;
    }

    if (!isVendorTokenExist()) {
      Logger2.e("LoginProxy", "prepareDeviceAuthorization: code = ErrCode.ERR_LEGACY_ACCOUNT_NOT_SUPPORTED");
      callback.onError(-233013);
      return;
    }

    // Assigned once inside the try block; because the catch returns, both are definitely assigned
    // later and the anonymous callback can capture sessionId.
    String codeChallenge;
    String sessionId;
    try {
      // params must be a JSON object with string fields codeChallenge and sessionId; malformed
      // JSON or a missing field reports -233006.
      JSONObject json = new JSONObject(params);
      codeChallenge = json.getString("codeChallenge");
      sessionId = json.getString("sessionId");
    } catch (JSONException e) {
      Logger2.e("LoginProxy", "prepareDeviceAuthorization: code = ErrCode.ERR_INVALID_ARGUMENTS");
      callback.onError(-233006);
      return;
    }

    // Sends the stored appKey, openId and access token with the device's productID and dsn, plus
    // the two parsed values.
    deviceAuthService.authorizeDevice(accountInfoStore.getAppKey(), accountInfoStore.getOpenID(), accountInfoStore.getAccessToken(),
        deviceIdentity.productID, deviceIdentity.dsn, "", codeChallenge, sessionId,
            new BoundAccountCallback<DeviceAuthService.AuthCodeResult>() {

              @Override
              public void onSuccess(DeviceAuthService.AuthCodeResult result) {
                try {
                  // The result wraps the returned authCode with the caller's own sessionId. For
                  // example, input {"codeChallenge":"c","sessionId":"s"} with authCode "a" gives
                  // {"authCode":"a","sessionId":"s"}, passed to onSuccess with the returned
                  // clientId.
                  JSONObject data = new JSONObject();
                  data.put("authCode", result.authCode);
                  data.put("sessionId", sessionId);

                  Logger2.i("LoginProxy", "prepareDeviceAuthorization: Successful sessionId = [" + sessionId + "]");

                  callback.onSuccess(result.clientId, data.toString());
                } catch (JSONException e) {
                  e.printStackTrace();
                  Logger2.e("LoginProxy", "prepareDeviceAuthorization: code = ErrCode.ERR_MALFORMED_DATA");
                  callback.onError(-233005);
                }
              }

              @Override
              public void onError(int error) {
                Logger2.e("LoginProxy", "prepareDeviceAuthorization: code = ["
                    + error + "]");
                callback.onError(error);
              }
            });
  }

  public void revokeDeviceAuthorization(TVSDeviceIdentity deviceIdentity, RevokeCallback callback) {
    Logger2.i("LoginProxy", "revokeDeviceAuthorization: deviceIdentity = [" + deviceIdentity + "]");
    Validator.mustNotBeNull(callback, "callback must not be null");

    // Same order as authorizeDevice: null identity first, then the login and Vendor gates.
    if (deviceIdentity == null) {
      Logger2.e("LoginProxy", "revokeDeviceAuthorization: deviceIdentity == null");
      callback.onError(-233006);
      return;
    }

    if (!isTokenExist()) {
      Logger2.e("LoginProxy", "revokeDeviceAuthorization: code = ErrCode.ERR_LOGIN_REQUIRED");
      callback.onError(-233004);
      return;
    }

    if (!isVendorTokenExist()) {
      Logger2.e("LoginProxy", "revokeDeviceAuthorization: code = ErrCode.ERR_LEGACY_ACCOUNT_NOT_SUPPORTED");
      callback.onError(-233013);
      return;
    }

    // Uses the stored credentials and the device's productID and dsn; no local state changes on
    // success.
    deviceAuthService.revokeDeviceAuthorization(accountInfoStore.getAppKey(), accountInfoStore.getOpenID(),
        accountInfoStore.getAccessToken(), deviceIdentity.productID, deviceIdentity.dsn, new LoginCallback() {

          @Override
          public void onSuccess() {
            Logger2.i("LoginProxy", "revokeDeviceAuthorization: Successful");
            callback.onSuccess();
          }

          @Override
          public void onError(int error) {
            Logger2.e("LoginProxy", "revokeDeviceAuthorization: code = [" + error + "]");
            callback.onError(error);
          }
        });
  }

  public void getAuthorizedDevices(AuthorizedDevicesCallback callback) {
    Logger2.i("LoginProxy", "getAuthorizedDevices");
    Validator.mustNotBeNull(callback, "callback must not be null");

    // Same login and Vendor gates as the other device-authorization calls.
    if (!isTokenExist()) {
      Logger2.e("LoginProxy", "getAuthorizedDevices: code = ErrCode.ERR_LOGIN_REQUIRED");
      callback.onError(-233004);
      return;
    }

    if (!isVendorTokenExist()) {
      Logger2.e("LoginProxy", "getAuthorizedDevices: code = ErrCode.ERR_LEGACY_ACCOUNT_NOT_SUPPORTED");
      callback.onError(-233013);
      return;
    }

    deviceAuthService.getAuthorizedDevices(accountInfoStore.getAppKey(), accountInfoStore.getOpenID(), accountInfoStore.getAccessToken(),
        new BoundAccountCallback<List<TVSDeviceIdentity>>() {

          @Override
          public void onSuccess(List<TVSDeviceIdentity> result) {
            Logger2.i("LoginProxy", "getAuthorizedDevices: Successful");
            callback.onSuccess(result);
          }

          @Override
          public void onError(int error) {
            // Error -140 is turned into success with an empty list, so callers see "no devices"
            // rather than a failure.
            if (error == -140) {
              Logger2.i("LoginProxy", "getAuthorizedDevices: Successful with no devices found");
              callback.onSuccess(new ArrayList<>());
            } else {
              Logger2.e("LoginProxy", "getAuthorizedDevices: code = [" + error + "]");
              callback.onError(error);
            }
          }
        });
  }

  public void getBoundAccountForAuthorizedDevice(TVSDeviceIdentity deviceIdentity, AccountInfoCallback callback) {
    Logger2.i("LoginProxy", "getBoundAccountForAuthorizedDevice: deviceIdentity = [" + deviceIdentity + "]");
    Validator.mustNotBeNull(callback, "callback must not be null");

    // Only a null identity is rejected; unlike the other device-authorization calls, there is no
    // login or Vendor check.
    if (deviceIdentity == null) {
      Logger2.e("LoginProxy", "getBoundAccountForAuthorizedDevice: deviceIdentity == null");
      callback.onError(-233006);
      return;
    }

    deviceAuthService.getBoundAccount(deviceIdentity.productID, deviceIdentity.dsn,
        new BoundAccountCallback<DeviceAuthService.BoundAccountResult>() {

          @Override
          public void onSuccess(DeviceAuthService.BoundAccountResult result) {
            // Builds a Vendor account record holding only appId and openId from the result; other
            // fields keep their defaults.
            TVSAccountInfo accountInfo = new TVSAccountInfo();
            accountInfo.setPlatform(ELoginPlatform.Vendor);
            accountInfo.setAppId(result.appId);
            accountInfo.setOpenID(result.openId);

            Logger2.i("LoginProxy", "getBoundAccountForAuthorizedDevice: Successful");
            callback.onAccountFound(accountInfo);
          }

          @Override
          public void onError(int error) {
            Logger2.e("LoginProxy", "getBoundAccountForAuthorizedDevice: code = [" + error + "]");
            // -140 is logged as an error but reported as onAccountNotFound; other codes go to
            // onError.
            if (error == -140) {
              callback.onAccountNotFound();
            } else {
              callback.onError(error);
            }
          }
        });
  }

  /**
   * Inner class bound to its LoginProxy; each TVSCore method forwards to the method of the same
   * name on that instance.
   */
  public class CoreDelegate implements TVSCore {

    /**
     * Private, so instances are created inside LoginProxy; registerApp creates one and passes it
     * to TvsCoreHolder.
     */
    private CoreDelegate() {
    }

    @Override
    public void bindPushDevice(TVSDevice device, LoginCallback callback) {
      LoginProxy.this.bindPushDevice(device, callback);
    }

    @Override
    public AuthDelegate getAuthDelegate() {
      return LoginProxy.this.getAuthDelegate();
    }

    @Override
    public void getBoundAccount(TVSDevice device, BoundAccountCallback<TVSAccountInfo> callback) {
      LoginProxy.this.getBoundAccount(device, callback);
    }

    @Override
    public boolean isTokenExist() {
      return LoginProxy.this.isTokenExist();
    }

    @Override
    public boolean isWXAppInstalled() {
      return LoginProxy.this.isWXAppInstalled();
    }

    @Override
    public boolean isWXAppSupportAPI() {
      return LoginProxy.this.isWXAppSupportAPI();
    }

    @Override
    public void unbindPushDevice(TVSDevice device, LoginCallback callback) {
      LoginProxy.this.unbindPushDevice(device, callback);
    }
  }

  /**
   * The public create methods delegate to private build methods, which construct the
   * implementation classes from the given store or delegate.
   */
  public static class ServiceFactory {

    private static AccountService buildAccountService(AccountInfoManager accountInfoManager) {
      return new AccountServiceImpl(accountInfoManager);
    }

    private static DeviceService buildDeviceService(AuthDelegate authDelegate) {
      return new DeviceServiceImpl(authDelegate);
    }

    public static AccountService createAccountService(AccountInfoManager accountInfoManager) {
      return buildAccountService(accountInfoManager);
    }

    public static DeviceService createDeviceService(AuthDelegate authDelegate) {
      return buildDeviceService(authDelegate);
    }
  }
}
