package unnamed;

import com.sysato.taurus.entity.FollowerAsyncPkCandidate;

/**
 * A friend row of the challenge-friend lists (bound as item): the PK candidate it shows.
 */
public class FriendListItem {

    private final FollowerAsyncPkCandidate data;

    public FriendListItem(FollowerAsyncPkCandidate data) {
        this.data = data;
    }

    public FollowerAsyncPkCandidate getData() {
        return data;
    }
}
