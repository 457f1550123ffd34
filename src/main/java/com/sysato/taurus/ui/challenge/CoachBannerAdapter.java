package com.sysato.taurus.ui.challenge;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import unnamed.ImageLoader;

/**
 * Pictures by their urls as banner pages: the coach's photos, a product's top pictures.
 */
public class CoachBannerAdapter extends BannerImageAdapter<String> {

    public CoachBannerAdapter(List<String> photos) {
        super(photos);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String photo, int position, int size) {
        ImageLoader.loadDefault(holder.imageView, photo);
    }
}
