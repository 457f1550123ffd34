/*
 * Turns encoded pose strings into BodyData on a background executor and hands each result to a
 * BodyView to draw. Each decoded frame is parsed. Its wrist and elbow angles are reset from the
 * neck angle, the limb end points are recomputed from fixed sizes, and the horizontal bounds are
 * found again. A single string is drawn at once. A buffered string is split into frames drawn one
 * after another with pauses, and a new buffer cancels the previous one.
 */
package com.sysato.widget.bodyiew.widget;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.RejectedExecutionException;

import unnamed.MathUtils;
import unnamed.Segment;

public class EncodeBodyProcessor extends BodyParser {
    private final BodyView bodyView2;
    private float minX, maxX;
    /**
     * Only the latest buffer task is kept. A new call flags this one as cancelled before replacing
     * it.
     */
    private BufferEncodeTask pendingBufferTask;

    public EncodeBodyProcessor(BodyView bodyView2, Context context) {
        this.areaWidth = 704;
        this.areaHeight = 1280;
        this.bodyView2 = bodyView2;
    }

    /**
     * 更新人体最小和最大 x 边界值
     */
    private void compareX(PointF point) {
        if (point.x < minX) {
            minX = point.x;
        }
        if (point.x > maxX) {
            maxX = point.x;
        }
    }

    private void findMinAndMaxX(BodyData bodyData) {
        Segment neckJoint = bodyData.neckJoint;
        // Seeds both bounds with the neck start x, then widens them with the end point of each
        // other limb segment, so every segment read here must be non-null. Example: a neck start x
        // of 300 and end x values of 250 and 420 give minX 250 and maxX 420.
        maxX = minX = neckJoint.start.x;
        compareX(neckJoint.end);
        compareX(bodyData.rightWristJoint.end);
        compareX(bodyData.rightShoulderJoint.end);
        compareX(bodyData.rightHipJoint.end);
        compareX(bodyData.leftWristJoint.end);
        compareX(bodyData.leftShoulderJoint.end);
        compareX(bodyData.leftHipJoint.end);
        compareX(bodyData.rightElbowJoint.end);
        compareX(bodyData.rightKneeJoint.end);
        compareX(bodyData.leftKneeJoint.end);
        compareX(bodyData.leftElbowJoint.end);
        compareX(bodyData.rightAnkleJoint.end);
        compareX(bodyData.leftAnkleJoint.end);
        // The minX and maxX fields of this class are only scratch values; the result lives on the
        // body.
        bodyData.minX = minX;
        bodyData.maxX = maxX;
    }


    /**
     * 初始化 片肢 角度，尺寸
     * 根据 [neckJoint] 的角度重新设置手腕、手肘线段的角度，
     * 再按 0.2852 的比例重新计算各片肢的尺寸
     */
    private void reSizeBodyObj(BodyData body) {
        int leftWristAngle, rightWristAngle, leftElbowAngle, rightElbowAngle;
        // The wrist whose end lies further left gets the neck angle + 90 and the other gets + 270,
        // and equal x values take the else branch. Example: with a neck angle of 10, a left wrist
        // end x of 100 and a right wrist end x of 200, left gets 100 and right gets 280. If the
        // two x values swap, the angles swap.
        if (body.leftWristJoint.end.x < body.rightWristJoint.end.x) {
            leftWristAngle = body.neckJoint.angle + 90;
            rightWristAngle = body.neckJoint.angle + 270;
        } else {
            leftWristAngle = body.neckJoint.angle + 270;
            rightWristAngle = body.neckJoint.angle + 90;
        }

        // The same rule is applied to the elbows, decided on its own, so the wrist and elbow on
        // one side can get different angles.
        if (body.leftElbowJoint.end.x < body.rightElbowJoint.end.x) {
            leftElbowAngle = body.neckJoint.angle + 90;
            rightElbowAngle = body.neckJoint.angle + 270;
        } else {
            leftElbowAngle = body.neckJoint.angle + 270;
            rightElbowAngle = body.neckJoint.angle + 90;
        }

        // The angles are stored on the segments because the resetScalePoint calls below read each
        // angle back from its segment.
        body.leftWristJoint.angle = leftWristAngle;
        body.rightWristJoint.angle = rightWristAngle;
        body.leftElbowJoint.angle = leftElbowAngle;
        body.rightElbowJoint.angle = rightElbowAngle;

        // Rotates each wrist and elbow end point about its start to the new angle, keeping its
        // current length.
        resizePoint(body.rightWristJoint.start, body.rightWristJoint.end, rightWristAngle);
        resizePoint(body.leftWristJoint.start, body.leftWristJoint.end, leftWristAngle);
        resizePoint(body.rightElbowJoint.start, body.rightElbowJoint.end, rightElbowAngle);
        resizePoint(body.leftElbowJoint.start, body.leftElbowJoint.end, leftElbowAngle);

        // The shoulder, hip, knee and ankle segments keep whatever angle they already carry; only
        // the wrists and elbows were re-angled above.
        resetScalePoint(body.rightWristJoint.start, body.rightWristJoint.end, body.rightWristJoint.angle, 120, 60);
        resetScalePoint(body.rightShoulderJoint.start, body.rightShoulderJoint.end, body.rightShoulderJoint.angle, 258, 149);
        resetScalePoint(body.rightHipJoint.start, body.rightHipJoint.end, body.rightHipJoint.angle, 250, 125);
        resetScalePoint(body.leftWristJoint.start, body.leftWristJoint.end, body.leftWristJoint.angle, 120, 60);
        resetScalePoint(body.leftShoulderJoint.start, body.leftShoulderJoint.end, body.leftShoulderJoint.angle, 258, 149);
        resetScalePoint(body.leftHipJoint.start, body.leftHipJoint.end, body.leftHipJoint.angle, 250, 125);
        resetScalePoint(body.leftElbowJoint.start, body.leftElbowJoint.end, body.leftElbowJoint.angle, 100, 50);
        resetScalePoint(body.rightAnkleJoint.start, body.rightAnkleJoint.end, body.rightAnkleJoint.angle, 348, 174);
        resetScalePoint(body.leftAnkleJoint.start, body.leftAnkleJoint.end, body.leftAnkleJoint.angle, 224, 112);
        resetScalePoint(body.rightElbowJoint.start, body.rightElbowJoint.end, body.rightElbowJoint.angle, 100, 50);
        resetScalePoint(body.rightKneeJoint.start, body.rightKneeJoint.end, body.rightKneeJoint.angle, 348, 174);
        resetScalePoint(body.leftKneeJoint.start, body.leftKneeJoint.end, body.leftKneeJoint.angle, 224, 112);
        // Runs last so the bounds reflect the reshaped end points.
        findMinAndMaxX(body);
    }

    private void resetScalePoint(PointF start, PointF end, int angle, float ow, float oh) {
        // Example: ow 258 and oh 149 become about 73.58 and 42.49, and both are then passed to
        // computeEndPoint with the start, end and angle.
        float width = ow * 0.2852f, height = oh * 0.2852f;
        computeEndPoint(start, end, angle, width, height);
    }

    /**
     * 初始化片肢角度
     *
     * @param start B点
     * @param end   C点
     * @param angle 角度
     */
    private void resizePoint(PointF start, PointF end, int angle) {
        // Angle 0 places the end along +y from the start, and angle 90 places it along -x. Start
        // (0, 0), distance 10 and angle 90 give x = -10 and y near 0, and both are then rounded by
        // MathUtils.roundFloat.
        double distance = calDistance(start, end);
        double radians = Math.toRadians(angle);
        float x = (float) (start.x - Math.sin(radians) * distance);
        float y = (float) (start.y + Math.cos(radians) * distance);
        end.x = MathUtils.roundFloat(x);
        end.y = MathUtils.roundFloat(y);
    }

    /**
     * 编码数据入缓存队列， buffer 为队列数据
     *
     * @param encodedBody 编码数据
     */
    @Override
    public void drawBufferEncode(String encodedBody) {
        // The cancelled flag is volatile, so the previous task's worker thread sees the change at
        // its next check.
        if (pendingBufferTask != null) pendingBufferTask.cancelled = true;
        pendingBufferTask = new BufferEncodeTask(encodedBody);
        try {
            executor.execute(pendingBufferTask);
        } catch (RejectedExecutionException e) {
            Log.e(tag, "drawBufferEncode, RejectedExecutionException: " + e);
        }
    }

    /**
     * 编码数据立即绘制， single 独立数据，即为当前运动值
     *
     * @param encodedBody 编码数据
     */
    @Override
    public void drawSingleEncode(String encodedBody) {
        try {
            // Runs off the calling thread. It does not cancel pendingBufferTask, so a running
            // buffer task can keep drawing its own frames alongside.
            executor.execute(() -> {
                float[] pointF = decodeFloats(encodedBody);
                // A string that decodes to null is dropped without drawing.
                if (pointF == null) return;
                BodyData body = parseAnimatedJoint(pointF, false, true);
                reSizeBodyObj(body);
                if (bodyView2 != null) bodyView2.drawBody(body, BaseBodyView.State.DYNAMIC, true);
            });
        } catch (RejectedExecutionException e) {
            Log.e(tag, "drawSingleEncode, RejectedExecutionException: " + e);
        }
    }

    /**
     * 队列数据按间隔绘制
     */
    private class BufferEncodeTask implements Runnable {
        private String encodedBody;
        private volatile boolean cancelled = false;

        public BufferEncodeTask(String body) {
            this.encodedBody = body;
        }

        @Override
        public void run() {
            // Checked first so that a task cancelled while still queued does no work. An empty or
            // null string draws nothing.
            if (TextUtils.isEmpty(encodedBody) || cancelled) return;
            // Limit -1 keeps a trailing empty piece, and the loop skips the last piece. "A00B00"
            // splits into A, B and an empty string and draws A and B, while "A00B" draws only A.
            String[] encodeData = encodedBody.split("00", -1);
            for (int i = 0; i < encodeData.length - 1; i++) {
                if (Thread.currentThread().isInterrupted() || cancelled) return;
                float[] pointF = decodeFloats(encodeData[i]);
                if (pointF == null) continue;
                BodyData body = parseAnimatedJoint(pointF, false, true);
                reSizeBodyObj(body);
                if (bodyView2 == null) return;
                // Checked again after the decode and reshape, so a cancel during that work stops
                // the task before drawing.
                if (Thread.currentThread().isInterrupted() || cancelled) return;
                bodyView2.drawBody(body, BaseBodyView.State.DYNAMIC, true);
                try {
                    // An interrupt during this sleep or during the wait below ends the task.
                    Thread.sleep(bodyView2.getEncodeDrawDelayTime());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                // Polls every 10 ms while the view's bodyDrawn is true, so the next frame waits
                // for it to turn false. A cancel ends the wait, and the next loop check returns.
                while (bodyView2.bodyDrawn && !cancelled) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }
}
