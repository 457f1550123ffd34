/*
 * Tracks whether the user has agreed to the privacy terms, stores that answer in MMKV, and queues
 * tasks that must wait for agreement until setAgree runs them.
 */
package unnamed;

import com.sysato.networklib.entity.Session;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public class PrivacyAgreementManager {

  public static PrivacyAgreementManager instance = new PrivacyAgreementManager();

  private static final String KEY_AGREE_PRIVACY_DIALOG_IN_LOGIN = "agree_privacy_dialog_in_login";

  private ArrayList<LaterTask> laterTasks = new ArrayList<>();

  private PrivacyAgreementManager() {
    //singleton
  }

  public static PrivacyAgreementManager getInstance() {
    return instance;
  }

  /**
   * Counts as logged in only when account info, its user info, a session token, a user name and an
   * account id are all present.
   */
  private boolean isUserLogin() {
    Session session = SessionManager.INSTANCE.getSession();
    String id = LoginManager.getInstance().getAccountId();
    String name = LoginManager.getInstance().getUserName();
    LoginResult result = LoginManager.getInstance().getAccountInfo();
    return result != null && result.userInfo != null && !StringUtils.isEmpty(session.getSessionToken()) && !StringUtils.isEmpty(name) && !StringUtils.isEmpty(id);
  }

  public void addLaterTask(LaterTask task) {
    laterTasks.add(task);
  }

  public boolean isUserAgree() {
    // A logged-in user counts as agreed whatever the stored flag says; otherwise the stored flag
    // is used, and it defaults to false.
    if (isUserLogin()) {
      return true;
    }

    return MMKV.defaultMMKV().decodeBool(KEY_AGREE_PRIVACY_DIALOG_IN_LOGIN, false);
  }

  public void setAgree() {
    // Network permission and the stored flag are set before the queued tasks start.
    NetworkManager.setPermissionAccepted(true);
    MMKV.defaultMMKV()
        .encode(KEY_AGREE_PRIVACY_DIALOG_IN_LOGIN, true);
    TaskRunner taskRunner = TaskRunner.createInstance();
    for (LaterTask task : laterTasks) {
      taskRunner.addTask(task);
    }
    taskRunner.start();
    // Cleared after start, so tasks added later wait for the next setAgree call.
    laterTasks.clear();
  }
}
