/*
 * A ConstraintLayout that inflates plan_detail_tab_layout into itself through data binding and
 * exposes the binding, so callers can fill the tab's views.
 */
package com.sysato.taurus_main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_main.R;
import unnamed.PlanDetailTabLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PlanDetailTabView extends ConstraintLayout {

    public final PlanDetailTabLayoutBinding binding;

    public PlanDetailTabView(Context context) {
        // The shorter constructors chain to the three-argument one, so inflation runs once however
        // the view is created.
        this(context, null);
    }

    public PlanDetailTabView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PlanDetailTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, the inflated content becomes children of this view. A
        // null result is rejected by the check below before the cast.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.plan_detail_tab_layout, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n        LayoutI\u2026 this,\n        true\n    )");
        binding = (PlanDetailTabLayoutBinding) inflate;
    }

    public final PlanDetailTabLayoutBinding getBinding() {
        return binding;
    }
}
