package unnamed;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

/**
 * Parses messages of one type from several input forms using an extension registry.
 */
public interface MessageParser<MessageType> {
  /**
   * Parse an instance of the type represented by this {@code MessageFactory}
   * from the given {@link CodedInputStream}.
   */
  public MessageType parsePartialFrom(CodedInputStream input,
                                      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  /**
   * Parse an instance of the type represented by this {@code MessageFactory}
   * from the given input stream.
   *
   *  @throws InvalidProtocolBufferException  Thrown when the buffer contains
   *                                          invalid data
   */
  public MessageType parseFrom(InputStream input,
                                      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  /**
   * Parses a whole message from the bytes of a ByteString.
   */
  public MessageType parseFrom(ByteString input,
                                      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;
  /**
   * Reads a length-prefixed message from the stream, so several messages can be read one after
   * another from one stream.
   */
  public MessageType parseDelimitedFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException ;
}
