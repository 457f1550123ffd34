/*
 * Abstract base for a fragment that shows tabbed pages using the fragment_base_pager layout.
 * Subclasses supply the page fragments, tab titles, and plain and checked tab icons through the
 * four abstract methods. The protected lists and adapter hold per-page state for subclasses.
 * requestUnReadMsgCount asks DataManager for the unread message count and toggles a notify marker
 * on the last tab.
 */
package com.sysato.taurus.ui.base;

import unnamed.FragmentListPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sysato.mvvm.base.BaseLazyFragment;
import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.widget.HomeTabView;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.HomeViewGroupBinding;

public abstract class BasePagerFragment
        extends BaseLazyFragment<HomeViewGroupBinding, BaseViewModel> {
    protected List<Fragment> mFragments;
    protected List<String> mTabTitle;
    protected List<Integer> mTabIcons;
    protected List<Integer> mTabIconsChecked;
    protected List<HomeTabView> mTabHomeViews;
    protected FragmentListPagerAdapter mPagerAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_base_pager;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    protected abstract List<Fragment> pagerFragment();

    protected abstract List<String> pagerTabTitle();

    protected abstract List<Integer> pagerTabIcons();

    protected abstract List<Integer> pagerTabIconsChecked();

    protected void requestUnReadMsgCount() {
        DataManager.getInstance().getUnReadMsg(new ApiCallback<Integer>(viewModel) {
            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public void onSuccess(Integer count) {
                // The marker always targets the last tab: with 4 tabs the index is 3.
                int tabIndex = binding.tabLayout.getTabCount() - 1;
                HomeTabView tabView = (HomeTabView) binding.tabLayout.getTabAt(tabIndex).getCustomView();
                if (tabView != null) {
                    // Any count above zero shows the marker, and zero hides it.
                    tabView.showNotify(count > 0);
                }
            }
        });
    }

}
