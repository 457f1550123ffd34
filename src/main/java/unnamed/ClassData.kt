package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * 提供类的相关结构体数据.
 *
 * @property nameResolver 提供protobuf相关结构体名的解码方法.
 * @property classProto 类的proto
 * @property metadataVersion 元数据的二进制版本
 * @property sourceElement 指定资源源码所来自的类/包
 */
data class ClassData(
    val nameResolver: NameResolver,
    val classProto: ProtoBuf.Class,
    val metadataVersion: BinaryVersion,
    val sourceElement: SourceElement
)
