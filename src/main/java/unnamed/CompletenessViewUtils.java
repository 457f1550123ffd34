package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.entity.MovementCompleteInfo;
import com.sysato.taurus.widget.CircleRingProgress;

import java.util.List;

/**
 * Fills a summary's completeness block: the ring shows completeness in percent (0 - 100), the
 * container one row per movement type (alias, count, ratio).
 */
public final class CompletenessViewUtils {

    private CompletenessViewUtils() {
    }

    public static void setCompleteness(Context context, List<MovementCompleteInfo> ratios, boolean showCount,
            LinearLayout container, CircleRingProgress completenessView) {
        container.removeAllViews();
        double sum = 0;
        for (MovementCompleteInfo info : ratios) {
            TextView row = new TextView(context);
            String count = showCount && info.isShowCount ? "  " + info.count : "";
            row.setText(info.alias + count + "  " + Math.round(info.ratio * 100) + "%");
            container.addView(row);
            sum += info.ratio;
        }
        setCompleteness(context, ratios.isEmpty() ? 0 : sum / ratios.size(), completenessView);
    }

    public static void setCompleteness(Context context, double completeness, CircleRingProgress completenessView) {
        completenessView.setProgress((float) (completeness * 100));
    }
}
