/*
 * Binds the fragment_training_remote_touch layout. bind finds eight required children under a
 * ConstraintLayout root. The constructor stores each child under its own field and again under one
 * or more alias fields. Because the aliases hold the very same objects, a change made through one
 * name shows through the other. Both inflate overloads inflate the layout unattached, optionally
 * add it to the parent, and then call bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;

public final class TrainingRemoteTouchBinding
implements ViewBinding {
    public final FontDelegateLottieAnimationView lottieEnterExitProgress;
    public final FontDelegateLottieAnimationView lottieHandsUp;
    public final FontDelegateLottieAnimationView lottieLeftHandUp;
    public final FontDelegateLottieAnimationView lottieRightHandUp;
    public final FrameLayout pauseNoticeLayout;
    private final ConstraintLayout rootView;
    public final TextView showExitTipsText;
    public final TextView exitTipsText;
    public final TextView resumeTipsText;

    /** The remote-touch fragment's names for the same views. */
    public final FrameLayout layoutPause;
    public final FrameLayout pauseContainer;
    public final FontDelegateLottieAnimationView lottiePause;
    public final FontDelegateLottieAnimationView lottieBreathe;
    public final TextView tvPauseTips;
    public final TextView tvExitTips;
    public final TextView tvResumeTips;

    /**
     * Parameter order differs from field order. The four lottie parameters share a type, and so do
     * the three TextView parameters, so the compiler cannot catch a swap in bind. The arguments
     * there must stay in exactly this order.
     */
    private TrainingRemoteTouchBinding(ConstraintLayout rootView, FontDelegateLottieAnimationView lottieHandsUp,
                                       FontDelegateLottieAnimationView lottieEnterExitProgress, FontDelegateLottieAnimationView lottieLeftHandUp,
                                       FontDelegateLottieAnimationView lottieRightHandUp, FrameLayout pauseNoticeLayout, TextView exitTipsText,
                                       TextView resumeTipsText, TextView showExitTipsText) {
        this.rootView = rootView;
        this.lottieHandsUp = lottieHandsUp;
        this.lottieEnterExitProgress = lottieEnterExitProgress;
        this.lottieLeftHandUp = lottieLeftHandUp;
        this.lottieRightHandUp = lottieRightHandUp;
        this.pauseNoticeLayout = pauseNoticeLayout;
        this.showExitTipsText = showExitTipsText;
        this.exitTipsText = exitTipsText;
        this.resumeTipsText = resumeTipsText;
        // layoutPause and pauseContainer both refer to the one FrameLayout found as
        // rl_pause_notice.
        this.layoutPause = pauseNoticeLayout;
        this.pauseContainer = pauseNoticeLayout;
        // lottiePause is the progress animation, and lottieBreathe is the view found under
        // lottie_enter_exit_hands_up; neither has a view of its own.
        this.lottiePause = lottieEnterExitProgress;
        this.lottieBreathe = lottieHandsUp;
        // tvPauseTips is the view found as tv_show_exit_tips.
        this.tvPauseTips = showExitTipsText;
        this.tvExitTips = exitTipsText;
        this.tvResumeTips = resumeTipsText;
    }

    /**
     * Each step reassigns id before searching. When a lookup returns null, the exception reports
     * that view's resource name, and no later views are searched.
     */
    public static TrainingRemoteTouchBinding bind(View view) {
        String missingId;
        int id = R.id.lottie_enter_exit_hands_up;
        FontDelegateLottieAnimationView lottieHandsUp = (FontDelegateLottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (lottieHandsUp != null) {
            id = R.id.lottie_enter_exit_progress;
            FontDelegateLottieAnimationView lottieEnterExitProgress = (FontDelegateLottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (lottieEnterExitProgress != null) {
                id = R.id.lottie_left_hand_up;
                FontDelegateLottieAnimationView lottieLeftHandUp = (FontDelegateLottieAnimationView) ViewBindings.findChildViewById(view, id);
                if (lottieLeftHandUp != null) {
                    id = R.id.lottie_right_hand_up;
                    FontDelegateLottieAnimationView lottieRightHandUp = (FontDelegateLottieAnimationView) ViewBindings.findChildViewById(view, id);
                    if (lottieRightHandUp != null) {
                        id = R.id.rl_pause_notice;
                        FrameLayout pauseNoticeLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (pauseNoticeLayout != null) {
                            id = R.id.tv_exit_tips;
                            TextView exitTipsText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (exitTipsText != null) {
                                id = R.id.tv_resume_tips;
                                TextView resumeTipsText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (resumeTipsText != null) {
                                    id = R.id.tv_show_exit_tips;
                                    TextView showExitTipsText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (showExitTipsText != null) {
                                        // The root is cast to ConstraintLayout, so bind throws
                                        // ClassCastException for a view whose root is another
                                        // type.
                                        return new TrainingRemoteTouchBinding((ConstraintLayout) view, lottieHandsUp, lottieEnterExitProgress, lottieLeftHandUp, lottieRightHandUp, pauseNoticeLayout, exitTipsText, resumeTipsText, showExitTipsText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TrainingRemoteTouchBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated view is never attached.
        return TrainingRemoteTouchBinding.inflate(inflater, null, false);
    }

    public static TrainingRemoteTouchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root itself comes back. When attachToParent is
        // true, the root is added afterwards, which needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_training_remote_touch, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TrainingRemoteTouchBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
