package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sysato.virgo.entity.AvailableClassroomEntity;
import com.sysato.virgo.entity.ClassroomEntity;
import com.sysato.virgo.entity.CourseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** A combination course's rest before a movement counts into the course's rest duration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseInfoHelperTest {

    @Test
    public void restBeforeAMovementCountsIntoRestDuration() {
        CourseInfo courseInfo = new CourseInfo();
        courseInfo.availableClassrooms = Collections.singletonList(new ClassroomEntity("BEGIN_TRAINING",
                new AvailableClassroomEntity("COMBINATION_MOVEMENT", null, null, null, null)));
        CourseInfo.SubSection rest = new CourseInfo.SubSection();
        rest.type = "REST";
        rest.duration = 10000;
        CourseInfo.SubSection move = new CourseInfo.SubSection();
        move.start = 40000;
        move.duration = 30000;
        CourseInfo.Segment segment = new CourseInfo.Segment();
        segment.setRawSubSections(Arrays.asList(rest, move));
        courseInfo.segments = Collections.singletonList(segment);

        CourseInfoHelper.adjustCourseInfo(courseInfo);

        assertEquals(10000, move.restTime);
        assertEquals(30000, move.start);
        assertEquals(10000, courseInfo.restDuration);
    }
}
