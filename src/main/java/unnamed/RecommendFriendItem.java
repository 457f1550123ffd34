package unnamed;

import com.sysato.taurus.entity.FollowerAsyncPkCandidate;

/**
 * A recommended user row of the challenge-friend lists, shown with a follow button.
 */
public class RecommendFriendItem extends FriendListItem {

    public RecommendFriendItem(FollowerAsyncPkCandidate data) {
        super(data);
    }
}
