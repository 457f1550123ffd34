/*
 * Packs a body measurement into a BodyInput, runs the native routine LFBody.fun_getBodyFat_sl, and
 * copies its scaled integer results into public fields as decimals. Construct with the inputs,
 * call getBodyfatParameters, then read the fields, which hold zero until that call. The native
 * library sl is loaded when the class is initialized.
 */
package unnamed;

import com.dornenex.body_sl.BodyInput;
import com.dornenex.body_sl.BodyOutput;
import com.dornenex.body_sl.ErrorType;
import com.dornenex.body_sl.LFBody;

/**
 * LFPeopleGeneral
 *
 */

public class BodyFatCalculator {

    double weightKg;// 体重 kg
    int heightCm;//身高 cm
    int age;//年龄
    int sex;//性别
    int sportsman;
    int impedance;//阻抗

    public BodyFatCalculator(double weightKg,int heightCm,int age,int sex,int sportsman,int impedance ) {
        this.weightKg = weightKg;
        this.heightCm = heightCm;
        this.age = age;
        this.sex = sex;
        this.sportsman = sportsman;
        this.impedance = impedance;
    }

    public double bodyFatPercent;
    public double waterPercent;
    public double boneKg;
    public double muscleKg;
    public int visceralFat;
    public double bmi;
    public int bodyAge;
    public double proteinPercent;
    public double idealWeightKg;
    public double loseFatWeightKg;
    public double visceralFatPercent;
    public double boneFatPercent;

    public int bmr;

    /**
     * 获 取身体质量组成参数
     * @return 错误类型的值
     */
    public int getBodyfatParameters() {

        // Weight goes in as hundredths of a kilogram, e.g. 65.5 kg becomes 6550, and a short holds
        // at most 32767, so up to 327.67 kg. Height, age, sex and sportsman are passed as 16-bit
        // chars.
        BodyInput input = new BodyInput((short) (weightKg * 100), (char) heightCm, (char) age, (char) sex, (char) sportsman, (short) impedance);

        BodyOutput outBody = LFBody.fun_getBodyFat_sl(input);

        ErrorType errorType;

        if (outBody != null) {

            // Native values are scaled integers, with tenths for percentages (235 gives 23.5) and
            // hundredths for kilograms, while bmi, bmr, visceral fat and body age are taken
            // unscaled.
            bodyFatPercent = outBody.getBDFAT() / 10f;
            waterPercent = outBody.getWATER() / 10f;
            boneKg = outBody.getBONE() / 100f;
            muscleKg = outBody.getMUSCLE() / 100f;
            visceralFat = outBody.getVFAL();
            bmr = outBody.getBMR();
            bmi = outBody.getBMI();
            bodyAge = outBody.getAGE();
            proteinPercent = outBody.getPROTEIN() / 10f;

            // Computed locally from height alone, e.g. 170 cm gives 1.7 squared times 21.75 =
            // 62.8575.
            idealWeightKg = Math.pow(heightCm / 100.0, 2) * 21.75;
            loseFatWeightKg = outBody.getNOFATWEIGHT() / 100f;
            visceralFatPercent = outBody.getSUBFAT() / 10f;
            boneFatPercent = outBody.getSKELETAL() / 10f;

            //错误信息
            errorType = outBody.getERRORTYPE();
        } else {
            // With no output the result fields keep their earlier values and the BD_NONE code is
            // returned.
            errorType = ErrorType.BD_NONE;
        }

        return errorType.value();
    }

    @Override
    public String toString() {
        return "LFPeopleGeneral{" +

        "weightKg=" + weightKg +
        ", heightCm=" + heightCm +
        ", age=" + age +
        ", sex=" + sex +
        ", sportsman=" + sportsman +
        ", impedance=" + impedance +
        ", htBodyAge=" + bodyAge +
        ", htIdealWeightKg=" + idealWeightKg +
        ", htBMI=" + bmi +
        ", htBMR=" + bmr +
        ", htVFAL=" + visceralFat +
        ", htBoneKg=" + boneKg +
        ", htBodyfatPercentage=" + bodyFatPercent +
        ", htWaterPercentage=" + waterPercent +
        ", htMuscleKg=" + muscleKg +
        ", htProteinPercentage=" + proteinPercent +

        ", ppLoseFatWeightKg=" + loseFatWeightKg +
        ", ppVFPercentage=" + visceralFatPercent +
        ", ppBonePercentage=" + boneFatPercent +
        '}';
    }
    static {
        // This must run before the native call, and a load failure makes class initialization
        // fail.
        System.loadLibrary("sl");
    }
}
