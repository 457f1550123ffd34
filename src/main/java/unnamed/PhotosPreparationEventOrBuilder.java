package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.sysato.virgo.proto.*;
import java.util.Collections;
import java.util.List;

/**
 * Read accessors shared by the protobuf message {@code PhotosPreparationEvent} and its builder.
 */
public interface PhotosPreparationEventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    long getRoomStartTime();

    boolean hasPhotosItemConfig();

    PhotosItemConfig getPhotosItemConfig();

    boolean hasPhotosTemplate();

    PhotosTemplate getPhotosTemplate();

    List<Long> getPlaceAccountIdsList();

    int getPlaceAccountIdsCount();

    long getPlaceAccountIds(int index);

    int getReportSkeletonCountdownSec();
}
