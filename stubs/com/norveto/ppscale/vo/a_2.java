package com.norveto.ppscale.vo;

import com.norveto.ppscale.business.device.PPUnitType;

/**
 * Plain stand-in for the body-fat scale vendor SDK's measurement model (com.norveto.ppscale.vo.a_2),
 * which no registry serves. It keeps the inputs, works out the BMI from weight and height, and
 * holds the values a subclass fills in; it has none of the vendor's body-composition rules, so the
 * graded values it returns itself stay 0. The composition getters read the fields that
 * PPBodyfatCalculator fills from the algorithm: n body fat %, p water %, q BMI, r BMR, s protein %,
 * t bone kg, u muscle kg, v visceral fat level.
 */
public class a_2 {
    /** Impedance; 0 or less means no body-fat measurement. */
    protected int a;
    /** Weight in kg. */
    protected double b;
    protected ScaleDevice f;
    /** Device name. */
    protected String i;
    protected PPUserModel j;
    /** Height in cm. */
    protected double l;
    protected PPUnitType unitType;

    protected double n, o, p, q, r, s, t, u, v, w, x, y, z, A, C, F, H;

    private boolean isLockData;
    private boolean isHeartRateEnd;
    private double ppVFPercentage;
    private double ppBodystandard;
    private double ppLoseFatWeightKg;
    private double ppControlWeightKg;
    private double ppFatControlKg;
    private double ppBonePercentage;
    private double ppBodyMuscleControlKg;
    private double ppBodyHealth;
    private double ppFatGrade;
    private double ppBodyHealthGrade;
    private int ppBodyAge;

    public a_2(double weightKg, int impedance, PPUserModel user, ScaleDevice device, PPUnitType unitType) {
        this.b = weightKg;
        this.a = impedance;
        this.j = user != null ? user : new PPUserModel();
        this.l = this.j.userHeight;
        this.f = device;
        this.i = device != null ? device.getDeviceName() : null;
        this.unitType = unitType;
        getBodyfatParameters();
    }

    public void getBodyfatParameters() {
        q = l(b, l);
    }

    /** BMI from weight (kg) and height (cm); 0 without a height. */
    protected double l(double weightKg, double heightCm) {
        if (heightCm <= 0) {
            return 0;
        }
        double m = heightCm / 100.0;
        return weightKg / (m * m);
    }

    protected double p(double value) {
        return value;
    }

    protected int q(double bmi, int age) {
        return 0;
    }

    protected double e() { return 0; }
    protected double f() { return 0; }
    protected double g() { return 0; }
    protected double h() { return 0; }
    protected double i() { return 0; }
    protected double j() { return 0; }
    protected double k() { return 0; }
    protected double m() { return 0; }
    protected double n() { return 0; }
    protected double o() { return 0; }

    public double getPpWeightKg() { return b; }
    public double getPpHeightCm() { return l; }
    public PPUserGender getPpSex() { return j.sex != null ? j.sex : PPUserGender.PPUserGenderFemale; }
    public int getPpAge() { return j.age; }
    public int getImpedance() { return a; }
    public double getPpBMI() { return q; }
    public boolean isLockData() { return isLockData; }
    public boolean isHeartRateEnd() { return isHeartRateEnd; }
    /** Set by the broadcast analyzer when the scale has settled on this reading. */
    public void setLockData(boolean lockData) { isLockData = lockData; }
    public double getPpBodyfatPercentage() { return n; }
    public double getPpVFAL() { return v; }
    public double getPpBMR() { return r; }
    public double getPpProteinPercentage() { return s; }
    public double getPpBoneKg() { return t; }
    public double getPpWaterPercentage() { return p; }
    public double getPpMuscleKg() { return u; }
    public double getPpVFPercentage() { return ppVFPercentage; }

    public void setPpBodystandard(double value) { ppBodystandard = value; }
    public void setPpLoseFatWeightKg(double value) { ppLoseFatWeightKg = value; }
    public void setPpControlWeightKg(double value) { ppControlWeightKg = value; }
    public void setPpFatControlKg(double value) { ppFatControlKg = value; }
    public void setPpBonePercentage(double value) { ppBonePercentage = value; }
    public void setPpBodyMuscleControlKg(double value) { ppBodyMuscleControlKg = value; }
    public void setPpVFPercentage(double value) { ppVFPercentage = value; }
    public void setPpBodyHealth(double value) { ppBodyHealth = value; }
    public void setPpFatGrade(double value) { ppFatGrade = value; }
    public void setPpBodyHealthGrade(double value) { ppBodyHealthGrade = value; }
    public void setPpBodyAge(int value) { ppBodyAge = value; }
}
