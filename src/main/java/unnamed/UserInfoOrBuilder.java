package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read accessors shared by a protobuf message and its builder. Each ...Bytes getter returns the
 * same string field as UTF-8 bytes. Roles is a repeated field: getRoles and getRolesBytes take
 * indexes from 0 to getRolesCount() - 1, and getRolesList gives the whole list.
 */
public interface UserInfoOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 账号id
     * </pre>
     */
    long getAccountId();

    /**
     * <pre>
     * 用户名
     * </pre>
     */
    String getUserName();

    /**
     * <pre>
     * 用户名
     * </pre>
     */
    ByteString
    getUserNameBytes();

    /**
     * <pre>
     * 头像连接
     * </pre>
     */
    String getAvatarUrl();

    /**
     * <pre>
     * 头像连接
     * </pre>
     */
    ByteString
    getAvatarUrlBytes();

    /**
     * <pre>
     * 性别
     * </pre>
     */
    String getGender();

    /**
     * <pre>
     * 性别
     * </pre>
     */
    ByteString
    getGenderBytes();

    /**
     * <pre>
     * 年龄
     * </pre>
     */
    int getAge();

    /**
     * <pre>
     * 地址
     * </pre>
     */
    String getLocation();

    /**
     * <pre>
     * 地址
     * </pre>
     */
    ByteString
    getLocationBytes();

    /**
     * <pre>
     * 用户类型
     * </pre>
     */
    boolean getIsCoach();

    /**
     * <pre>
     * 角色
     * </pre>
     */
    List<String>
    getRolesList();

    /**
     * <pre>
     * 角色
     * </pre>
     */
    int getRolesCount();

    /**
     * <pre>
     * 角色
     * </pre>
     */
    String getRoles(int index);

    /**
     * <pre>
     * 角色
     * </pre>
     */
    ByteString
    getRolesBytes(int index);

    /**
     * <pre>
     * 房间内角色
     * </pre>
     */
    String getRoomPlayerType();

    /**
     * <pre>
     * 房间内角色
     * </pre>
     */
    ByteString
    getRoomPlayerTypeBytes();

    /**
     * <pre>
     * 入座号
     * </pre>
     */
    int getEnterOrder();

    /**
     * <pre>
     * 是否匿名模式
     * </pre>
     */
    boolean getAnonymous();

    /**
     * <pre>
     * 用户的信息是否被删除了
     * </pre>
     */
    boolean getDeleted();
}
