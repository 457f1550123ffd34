/*
 * Fragment that supplies only the fragment_tab_video layout and a binding variable id of 1 to the
 * shared base fragment, with no logic of its own.
 */
package com.sysato.taurus.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseFragment;

import unnamed.VideoBinding;

public class VideoFragment extends TBaseFragment<VideoBinding, BaseViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_video;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

}
