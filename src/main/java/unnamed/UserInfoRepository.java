/*
 * Holds the process-wide current user: the cached UserInfo, its extended response and a
 * level-update flag. getUserInfo serves the cached info while it still matches LoginManager's
 * account id and UserManager's personal info; otherwise it rebuilds the info from those sources.
 * setUserInfo replaces the user and persists the JSON to SharedPrefs. It also records the latest
 * account id in MMKV, posts account and info change events, and mirrors the account into
 * FsfServiceClient. logout clears all of this along with the session and the AI configuration.
 */
package unnamed;

import android.text.TextUtils;

import com.sysato.android.fsf.client.FsfServiceClient;
import com.sysato.android.fsf.data.Account;
import com.sysato.extension.AnyExKt;
import com.sysato.networklib.entity.Session;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.virgo.entity.LoginResponse;
import com.sysato.virgo.entity.UserInfo;
import com.sysato.virgo.entity.UserInfoExtResponse;
import com.dortenia.gpadc.ssddemo.AiController;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("UnusedReturnValue")
public final class UserInfoRepository {

    /**
     * The single shared instance. The private constructor stops other instances from being made,
     * and getInstance returns this same object.
     */
    public static final UserInfoRepository instance = new UserInfoRepository();

    private boolean levelUpdate = false;

    private UserInfo userInfo;
    private UserInfoExtResponse userInfoExtResponse;

    private UserInfoRepository() {}

    @NotNull
    private static List<Account.Dependency> convertDependencies(List<UserInfo.Dependency> userInfoDependencies) {
        if (userInfoDependencies == null) {
            return new ArrayList<>();
        }

        List<Account.Dependency> dependencies = new ArrayList<>(userInfoDependencies.size());
        for (UserInfo.Dependency dependency : userInfoDependencies) {
            dependencies.add(new Account.Dependency(dependency.appKey, dependency.appVersionCode));
        }
        return dependencies;
    }

    /**
     * Passes null to FsfServiceClient when the info is null, or when it is not a LoginResponse and
     * the stored session id is empty. A LoginResponse supplies its own session fields, while other
     * info borrows them from SessionManager.
     */
    private void setAccountToFsf(UserInfo theUserInfo) {
        Account account = null;
        if (theUserInfo instanceof LoginResponse) {
            LoginResponse loginResponse = (LoginResponse) theUserInfo;
            account = new Account(
                    loginResponse.accountId,
                    loginResponse.sessionId,
                    loginResponse.sessionToken,
                    loginResponse.username,
                    loginResponse.avatarUrl,
                    loginResponse.appKey,
                    loginResponse.versionCode,
                    loginResponse.versionName,
                    loginResponse.userAgent,
                    convertDependencies(loginResponse.dependencies)
            );
        } else if (theUserInfo != null) {
            Session session = SessionManager.INSTANCE.getSession();
            if (!session.getSessionId().isEmpty()) {
                account = new Account(
                        session.getAccountId(),
                        session.getSessionId(),
                        session.getSessionToken(),
                        theUserInfo.username,
                        theUserInfo.avatarUrl,
                        theUserInfo.appKey,
                        theUserInfo.versionCode,
                        theUserInfo.versionName,
                        theUserInfo.userAgent,
                        convertDependencies(theUserInfo.dependencies)
                );
            }
        }
        FsfServiceClient.INSTANCE.setAccount(account);
    }

    public static UserInfoRepository getInstance() {
        return instance;
    }


    private void onAccountChanged() {
        LogUtil.logInfo("UserInfoRepository", "[onAccountChanged]");
        UserChangeNotifier.getInstance().onUserChange();
        EventBus.getDefault().post(new AccountChangedEvent());
    }

    public String getLatestUserId() {
        return LoginManager.getInstance().getAccountId();
    }

    /**
     * The cache is kept only while account id, username and avatar URL all still match. A change
     * in any of them, or a null cache, forces a rebuild.
     */
    public UserInfo getUserInfo() {
        final UserInfo tempUserInfo = userInfo;
        final PersonalInfo personalInfo = UserManager.getInstance().getPersonalInfo();
        if (tempUserInfo != null
                && StringUtils3.equals(tempUserInfo.accountId, LoginManager.getInstance().getAccountId())
                && StringUtils3.equals(tempUserInfo.username, personalInfo == null ? null : personalInfo.username)
                && StringUtils3.equals(tempUserInfo.avatarUrl, personalInfo == null ? null : personalInfo.avatarUrl)) {
            return tempUserInfo;
        }

        // The field is replaced before setUserInfo runs, so that call sees the same object as both
        // old and new. The JSON and account ids are therefore equal, so the rebuild itself posts
        // no UserInfoChangedEvent and registers no account-id change.
        userInfo = new UserInfo();
        PersonalInfo info = UserManager.getInstance().getPersonalInfo();
        if (info != null) {
            userInfo.username = info.username;
            userInfo.avatarUrl = info.avatarUrl;
        }
        LoginResult result = LoginManager.getInstance().getAccountInfo();
        // Without a LoginResult, the rebuilt info carries only name and avatar and is neither
        // persisted nor sent to FsfServiceClient.
        if (result != null) {
            UserInfo currUserInfo = userInfo;
            currUserInfo.accountId = result.userInfo.accountId;
            currUserInfo.userAgent = "taurus_android";
            currUserInfo.clientToken = result.userInfo.sessionToken;
            setUserInfo(currUserInfo, "getUserInfo");
        }
        return userInfo;
    }

    public UserInfoExtResponse getUserInfoExtResponse() {
        return userInfoExtResponse;
    }

    public boolean hasLogin() {
        return LogoutHelper.Companion.isUserLogin();
    }

    public boolean isLevelUpdate() {
        return levelUpdate;
    }

    /**
     * Does nothing unless the app is in online mode. Clearing the user info posts
     * AccountChangedEvent unless no info was held or its account id was empty.
     */
    public void logout(final String fromWhere) {
        if (AppMode.INSTANCE.isOnline()) {
            LogUtil.logInfo("UserInfoRepository", "[logout] reason: " + fromWhere);
            ConnectionManager.getInstance().logout(fromWhere);
            setUserInfo(null, fromWhere);
            setUserInfoExtResponse(null);
            LoginManager.getInstance().logout();
            SessionManager.INSTANCE.clearSession();
            AiController.INSTANCE.resetConfig();
        }
    }

    public void setLevelUpdate(boolean isLevelUpdate) {
        this.levelUpdate = isLevelUpdate;
    }

    public void setUserInfo(final UserInfo newUserInfo, final String fromWhere) {

        // Both JSON strings are taken before the field changes, and the comparison further down
        // depends on that.
        final String oldUserInfoString = JsonUtils.toJson(userInfo);
        final String newUserInfoString = JsonUtils.toJson(newUserInfo);
        // only account ids are logged, the serialized user info carries the session token
        LogUtil.logInfoFormat("UserInfoRepository", "[setUserInfo] reason: %s, newUserInfo: %s, oldUserInfo: %s", fromWhere,
                newUserInfo == null ? null : newUserInfo.accountId, userInfo == null ? null : userInfo.accountId);

        // A null info counts as account id "". For example, going from id "42" to null compares
        // "42" with "" and reports a change, while null to null does not.
        boolean hasLogoutOrLoseUserAgent =
                !TextUtils.equals(
                        userInfo == null ? "" : userInfo.accountId,
                        newUserInfo == null ? "" : newUserInfo.accountId
                );
        // Runs before the assignment, so getUserInfo checks the new agent against the info still
        // held, rebuilding it first if it is stale.
        boolean hasLoseUserAgent =
                newUserInfo != null && !UserInfoRepository.getInstance().getUserInfo().isUserAgent(newUserInfo.userAgent);

        this.userInfo = newUserInfo;
        // A cleared user stores null under "userInfo"; otherwise the JSON computed above is
        // stored.
        SharedPrefs.open(AppContext.getContext()).putString("userInfo", newUserInfo == null ? null : newUserInfoString);

        if (hasLogoutOrLoseUserAgent || hasLoseUserAgent) {
            onAccountChanged();
        }
        // Fires on any serialized difference, including name or avatar changes that do not count
        // as an account change.
        if (!TextUtils.equals(oldUserInfoString, newUserInfoString)) {
            AnyExKt.postByRx(new UserInfoChangedEvent());
        }

        // Only non-empty ids are written, so after logout the key keeps the last signed-in id.
        if (newUserInfo != null && !TextUtils.isEmpty(newUserInfo.accountId)) {
            MMKV.defaultMMKV().encode("latest_user_id", newUserInfo.accountId);
        }

        // Runs last, so on logout FsfServiceClient receives a null account.
        setAccountToFsf(newUserInfo);
    }

    public void setUserInfoExtResponse(UserInfoExtResponse info) {
        final String newUserInfoExtResponseString = JsonUtils.toJson(info);
        final String oldUserInfoExtResponseString = JsonUtils.toJson(this.userInfoExtResponse);
        // Change is judged on the serialized JSON, so replacing the response with an equal object,
        // or null with null, posts nothing.
        boolean hasChanged = !TextUtils.equals(newUserInfoExtResponseString, oldUserInfoExtResponseString);
        this.userInfoExtResponse = info;
        if (hasChanged) {
            AnyExKt.postByRx(new ExtResponseChangedEvent());
        }
    }

    public void syncAccountToFsf() {
        setAccountToFsf(getUserInfo());
    }

    /**
     * Marker events with no data. AccountChangedEvent goes through EventBus, and the other two go
     * through postByRx.
     */
    public static final class AccountChangedEvent {}

    public static final class UserInfoChangedEvent {}

    public static final class ExtResponseChangedEvent {}
}
