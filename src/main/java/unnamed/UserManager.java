/*
 * Keeps the user's profile, personal info and fitting device info in memory. Personal info is also
 * stored in MMKV under "key_person" as encrypted Gson JSON. It loads lazily from storage on first
 * read, and each set updates memory, saves, notifies Flutter and posts the object on the
 * "personal_info_status" route.
 */
package unnamed;

import android.text.TextUtils;

import com.sysato.networklib.exception.CryptoFailedException;
import com.sysato.taurus_common.datasource.data.UserProfile;
import com.sysato.taurus_common.datasource.entity.FittingDeviceInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * 用户信息管理
 */
public class UserManager {

    // 饿汉单例
    public static UserManager instance = new UserManager();

    private UserManager() {
    }

    private UserProfile userProfile;
    private PersonalInfo personalInfo;

    private FittingDeviceInfo fittingDeviceInfo;

    /**
     * 获取单例
     *
     * @return 对象
     */
    public static UserManager getInstance() {
        return instance;
    }

    /**
     * 从本地加载
     */
    private PersonalInfo loadPersonalInfoFromLocal() {
        // decodeString returns null when the key is absent, which the next check treats the same
        // as an empty string.
        String jsonString = MMKV.defaultMMKV().decodeString("key_person");
        if (jsonString == null || TextUtils.isEmpty(jsonString)) {
            return null;
        }
        // Any failure to decrypt or parse returns null, so corrupt stored data is handled as if
        // nothing were stored.
        try {
            AesGzipCipher cipher = new AesGzipCipher();
            String decryptString = cipher.decrypt(jsonString);
            Gson gson = new Gson();
            return gson.fromJson(decryptString, PersonalInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 内部方法。只负责保存
     */
    private void savePersonalInfo(PersonalInfo personalInfo) {
        if (personalInfo == null) {
            return;
        }
        Gson gson = new Gson();
        String jsonString = gson.toJson(personalInfo);
        String encryptPerson = null;
        try {
            encryptPerson = new AesGzipCipher().encrypt(jsonString);
        } catch (CryptoFailedException e) {
            e.printStackTrace();
        }
        MMKV.defaultMMKV().encode("key_person", encryptPerson);
        //通知flutter个人信息变化
        FlutterNotifier.notifyFlutter();
    }

    /**
     * The "key_timi_user" flag is left in place, so after clearing, isTmUser still returns the
     * last stored value.
     */
    public void clearPersonalInfo() {
        this.personalInfo = null;
        MMKV.defaultMMKV().remove("key_person");
    }

    public FittingDeviceInfo getFittingDeviceInfo() {
        return fittingDeviceInfo;
    }

    /**
     * 获取用户信息
     */
    public PersonalInfo getPersonalInfo() {
        // A successful load is cached. If nothing is stored, the field stays null and each call
        // retries the load and returns a new empty PersonalInfo that is not kept, so changes to it
        // are lost unless passed to setPersonalInfo.
        if (personalInfo == null) {
            personalInfo = loadPersonalInfoFromLocal();
        }
        return personalInfo == null ? new PersonalInfo() : this.personalInfo;
    }

    public com.sysato.taurus_common.datasource.data.UserProfile getUserProfile() {
        return userProfile;
    }

    /**
     * Reads only the in-memory field and does not load from storage. When info is present, it also
     * writes the flag to MMKV, so the fallback below returns the last value seen.
     */
    public boolean isTmUser() {
        if (this.personalInfo != null) {
            MMKV.defaultMMKV().encode("key_timi_user", this.personalInfo.timiUser);
            return this.personalInfo.timiUser;
        }
        return MMKV.defaultMMKV().decodeBool("key_timi_user", false);
    }

    /***
     * 判断有没有client信息
     */
    public boolean noUserInfo() {
        // Checks only the in-memory field, so this is true until getPersonalInfo or
        // setPersonalInfo has filled it.
        return personalInfo == null
                || StringUtils2.isEmpty(personalInfo.accountId)
                || StringUtils2.isEmpty(personalInfo.username);
    }

    public void setFittingDeviceInfo(FittingDeviceInfo fittingDeviceInfo) {
        this.fittingDeviceInfo = fittingDeviceInfo;
    }

    /**
     * A null argument is ignored. The field is set before saving, so listeners notified during the
     * save and on the route both see the new object.
     */
    public void setPersonalInfo(PersonalInfo personalInfo) {
        if (personalInfo == null) {
            return;
        }
        this.personalInfo = personalInfo;
        savePersonalInfo(personalInfo);
        RouterFacade.get("personal_info_status").post(this.personalInfo);
    }

    /**
     * A null argument is ignored, so this setter cannot clear the profile.
     */
    public void setUserProfile(UserProfile userProfile) {
        if (userProfile == null) {
            return;
        }
        this.userProfile = userProfile;
    }

}
