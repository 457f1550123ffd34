package unnamed;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRendererRadarChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the dimension labels around the course ability radar chart.
 */
public class CourseRadarXAxisRenderer extends XAxisRendererRadarChart {

    public CourseRadarXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, RadarChart chart) {
        super(viewPortHandler, xAxis, chart);
    }
}
