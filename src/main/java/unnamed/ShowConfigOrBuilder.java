/*
 * Protobuf read accessors for a show configuration: seven integer fields counted in seconds, and a
 * background image URL available as a String or as its UTF-8 bytes.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ShowConfigOrBuilder extends
        MessageLiteOrBuilder {

    int getEnterSec();

    int getCountdownSec();

    int getGroupingSec();

    int getShowSec();

    int getPoseSec();

    int getImageSec();

    int getEmojiSec();

    String getBgImageUrl();

    ByteString
    getBgImageUrlBytes();
}
