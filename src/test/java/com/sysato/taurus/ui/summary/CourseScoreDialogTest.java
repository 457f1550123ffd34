package com.sysato.taurus.ui.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sysato.taurus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The course rating dialog: submit stays off until both star bars and an intensity are chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseScoreDialogTest {
    @Test
    public void submitTurnsOnOnlyWhenBothRatingsAndAnIntensityAreSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CourseScoreDialog dialog = new CourseScoreDialog(activity, 7L, 9L, "Ann");
        dialog.show();

        TextView title = dialog.findViewById(R.id.title_text);
        assertEquals(activity.getString(R.string.is_satisfied_for_coach, "Ann"), title.getText().toString());
        assertFalse(dialog.findViewById(R.id.submit_button).isEnabled());

        ((RatingBar) dialog.findViewById(R.id.course_rating_bar)).setRating(4);
        ((RatingBar) dialog.findViewById(R.id.coach_rating_bar)).setRating(5);
        assertFalse(dialog.findViewById(R.id.submit_button).isEnabled());

        ((RadioGroup) dialog.findViewById(R.id.intensity_group)).check(R.id.rb_normal);
        assertTrue(dialog.findViewById(R.id.submit_button).isEnabled());

        ((RatingBar) dialog.findViewById(R.id.coach_rating_bar)).setRating(0);
        assertFalse(dialog.findViewById(R.id.submit_button).isEnabled());
    }
}
