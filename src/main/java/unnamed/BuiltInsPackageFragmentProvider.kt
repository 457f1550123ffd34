/*
 * Supplies deserialized package fragments for built-in declarations. The init block builds a
 * DeserializationComponents bundle and passes it to f. The bundle uses this provider directly and
 * through ClassDataFinder, registers factories for function classes and JVM built-in classes, and
 * ignores reported errors. Lookup by qualified name, in a, asks c() for built-ins data and wraps
 * any hit in a BuiltInsPackageFragment built from e() and d().
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider

class BuiltInsPackageFragmentProvider(
        storageManager: StorageManager2,
        finder: ClassFinder,
        moduleDescriptor: ModuleDescriptor,
        notFoundClasses: NotFoundClasses,
        additionalClassPartsProvider: MemberProvider,
        platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
        deserializationConfiguration: DeserializationConfiguration,
        kotlinTypeChecker: KotlinTypeChecker,
        samConversionResolver: SamConversionResolver
) : AbstractDeserializedPackageFragmentProvider(storageManager, finder, moduleDescriptor) {
    init {
        // This is passed both to ClassDataFinder and directly, so lookups made while deserializing
        // come back to this same provider.
        val components = DeserializationComponents(
                storageManager,
                moduleDescriptor,
                deserializationConfiguration,
                ClassDataFinder(this),
                AnnotationLoader(moduleDescriptor, notFoundClasses, BuiltInsProtocol),
                this,
                LocalClassifierTypeSettings.Default,
                ErrorReporter.DO_NOTHING,
                LookupTracker.Default,
                FlexibleTypeDeserializer.Default,
                listOf(
                        FunctionClassFactory(storageManager, moduleDescriptor),
                        JvmBuiltInClassDescriptorFactory(storageManager, moduleDescriptor)
                ),
                notFoundClasses, ContractDeserializer.DEFAULT,
                additionalClassPartsProvider,
                platformDependentDeclarationFilter,
                BuiltInsProtocol.extensionRegistry,
                kotlinTypeChecker, samConversionResolver
        )
        f(components)
    }

    /**
     * Returns null when c() has no built-ins data for fqName; otherwise it creates a fragment from
     * that data.
     */
    override fun a(fqName: FqName): DeserializedPackageFragment? {
        c().findBuiltInsData(fqName)?.let {
            return BuiltInsPackageFragment.create(fqName, e(), d(), it, false)
        } ?: return null
    }

    companion object
}
