package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.sysato.virgo.proto.*;

/**
 * Read accessors shared by the protobuf message {@code StageShowResultEvent} and its builder.
 */
public interface StageShowResultEventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    long getSequence();

    long getRoomId();

    long getRoomItemId();

    java.lang.String getShowType();

    com.google.protobuf.ByteString getShowTypeBytes();

    int getShowTargetVal();

    long getShowEndTime();

    long getPreSequence();

    java.lang.String getPreDoMethod();

    com.google.protobuf.ByteString getPreDoMethodBytes();

    java.util.List<SelectedUser> getSelectedUsersList();

    int getSelectedUsersCount();

    SelectedUser getSelectedUsers(int index);
}
