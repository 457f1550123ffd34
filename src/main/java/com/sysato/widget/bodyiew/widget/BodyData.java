/*
 * A data holder for one parsed body pose: key point coordinates, the limb segments between them,
 * horizontal bounds, centre, pose, scale factor and an encoded string. The segments and
 * jointPoints start null. EncodeBodyProcessor reads every limb segment except headJoint when it
 * reshapes a body, so those segments must be set first. findMinAndMaxX there writes minX and maxX
 * from the segment end points.
 */
package com.sysato.widget.bodyiew.widget;

import android.graphics.PointF;

import unnamed.Segment;

public class BodyData {
    /**
     * This is static and starts at 0, so it is one value shared by every BodyData rather than a
     * per-body value.
     */
    public static float globalScale = 0;

    // 人体关键点坐标
    public JointPoints jointPoints = null;

    // 人体骨架包含的关节点连线（线段）
    public Segment neckJoint = null;
    public Segment rightWristJoint = null, rightShoulderJoint = null, rightHipJoint = null;
    public Segment leftWristJoint = null, leftShoulderJoint = null, leftHipJoint = null;
    public Segment rightElbowJoint = null, leftElbowJoint = null;
    public Segment rightKneeJoint = null, leftKneeJoint = null;
    public Segment rightAnkleJoint = null, leftAnkleJoint = null;
    public Segment headJoint = null;

    //人体骨架最小、最大 x 值
    public float minX, maxX;
    //人体骨架中心点
    public PointF centerPoint;
    /**
     * Uses the Pose enum nested in BaseBodyView and starts at NORMAL.
     */
    public BaseBodyView.Pose pose = BaseBodyView.Pose.NORMAL;

    //人体骨架增益系数
    public float scaleFactor = 1f;
    //编码数据
    public String encodedData;

    /**
     * 人体关键点坐标集合
     */
    public static class JointPoints {
        /**
         * Every point starts at (0, 0), so a joint that is never set reads as the origin rather
         * than as null.
         */
        public PointF headPoint = new PointF(0, 0);
        public PointF neckPoint = new PointF(0, 0);
        public PointF rightElbowPoint = new PointF(0, 0);
        public PointF leftElbowPoint = new PointF(0, 0);
        public PointF rightKneePoint = new PointF(0, 0);
        public PointF leftKneePoint = new PointF(0, 0);
        public PointF rightAnklePoint = new PointF(0, 0);
        public PointF leftAnklePoint = new PointF(0, 0);
        public PointF rightWristPoint = new PointF(0, 0);
        public PointF leftWristPoint = new PointF(0, 0);
        public PointF rightShoulderPoint = new PointF(0, 0);
        public PointF rightHipPoint = new PointF(0, 0);
        public PointF leftShoulderPoint = new PointF(0, 0);
        public PointF leftHipPoint = new PointF(0, 0);
        public PointF centerPoint = new PointF(0, 0);
        public PointF footPoint = new PointF(0, 0);
    }

    /**
     * 人体点位数据模型
     */
    public static class BodyJoint {
        public float x, y;
        /**
         * Stays 1 when the three-argument constructor is used. Only the four-argument constructor
         * sets another score.
         */
        public float score = 1;
        public String text;

        public BodyJoint(float x, float y, String text) {
            this.x = x;
            this.y = y;
            this.text = text;
        }

        public BodyJoint(float x, float y, float score, String text) {
            this.x = x;
            this.y = y;
            this.text = text;
            this.score = score;
        }

        @Override
        public String toString() {
            // Prints the text in single quotes, for example BodyJoint{x=1.0, y=2.0, score=1.0,
            // text='a'}.
            return "BodyJoint{" +
                    "x=" + x +
                    ", y=" + y +
                    ", score=" + score +
                    ", text='" + text + '\'' +
                    '}';
        }
    }
}
