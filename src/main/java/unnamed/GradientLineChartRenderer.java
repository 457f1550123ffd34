/*
 * Line chart renderer that keeps the library's straight-line drawing but redraws cubic curves with
 * a vertical red-amber-green gradient stroke. The curve path is built in value coordinates and
 * copied for the optional fill. It is then converted to pixels and stroked onto the shared bitmap
 * canvas. Colour depends on screen height, not on data values: red at the top of the chart, green
 * at its full height.
 */
package unnamed;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.animation.ChartAnimator;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class GradientLineChartRenderer extends LineChartRenderer {

    public GradientLineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawLinear(Canvas c, LineDataSet dataSet) {
        super.drawLinear(c,dataSet);

    }
    @Override
    protected void drawCubicBezier(LineDataSet dataSet) {

        // phaseY scales every y value during animation, so the curve grows from zero.
        float phaseY = mAnimator.getPhaseY();

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mXBounds.set(mChart, dataSet);

        float intensity = dataSet.getCubicIntensity();

        cubicPath.reset();

        // range is the span between the first and last visible index, so at least two entries are
        // needed; otherwise the path stays empty.
        if (mXBounds.range >= 1) {

            int j = mXBounds.min + 1;

            Entry prevPrev;
            // prev is the entry before the first visible one, clamped to index 0, and cur is the
            // first visible entry where the spline starts.
            Entry prev = dataSet.getEntryForIndex(Math.max(j - 2, 0));
            Entry cur = dataSet.getEntryForIndex(Math.max(j - 1, 0));

            if (cur == null) return;

            // let the spline start
            cubicPath.moveTo(cur.getX(), cur.getY() * phaseY);

            for (int jj = this.mXBounds.min + 1; jj <= this.mXBounds.range + this.mXBounds.min; jj++) {

                prevPrev = prev;
                prev = cur;
                cur = dataSet.getEntryForIndex(jj);

                // At the last entry, next repeats cur, so the end tangent uses only the entries
                // behind it.
                final int nextIndex = jj + 1 < dataSet.getEntryCount() ? jj + 1 : jj;
                Entry next = dataSet.getEntryForIndex(nextIndex);

                // Each control point follows the slope between a point's two neighbours, scaled by
                // intensity. Example: with intensity 0.2, prevPrev at x 0 and cur at x 10, the
                // first control point sits 2 units right of prev.
                final float prevDx = (cur.getX() - prevPrev.getX()) * intensity;
                final float prevDy = (cur.getY() - prevPrev.getY()) * intensity;
                final float curDx = (next.getX() - prev.getX()) * intensity;
                final float curDy = (next.getY() - prev.getY()) * intensity;

                cubicPath.cubicTo(prev.getX() + prevDx, (prev.getY() + prevDy) * phaseY,
                        cur.getX() - curDx,
                        (cur.getY() - curDy) * phaseY, cur.getX(), cur.getY() * phaseY);
            }
        }

        if (dataSet.isDrawFilledEnabled()) {

            // The fill copy is taken before pathValueToPixel runs, so it still holds value
            // coordinates, and drawCubicFill receives the transformer for the conversion.
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }

        mRenderPaint.setStyle(Paint.Style.STROKE);

        trans.pathValueToPixel(cubicPath);


        //非动态建立渐变色
        int[] color = new int[]{
                Color.parseColor("#FF0000"),
                Color.parseColor("#FFB800"),
                Color.parseColor("#60F417")};//颜色组
        // Resulting stops are 0, 1/3, 1.
        float[] position=new float[3];//位置
        for(int i=0;i<3;i++)
        {
            if(i==0)
            {
                position[i]=0f;
            }
            else if(i==1)
            {
                position[i]=1f/3*i;
            }
            else
            {
                position[i]=1f;
            }
        }
        // The gradient runs from y 0 to the chart height in view pixels, and CLAMP keeps the end
        // colours beyond that span.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, mChart.getHeight(), color, position,
                Shader.TileMode.CLAMP);

        mRenderPaint.setShader(linearGradient);
        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);

        // The shader is taken off the shared paint after drawing, so later shapes keep their colours.
        mRenderPaint.setShader(null);
        mRenderPaint.setPathEffect(null);
    }
}
