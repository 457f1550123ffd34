package unnamed;

import android.view.View;

import com.sysato.taurus.entity.CourseInfo;

/**
 * What a course card's favourite mark does when tapped: given the card's course and the mark.
 */
public interface CollectOperator {
    void operate(CourseInfo courseInfo, View view);
}
