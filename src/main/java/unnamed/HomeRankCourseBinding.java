/*
 * Abstract data binding for the rank course card layout. It exposes five views as final fields and
 * holds one HomeRankCourseInfo variable, which a subclass assigns through setHomeRankCourseInfo.
 * Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.main_rank_course_card_view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeRankCourseInfo;
import com.sysato.taurus_common.widget.NoneHandleRecyclerView;

public abstract class HomeRankCourseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mIconImage;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final ImageView mBadgeImage;
    @NonNull
    public final NoneHandleRecyclerView mRecyclerView;
    @NonNull
    public final RelativeLayout mRootLayout;

    /**
     * Protected, so only a subclass writes it, from setHomeRankCourseInfo. The getter returns it
     * as is and may return null before any value is set.
     */
    protected HomeRankCourseInfo mHomeRankCourseInfo;

    protected HomeRankCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView mIconImage, TextView mTitleText, ImageView mBadgeImage,
        NoneHandleRecyclerView mRecyclerView, RelativeLayout mRootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIconImage = mIconImage;
        this.mTitleText = mTitleText;
        this.mBadgeImage = mBadgeImage;
        this.mRecyclerView = mRecyclerView;
        this.mRootLayout = mRootLayout;
    }

    /**
     * Left abstract so the concrete binding can store the value and schedule its own rebind; a
     * null argument is allowed.
     */
    public abstract void setHomeRankCourseInfo(@Nullable HomeRankCourseInfo homeRankCourseInfo);

    @Nullable
    public HomeRankCourseInfo getHomeRankCourseInfo() {
        return mHomeRankCourseInfo;
    }

    @NonNull
    public static HomeRankCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's root and attachToRoot straight through, so attaching follows
        // LayoutInflater's usual rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeRankCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeRankCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeRankCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeRankCourseBinding>inflateInternal(inflater, R.layout.main_rank_course_card_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeRankCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the card is never attached here
        // and the caller adds the returned root itself.
        return ViewDataBinding.<HomeRankCourseBinding>inflateInternal(inflater, R.layout.main_rank_course_card_view, null, false, component);
    }

    @Deprecated
    @NonNull
    public static HomeRankCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from the card layout named above.
        return (HomeRankCourseBinding)bind(component, view, R.layout.main_rank_course_card_view);
    }
}
