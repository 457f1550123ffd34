package com.norveto.ppscale.vo;

/**
 * Plain stand-in for the body-fat scale vendor SDK (com.norveto.ppscale): the user a measurement
 * is computed for, built with Builder.
 */
public class PPUserModel {
    public int userHeight;
    public int age;
    public PPUserGender sex;
    public boolean isAthleteMode;

    public static class Builder {
        private final PPUserModel model = new PPUserModel();

        public Builder setHeight(int height) {
            model.userHeight = height;
            return this;
        }

        public Builder setAge(int age) {
            model.age = age;
            return this;
        }

        public Builder setSex(PPUserGender sex) {
            model.sex = sex;
            return this;
        }

        public PPUserModel build() {
            return model;
        }
    }
}
