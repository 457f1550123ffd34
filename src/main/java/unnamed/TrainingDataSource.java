package unnamed;

import com.sysato.virgo.training.model.stats.HeartRateStatus;

/**
 * Where a training's heart-rate data comes from: enabled (hasHrb) while a heart-rate belt is
 * connected. Observers of the training stats' dataSource hear each change.
 */
public class TrainingDataSource extends HeartRateStatus {
    public boolean hasHrb;

    public boolean isEnabled() {
        return hasHrb;
    }

    @Override
    public void setConnected(boolean connected) {
        hasHrb = connected;
        super.setConnected(connected);
    }

    @Override
    public void reset() {
        hasHrb = false;
        super.reset();
    }
}
