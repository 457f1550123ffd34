package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;

import java.util.List;

/**
 * A ranking strip that rank bubbles run along: the ranked items, the queue of items shown next to
 * the user (and the callbacks when it or the user's value changes), the user's centre value and
 * view, the parent the bubbles are added to, and the text properties of the items.
 */
public interface RankingTrack<T> {
    Context getContext();

    @NonNull
    ViewGroup getParentView();

    @NonNull
    ConstraintLayout getCenterView();

    @NonNull
    List<T> getData();

    boolean showMe(T item);

    void addMeChangeCallback(@NonNull Observable.OnPropertyChangedCallback callback);

    void removeMeChangeCallback(@NonNull Observable.OnPropertyChangedCallback callback);

    void addQueueChangedCallback(@NonNull Observable.OnPropertyChangedCallback callback);

    void removeQueueChangedCallback(@NonNull Observable.OnPropertyChangedCallback callback);

    @NonNull
    RankProperties getViewProperties();

    float getCenterValue();

    /** The user's value passed the neighbour on the given side ("LEFT" or "RIGHT"). */
    void stepOver(@NonNull String from);
}
