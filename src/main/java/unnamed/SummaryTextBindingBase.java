package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_section_group_view, as the data-binding compiler writes the abstract class: the views with ids
 * that SummaryTextBinding maps, and its variables.
 */
public abstract class SummaryTextBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Group groupMovement;

    @NonNull
    public final android.widget.TextView topText;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView placeholder;

    @NonNull
    public final android.widget.TextView tvFamilyPractice;

    @NonNull
    public final android.widget.TextView tvLeftTime;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvMovementName;

    @NonNull
    public final androidx.databinding.ViewStubProxy stubProxy;

    @NonNull
    public final android.widget.TextView tvSectionName;

    @NonNull
    public final android.widget.TextView tvSubSectionName;

    @NonNull
    public final android.widget.TextView tvSectionDesc;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.TextView tvLiveStatus;

    @NonNull
    public final android.widget.LinearLayout layoutLiving;

    protected SummaryTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Group groupMovement,
            android.widget.TextView topText,
            android.widget.TextView tvContent,
            com.sysato.taurus_common.widget.TaurusTextView placeholder,
            android.widget.TextView tvFamilyPractice,
            android.widget.TextView tvLeftTime,
            com.sysato.taurus_common.widget.TaurusTextView tvMovementName,
            androidx.databinding.ViewStubProxy stubProxy,
            android.widget.TextView tvSectionName,
            android.widget.TextView tvSubSectionName,
            android.widget.TextView tvSectionDesc,
            android.widget.TextView tvStatus,
            android.widget.TextView tvLiveStatus,
            android.widget.LinearLayout layoutLiving) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupMovement = groupMovement;
        this.topText = topText;
        this.tvContent = tvContent;
        this.placeholder = placeholder;
        this.tvFamilyPractice = tvFamilyPractice;
        this.tvLeftTime = tvLeftTime;
        this.tvMovementName = tvMovementName;
        this.tvSectionName = tvSectionName;
        this.tvSubSectionName = tvSubSectionName;
        this.tvSectionDesc = tvSectionDesc;
        this.tvStatus = tvStatus;
        this.tvLiveStatus = tvLiveStatus;
        this.layoutLiving = layoutLiving;
        this.stubProxy = stubProxy;
    }

    @NonNull
    public static SummaryTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SummaryTextBindingBase>inflateInternal(inflater, R.layout.layout_section_group_view, root, attachToRoot, null);
    }

    @NonNull
    public static SummaryTextBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<SummaryTextBindingBase>inflateInternal(inflater, R.layout.layout_section_group_view, null, false, null);
    }

    public static SummaryTextBindingBase bind(@NonNull View view) {
        return (SummaryTextBindingBase) bind(null, view, R.layout.layout_section_group_view);
    }
}
