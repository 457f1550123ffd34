package unnamed;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.dortenia.gpadc.ssddemo.AiController;

/**
 * The training activity as its page handler sees it: the activity, the container the pages go
 * into, and the AI controller they use.
 */
public interface Presenter {

    FragmentActivity getTrainActivity();

    FrameLayout getContainer();

    AiController getCurrentAiController();
}
