/*
 * Indexes a package fragment's class protos by the ClassId that NameResolver decodes, and builds
 * ClassData lazily on each lookup; an unknown id returns null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class PackageClassDataFinder(
    proto: ProtoBuf.PackageFragment,
    private val nameResolver: NameResolver,
    private val metadataVersion: BinaryVersion,
    private val classSource: (ClassId) -> SourceElement?
) : ClassDataProvider {
    /**
     * If two protos resolve to the same ClassId, associateBy keeps the later one.
     */
    private val classIdToProto = proto.class_List.associateBy { nameResolver.getClassId(it.fqName) }

    override fun findClassData(classId: ClassId): ClassData? =
        classIdToProto[classId]?.let { ClassData(nameResolver, it, metadataVersion, classSource(classId)) }

    fun getAllClassIds(): Collection<ClassId> = classIdToProto.keys
}
