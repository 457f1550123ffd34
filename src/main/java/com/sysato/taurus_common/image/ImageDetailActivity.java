/*
 * Full-screen image viewer. The static startActivity overloads keep an optional delete callback in
 * a static field and pass an ImageDetailItem list and a start index as Intent extras. initData
 * reads them, builds one fragment per item into a ViewPager2, and shows a position indicator when
 * there are two or more images. With a callback set, the delete button is shown, and tapping it
 * calls the callback and closes the screen. onDestroy clears the static callback.
 */
package com.sysato.taurus_common.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.R;
import unnamed.SafeClickListener2;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityImageDetailBinding;
import unnamed.BR;
import unnamed.CollectionUtils;
import unnamed.StatusBarUtils;

public class ImageDetailActivity extends BaseActivity<ActivityImageDetailBinding, BaseViewModel> {
    /**
     * Total image count used by the indicator text; set only when the list has two or more items.
     */
    private int mMaxImageSize;

    /**
     * Set by startActivity before the Intent is sent, because an Intent extra cannot carry this
     * interface; read in initData and the delete click, and cleared in onDestroy.
     */
    private static DeleteListener sListener;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_image_detail;
    }

    @Override
    public int initVariableId() {
        return BR.model;
    }

    @Override
    public void initStatusMode() {
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null);
    }

    public static final String EXTRA_ITEM_LIST = "extra_item_list";

    @Override
    public void initData() {
        ArrayList<ImageDetailItem> list = null;
        if (getIntent().hasExtra(EXTRA_ITEM_LIST)) {
            list = (ArrayList<ImageDetailItem>) getIntent().getSerializableExtra(EXTRA_ITEM_LIST);
        }
        int index = getIntent().getIntExtra("KeyExtrasData", 0);
        boolean userIconDetail = getIntent().getBooleanExtra("userIconDetail", false);
        // With no items there is nothing to show, so the screen closes at once.
        if (CollectionUtils.isEmpty(list)) {
            finish();
            return;
        }
        // An out-of-range index, such as 5 for a 3-item list, falls back to the first image.
        if (index >= list.size() || index < 0) {
            index = 0;
        }
        // A delete callback changes the close icon and reveals the delete button.
        if (sListener != null) {
            binding.ivClose.setImageResource(R.mipmap.icon_nav_close);
            binding.btnDelete.setVisibility(View.VISIBLE);
        }
        List<Fragment> fragments = new ArrayList<>();
        int size = list.size();
        for (ImageDetailItem entity : list) {
            fragments.add(ImageDetailFragment.Companion.newInstance(entity, userIconDetail));
        }
        binding.viewPager.setAdapter(new ImageListAdapter(this, fragments));
        binding.viewPager.setCurrentItem(index);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectorIndicator(position);
            }
        });
        // With a single image the indicator is not made visible here and mMaxImageSize stays 0.
        if (size > 1) {
            mMaxImageSize = size;
            binding.ivIndicator.setVisibility(View.VISIBLE);
            // Sets the text for the starting page; for example, index 2 of 5 shows position 3 of
            // 5.
            selectorIndicator(index);
        }
    }

    /**
     * Serves the prebuilt fragments by position, so createFragment returns the same instance each
     * time a position is requested.
     */
    public static class ImageListAdapter extends FragmentStateAdapter {
        private final List<Fragment> fragments;

        public ImageListAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    private void selectorIndicator(int position) {
        // Shows a 1-based position: page 0 of 4 images formats image_index_total with 1 and 4.
        binding.ivIndicator.setText(getString(R.string.image_index_total, position + 1, mMaxImageSize));
    }

    @Override
    public void initViewObservable() {
        binding.btnDelete.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                // Calls the callback before finishing; with no callback the tap only closes the
                // screen.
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
        // Drops the static reference so the callback and whatever it holds are not kept after this
        // screen is gone.
        sListener = null;
    }
    /**
     * 显示图片列表
     */
    public static void startActivity(Context context, ArrayList<String> images, DeleteListener deleteListener) {
        // Wraps each path in an ImageDetailItem with the other fields null or 0, and opens at the
        // first image.
        ArrayList<ImageDetailItem> list = new ArrayList<>();
        for (String image : images) {
            list.add(new ImageDetailItem(image, null, 0, 0));
        }
        startActivity(context, list, 0, deleteListener);
    }

    /**
     * 显示图片
     *
     * @param index   初始图片索引
     */
    public static void startActivity(Context context, ArrayList<ImageDetailItem> items, int index, DeleteListener deleteListener) {
        // Stored before the launch because the new Activity reads it in initData.
        sListener = deleteListener;
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra(EXTRA_ITEM_LIST, items);
        intent.putExtra("KeyExtrasData", index);
        context.startActivity(intent);
    }

    public interface DeleteListener {
        void deleteImage();
    }
}
