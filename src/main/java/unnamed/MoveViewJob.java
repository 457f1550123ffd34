/*
 * Pooled chart job that zooms a bar or line chart's viewport by two scale factors, then shifts it
 * so a chosen value point sits at the center. getInstance takes an instance from a shared pool and
 * overwrites every field. run applies the zoom and translation through the viewport handler and
 * transformer, redraws, and then recycles itself. An instance must therefore not be touched after
 * it has run.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;

/**
 * Pooled runnable that zooms the chart viewport, recenters it and then
 * returns itself to the pool.
 */
public class MoveViewJob extends ChartAnimationTask {

    private static ObjectPool<MoveViewJob> pool;

    static {
        // The pool starts with room for one instance; the 0.5 replenish fraction governs how many
        // new instances instantiate supplies when the pool runs empty.
        pool = ObjectPool.create(1, new MoveViewJob(null, 0, 0, 0, 0, null, null, null));
        pool.setReplenishPercentage(0.5f);
    }

    protected YAxis.AxisDependency axisDependency;
    protected float xValue2;
    protected float yValue2;
    /**
     * Reused by every run of this instance, so no matrix is allocated per zoom.
     */
    protected Matrix matrix = new Matrix();

    public MoveViewJob(ViewPortHandler chart, float xValue2, float yValue2, float v, float v1,
                       ChartTransformer trans, YAxis.AxisDependency axis, View v2) {
        super(chart, v, v1, trans, v2);
        this.xValue2 = xValue2;
        this.yValue2 = yValue2;
        this.axisDependency = axis;
    }

    public static MoveViewJob getInstance(ViewPortHandler chart, float xValue2, float yValue2, float xValue, float yValue,
                                          ChartTransformer trans, YAxis.AxisDependency axis, View v) {

        // Every field is overwritten because a pooled instance still carries the values of its
        // last use.
        MoveViewJob result = pool.get();
        result.xValue = xValue;
        result.yValue = yValue;
        result.xValue2 = xValue2;
        result.yValue2 = yValue2;
        result.chart = chart;
        result.transformer = trans;
        result.axisDependency = axis;
        result.view = v;

        return result;
    }

    public static void recycleInstance(MoveViewJob instance) {
        pool.recycle(instance);
    }

    @Override
    protected ObjectPool.Poolable instantiate() {
        return new MoveViewJob(null, 0, 0, 0, 0, null, null, null);
    }

    @Override
    public void run() {

        Matrix save = matrix;
        chart.zoom(xValue2, yValue2, save);
        chart.refresh(save, view, false);
        // The visible value span per axis is the axis range divided by the current scale: an x
        // range of 100 at scale 4 leaves 25 values in view.
        float yValsInView = ((BarLineChartBase)view).getAxis(axisDependency).mAxisRange / chart.getScaleY();
        float xValsInView = ((BarLineChartBase)view).getXAxis().mAxisRange / chart.getScaleX();

        // Top-left corner of a window centered on (xValue, yValue): with 25 x values in view and
        // xValue 50, the left edge is 37.5; y adds half the span because values grow upward.
        pts[0] = xValue - xValsInView / 2f;
        pts[1] = yValue + yValsInView / 2f;

        // Converts the corner from values to pixels in place, as translate needs.
        transformer.pointValuesToPixel(pts);

        chart.translate(pts, save);
        chart.refresh(save, view, false);

        ((BarLineChartBase)view).calculateOffsets();
        view.postInvalidate();

        // Returns this instance to the pool, which may hand it out again, so this must be the last
        // step.
        recycleInstance(this);
    }
}
