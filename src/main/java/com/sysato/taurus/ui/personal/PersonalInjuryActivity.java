/*
 * Edits the user's list of injuries. initData takes the cached personal info, closing the screen
 * when there is none, and strips the NONE marker. getInjuryType then fetches the available types,
 * marks those already in the profile, and shows them in a vertical list whose selection callback
 * keeps mInjuryTypeEnums in step and enables the right button. The right-button handler set in
 * onCreate sends the selection as INJURY_INFO, using NONE when nothing is chosen. On success it
 * stores the list in the cached info, sets RESULT_OK and closes; a fetch error also closes the
 * screen.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import unnamed.UserInfoManager;
import com.sysato.taurus.entity.InjuryType;
import com.sysato.taurus.entity.InjuryTypeEnum;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus.ui.login.InjuryAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityPersonalInjuryBinding;
import unnamed.ApiCallback;
import unnamed.CollectionUtils;

public class PersonalInjuryActivity extends TBaseActivity<ActivityPersonalInjuryBinding, BaseViewModel> {

    /**
     * Working selection sent on save, seeded with the stored types that also appear in the fetched
     * list.
     */
    private ArrayList<InjuryTypeEnum> mInjuryTypeEnums;
    private PersonalInfo mPersonalInfo;

    private InjuryAdapter mInjuryAdapter;

    @Override
    public void initData() {
        mPersonalInfo = UserInfoManager.getInstance().getPersonalInfo();

        if (mPersonalInfo == null) {
            finish();
            return;
        }

        // A null or empty list is replaced by a new list so the remove call and the later loops
        // can run. This assigns to the shared cached object.
        if (CollectionUtils.isEmpty(mPersonalInfo.injuryInfo)) {
            mPersonalInfo.injuryInfo = new ArrayList<>();
        }
        // NONE is what the save path writes for "no injuries". Removing it here keeps it out of
        // the preselection.
        mPersonalInfo.injuryInfo.remove(InjuryTypeEnum.NONE);

        mInjuryTypeEnums = new ArrayList<>();
        getInjuryType();
    }

    private void getInjuryType() {
        DataManager.getInstance().getInjuryType(new ApiCallback<List<InjuryType>>(viewModel) {
            @Override
            public void onSuccess(List<InjuryType> data) {

                // Only the list returned by InjuryType.fiterNone is shown and matched against the
                // profile.
                List<InjuryType> injuryTypes = InjuryType.fiterNone(data);

                // Each item's choice flag is reset, then set for every stored enum it equals. For
                // example, a stored list holding one type marks that item and adds its enum to
                // mInjuryTypeEnums.
                for (InjuryType injuryType : injuryTypes) {
                    injuryType.setChoice(false);
                    for (InjuryTypeEnum injuryTypeEnum : mPersonalInfo.injuryInfo) {
                        if (injuryType.injuryType == injuryTypeEnum) {
                            injuryType.setChoice(true);
                            mInjuryTypeEnums.add(injuryType.injuryType);
                        }
                    }
                }

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PersonalInjuryActivity.this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                binding.injuryList.setLayoutManager(linearLayoutManager);

                mInjuryAdapter = new InjuryAdapter(PersonalInjuryActivity.this, injuryTypes, true);
                binding.injuryList.setAdapter(mInjuryAdapter);
                // Reads the item's choice flag after the tap to decide whether to add or remove
                // its enum from the working selection.
                mInjuryAdapter.setOnItemSelect(new InjuryAdapter.OnItemSelectListener() {
                    @Override
                    public void onSelect(int position, InjuryType injuryType) {
                        if (injuryType.isChoice()) {
                            mInjuryTypeEnums.add(injuryType.injuryType);
                        } else {
                            mInjuryTypeEnums.remove(injuryType.injuryType);
                        }
                        // Enabled on any tap, even if the selection ends up back where it started.
                        getRightButton().setEnabled(true);
                    }
                });
            }

            @Override
            public void onError(String code, String message) {
                // Without the type list there is nothing to edit, so the screen closes.
                PersonalInjuryActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getRightButton().setEnabled(false);

        setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the selection so adding NONE does not alter the working list. The copy is
                // both the value sent and the list stored on success.
                ArrayList<InjuryTypeEnum> injuryTypeEnums = new ArrayList<>(mInjuryTypeEnums);
                if (CollectionUtils.isEmpty(injuryTypeEnums)) {
                    injuryTypeEnums.add(InjuryTypeEnum.NONE);
                }

                ArrayList<HashMap> body = new ArrayList<>();
                HashMap hashMap = new HashMap();
                hashMap.put("field", "INJURY_INFO");
                hashMap.put("value", injuryTypeEnums);
                body.add(hashMap);

                DataManager.getInstance().updateUserProfile(body, new ApiCallback<Void>(viewModel) {
                    @Override
                    public void onSuccess(Void data) {
                        // Re-reads the cached info and assigns the same list that was sent to the
                        // server.
                        PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
                        personalInfo.injuryInfo = injuryTypeEnums;
                        UserInfoManager.getInstance().setPersonalInfo(personalInfo);
                        // RESULT_OK tells the starting screen that the injury list changed.
                        setResult(RESULT_OK);
                        PersonalInjuryActivity.this.finish();
                    }
                });
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_personal_injury;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

}
