package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name (normally generated). It merges the app's
 * mapper, which brings in the library mappers through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calmeren.annapurna.DataBinderMapperImpl());
  }
}
