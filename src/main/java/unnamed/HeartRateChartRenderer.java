package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.sysato.taurus.widget.HeartRateLineChartRenderer;
import com.sysato.virgo.training.model.stats.TrainingStats;

/**
 * Heart-rate curve renderer that also marks the training's target heart-rate zone (min to max) as
 * a band behind the curve; with no target it draws the curve alone.
 */
public class HeartRateChartRenderer extends HeartRateLineChartRenderer {
    private final TrainingStats.HeartInfo mTarget;
    private final Paint mTargetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HeartRateChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                                  boolean needSubsection, TrainingStats.HeartInfo target) {
        super(chart, animator, viewPortHandler, needSubsection);
        mTarget = target;
        mTargetPaint.setStyle(Paint.Style.FILL);
        mTargetPaint.setColor(Color.argb(0x33, 0xFF, 0x5A, 0x5A));
    }

    @Override
    public void drawData(Canvas c) {
        if (mTarget != null && mTarget.max > mTarget.min) {
            MPPointD top = mChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0f, mTarget.max);
            MPPointD bottom = mChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0f, mTarget.min);
            c.drawRect(mViewPortHandler.contentLeft(), (float) top.y, mViewPortHandler.contentRight(), (float) bottom.y, mTargetPaint);
        }
        super.drawData(c);
    }
}
