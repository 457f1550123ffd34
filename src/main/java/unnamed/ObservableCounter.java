package unnamed;

import androidx.databinding.BaseObservable;

import com.sysato.virgo.training2.BaseTrainingViewModel;

/**
 * The encouragement line a training page shows; pages observe it and read the text when it
 * changes. A training view model starts it empty.
 */
public class ObservableCounter extends BaseObservable {
    public String text;
    public String encouragement;
    public String encouragementText;

    public void initEncouragementCheckers(BaseTrainingViewModel viewModel) {
        setText(null);
    }

    public void setText(String text) {
        this.text = text;
        this.encouragement = text;
        this.encouragementText = text;
        notifyChange();
    }
}
