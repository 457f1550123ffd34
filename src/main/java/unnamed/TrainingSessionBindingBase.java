package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base as the data-binding compiler writes the abstract class: the views with ids that
 * TrainingSessionBinding maps, and its variables.
 */
public abstract class TrainingSessionBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView1;

    @NonNull
    public final android.widget.ImageView imageView16;

    @NonNull
    public final android.widget.ImageView imageView14;

    @NonNull
    public final android.widget.ImageView imageView4;

    @NonNull
    public final android.widget.LinearLayout linearLayout13;

    @NonNull
    public final android.widget.LinearLayout linearLayout9;

    @NonNull
    public final android.widget.LinearLayout linearLayout5;

    @NonNull
    public final android.widget.LinearLayout linearLayout2;

    @NonNull
    public final android.widget.TextView tvChampion;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvDescribe;

    @NonNull
    public final android.widget.TextView tvDescribePrefix;

    @NonNull
    public final android.widget.TextView tvDescribeSuffix;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvRank;

    @NonNull
    public final android.widget.TextView tvRankPrefix;

    @NonNull
    public final android.widget.TextView tvRankSuffix;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvTitle;

    protected TrainingSessionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView1,
            android.widget.ImageView imageView16,
            android.widget.ImageView imageView14,
            android.widget.ImageView imageView4,
            android.widget.LinearLayout linearLayout13,
            android.widget.LinearLayout linearLayout9,
            android.widget.LinearLayout linearLayout5,
            android.widget.LinearLayout linearLayout2,
            android.widget.TextView tvChampion,
            com.sysato.taurus_common.widget.TaurusTextView tvDescribe,
            android.widget.TextView tvDescribePrefix,
            android.widget.TextView tvDescribeSuffix,
            com.sysato.taurus_common.widget.TaurusTextView tvRank,
            android.widget.TextView tvRankPrefix,
            android.widget.TextView tvRankSuffix,
            com.sysato.taurus_common.widget.TaurusTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView16 = imageView16;
        this.imageView14 = imageView14;
        this.imageView4 = imageView4;
        this.linearLayout13 = linearLayout13;
        this.linearLayout9 = linearLayout9;
        this.linearLayout5 = linearLayout5;
        this.linearLayout2 = linearLayout2;
        this.tvChampion = tvChampion;
        this.tvDescribe = tvDescribe;
        this.tvDescribePrefix = tvDescribePrefix;
        this.tvDescribeSuffix = tvDescribeSuffix;
        this.tvRank = tvRank;
        this.tvRankPrefix = tvRankPrefix;
        this.tvRankSuffix = tvRankSuffix;
        this.tvTitle = tvTitle;
    }

}
