/*
 * Lets the user say whether they have injuries and, if so, pick them from a list. The picks build
 * PersonalInfo.injuryInfo, which BodyInjuryViewModel then submits. initData reads the profile and
 * the injury types from the intent and fills the RecyclerView. initViewObservable then wires the
 * checkbox and item callbacks, so it relies on mInjuryAdapter already existing. The checkbox state
 * decides whether the list is shown and whether Next needs a selection.
 */
package com.sysato.taurus.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.entity.InjuryType;
import com.sysato.taurus.entity.PersonalInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityBodyInjuryBinding;

public class BodyInjuryActivity extends TBaseActivity<ActivityBodyInjuryBinding, BodyInjuryViewModel> {
    /**
     * Tracks the injury checkbox; it is toggled only by updateTag and starts false.
     */
    private boolean mIsCheck = false;
    private InjuryAdapter mInjuryAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_body_injury;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        viewModel.personalInfo = (PersonalInfo) intent.getSerializableExtra("KeyExtras");
        // Replaces whatever injury list arrived with an empty one, so selections always start
        // fresh and the add/remove calls below never hit null.
        viewModel.personalInfo.injuryInfo = new ArrayList<>();
        mIsCheck = false;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvInjury.setLayoutManager(layoutManager);

        @SuppressWarnings("unchecked") List<InjuryType> listTypes = (List<InjuryType>) intent.getSerializableExtra("KeyExtrasData");
        mInjuryAdapter = new InjuryAdapter(this, listTypes);
        binding.rvInjury.setAdapter(mInjuryAdapter);
    }

    @Override
    public void initViewObservable() {
        binding.ivCheck.setOnClickListener(v -> updateTag());

        // Keeps injuryInfo in step with the adapter: a chosen item adds its injuryType and an
        // unchosen one removes it. Next is enabled only while the adapter reports at least one
        // choice.
        mInjuryAdapter.setOnItemSelect((position, injuryType) -> {
            if (injuryType.isChoice()) {
                viewModel.personalInfo.injuryInfo.add(injuryType.injuryType);
            } else {
                viewModel.personalInfo.injuryInfo.remove(injuryType.injuryType);
            }
            binding.btnNext.setEnabled(mInjuryAdapter.hasChoice());
            binding.btnNext.setTextColor(mInjuryAdapter.hasChoice() ? getResources().getColor(R.color.white) : getResources().getColor(R.color.fc_999999));
        });
    }

    private void updateTag() {
        mIsCheck = !mIsCheck;
        binding.ivCheck.setBackgroundResource(mIsCheck ? R.mipmap.checkbox_on : R.mipmap.checkbox_off);
        binding.rvInjury.setVisibility(mIsCheck ? View.VISIBLE : View.GONE);

        // without the injury list the user may go on; with it, at least one entry must be chosen
        boolean enable = !mIsCheck || mInjuryAdapter.hasChoice();
        binding.btnNext.setEnabled(enable);
        binding.btnNext.setTextColor(enable ? getResources().getColor(R.color.white) : getResources().getColor(R.color.fc_999999));

        // Unticking drops every collected injury, so BodyInjuryViewModel.next then sends the
        // single NONE entry instead.
        if (!mIsCheck) {
            viewModel.personalInfo.injuryInfo.clear();
        }
    }
}
