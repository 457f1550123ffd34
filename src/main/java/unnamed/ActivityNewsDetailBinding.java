package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_news_detail, written as the data-binding compiler writes it,
 * with the views that NewsDetailActivity reaches and the variables it is given; the view model arrives
 * under the id the screen passes (1) and the back icon closes the screen through it; the news title shows above the body.
 */
public class ActivityNewsDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.back_icon, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.ObservableScrollView scrollView;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.webkit.WebView webView;

    @NonNull
    public final com.sysato.virgo.widgets.LoadingView loadingView;

    @NonNull
    public final android.widget.FrameLayout titleBar;

    @NonNull
    public final android.widget.ImageView backIcon;

    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected com.sysato.taurus.entity.TaurusNews mNewsInfo;

    @Nullable
    protected com.sysato.taurus.ui.presale.news.NewsDetailViewModel mViewModel;

    private long mDirtyFlags = -1;

    public ActivityNewsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityNewsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (com.sysato.taurus_common.widget.ObservableScrollView) bindings[1];
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.webView = (android.webkit.WebView) bindings[3];
        this.loadingView = (com.sysato.virgo.widgets.LoadingView) bindings[4];
        this.titleBar = (android.widget.FrameLayout) bindings[5];
        this.backIcon = (android.widget.ImageView) bindings[6];
        this.tvTitle = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activityViewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.presale.news.NewsDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.presale.news.NewsDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setNewsInfo(@Nullable com.sysato.taurus.entity.TaurusNews NewsInfo) {
        this.mNewsInfo = NewsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public com.sysato.taurus.entity.TaurusNews getNewsInfo() {
        return mNewsInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.sysato.taurus.entity.TaurusNews newsInfo = mNewsInfo;
        if ((dirtyFlags & 0x2L) != 0 && newsInfo != null) {
            tvTitle.setText(newsInfo.title);
        }
        final com.sysato.taurus.ui.presale.news.NewsDetailViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.finishActivity();
                }
            });
        }
    }
}
