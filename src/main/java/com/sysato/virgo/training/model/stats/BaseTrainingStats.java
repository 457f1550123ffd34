/*
 * Holds the observable counters that training-stats subclasses share: count, duration, score,
 * progress, calories and a running group total. The constructor hooks count so that each
 * notification adds the current count to totalInterval. Only this class can write that total.
 * Subclasses supply the count, calories, start and end times and score.
 */
package com.sysato.virgo.training.model.stats;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.sysato.virgo.entity.CourseInfo;

import unnamed.TrainingDataSource;

public abstract class BaseTrainingStats extends BaseObservable {

    public CourseInfo courseInfo;
    public ObservableInt count = new ObservableInt(0) {
        @Override
        public void set(int value) {
            // 相同的正数值也要通知观察者
            if (value == count.get() && value > 0) {
                count.notifyChange();
            } else
                super.set(value);
        }
    };
    public ObservableInt duration = new ObservableInt(0);
    public float score = 0;
    public int progress = 0;
    protected float calorieSum; // 千卡*1000
    public String userId;
    public PrivateObservableInt totalInterval = new PrivateObservableInt(0);//当前组累加次数
    public TrainingDataSource dataSource = new TrainingDataSource();

    public BaseTrainingStats() {
        count.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs on every count notification, including repeats. Example: totalInterval 5
                // and count set to 3 gives 8, and setting 3 again gives 11.
                totalInterval.setInterval(totalInterval.get() + count.get());
            }
        });
    }

    public abstract int getCount();

    public abstract int getCalories();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract float getScore();

    public boolean hasHeartRate() {
        return false;
    }


    public static class PrivateObservableInt extends ObservableInt {
        public PrivateObservableInt(int value) {
            super(value);
        }

        private void setInterval(int value) {
            super.set(value);
        }

        /**
         * setInterval is private, so only the enclosing BaseTrainingStats can change the total;
         * any other writer going through set gets a RuntimeException.
         */
        @Override
        public void set(int value) {
            throw new RuntimeException("do not call outside of TrainingStats");
        }
    }
}
