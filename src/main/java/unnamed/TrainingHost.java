package unnamed;

import com.sysato.virgo.entity.CourseInfo;

/**
 * What a training view model tells the pages that host it: the course it plays and whether its
 * stop needs no report.
 */
public interface TrainingHost {

    CourseInfo getCourseInfo();

    boolean needIgnoreTrainingStopReport();
}
