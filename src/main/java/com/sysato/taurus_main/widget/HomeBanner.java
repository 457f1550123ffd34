/*
 * A banner of HomeCard pages whose adapter, page listener and saved position all come from a
 * HomeBannerFactory. setBannerAdapter stores the factory. On the first call only, it also wires
 * the factory's listener, adapter, lifecycle observer and a rectangle indicator. Each time the
 * view is attached, onAttachedToWindow uses the stored factory to jump back to the saved page.
 */
package com.sysato.taurus_main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus_main.datasource.data.banner.HomeBannerFactory;
import com.sysato.taurus_main.datasource.entity.HomeCard;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class HomeBanner extends Banner<HomeCard, BannerImageAdapter<HomeCard>> {

    public HomeBannerFactory homeBannerFactory;

    public HomeBanner(Context context) {
        super(context);
    }

    public HomeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final HomeBannerFactory getMHomeBannerFactory() {
        return homeBannerFactory;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restore the previously selected banner page
        HomeBannerFactory homeBannerFactory = this.homeBannerFactory;
        // This is skipped when no factory is set or the pager is fake-dragging. The saved position
        // is passed plus one, with animation off, so the page jumps without scrolling.
        if (homeBannerFactory != null && !getViewPager2().isFakeDragging()) {
            setCurrentItem(homeBannerFactory.getMSelectedBannerPosition() + 1, false);
        }
    }

    public final void setBannerAdapter(LifecycleOwner owner, HomeBannerFactory homeBannerFactory) {
        Intrinsics.checkNotNullParameter(homeBannerFactory, "homeBannerFactory");
        // The factory is replaced on every call, but the adapter check below keeps the first
        // adapter and listener. A later factory therefore only affects the position restore.
        this.homeBannerFactory = homeBannerFactory;
        if (getAdapter() == null) {
            addOnPageChangeListener(homeBannerFactory.getMBannerPageListener());
            setAdapter(homeBannerFactory.getMBannerAdapter())
                    .addBannerLifecycleObserver(owner)
                    .setIndicator(new RectangleIndicator(getContext()));
        }
    }

    public final void setMHomeBannerFactory(HomeBannerFactory homeBannerFactory) {
        this.homeBannerFactory = homeBannerFactory;
    }
}
