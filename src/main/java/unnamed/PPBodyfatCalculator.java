/*
 * Computes body composition results for a weighing and stores them in inherited fields and through
 * setters. getBodyfatParameters returns early with only q set when a is zero or negative.
 * Otherwise it picks BodyFatAlgorithm or DirectBodyFatAlgorithm according to f and i, runs it and
 * records its status in resultCode. On success it copies the algorithm's outputs into the
 * inherited fields and then calls the matching setters.
 */
package unnamed;

import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPScaleDefine;
import com.norveto.ppscale.vo.ScaleDevice;
import com.norveto.ppscale.vo.PPUserModel;

public class PPBodyfatCalculator extends com.norveto.ppscale.vo.a_2 {

        public PPBodyfatCalculator(double calcWeigh, int userId, PPUserModel users, PPUnitType weightUnitType) {
                // Delegates with a null scale device.
                this(calcWeigh, userId, users, null, weightUnitType);
        }

        public PPBodyfatCalculator(double calcWeigh, int userId, PPUserModel users, ScaleDevice scaleDevice, PPUnitType weightUnitType) {
                super(calcWeigh, userId, users, scaleDevice ,weightUnitType);
        }

        public PPBodyfatCalculator(double calcWeigh, ScaleDevice scaleDevice, PPUnitType weightUnitType) {
                // Delegates with user id 0 and no user model.
                this(calcWeigh, 0, null, scaleDevice, weightUnitType);
        }

        /**
         * Status of the last algorithm run; 0 means success. It keeps its previous value when a is
         * zero or negative, since no algorithm runs then.
         */
        public int resultCode;

        @Override
        public void getBodyfatParameters() {
                // Guard: with a at or below zero, only q is computed from weight in kg and height
                // in cm, and every other output stays as it was.
                if (a <= 0) {
                        q = l(getPpWeightKg(), getPpHeightCm());
                        return;
                }
                // devices in the list and direct-calculation devices use the direct algorithm
                if ((f == null || !ScaleDeviceConfig.Lists.directDevices.contains(i))
                        && (f == null || f.calculateType != PPScaleDefine.PPDeviceCalcuteType.PPDeviceCalcuteTypeDirect)) {
                        // Reached when f is null, or when i is not in directDevices and f's
                        // calculateType is not the direct type.
                        BodyFatAlgorithm bodyfatJiangbei = new BodyFatAlgorithm(getPpWeightKg(), getPpHeightCm(), GenderUtils.getEnumSex(getPpSex()), getPpAge(), a);
                        this.resultCode = bodyfatJiangbei.calculate();
                        // A nonzero status updates q alone and returns before any output is
                        // copied.
                        if (this.resultCode != 0) {
                                q = l(getPpWeightKg(), getPpHeightCm());
                                return;
                        }

                        n = bodyfatJiangbei.p;
                        p = bodyfatJiangbei.h;
                        q = l(getPpWeightKg(), getPpHeightCm());
                        r = bodyfatJiangbei.j;
                        s = bodyfatJiangbei.k;
                        t = bodyfatJiangbei.l;
                        u = p(bodyfatJiangbei.m);
                        v = bodyfatJiangbei.n;
                        w = bodyfatJiangbei.o;
                        x = bodyfatJiangbei.q;
                        y = bodyfatJiangbei.r;
                        z = bodyfatJiangbei.s;
                        A = bodyfatJiangbei.t;
                        setPpBodystandard(n());
                        setPpLoseFatWeightKg(m());
                        setPpControlWeightKg(i());
                        setPpFatControlKg(j());
                        // h() is scaled by 100, so 0.045 becomes 4.5.
                        setPpBonePercentage(h() * 100.0);
                        setPpBodyMuscleControlKg(g());
                        setPpVFPercentage(o());
                        setPpBodyHealth(e());
                        setPpFatGrade(k());
                        setPpBodyHealthGrade(f());
                        setPpBodyAge(q(l(b, l), j.age));
                } else {
                        // The height is truncated to an int, so 170.9 cm is passed as 170; the
                        // athlete flag is passed as 1 or 0.
                        DirectBodyFatAlgorithm bodyfatJiangbei = new DirectBodyFatAlgorithm(getPpWeightKg(), (int) getPpHeightCm(), getPpAge(), GenderUtils.getEnumSex(getPpSex()), j.isAthleteMode ? 1 : 0, a);
                        this.resultCode = bodyfatJiangbei.getBodyfatParameters();
                        if (this.resultCode != 0) {
                                q = l(getPpWeightKg(), getPpHeightCm());
                                return;
                        }
                        n = bodyfatJiangbei.p;
                        p = bodyfatJiangbei.h;
                        q = l(getPpWeightKg(), getPpHeightCm());
                        r = bodyfatJiangbei.j;
                        s = bodyfatJiangbei.k;
                        t = bodyfatJiangbei.l;
                        u = bodyfatJiangbei.m;
                        v = bodyfatJiangbei.n;
                        w = bodyfatJiangbei.o;
                        C = bodyfatJiangbei.q;
                        H = bodyfatJiangbei.r;
                        F = bodyfatJiangbei.s;
                        o = bodyfatJiangbei.g;
                        // In this branch x is set to -1 instead of copied. The branch also skips
                        // the lose-fat weight, bone percentage, VF percentage and body age setters
                        // that the other branch calls.
                        x = -1;
                        setPpBodystandard(n());
                        setPpControlWeightKg(i());
                        setPpFatControlKg(j());
                        setPpBodyMuscleControlKg(g());
                        setPpBodyHealth(e());
                        setPpFatGrade(k());
                        setPpBodyHealthGrade(f());
                }

        }

}
