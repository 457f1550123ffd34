/*
 * Stores a line from start to end and turns its direction into an integer angle in degrees.
 * calAndSetAngle needs both points set. The setters change points without recomputing, so call it
 * again after using them.
 */
package unnamed;

import android.graphics.PointF;

public class Segment {

  public PointF start, end;
  public int angle;
  private final int initialRadius = 10;

  /**
   * Leaves start and end null; set both before calling calAndSetAngle.
   */
  public Segment() {
  }

  public Segment(PointF start, PointF end) {
    this.start = start;
    this.end = end;
    calAndSetAngle();
  }

  /**
   * Computes the direction from the start point to the end point in degrees and stores it.
   */
  public void calAndSetAngle() {
    float x1 = end.x;
    float x2 = start.x;
    float y1 = end.y;
    float y2 = start.y;

    // a and b are the absolute x and y offsets, and c is the segment length.
    float a = Math.abs(x1 - x2);
    float b = Math.abs(y1 - y2);
    float c = (float) Math.sqrt(Math.abs(a * a) + Math.abs(b * b));

    // Rounding a and c to two decimals lets the a == c and b == c tests catch nearly axis-aligned
    // lines.
    a = Math.round(a * 100F) / 100F;
    c = Math.round(c * 100F) / 100F;

    // Example: start (0,0) and end (3,4) give a 3, c 5 and asin 0.6 = 36.87°, so 36. Then x1 > x2
    // and y1 > y2, giving 360 - 36 = 324. Equal points give 0/0, which is NaN and casts to 0, and
    // then a == c selects 270.
    int angle = (int) Math.toDegrees(Math.asin(a / c));
    if (a == c) {
      if (x1 < x2) {
        angle = 90;
      } else {
        angle = 270;
      }
    } else if (b == c) {
      // A line running straight along +y yields 360, and one along -y yields 0.
      if (y1 < y2) {
        angle = 0;
      } else {
        angle = 360;
      }
    } else if (x1 == 0 && x2 == 0) {
      angle = 0;
    } else if (x1 < x2 && y1 < y2) {
      angle = 180 - angle;
    } else if (x1 > x2 && y1 < y2) {
      angle = 180 + angle;
    } else if (x1 > x2 && y1 > y2) {
      angle = 360 - angle;
    } else if (x1 != x2) {
      if (y1 == y2) {
        if (x1 > x2) {
          angle = 270;
        } else {
          angle = 90;
        }
      }
    } else if (y1 > y2) {
      angle = 0;
    } else {
      angle = 180;
    }

    setAngle(angle);
  }

  public void setStartPoint(PointF start) {
    this.start = start;
  }

  public void setEndPoint(PointF end) {
    this.end = end;
  }

  public void setAngle(int v) {
    this.angle = v;
  }
}
