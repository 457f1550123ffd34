/*
 * Chart marker for MPAndroidChart that shows a highlighted entry's weight in kilograms and its
 * training date, drawn centred above the touched point.
 */
package com.sysato.taurus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.OneRMInfo;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import unnamed.TimeFormatUtils;

@SuppressLint("ViewConstructor")
public class LineMarkerView extends MarkerView {
    private final Context mContext;
    private final TextView mTvTime;
    private final TextView mTvContent;

    /**
     * layoutResource must contain TextViews with the ids tvTime and tvContent, since
     * refreshContent calls setText on both.
     */
    public LineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mContext = context;
        mTvTime = (TextView) findViewById(R.id.tvTime);
        mTvContent = (TextView) findViewById(R.id.tvContent);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlightData) {
        // Candle entries show their high value and other entries their y value. Both are formatted
        // by Utils.formatNumber with zero decimals and thousands grouping, then placed into the
        // kg_format string.
        if (e instanceof CandleEntry){
            CandleEntry candleEntry = (CandleEntry) e;
            String content = String.format(mContext.getString(R.string.kg_format),Utils.formatNumber(candleEntry.getHigh(), 0, true));
            //显示公斤
            mTvContent.setText(content);
        }else{
            String content =  String.format(mContext.getString(R.string.kg_format),Utils.formatNumber(e.getY(), 0, true));
            //显示公斤
            mTvContent.setText(content);
        }
        // Every entry shown by this marker must carry a OneRMInfo as its data. Other data throws
        // ClassCastException, and null data throws NullPointerException on the next line.
        final OneRMInfo oneRMInfo = (OneRMInfo) e.getData();
        mTvTime.setText(TimeFormatUtils.formatToDateString(oneRMInfo.trainingTime));
        super.refreshContent(e, highlightData);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so it sits centred
        // above the point. A 200x80 marker is offset by (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
