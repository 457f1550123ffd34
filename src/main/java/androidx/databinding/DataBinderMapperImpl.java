package androidx.databinding;

/**
 * Data-binding compiler output: the root mapper that DataBindingUtil loads by name. It registers the
 * app module's mapper, which lists the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sysato.taurus.DataBinderMapperImpl());
  }
}
