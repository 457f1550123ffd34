/*
 * A rating dialog for a finished course: it inflates its data-bound layout into a top-anchored
 * window sized from the screen, and it enables submitting only once both star ratings and an
 * intensity choice are set. submitRating puts the course and training record ids, the whole-star
 * ratings, the chosen intensity and any comment into a map. It hands that map to DataManager and
 * dismisses on success. The ids and coach name come from the four-argument constructor; the
 * theme-only constructor leaves the ids at 0 and coachName null.
 */
package com.sysato.taurus.ui.summary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.sysato.taurus.R;
import com.sysato.taurus.data.DataManager;
import unnamed.StringUtils;

import java.util.HashMap;

import unnamed.ApiCallback;
import unnamed.CourseScoreDialogBinding;
import unnamed.DisplayUtils;

public class CourseScoreDialog extends Dialog {

    /**
     * Null until onCreate inflates the layout, and it stays null if the window is missing.
     */
    private CourseScoreDialogBinding binding;
    private long courseId;
    private String coachName;
    private long trainingRecordId;

    public CourseScoreDialog(Context context, long courseId, long trainingRecordId, String coachName) {
        super(context);
        this.courseId = courseId;
        this.trainingRecordId = trainingRecordId;
        this.coachName = coachName;
    }

    public CourseScoreDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Pans the window so the focused comment field stays visible above the keyboard, instead
        // of resizing it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.TOP);
        // Inflated with no parent and not attached; setContentView attaches the root, and init
        // runs last because it needs the bound views.
        binding = (unnamed.CourseScoreDialogBinding)
                androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_course_score, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
        setLayoutParams(window);
        init();
    }

    private void setLayoutParams(Window window) {
        // A transparent window background, so only the layout itself draws.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Point screenSize = DisplayUtils.getScreenSize(getContext());
        // The window is 32 dp narrower and 125 dp shorter than the screen, and with TOP gravity
        // params.y moves it 49 dp down from the top.
        window.setLayout(screenSize.x - DisplayUtils.dp2px(getContext(), 32), screenSize.y - DisplayUtils.dp2px(getContext(), 125));
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = DisplayUtils.dp2px(getContext(), 49);
        window.setAttributes(params);

        ViewGroup.LayoutParams layoutParams = binding.container.getLayoutParams();
        layoutParams.width = screenSize.x - DisplayUtils.dp2px(getContext(), 32);
        // Keeps the container at a 343:140 width-to-height ratio, and multiplying before dividing
        // keeps precision under integer math. If the width is 984 px and dp2px gives 420 and 1029
        // px, the height is 984*420/1029 = 401 px. The params object is changed in place.
        layoutParams.height = layoutParams.width * DisplayUtils.dp2px(getContext(), 140) / DisplayUtils.dp2px(getContext(), 343);
    }

    private void init() {
        if (binding == null) {
            return;
        }
        // Each rating or intensity change re-runs checkValue, so the submit button tracks whether
        // the form is complete.
        binding.coachRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                checkValue();
            }
        });
        binding.courseRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                checkValue();
            }
        });
        binding.intensityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkValue();
            }
        });
        binding.commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length over 300, for example 42/300.
                binding.commentCountText.setText(String.format("%d/300", binding.commentInput.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // With a coach name, the title is the formatted string with the name filled in; otherwise
        // it is a fixed no-name string.
        if (!StringUtils.isEmpty(coachName)) {
            binding.titleText.setText(String.format(getContext().getString(R.string.is_satisfied_for_coach), coachName));
        } else {
            binding.titleText.setText(R.string.is_satisfied_for_coach_no_name);
        }
    }


    /**
     * A rating of 0 counts as unset, and -1 from getCheckedRadioButtonId means no intensity is
     * checked. All three must be set to enable submit, and the returned boolean mirrors the
     * enabled state.
     */
    private boolean checkValue() {
        if (binding.courseRatingBar.getRating() != 0
                && binding.coachRatingBar.getRating() != 0
                && binding.intensityGroup.getCheckedRadioButtonId() != -1) {
            binding.submitButton.setEnabled(true);
            return true;
        } else {
            binding.submitButton.setEnabled(false);
            return false;
        }
    }

    public void submitRating() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("trainingRecordId", trainingRecordId);
        // Ratings are floats and the cast truncates, so 3.5 stars is sent as 3.
        params.put("courseStar", (int) binding.courseRatingBar.getRating());
        params.put("coachStar", (int) binding.coachRatingBar.getRating());
        String ratingName = "";
        // Maps the checked button to an enum name, and rb_normal is sent as APPROPRIATE. When none
        // of the three listed buttons is checked, the initial value is sent.
        switch (binding.intensityGroup.getCheckedRadioButtonId()) {
            case R.id.rb_easy:
                ratingName = RATING.EASY.name();
                break;
            case R.id.rb_normal:
                ratingName = RATING.APPROPRIATE.name();
                break;
            case R.id.rb_hard:
                ratingName = RATING.HARD.name();
                break;
        }
        params.put("intensityAppraisal", ratingName);
        String comment = binding.commentInput.getText().toString();
        // The comment key is left out of the map when the input is empty.
        if (!TextUtils.isEmpty(comment)) {
            params.put("comment", comment);
        }
        // Only the success override dismisses, so on any other outcome the dialog stays open with
        // its input.
        DataManager.getInstance().submitRating(new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                dismiss();
            }
        }, params);

    }

    /**
     * The constant names are the intensityAppraisal values sent with the rating.
     */
    enum RATING {EASY, APPROPRIATE, HARD}
}
