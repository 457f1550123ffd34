/*
 * Full-screen pager that shows a list of images, one ImageDetailFragment per item, with a position
 * counter when there is more than one image. Callers use either startActivity overload, which
 * stores an optional delete listener in the static sListener and passes the items and start index
 * as extras. initData reads them back, clamps the index and builds the pager. The static listener
 * ties the caller to this screen: if set, extra views are shown, a click calls it and finishes,
 * and onDestroy clears it.
 */
package com.sysato.taurus.ui.presale.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityImageDetailBinding;
import unnamed.CollectionUtils;

public class ImageDetailActivity extends BaseActivity<ActivityImageDetailBinding, BaseViewModel> {
    public static final String EXTRA_ITEM_LIST = "extra_item_list";
    /**
     * Set by startActivity before the launch and cleared in onDestroy; being static, a second
     * launch replaces the listener of any screen still open.
     */
    public static ImageDeleteListener sListener = null;
    /**
     * Image count for the counter text; set only when there are at least two images.
     */
    private int mMaxImageSize;

    /**
     * Wraps each URL in an ImageDetailItem with no other data and opens at the first image.
     */
    public static void startActivity(Context context, ArrayList<String> list, ImageDeleteListener listener) {
        ArrayList<ImageDetailItem> arrayList = new ArrayList<>();
        Iterator<String> it2 = list.iterator();
        while (it2.hasNext()) {
            arrayList.add(new ImageDetailItem(it2.next(), null, 0, 0));
        }
        startActivity(context, arrayList, 0, listener);
    }

    public static void startActivity(Context context, ArrayList<ImageDetailItem> list, int i, ImageDeleteListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, ImageDetailActivity.class);
        // The ArrayList goes in as a Serializable extra and is read back with getSerializableExtra
        // in initData.
        intent.putExtra(EXTRA_ITEM_LIST, list);
        intent.putExtra("KeyExtrasData", i);
        context.startActivity(intent);
    }

    @Override
    public void initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    public void initStatusMode() {
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void initData() {
        ArrayList serializableExtra = null;
        if (getIntent().hasExtra(EXTRA_ITEM_LIST)) {
            serializableExtra = (ArrayList) getIntent().getSerializableExtra(EXTRA_ITEM_LIST);
        }
        int intExtra = getIntent().getIntExtra("KeyExtrasData", 0);
        // Neither starter here sets userIconDetail, so it is false unless a caller adds it; the
        // value goes to every fragment.
        boolean booleanExtra = getIntent().getBooleanExtra("userIconDetail", false);
        // A missing or empty list leaves nothing to page through, so the screen closes.
        if (CollectionUtils.isEmpty(serializableExtra)) {
            finish();
            return;
        }
        // Keeps the start index usable: with 3 items, a requested index of 5 becomes 0 and -2
        // becomes 0.
        int i = intExtra > serializableExtra.size() ? 0 : intExtra;
        if (i < 0) {
            i = 0;
        }
        // Both view changes apply only when a delete listener was passed in.
        if (sListener != null) {
            binding.c.setImageResource(R.mipmap.icon_nav_close);
            binding.e.setVisibility(View.VISIBLE);
        }
        List<Fragment> arrayList = new ArrayList<>();
        int size = serializableExtra.size();
        Iterator it2 = serializableExtra.iterator();
        while (it2.hasNext()) {
            arrayList.add(ImageDetailFragment.Companion.newInstance((ImageDetailItem) it2.next(), booleanExtra));
        }
        // All fragments are built up front and the adapter hands out the same instances by
        // position.
        binding.g_3.setAdapter(new ImageDetailPagerAdapter(this, arrayList));
        binding.g_3.setCurrentItem(i);
        binding.g_3.setOffscreenPageLimit(1);
        // This callback is registered after setCurrentItem, so the starting page's counter comes
        // from the explicit call further down.
        binding.g_3.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                selectorIndicator(i);
            }
        });
        if (size > 1) {
            this.mMaxImageSize = size;
            binding.d.setVisibility(View.VISIBLE);
            selectorIndicator(i);
        }
    }

    private void selectorIndicator(int i) {
        // Shows a 1-based position: page index 2 of 5 images reads as 3 of 5.
        binding.d.setText(getString(R.string.image_index_total, new Object[]{Integer.valueOf(i + 1), Integer.valueOf(this.mMaxImageSize)}));
    }

    public static class ImageDetailPagerAdapter extends FragmentStateAdapter {
        private final List<Fragment> fragments;

        public ImageDetailPagerAdapter(FragmentActivity activity, List<Fragment> fragments) {
            super(activity);
            this.fragments = fragments;
        }

        @Override
        public Fragment createFragment(int i) {
            return fragments.get(i);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    @Override
    public void initViewObservable() {
        binding.e.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (sListener != null) {
                    sListener.deleteImage();
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sListener = null;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_image_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    public interface ImageDeleteListener {
        void deleteImage();
    }
}
