/*
 * Lets the user edit height and weight with two scale rulers and saves both to the profile
 * service. initData reads the cached personal info, seeds each ruler and its label, and wires each
 * ruler's change listener to update the selected value, its label and the right button's enabled
 * state through updateFinishState. onCreate disables that button and installs its click handler.
 * The handler posts both values as HEIGHT and WEIGHT field/value pairs; on success it writes them
 * into the cached info, passes them to the device helper and closes the screen.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import unnamed.DeviceConnectHelper;
import com.sysato.taurus.data.DataManager;
import unnamed.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.widget.DecimalScaleRulerView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityEditBodyBinding;
import unnamed.ApiCallback;

public class PersonalBodyInfoActivity extends TBaseActivity<ActivityEditBodyBinding, BaseViewModel> {

    /**
     * Cached profile object whose height and weight keep the last saved values until a save
     * succeeds; updateFinishState compares the ruler values against them.
     */
    private PersonalInfo mUserPageInfo;

    /**
     * Ruler bounds passed to initViewParam as minimum and maximum.
     */
    private static final float MAX_WEIGHT = 200, MIN_WEIGHT = 10;
    private static final float MAX_HEIGHT = 240, MIN_HEIGHT = 80;

    /**
     * Current ruler value and the value sent on save; starts at the stored height, or 170 when
     * none is stored.
     */
    private double mSelectHeight;

    private double mSelectWeight;

    @Override
    public void initData() {
        mUserPageInfo = UserInfoManager.getInstance().getPersonalInfo();
        // A stored value of zero or less counts as unset, so the ruler opens at 170 for height or
        // 65 for weight.
        mSelectHeight = mUserPageInfo.height <= 0 ? 170 : mUserPageInfo.height;
        mSelectWeight = mUserPageInfo.weight <= 0 ? 65 : mUserPageInfo.weight;

        binding.heightValue.setText(String.format(getString(R.string.user_heigth_no_unit), mSelectHeight));
        binding.heightRuler.initViewParam((float) mSelectHeight, MIN_HEIGHT, MAX_HEIGHT, 10);

        binding.weightRuler.initViewParam((float) mSelectWeight, MIN_WEIGHT, MAX_WEIGHT, 1);
        binding.weightValue.setText(String.format(getString(R.string.user_weight_point_no_unit), mSelectWeight));
        // Each ruler move stores the float into the double field, reformats the label from the
        // same float and recomputes the button state.
        binding.heightRuler.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mSelectHeight = value;
                binding.heightValue.setText(String.format(getString(R.string.user_heigth_no_unit), value));
                updateFinishState();
            }
        });

        binding.weightRuler.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mSelectWeight = value;
                binding.weightValue.setText(String.format(getString(R.string.user_weight_point_no_unit), value));
                updateFinishState();
            }
        });
    }

    /**
     * Enables the right button when the profile has no saved body data or either selection differs
     * from it. Both sides are cast to float because the rulers report floats: stored 65.3 against
     * a selected 65.3f is unequal as doubles but equal as floats, so an unchanged value does not
     * enable saving.
     */
    private void updateFinishState() {
        Button btnFinish = getRightButton();
        // With no saved height or weight, any choice counts as a change, including the 170/65
        // defaults.
        if (mUserPageInfo.height <= 0 || mUserPageInfo.weight <= 0) {
            btnFinish.setEnabled(true);
        } else if ((float) mUserPageInfo.height != (float) mSelectHeight
                || (float) mUserPageInfo.weight != (float) mSelectWeight) {
            btnFinish.setEnabled(true);
        } else {
            btnFinish.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts disabled; it is enabled only from updateFinishState, which runs only on ruler
        // changes.
        getRightButton().setEnabled(false);

        setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request body is a list of maps, each holding a "field" name and its "value".
                ArrayList<HashMap> body = new ArrayList<>();
                HashMap hashMap = new HashMap();
                hashMap.put("field", "HEIGHT");
                hashMap.put("value", mSelectHeight);

                HashMap hashMap1 = new HashMap();
                hashMap1.put("field", "WEIGHT");
                hashMap1.put("value", mSelectWeight);
                body.add(hashMap);
                body.add(hashMap1);

                DataManager.getInstance().updateUserProfile(body, new ApiCallback<Void>(viewModel) {

                    @Override
                    public void onSuccess(Void data) {
                        // The cache is updated only after the server accepts, so a failed request
                        // leaves the comparison baseline unchanged.
                        mUserPageInfo.weight = mSelectWeight;
                        mUserPageInfo.height = mSelectHeight;
                        UserInfoManager.getInstance().setPersonalInfo(mUserPageInfo);
                        // Pushes the new height and weight to the device helper, with its other
                        // arguments null or 0L.
                        DeviceConnectHelper.getInstance().updateUserInfoIfNeed(mSelectHeight, mSelectWeight, null, null, 0L, null);
                        PersonalBodyInfoActivity.this.finish();
                    }
                });
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_body;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

}
