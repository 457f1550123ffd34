/*
 * Fragment with no logic of its own: it gives BaseFragment the layout resource to inflate and the
 * data-binding variable id for its view model. The view model is the plain BaseViewModel.
 */
package com.sysato.taurus_main.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sysato.taurus_base.base.BaseFragment;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_main.R$layout;

import unnamed.BR;
import unnamed.FragmentCourseBinding;

public final class CourseFragment extends BaseFragment<FragmentCourseBinding, BaseViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R$layout.fragment_course;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
