package unnamed;

import com.sysato.taurus_common.datasource.entity.TrainingInfo;

/**
 * Callback offering two choices: resume the given training, or start a new course.
 */
public interface TrainingActionListener {
   void keepTraining(TrainingInfo trainingInfo);

   void startNewCourse();
}
