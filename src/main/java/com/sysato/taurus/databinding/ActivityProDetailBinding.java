package com.sysato.taurus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import unnamed.BR;
import unnamed.R;

/**
 * Binding for layout activity_pro_detail, written as the data-binding compiler writes it for a layout
 * whose views are bound by id.
 */
public class ActivityProDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_activity_pro_title, 1);
        sViewsWithIds.put(R.id.tv_activity_pro_completion, 2);
        sViewsWithIds.put(R.id.tv_activity_pro_summary_rest, 3);
        sViewsWithIds.put(R.id.tv_activity_pro_summary_first, 4);
        sViewsWithIds.put(R.id.iv_activity_pro_title, 5);
        sViewsWithIds.put(R.id.iv_activity_pro_question, 6);
    }

    @NonNull
    public final android.view.View A;
    @NonNull
    public final android.widget.TextView B;
    @NonNull
    public final android.widget.TextView L;
    @NonNull
    public final android.widget.TextView M;
    @NonNull
    public final android.widget.ImageView P;
    @NonNull
    public final android.view.View Q;

    private long mDirtyFlags = -1;

    public ActivityProDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityProDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.A = (android.view.View) bindings[1];
        this.B = (android.widget.TextView) bindings[2];
        this.L = (android.widget.TextView) bindings[3];
        this.M = (android.widget.TextView) bindings[4];
        this.P = (android.widget.ImageView) bindings[5];
        this.Q = (android.view.View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityProDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_pro_detail, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
