/*
 * Protobuf lite read accessors for a repeated contents field of BarrageContent messages: the whole
 * list, one element by index, and the count.
 */
package unnamed;

import com.sysato.taurus_common.proto.BarrageContent;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BarrageContentListOrBuilder extends MessageLiteOrBuilder {

    java.util.List<BarrageContent> 
        getContentsList();

    BarrageContent getContents(int index);

    int getContentsCount();
}
