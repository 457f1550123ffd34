/*
 * Runs one body-composition calculation through the HTBodyfat library and copies its results into
 * public fields. The constructor stores height, weight, sex, age and activity level; measure()
 * passes them to HTBodyfat.NN and uses the int it returns to decide which other HTBodyfat getters
 * are read. The result fields and range tables only hold values after measure() has run, and its
 * return value tells which of them came from the library rather than being set to zero.
 */
package unnamed;

import com.holtek.libHTBodyfat.HTBodyfat;

import java.util.Hashtable;

public class BodyfatMeasurement {
    public double bodyWeight;
    public double bmi;
    public double boneMass;
    public double bodyWater;
    public double muscleMass;
    public double fatRate;
    public double visceralFat;
    public double proteinRate;
    public int bodyAge;
    public int physique;
    public int score;
    public int bodyType;
    public int bmrScore;
    public double idealWeight;
    public double weightControl;
    /**
     * Each table maps a label made of two level names joined by a hyphen to the String form of one
     * element of an HTBodyfat array; the tables are filled only when NN returns 0.
     */
    public Hashtable<String, String> fatLevelRanges = new Hashtable();
    public Hashtable<String, String> lowFatLevels = new Hashtable();
    public Hashtable<String, String> visceralRanges = new Hashtable();
    public Hashtable<String, String> proteinRanges = new Hashtable();
    public Hashtable<String, String> subcutaneousRanges = new Hashtable();
    public Hashtable<String, String> muscleRanges = new Hashtable();
    public Hashtable<String, String> mineralRanges = new Hashtable();
    public Hashtable<String, String> fatFreeRanges = new Hashtable();
    /**
     * Inputs set by the constructor and passed to NN; bodyWeight, not weight, receives the
     * library's result.
     */
    public double height;
    public double weight;
    public int age;
    public int sex;
    private int activityLevel = 0;

    public BodyfatMeasurement(double height, double weight, int sex, int age, int activityLevel) {
        this.height = height;
        this.weight = weight;
        this.age = age;
        this.sex = sex;
        this.activityLevel = activityLevel;
    }

    public int measure() {
        // A result of 0 fills every field; any other value leaves the range tables as the previous
        // successful call left them, or empty if none succeeded.
        int before = HTBodyfat.NN(this.height, this.weight, this.age, this.sex, this.activityLevel);
        if (before == 0) {
            this.bodyWeight = HTBodyfat.CC();
            this.bmi = HTBodyfat.HH();
            this.proteinRate = HTBodyfat.DD();
            this.boneMass = HTBodyfat.FF();
            this.physique = (int)HTBodyfat.GG();
            this.bodyAge = (int)HTBodyfat.BB();
            this.bodyWater = HTBodyfat.EE();
            this.visceralFat = HTBodyfat.QQ();
            this.score = HTBodyfat.RR();
            this.muscleMass = HTBodyfat.SS();
            // Indexing assumes II returns at least three elements; KK must return four, and JJ at
            // least one, the others at least two.
            double[] rangeFat = HTBodyfat.II();
            this.fatLevelRanges.put("瘦-普通", String.valueOf(rangeFat[0]));
            this.fatLevelRanges.put("普通-偏胖", String.valueOf(rangeFat[1]));
            this.fatLevelRanges.put("偏胖-肥胖", String.valueOf(rangeFat[2]));
            double[] lowRangeFat = HTBodyfat.JJ();
            // lowFatLevels alone is replaced by a fresh table, while the other tables are reused
            // and their same keys overwritten.
            this.lowFatLevels = new Hashtable();
            this.lowFatLevels.put("偏低-达标", String.valueOf(lowRangeFat[0]));
            double[] rangeSubFat = HTBodyfat.KK();
            this.subcutaneousRanges.put("偏瘦-标准", String.valueOf(rangeSubFat[0]));
            this.subcutaneousRanges.put("标准-警惕", String.valueOf(rangeSubFat[1]));
            this.subcutaneousRanges.put("警惕-偏胖", String.valueOf(rangeSubFat[2]));
            this.subcutaneousRanges.put("偏胖-肥胖", String.valueOf(rangeSubFat[3]));
            double[] proteinRanges = HTBodyfat.LL();
            this.proteinRanges.put("不足-标准", String.valueOf(proteinRanges[0]));
            this.proteinRanges.put("标准-优秀", String.valueOf(proteinRanges[1]));
            double[] mineralRanges = HTBodyfat.MM();
            this.mineralRanges.put("不足-标准", String.valueOf(mineralRanges[0]));
            this.mineralRanges.put("标准-优秀", String.valueOf(mineralRanges[1]));
            double[] visceralRanges = HTBodyfat.OO();
            this.visceralRanges.put("标准-警惕", String.valueOf(visceralRanges[0]));
            this.visceralRanges.put("警惕-危险", String.valueOf(visceralRanges[1]));
            double[] muscleRanges = HTBodyfat.PP();
            this.muscleRanges.put("不足-标准", String.valueOf(muscleRanges[0]));
            this.muscleRanges.put("标准-优秀", String.valueOf(muscleRanges[1]));
            double[] fatFreeRanges = HTBodyfat.TT();
            this.fatFreeRanges.put("不足-标准", String.valueOf(fatFreeRanges[0]));
            this.fatFreeRanges.put("标准-优秀", String.valueOf(fatFreeRanges[1]));
            this.bodyType = HTBodyfat.UU();
            this.bmrScore = HTBodyfat.VV();
            this.idealWeight = HTBodyfat.WW();
            this.weightControl = HTBodyfat.XX();
        } else if (before != 4 && before != 3) {
            this.bodyWater = HTBodyfat.EE();
            this.visceralFat = HTBodyfat.QQ();
        } else {
            this.bodyWater = 0.0D;
        }

        if (before != 0) {
            this.physique = 0;
            this.bodyWeight = 0.0D;
            this.bmi = 0.0D;
            this.boneMass = 0.0D;
            this.proteinRate = 0.0D;
            this.bodyAge = 0;
            this.score = 0;
            this.muscleMass = 0.0D;
            this.bodyType = 0;
            this.bmrScore = 0;
            this.idealWeight = 0.0D;
            this.weightControl = 0.0D;
        }

        // fatRate is read on every path, whatever NN returned.
        this.fatRate = HTBodyfat.AA();
        return before;
    }
}
