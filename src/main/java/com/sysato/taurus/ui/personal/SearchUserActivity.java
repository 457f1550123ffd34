/*
 * User search screen. Pressing the keyboard's search action records a tracking event and trims the
 * text. Empty text shows a toast; otherwise the keyboard is hidden and viewModel.loadData runs
 * with the key. A watcher shows the clear button only for non-empty text and cuts input over 100
 * units as measured by StringUtils2.strLength. The view model's empty event toggles the empty
 * view. A "refresh_follow_status" router event rewrites the follow status of the current result in
 * place.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.ObservableField;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.SearchUserInfo;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;

import unnamed.BuriedPointTracker;
import unnamed.KeyboardUtils;
import unnamed.ListBindingBase;
import unnamed.RouterFacade;
import unnamed.SearchUserViewModel;
import unnamed.StringTruncator;
import unnamed.StringUtils2;

/**
 * 搜索用户
 */
public class SearchUserActivity extends BaseActivity<ListBindingBase, SearchUserViewModel> {

    /**
     * Measured with StringUtils2.strLength, not String.length.
     */
    private static final int SEARCH_INPUT_MAX_LIMIT = 100;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_user;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public String pageName() {
        return "search_user";
    }

    @Override
    public void initData() {
        super.initData();

        KeyboardUtils.fouceOnEditView(this, binding.searchEdit);
        // Returns true only for the search action, which consumes it. Other actions return false
        // and keep their default handling.
        binding.searchEdit.setOnEditorActionListener((view, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                BuriedPointTracker.buriedPoint("search_user", "click", map -> {
                    map.put("element_name", "user_search_button");
                    return null;
                });
                // Trimming makes whitespace-only input count as empty.
                String key = binding.searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showToast(2132019579);
                } else {
                    KeyboardUtils.hideOnEditView(this, binding.searchEdit);
                    viewModel.loadData(key);
                }
                return true;
            }
            return false;
        });
        binding.clearButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                binding.searchEdit.setText("");
                // The field is refocused only when the keyboard is already showing, and the shown
                // results are cleared.
                if (KeyboardUtils.isInputShow(SearchUserActivity.this)) {
                    KeyboardUtils.fouceOnEditView(SearchUserActivity.this, binding.searchEdit);
                }
                viewModel.clearData();
            }
        });
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchKey = editable.toString();
                // The clear button is visible exactly when the text is non-empty.
                binding.clearButton.setVisibility(TextUtils.isEmpty(searchKey) ? View.GONE : View.VISIBLE);
                int length = StringUtils2.strLength(searchKey);
                // Over the limit, the text is cut once to the longest start of at most 100, then
                // the cursor moves to the end.
                if (length > SEARCH_INPUT_MAX_LIMIT) {
                    CharSequence sequence = StringTruncator.limitChar(searchKey, SEARCH_INPUT_MAX_LIMIT, "");
                    // setText re-enters this watcher with the cut text. The recursion stops once
                    // strLength is no longer over 100.
                    binding.searchEdit.setText(sequence);
                    binding.searchEdit.setSelection(sequence.length());
                }
            }
        });
        viewModel.getIsEmptyEvent().observe(this, isEmpty -> {
            binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        });
        // The event carries the new follow status as a String. If there is no field or no current
        // result, it is ignored.
        RouterFacade.get("refresh_follow_status", String.class).observe(this, followStatus -> {
            ObservableField<SearchUserInfo> observableField = viewModel.getSearchUserInfo();
            if (observableField != null) {
                SearchUserInfo searchUserInfo = observableField.get();
                if (searchUserInfo != null) {
                    searchUserInfo.followStatus = followStatus;
                    // The field is changed in place and set() is not called, so notifyChange is
                    // what makes bound views refresh.
                    observableField.notifyChange();
                }
            }
        });
    }
}
