/*
 * Draws a scrolling red line graph from a growing list of points. A repeating task, started on
 * attach and removed on detach, appends a point every 50 ms at the last point's height, or at the
 * bottom edge when the list is empty. Each click appends a point at a random height. Both paths
 * advance x by stepSize and call invalidate. onDraw rebuilds one Path each frame: it shows the
 * whole list while the list is narrower than the view, and otherwise only the newest view-width of
 * points, shifted to start at x = 0.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TestWaveView extends View {
    private final Paint linePaint = new Paint();
    private final Path wavePath = new Path();
    private int xOffset;
    /**
     * Consecutive points are stepSize apart in x, because the click handler and the tick task both
     * bump xOffset before adding a point; onDraw relies on this to turn a point count into pixels.
     * The list is replaced, not cleared, when it is trimmed.
     */
    private List<Point> points = new ArrayList<>();
    private final int stepSize = 3;

    public TestWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.RED);
        linePaint.setStyle(Paint.Style.STROKE);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xOffset += stepSize;
                // nextInt(10) yields 0..9, so the factor runs from 10/20 to 19/20 and y lands
                // between 50% and 95% of the view height.
                Point p = new Point(xOffset, (int) (((new Random().nextInt(10) + 10) / 20f) * getHeight()));
                points.add(p);
                invalidate();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(tickTask, 80);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tickTask);
    }

    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            xOffset += stepSize;

            // The bottom edge is used only for the very first point; after that the line stays
            // flat at the last height until a click changes it.
            Point p = new Point(xOffset, getHeight());
            if (points.size() > 0) {
                p.y = points.get(points.size() - 1).y;
            }
            points.add(p);
            invalidate();
            postDelayed(tickTask, 50);
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        SystemClock.elapsedRealtime();
        // Dropping the oldest 500 points once the list passes 3000 keeps it bounded; for example,
        // 3001 points become 2501 (old indices 500..3000). The points are copied into a new list
        // because subList is only a view of the old one.
        if(points.size() > 3000) {
            List<Point> remaining = points.subList(500, points.size());

            points = new ArrayList<>(remaining);
        }

        wavePath.reset();
        if (points.size() * stepSize >= getWidth()) {
            // only the newest points that fit the width are drawn, shifted to start at the left edge
            int startX = -1;
            // The start index is size - width/stepSize: with width 300 and 1000 points, indices
            // 900..999 are drawn (100 points x 3 px = 300 px). When width is 0, the loop runs no
            // times and the path stays empty.
            for (int i = points.size() - getWidth() / stepSize; i < points.size(); i++) {
                Point curPoint = points.get(i);

                if (startX == -1) {
                    startX = curPoint.x;
                    wavePath.moveTo(0, curPoint.y);
                }

                Point prev;

                if (i > 0) {
                    prev = points.get(i - 1);
                } else {
                    prev = curPoint;
                }

                int preX = prev.x;
                int curX = curPoint.x;
                int preY = prev.y;
                int curY = curPoint.y;
                wavePath.quadTo(
                        (preX + curX) / 2 - startX,
                        (preY + curY) / 2,
                        curX - startX,
                        curY
                );
            }

        } else {
            // Before the list fills the width, each point is drawn at its own x, so the line grows
            // out from the left.
            for (int i = 0; i < points.size(); i++) {
                Point curPoint = points.get(i);

                Point prev;

                if (i > 0) {
                    prev = points.get(i - 1);
                } else {
                    prev = curPoint;
                    wavePath.moveTo(curPoint.x, curPoint.y);
                }

                int preX = prev.x;
                int curX = curPoint.x;
                int curY = curPoint.y;
                wavePath.quadTo((preX + curX) / 2, curY, curX, curY);
            }
        }

        SystemClock.elapsedRealtime();
        canvas.drawPath(wavePath, linePaint);
        SystemClock.elapsedRealtime();
    }
}
