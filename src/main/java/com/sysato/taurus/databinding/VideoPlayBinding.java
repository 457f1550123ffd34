package com.sysato.taurus.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;

/**
 * Binding for layout video_play, written as the data-binding compiler writes it: the player, its close buttons,
 * play and pause marks, the seek bar and the position and duration texts.
 */
public class VideoPlayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close_arrow, 1);
        sViewsWithIds.put(R.id.iv_close_fork, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.sb_progress, 4);
        sViewsWithIds.put(R.id.iv_play, 5);
        sViewsWithIds.put(R.id.v_pause, 6);
        sViewsWithIds.put(R.id.tv_duration, 7);
        sViewsWithIds.put(R.id.tv_position, 8);
    }

    @NonNull
    public final android.widget.ImageView ivCloseArrow;

    @NonNull
    public final android.widget.ImageView ivCloseFork;

    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView videoView;

    @NonNull
    public final android.widget.SeekBar sbProgress;

    @NonNull
    public final android.widget.ImageView ivPlay;

    @NonNull
    public final android.view.View vPause;

    @NonNull
    public final android.widget.TextView tvDuration;

    @NonNull
    public final android.widget.TextView tvPosition;

    @Nullable
    protected com.sysato.taurus_base.base.BaseViewModel mViewmodel;

    private long mDirtyFlags = -1;

    public VideoPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VideoPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivCloseArrow = (android.widget.ImageView) bindings[1];
        this.ivCloseFork = (android.widget.ImageView) bindings[2];
        this.videoView = (com.google.android.exoplayer2.ui.PlayerView) bindings[3];
        this.sbProgress = (android.widget.SeekBar) bindings[4];
        this.ivPlay = (android.widget.ImageView) bindings[5];
        this.vPause = (android.view.View) bindings[6];
        this.tvDuration = (android.widget.TextView) bindings[7];
        this.tvPosition = (android.widget.TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewmodel(@Nullable com.sysato.taurus_base.base.BaseViewModel viewmodel) {
        this.mViewmodel = viewmodel;
    }

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewmodel() {
        return mViewmodel;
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
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.sysato.taurus_base.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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

    @NonNull
    public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.video_play, root, attachToRoot);
    }

    @NonNull
    public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.video_play, null, false);
    }

    @NonNull
    public static VideoPlayBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
