package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * These are read accessors shared by the protobuf message and its builder. Each Bytes accessor
 * returns the UTF-8 encoding of its string field. Unset fields read as the protobuf defaults: an
 * empty string or 0.
 */
public interface EntryGroupingRoomPlayerOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     *玩家id
     * </pre>
     */
    long getAccountId();

    /**
     * <pre>
     *用户名
     * </pre>
     */
    String getUsername();

    /**
     * <pre>
     *用户名
     * </pre>
     */
    ByteString
    getUsernameBytes();

    /**
     * <pre>
     *头像
     * </pre>
     */
    String getAvatar();

    /**
     * <pre>
     *头像
     * </pre>
     */
    ByteString
    getAvatarBytes();

    /**
     * <pre>
     *性别
     * </pre>
     */
    String getGender();

    /**
     * <pre>
     *性别
     * </pre>
     */
    ByteString
    getGenderBytes();

    /**
     * <pre>
     *年龄
     * </pre>
     */
    int getAge();

    /**
     * <pre>
     *进入顺序
     * </pre>
     */
    int getEnterOrder();

    /**
     * <pre>
     *所处位置
     * </pre>
     */
    String getLocation();

    /**
     * <pre>
     *所处位置
     * </pre>
     */
    ByteString
    getLocationBytes();
}
