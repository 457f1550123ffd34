/*
 * Serializable chart description: chart type, axis labels, a list of HeartRateChart.Point values,
 * and target and average bands.
 */
package com.sysato.taurus.entity;

import com.sysato.taurus.entity.HeartRateChart.Point;
import java.io.Serializable;
import java.util.List;

public class ResultChart implements Serializable {
    public String chartType;
    public String xAxis;
    public String yAxis;
    public List<Point> points;
    public HeartTargets target;
    public HeartAverage average;
}
