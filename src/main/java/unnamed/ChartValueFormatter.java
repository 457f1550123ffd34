/*
 * Declares a deprecated hook that turns a chart value, its entry and data-set index into display
 * text.
 */
package unnamed;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.data.Entry;

/**
 * 自定义MPAndroidChart的值显示格式化类
 */
@Deprecated
public interface ChartValueFormatter {

    @Deprecated
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);

}
