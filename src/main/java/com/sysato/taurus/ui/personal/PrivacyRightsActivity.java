/*
 * Privacy and permission settings screen. initData starts the view model's loading and gives four
 * switch rows description text. In each description the part from a fixed agreement string to the
 * end is shown in bold and in one colour. generateSpan looks up where that agreement string first
 * appears in the description. Both spans run from that position to the end of the text, so
 * anything after the agreement is styled too. Example: a 20-char description with the agreement at
 * index 12 styles indices 12 to 19. The agreement string must occur in the description; otherwise
 * indexOf gives -1 and setSpan rejects the range.
 */
package com.sysato.taurus.ui.personal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseActivity;

import unnamed.ActivityPrivacyRightsBinding;
import unnamed.PrivacySettingViewModel;

/**
 * 隐私与权限设置
 */
public class PrivacyRightsActivity extends BaseActivity<ActivityPrivacyRightsBinding, PrivacySettingViewModel> {

    private SpannableStringBuilder generateSpan(@StringRes int srcId) {
        String agreement = getString(2132018162);
        String fullDesc = getString(srcId);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(fullDesc);
        int start = fullDesc.indexOf(agreement);
        stringBuilder.setSpan(
                new StyleSpan(Typeface.BOLD),
                start,
                fullDesc.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        stringBuilder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, 2131099751)),
                start,
                fullDesc.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return stringBuilder;

    }

    @Override
    public int initContentView(Bundle var1) {
        return R.layout.activity_privacy_rights;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public String pageName() {
        return "privacy_setting";
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.initData();

        binding.fourthSwitch.setTvSwitchDesc(generateSpan(2132019415));
        binding.sixthSwitch.setTvSwitchDesc(generateSpan(2132019405));
        binding.thirdSwitch.setTvSwitchDesc(generateSpan(2132017523));
        binding.eleventhSwitch.setTvSwitchDesc(generateSpan(2132019610));
    }

}
