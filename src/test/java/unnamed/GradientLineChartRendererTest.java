package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.sysato.virgo.R;
import com.sysato.virgo.widgets.PowerLineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The power curve runs from red at the top of the chart through yellow to green at the bottom. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradientLineChartRendererTest {

    @Test
    public void aLowPartOfTheCurveIsGreen() {
        PowerLineView view = new PowerLineView(RuntimeEnvironment.getApplication());
        view.showPower(Arrays.asList(0f, 0f, 0f, 100f));
        LineChart chart = view.findViewById(R.id.lineChart);
        chart.layout(0, 0, 400, 200);
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));

        // The flat start lies near the bottom (0 on an axis from -15 to 115), past the yellow band.
        MPPointD low = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(1f, 0f);
        int pixel = bitmap.getPixel((int) low.x, (int) low.y);
        assertTrue(Integer.toHexString(pixel), Color.alpha(pixel) == 255 && Color.green(pixel) > Color.red(pixel));
    }

    @Test
    public void aCircleDrawnAfterTheCurveKeepsItsColour() {
        PowerLineView view = new PowerLineView(RuntimeEnvironment.getApplication());
        view.showPower(Arrays.asList(0f, 0f, 0f, 100f));
        LineChart chart = view.findViewById(R.id.lineChart);
        LineDataSet set = (LineDataSet) chart.getData().getDataSetByIndex(0);
        set.setDrawCircles(true);
        set.setCircleColor(Color.BLUE);
        set.setCircleRadius(8f);
        chart.layout(0, 0, 400, 200);
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));

        MPPointD point = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(1f, 0f);
        assertEquals(Integer.toHexString(Color.BLUE), Integer.toHexString(bitmap.getPixel((int) point.x, (int) point.y)));
    }
}
