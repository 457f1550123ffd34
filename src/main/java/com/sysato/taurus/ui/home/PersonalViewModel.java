/*
 * Handles the clicks of the personal page, each opening a screen and some recording an analytics
 * event. The fans, follow and personal-page actions need the PersonalInfo that the view must pass
 * in through setPersonalInfo; until then they return without doing anything. The fans and follow
 * screens get the same UserPageInfo built from that info and differ only in the mode string, and
 * the personal page checks the logged-in account's roles to choose between a coach and a user
 * profile.
 */
package com.sysato.taurus.ui.home;

import android.app.Application;
import android.os.Bundle;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus.entity.PersonalInfo;
import com.sysato.taurus.entity.UserPageInfo;
import com.sysato.taurus.ui.challenge.UserListActivity;
import com.sysato.taurus.ui.challenge.UserPageActivity;
import com.sysato.taurus.ui.personal.message.MessageCenterActivity;
import com.sysato.taurus.ui.personal.SettingActivity;
import com.sysato.taurus.ui.personal.TrainPlanActivity;
import com.sysato.taurus.ui.personal.TrainingRecoredActivity;
import com.sysato.taurus.ui.personal.shop.ShopMallActivity;

import unnamed.Analytics;
import unnamed.CollectionUtils;

public class PersonalViewModel extends BaseViewModel {
    /**
     * Null until setPersonalInfo is called; the three actions that read it return early while it
     * is null.
     */
    private PersonalInfo personalInfo;

    public PersonalViewModel(Application application) {
        super(application);
    }

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    //历史记录
    public void onClickTrainRecord() {
        Analytics.track("click_train_record");
        startActivity(TrainingRecoredActivity.class);
    }

    //训练计划
    public void onClickChangeTrainPlan() {
        startActivity(TrainPlanActivity.class);
    }

    //设置
    public void onClickSetting() {
        startActivity(SettingActivity.class);
    }

    //消息
    public void onClickMessage() {
        startActivity(MessageCenterActivity.class);
    }

    //商城
    public void onClickShop() {
        startActivity(ShopMallActivity.class);
    }

    //粉丝
    public void onClickMyFans() {
        if (personalInfo == null) {
            return;
        }

        Bundle bundle = new Bundle();
        // The mode string selects the fans list here and the follow list in onClickMyFollow; the
        // payload below is otherwise the same.
        bundle.putSerializable("KeyExtras", "FANS");

        UserPageInfo pageInfo = new UserPageInfo();
        // The account id is passed on as a string.
        pageInfo.accountId = String.valueOf(personalInfo.accountId);
        pageInfo.followCount = personalInfo.followCount;
        pageInfo.fansCount = personalInfo.fansCount;
        pageInfo.username = personalInfo.username;
        bundle.putSerializable("KeyExtrasData", pageInfo);

        startActivity(UserListActivity.class, bundle);
    }

    //关注
    public void onClickMyFollow() {
        if (personalInfo == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("KeyExtras", "FOLLOW");

        UserPageInfo pageInfo = new UserPageInfo();
        pageInfo.accountId = String.valueOf(personalInfo.accountId);
        pageInfo.followCount = personalInfo.followCount;
        pageInfo.fansCount = personalInfo.fansCount;
        pageInfo.username = personalInfo.username;
        bundle.putSerializable("KeyExtrasData", pageInfo);

        startActivity(UserListActivity.class, bundle);
    }

    //用户信息
    public String getUserName(){
       return LoginManager.getInstance().getUserName();
    }

    public void onClickMyPage() {
        if (personalInfo == null) {
            return;
        }

        //记录个人主页点击次数
        Analytics.track("click_personal_info");
        // Defaults to a user profile; the first role equal to COACH, ignoring case, marks the
        // account as a coach. An empty role list keeps the default.
        boolean isCoach = false;
        LoginResult loginResult = LoginManager.getInstance().getAccountInfo();
        if (!CollectionUtils.isEmpty(loginResult.userInfo.roles)) {
            for (String role : loginResult.userInfo.roles) {
                if ("COACH".equalsIgnoreCase(role)) {
                    isCoach = true;
                    break;
                }
            }
        }
        // Passes the account id, the role string and a fixed source tag.
        UserPageActivity.start(getUC(), String.valueOf(personalInfo.accountId), isCoach ? "COACH" : "USER", "page_personal_center");
    }
}
