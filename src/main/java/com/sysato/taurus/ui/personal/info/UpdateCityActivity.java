/*
 * Lets the user pick a province and city from a two-column wheel inside this page and saves the
 * choice to their profile. initData copies the saved ids from the cached PersonalInfo and replaces
 * non-positive ids with defaults. It then loads the province list plus one city-name list per
 * province and builds the picker preselected on the saved pair. Scrolling the wheel only rewrites
 * mProvinceId and mCityId. Nothing is sent until the confirm button calls updateInfo, which on
 * success writes the ids back to the cached profile and closes the page.
 */
package com.sysato.taurus.ui.personal.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.Region;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiCallback;
import unnamed.AnalyticsTracker;
import unnamed.CustomLayoutListener;
import com.sysato.utils.Logger;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.TimePickerBuilder;
import unnamed.RegionManager;
import unnamed.UpdateCityBinding;
import unnamed.UserInfoManager;

public class UpdateCityActivity extends BaseActivity<UpdateCityBinding, BaseViewModel> {

    private Activity mContext;
    private long mProvinceId;
    private long mCityId;
    /**
     * Provinces in the first column; index i here lines up with index i of mCityList.
     */
    private ArrayList<Region> mProvinceList;
    /**
     * City regions of the starting province only, used just to find the initial city index.
     */
    private ArrayList<Region> mCityRegionList;
    /**
     * City names per province, filled once by initReginData in province order; it is only appended
     * to.
     */
    private ArrayList<ArrayList<String>> mCityList = new ArrayList<>();
    private OptionsPickerView mPvOptions;
    private PersonalInfo mPersonalInfo = null;

    private String mPrePage;

    /**
     * Fallback ids for a profile without a location. For example, a saved province id of 0 becomes
     * 1011 while a positive city id is kept as is.
     */
    private void initLocate() {
        if (mProvinceId <= 0) {
            mProvinceId = 1011;
        }

        if (mCityId <= 0) {
            mCityId = 101101;
        }
    }

    /**
     * Linear search for the first index whose id matches. An unknown id or an empty list yields 0,
     * so the picker falls back to the first entry rather than an invalid index.
     */
    private int findRegionIndex(long regionId, ArrayList<Region> list) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (regionId == list.get(i).id) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void initPicker() {
        //条件选择器
        OptionsPickerBuilder pvOptionsBuilder = new OptionsPickerBuilder(mContext, null);
        pvOptionsBuilder.setLayoutRes(R.layout.layout_city_picker_view, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {

            }
        });
        pvOptionsBuilder.setOptionsSelectChangeListener(new TimePickerBuilder.OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // An index past the end of either list returns early, leaving the stored ids
                // unchanged instead of throwing.
                if (mProvinceList.size() <= options1 || mCityList.size() <= options1)
                    return;

                ArrayList<String> options2Items = mCityList.get(options1);
                if (options2Items == null || options2Items.size() <= options2)
                    return;

                mProvinceId = mProvinceList.get(options1).id;
                // The second column holds only names, so the city id is resolved by name within
                // the chosen province.
                mCityId = RegionManager.getInstance().getCityIdByName(mProvinceId, options2Items.get(options2));
                Logger.i("onOptionsSelect 1 mProvinceId=" + mProvinceId + ",mCityId=" + mCityId);
            }
        });
        pvOptionsBuilder.setContentTextSize(14);
        pvOptionsBuilder.isCenterLabel(false);
        pvOptionsBuilder.setOutSideCancelable(false);
        pvOptionsBuilder.setBgColor(mContext.getResources().getColor(R.color.transaction));
        pvOptionsBuilder.setDividerColor(mContext.getResources().getColor(R.color.transaction));
        pvOptionsBuilder.setTextXOffset(0, 0, 0);
        pvOptionsBuilder.setItemVisibleCount(7);
        pvOptionsBuilder.isAlphaGradient(false);
        pvOptionsBuilder.isDialog(false);
        pvOptionsBuilder.setDecorView(binding.pickerContainer);
        pvOptionsBuilder.setLineSpacingMultiplier(1.8f);

        mPvOptions = pvOptionsBuilder.build();

        mPvOptions.setPicker(mProvinceList, mCityList);
        int provinceIndex = findRegionIndex(mProvinceId, mProvinceList);
        // The city index is searched among the starting province's cities, so it matches the
        // second column shown for provinceIndex. For example, province at index 3 and city at
        // index 5 preselect (3, 5).
        int cityIndex = findRegionIndex(mCityId, mCityRegionList);
        mPvOptions.setSelectOptions(provinceIndex, cityIndex);

        mPvOptions.setKeyBackCancelable(false);
        mPvOptions.show(false);
    }

    /**
     * Must run after initLocate, so mCityRegionList is loaded for the province the picker starts
     * on, with a non-positive saved province id already replaced by the default.
     */
    private void initReginData() {
        mProvinceList = RegionManager.getInstance().getProvinceList();
        mCityRegionList = RegionManager.getInstance().findCityByProvinceId(mProvinceId);

        for (int i = 0; i < mProvinceList.size(); i++) {
            Region region = mProvinceList.get(i);

            ArrayList<String> cityList = RegionManager.getInstance().findCityNameByProvinceId(region.id);
            mCityList.add(cityList);
        }
    }

    private void updateInfo() {
        // The update request carries one field/value map per profile field, here PROVINCE and
        // CITY.
        ArrayList<HashMap<?, ?>> params = new ArrayList<>();

        HashMap<String, Object> param1 = new HashMap<>();
        param1.put("field", "PROVINCE");
        param1.put("value", mProvinceId);
        params.add(param1);

        HashMap<String, Object> param2 = new HashMap<>();
        param2.put("field", "CITY");
        param2.put("value", mCityId);
        params.add(param2);

        CommonRepository.INSTANCE.updateUserInfo(params, new ApiCallback<Void>(viewModel) {
            @Override
            public void onSuccess(Void data) {
                // The cached profile changes only after the server accepts the update, so the
                // local copy matches what was saved; the page then closes.
                mPersonalInfo.cityId = mCityId;
                mPersonalInfo.provinceId = mProvinceId;
                UserInfoManager.getInstance().setPersonalInfo(mPersonalInfo);

                AnalyticsTracker.buriedPoint(mPrePage, "click", properties -> {
                    properties.put("element_name", "popover_city_confirm_button");
                    properties.put("modal_name", "popover_city");
                    properties.put("update_success", "1");
                    properties.put("content_detail", mProvinceId + " " + mCityId);
                    return null;
                });

                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the base callback handles the error and the page stays open, so the
                // user can pick again and resend. The analytics event records update_success 0.
                super.onError(throwable);

                AnalyticsTracker.buriedPoint(mPrePage, "click", properties -> {
                    properties.put("element_name", "popover_city_confirm_button");
                    properties.put("modal_name", "popover_city");
                    properties.put("update_success", "0");
                    properties.put("content_detail", mProvinceId + " " + mCityId);
                    return null;
                });
            }
        });
    }

    @Override
    public void initData() {
        // Order matters: ids are read from the profile, defaults applied, region lists loaded,
        // then the picker built from both.
        mPersonalInfo = UserInfoManager.getInstance().getPersonalInfo();

        mContext = this;
        mProvinceId = mPersonalInfo.provinceId;
        mCityId = mPersonalInfo.cityId;

        // Null when the caller passes no prev_page extra; it is used only as the page name for
        // analytics events.
        mPrePage = getIntent().getStringExtra("prev_page");

        initLocate();
        initReginData();
        initPicker();
    }

    @Override
    public void initViewObservable() {
        binding.confirmButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                updateInfo();
            }
        });
    }

    @Override
    public int initVariableId() {
        return 85;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_update_city;
    }
}
