package unnamed;

import com.sysato.taurus_common.datasource.data.UserProfile;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.virgo.entity.UserInfo;

/**
 * The signed-in user's data: the profile kept by {@link UserManager} and the training-side
 * user of {@link UserInfoRepository}.
 */
public final class UserInfoManager {

    public static final UserInfoManager instance = new UserInfoManager();

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        return instance;
    }

    public PersonalInfo getPersonalInfo() {
        return UserManager.getInstance().getPersonalInfo();
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        UserManager.getInstance().setPersonalInfo(personalInfo);
    }

    public void clearPersonalInfo() {
        UserManager.getInstance().clearPersonalInfo();
    }

    public void setUserProfile(UserProfile userProfile) {
        UserManager.getInstance().setUserProfile(userProfile);
    }

    public UserInfo getUserInfo() {
        return UserInfoRepository.getInstance().getUserInfo();
    }
}
