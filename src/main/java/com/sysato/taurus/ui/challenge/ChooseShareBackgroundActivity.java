/*
 * Lets the user pick a share background and sends the choice back to the caller. It shows 12
 * built-in images in a 3-column grid under a header with album and camera buttons. Tapping an
 * unmarked tile returns its resource id in EXTRA_SELECTED_RESOURCE_ID. Picking a photo returns a
 * File in EXTRA_SELECTED_LOCAL_FILE. Both paths set RESULT_OK and close the screen. The tile whose
 * id the caller passed in is marked as selected.
 */
package com.sysato.taurus.ui.challenge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.widget.GridSpacingItemDecoration;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ChooseBackgroundBinding;
import unnamed.DisplayUtils;
import unnamed.AppContext;
import unnamed.PhotoPicker;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ChooseShareBackgroundActivity extends TBaseActivity<ChooseBackgroundBinding, BaseViewModel> {

    /**
     * Integer extra, both as input (current selection) and as output (chosen image).
     */
    public static final String EXTRA_SELECTED_RESOURCE_ID = "extra_selected_resource_id";
    /**
     * Serializable File extra, returned only when a photo comes from the album or camera.
     */
    public static final String EXTRA_SELECTED_LOCAL_FILE = "extra_selected_local_file";

    private static final int SELECT_PIC_ID = 1;
    private MultiItemTypeAdapter<Integer> mAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private PhotoPicker.PictureCallback mImageHelper;
    /**
     * Holds -1 when the caller passed no selection. No resource id matches -1, so no tile is
     * marked.
     */
    private Integer mCurrentSelectedResourceId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_choose_share_backgroud;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();

        mCurrentSelectedResourceId = getIntent().getIntExtra(EXTRA_SELECTED_RESOURCE_ID, -1);

        List<Integer> resources = new ArrayList<>();
        resources.add(R.mipmap.share_bg_1);
        resources.add(R.mipmap.share_bg_2);
        resources.add(R.mipmap.share_bg_3);
        resources.add(R.mipmap.share_bg_4);
        resources.add(R.mipmap.share_bg_5);
        resources.add(R.mipmap.share_bg_6);
        resources.add(R.mipmap.share_bg_7);
        resources.add(R.mipmap.share_bg_8);
        resources.add(R.mipmap.share_bg_9);
        resources.add(R.mipmap.share_bg_10);
        resources.add(R.mipmap.share_bg_11);
        resources.add(R.mipmap.share_bg_12);

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The spacing is for 3 columns, matching the grid's span count.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(
                DisplayUtils.dp2px(this, 7), 3));

        mAdapter = new MultiItemTypeAdapter<>(this, resources);
        mAdapter.addItemViewDelegate(new ShareBackgroundImageDelegate());
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The wrapper puts the album and camera header before the images. Refreshes go through the
        // wrapper so its item positions include the header.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.header_choose_background, recyclerView, false);
        view.findViewById(R.id.ll_choose_album).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // false picks from the album and true takes a new photo.
                selectPicture(false);
            }
        });
        view.findViewById(R.id.ll_take_pic).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                selectPicture(true);
            }
        });
        mHeaderAndFooterWrapper.addHeaderView(view);

        // Zero durations and no change animation, so refreshing the marks redraws the tiles
        // directly without animating.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setRemoveDuration(0);
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        recyclerView.setAdapter(mHeaderAndFooterWrapper);

        // A null file is ignored and the screen stays open. Otherwise the file is returned as the
        // result.
        mImageHelper = new PhotoPicker.PictureCallback() {
            @Override
            public void onSuccess(File file, boolean isGif) {
                if (file == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECTED_LOCAL_FILE, file);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(int message) {
                // The error arrives as a string resource id, not as text.
                ToastTipsView.showToastError(message);
            }

            @Override
            public void dismiss() {
            }
        };
    }

    private void selectPicture(boolean takePhoto) {
        // The screen size is passed as the width and height for the picture request.
        Point point = DisplayUtils.getScreenSize(this);
        PhotoPicker.getInstance().getPicture(this, mImageHelper, takePhoto, point.x, point.y, false);
    }

    /**
     * The only delegate, and it accepts every item, so all tiles use the same layout.
     */
    class ShareBackgroundImageDelegate implements ItemViewDelegate<Integer> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_iamge;
        }

        @Override
        public boolean isForViewType(Integer item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, final Integer item, int position) {
            ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
            // Each image is center-cropped and given 4dp rounded corners.
            MultiTransformation cornerTransform = new MultiTransformation<Bitmap>(new CenterCrop(),
                    new RoundedCorners(DisplayUtils.dp2px(AppContext.getContext(), 4)));
            Glide.with(imageView).load(item).apply(RequestOptions.bitmapTransform(cornerTransform)).into(imageView);
            final View selectedView = holder.getView(R.id.v_selected);

            // Only the tile equal to the current selection shows the selected overlay.
            if (mCurrentSelectedResourceId != null && mCurrentSelectedResourceId.equals(item)) {
                selectedView.setVisibility(View.VISIBLE);
            } else {
                selectedView.setVisibility(View.GONE);
            }

            imageView.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick() {
                    // Tapping the tile that is already selected does nothing and the screen stays
                    // open.
                    if (mCurrentSelectedResourceId != null && mCurrentSelectedResourceId.equals(item)) {
                        return;
                    }
                    mCurrentSelectedResourceId = item;
                    selectedView.setVisibility(View.VISIBLE);
                    mHeaderAndFooterWrapper.notifyDataSetChanged();

                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_SELECTED_RESOURCE_ID, item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
