/*
 * Hosts a user's home page. start puts the account id, user type and previous page into a bundle
 * and posts it, with the target class, through the view model's start-activity event. initData
 * reads the extras, chooses the coach or personal homepage fragment, and puts it into the content
 * container, or closes if no id is given.
 */
package com.sysato.taurus.ui.challenge;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityUserPageBinding;

/**
 * 用户主页
 */
@Route(path = "/taurus/UserPageActivity")
public class UserPageActivity extends BaseActivity<ActivityUserPageBinding, BaseViewModel> {

    /**
     * The value passed as gymId is stored under "KeyExtras", which initData uses as the account
     * id. A userData of "COACH" selects the coach page.
     */
    public static void start(BaseViewModel.UiChangeEvents viewModel, String gymId, String userData, String prevPage) {
        Bundle bundle = new Bundle();
        bundle.putString("KeyExtras", gymId);
        bundle.putString("KeyExtrasData", userData);
        bundle.putString("prev_page", prevPage);
        startActivity(viewModel, UserPageActivity.class, bundle);
    }

    /**
     * The class goes under "CLASS", and "BUNDLE" is added only for a non-null bundle, so an
     * observer of the event must handle its absence.
     */
    private static void startActivity(BaseViewModel.UiChangeEvents viewModel, Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put("CLASS", clz);
        if (bundle != null) {
            params.put("BUNDLE", bundle);
        }
        viewModel.getStartActivityEvent().postValue(params);
    }

    @Override
    public void initStatusMode() {
        StatusBarUtils.setDarkMode(this);
    }

    @Override
    public void initData() {
        String keyExtas = (String) getIntent().getSerializableExtra("KeyExtras");
        String keyExtasData = (String) getIntent().getSerializableExtra("KeyExtrasData");
        String prevPage = (String) getIntent().getSerializableExtra("prev_page");
        String id = (String) getIntent().getSerializableExtra("id");
        // "KeyExtras" wins over "id", and the page closes only when both are empty. "COACH" is
        // matched ignoring case, so "coach" also picks the coach page, while null or any other
        // value picks the personal page.
        if (StringUtils.isEmpty(keyExtas) && StringUtils.isEmpty(id)) {
            finish();
        } else if (!StringUtils.isEmpty(keyExtas)) {
            setFragment("COACH".equalsIgnoreCase(keyExtasData) ? CoachHomepageFragment.newInstance(keyExtas) : PersonalHomepageFragment.newInstance(keyExtas));
        } else {
            setFragment("COACH".equalsIgnoreCase(keyExtasData) ? CoachHomepageFragment.newInstance(id) : PersonalHomepageFragment.newInstance(id));
        }
    }

    private void setFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(com.lxj.xpopup.R.id.content, fragment);
        // Allowing state loss lets the fragment be added even after the activity state was saved,
        // though the change can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initStatusBarColor() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_F4F5FA), 0);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_page_content;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public String pageName() {
        return "user_profile";
    }
}
