package com.sysato.taurus.ui.presale.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.sysato.taurus.entity.ProductInfo;

import java.util.List;

import unnamed.ImageLoader;

/**
 * The pre-sale products as pager pages, one page a product showing its cover.
 */
public class ProductIndicatorAdapter extends PagerAdapter {

    private final Context context;
    private final List<ProductInfo> products;

    public ProductIndicatorAdapter(Context context, List<ProductInfo> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadDefault(cover, products.get(position).cover);
        container.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return cover;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
