package unnamed;

import com.sysato.virgo.training.model.stats.TrainingStats;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The motion power of a training, one value per second of course position; a later value in the
 * same second replaces the earlier one.
 */
public class MotionEquivalentRecord {
    private final TreeMap<Integer, Float> powerBySecond = new TreeMap<>();

    public synchronized void record(long positionMillis, float power) {
        powerBySecond.put((int) (positionMillis / 1000), power);
    }

    public synchronized boolean isEmpty() {
        return powerBySecond.isEmpty();
    }

    /** Points in ascending second order, x the second and y the power. */
    public synchronized List<TrainingStats.Point> getPoints() {
        List<TrainingStats.Point> points = new ArrayList<>(powerBySecond.size());
        for (Map.Entry<Integer, Float> entry : powerBySecond.entrySet()) {
            points.add(new TrainingStats.Point(entry.getKey(), entry.getValue()));
        }
        return points;
    }
}
