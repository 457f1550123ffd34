/*
 * Builds and at once shows a province and city wheel picker, with an optional district wheel, and
 * reports the chosen region ids through OnChangeListener. Each constructor settles the starting
 * ids first; initReginData then loads the region tables and initPicker builds the picker from
 * them. The ids must therefore be set before those two calls. The wheels are fed parallel nested
 * name lists whose indexes line up with mProvinceList. A selection is mapped back to ids through
 * those indexes and RegionManager name lookups.
 */
package com.sysato.taurus.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.sysato.location.LocateResult;
import com.sysato.location.LocationManager;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.Region;
import unnamed.StringUtils;

import java.util.ArrayList;

import unnamed.CustomLayoutListener;
import unnamed.NavigationBarUtils;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.RegionManager;

public class LocatePickDialog {

    private Activity mContext;

    /**
     * Provinces in picker order; index i here matches index i in mCityList and mDistrictList.
     */
    private ArrayList<Region> mProvinceList;

    /**
     * mCityList.get(i) holds the city names of province i.
     */
    private ArrayList<ArrayList<String>> mCityList = new ArrayList<>();// 城市

    /**
     * mDistrictList.get(i).get(j) holds the district names for city j of province i.
     */
    private ArrayList<ArrayList<ArrayList<String>>> mDistrictList = new ArrayList<>();// 区

    /**
     * These hold only the starting province's cities and the starting city's districts, and are
     * used just to find the initial wheel positions.
     */
    private ArrayList<Region> mCityRegionList, mDistrictRegionList;

    private long mProvinceId, mCityId, mDistrictId;

    private OnChangeListener mOnChangeListener;

    private boolean mIsShowDistrict;
    private OptionsPickerView mPvOptions;

    /**
     * This constructor always hides the district wheel. Ids of 0 or less are filled from the last
     * successful location fix.
     */
    public LocatePickDialog(Activity context, long provinceId, long cityId, OnChangeListener onChangeListener) {
        this.mContext = context;
        this.mOnChangeListener = onChangeListener;
        this.mProvinceId = provinceId;
        this.mCityId = cityId;
        this.mIsShowDistrict = false;
        // Runs before initReginData(), so mCityRegionList and mDistrictRegionList are looked up
        // with the ids initLocate() fills in, not the ones as passed.
        initLocate();
        initReginData();
        initPicker();
    }

    public LocatePickDialog(Activity context, boolean isShowDistrict, OnChangeListener onChangeListener) {
        this.mContext = context;
        this.mOnChangeListener = onChangeListener;
        this.mIsShowDistrict = isShowDistrict;

        // Fixed fallback ids, used when no starting region is given.
        this.mProvinceId = 1011;
        this.mCityId = 101101;
        this.mDistrictId = 10110104;
        initReginData();


        initPicker();
    }

    public LocatePickDialog(Activity context, boolean isShowDistrict, long provinceId, long cityId, long districtId, OnChangeListener onChangeListener) {
        this.mContext = context;
        this.mOnChangeListener = onChangeListener;
        this.mIsShowDistrict = isShowDistrict;
        // If either the province or the city id is 0, all three ids fall back to the defaults, and
        // any given district id is dropped.
        if (provinceId == 0 || cityId == 0) {
            this.mProvinceId = 1011;
            this.mCityId = 101101;
            this.mDistrictId = 10110104;
        } else {
            this.mProvinceId = provinceId;
            this.mCityId = cityId;
            this.mDistrictId = districtId;
        }

        initReginData();
        initPicker();
    }

    /**
     * 获取定位信息
     */
    private void initLocate() {
        // Only ids that are still 0 or less are replaced. Each falls back to a fixed id when there
        // is no fix, the name is empty, or the name lookup gives no positive id.
        LocateResult locateResult = LocationManager.getInstance().getLastSuccLocateData(mContext);

        if (mProvinceId <= 0) {

            if (locateResult != null && !StringUtils.isEmpty(locateResult.province)) {
                // Strips the province and city suffix characters from the name before the lookup.
                String provinceName = locateResult.province.replaceAll("省", "").replaceAll("市", "");
                long provinceId = RegionManager.getInstance().getProvinceIdByName(provinceName);
                if (provinceId > 0) {
                    mProvinceId = provinceId;
                } else {
                    mProvinceId = 1011;
                }
            } else {
                mProvinceId = 1011;
            }
        }


        if (mCityId <= 0) {
            if (locateResult != null && !StringUtils.isEmpty(locateResult.city)) {
                String cityName = locateResult.city.replaceAll("市", "");
                // Uses mProvinceId as settled just above, so the province step must come first.
                long cityId = RegionManager.getInstance().getCityIdByName(mProvinceId, cityName);
                if (cityId > 0) {
                    mCityId = cityId;
                } else {
                    mCityId = 101101;
                }
            } else {
                mCityId = 101101;
            }
        }
    }


    private void initPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The province comes straight from the wheel index, and the city id is found by
                // name within that province. The district stays -1 unless the district wheel is
                // shown and the nested lists at these indexes are non-empty.
                if (mOnChangeListener != null) {
                    long provinceId = mProvinceList.get(options1).id;
                    long cityId = RegionManager.getInstance().getCityIdByName(provinceId, mCityList.get(options1).get(options2));

                    long districtId = -1;
                    if (mIsShowDistrict && mDistrictList.size() > 0 && mDistrictList.get(options1).size() > 0
                            && mDistrictList.get(options1).get(options2).size() > 0) {
                        districtId = RegionManager.getInstance().getDistrictIdByName(provinceId, cityId, mDistrictList.get(options1).get(options2)
                                .get(options3));
                    }
                    mOnChangeListener.onChange(provinceId, cityId, districtId);
                }
            }

        });

        builder.setLayoutRes(R.layout.dialog_location_select, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                // Both buttons come from dialog_location_select. Sure dismisses the picker and
                // then calls returnData; cancel only dismisses it.
                final View tvSure = v.findViewById(R.id.tv_sure);
                final View tvCancel = v.findViewById(R.id.tv_cancel);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPvOptions.dismiss();
                        mPvOptions.returnData();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPvOptions.dismiss();
                    }
                });

                // When a navigation bar is present, the layout is pinned to the bottom with a
                // margin equal to the bar's height, so it sits above the bar.
                if (NavigationBarUtils.checkHasNavigationBar(mContext)) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.
                            MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams
                            .setMargins(0, 0, 0, NavigationBarUtils.getNavigationBarHeight(mContext));
                    layoutParams.gravity = Gravity.BOTTOM;
                    v.setLayoutParams(layoutParams);
                    v.postInvalidate();
                }
            }
        });
        builder.setContentTextSize(14);
        builder.isCenterLabel(false);
        builder.setOutSideCancelable(false);
        builder.setBgColor(mContext.getResources().getColor(R.color.fc_bg));
        builder.setDividerColor(mContext.getResources().getColor(R.color.fc_bg));
        builder.setTextXOffset(0, 0, 0);
        builder.setItemVisibleCount(7);
        builder.isAlphaGradient(false);
        builder.setLineSpacingMultiplier(1.8f);

        mPvOptions = builder.build();
        // With districts shown, the picker gets a third list and a third start index; otherwise
        // only two wheels are set.
        if (mIsShowDistrict) {
            mPvOptions.setPicker(mProvinceList, mCityList, mDistrictList);
            // Each start index comes from findRegionIndex, so an id that is not found starts its
            // wheel at 0.
            mPvOptions.setSelectOptions(findRegionIndex(mProvinceId, mProvinceList), findRegionIndex(mCityId, mCityRegionList),
                    findRegionIndex(mDistrictId, mDistrictRegionList));
        } else {
            mPvOptions.setPicker(mProvinceList, mCityList);
            mPvOptions.setSelectOptions(findRegionIndex(mProvinceId, mProvinceList), findRegionIndex(mCityId, mCityRegionList));
        }

        // The constructors call this, so creating the object displays the picker.
        mPvOptions.show();
    }

    /**
     * 从本地获取省市区信息
     */
    private void initReginData() {
        // Province, city and district tables come from RegionManager, with the latter two looked
        // up for the starting ids only.
        mProvinceList = RegionManager.getInstance().getProvinceList();
        mCityRegionList = RegionManager.getInstance().findCityByProvinceId(mProvinceId);
        mDistrictRegionList = RegionManager.getInstance().findDistrictByCityId(mCityId);

        // For each province, this loads its city names; for each city it resolves the id by name
        // and loads its district names. The work grows with the total number of districts. It
        // appends to the field lists, so it runs once per instance, from the constructor.
        for (int i = 0; i < mProvinceList.size(); i++) {// 遍历省份
            Region region = mProvinceList.get(i);
            ArrayList<String> cityList = RegionManager.getInstance().findCityNameByProvinceId(region.id);// 该省的城市列表（第二级）
            mCityList.add(cityList);

            ArrayList<ArrayList<String>> districtList = new ArrayList<>();// 该省的所有地区列表（第三极）

            for (String name : cityList) {// 遍历该省份的所有城市
                long cityId = RegionManager.getInstance().getCityIdByName(region.id, name);
                ArrayList<String> districtListInner = RegionManager.getInstance().findDistrictNameByCityId(cityId);// 该城市的所有地区列表

                districtList.add(districtListInner);
            }
            mDistrictList.add(districtList);
        }
    }


    /**
     * Linear search by id. It returns 0 when the id is absent or the list is empty, so the wheel
     * starts at its first item.
     */
    private int findRegionIndex(long id, ArrayList<Region> regionList) {
        for (int i = 0; i < regionList.size(); i++) {
            if (id == regionList.get(i).id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 滚动选择完后
     */
    public interface OnChangeListener {
        /**
         * disctrictId is -1 when no district was resolved.
         */
        void onChange(long provinceId, long cityId, long disctrictId);
    }
}
