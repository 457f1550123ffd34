/*
 * Abstract base for a runnable chart animation. It stores the target x and y values together with
 * the chart, transformer and view that subclasses work on through these protected fields.
 */
package unnamed;

import android.view.View;

public abstract class ChartAnimationTask extends ObjectPool.AnimationListenerBase implements Runnable{

    protected AxisBase chart;
    protected float xValue = 0.0f;
    protected float yValue = 0.0f;
    /**
     * Two slots hold one x,y point; this class never writes to it.
     */
    protected float[] pointValues = new float[2];
    protected ChartTransformer transformer;
    protected View view;

    public ChartAnimationTask(AxisBase chart, float xValue, float yValue, ChartTransformer transformer, View view) {

        this.chart = chart;
        this.xValue = xValue;
        this.yValue = yValue;
        this.transformer = transformer;
        this.view = view;
    }

    public float getXValue() {
        return xValue;
    }

    public float getYValue() {
        return yValue;
    }

}
