package unnamed;

import com.sysato.taurus.entity.FollowerAsyncPkCandidate;

/**
 * A friend row that can be picked as an opponent; checked tells whether it is picked.
 */
public class SelectableFriendItem extends FriendListItem {

    private boolean checked;

    public SelectableFriendItem(FollowerAsyncPkCandidate data) {
        super(data);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
