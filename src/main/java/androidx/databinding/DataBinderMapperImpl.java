package androidx.databinding;

/**
 * The app-level mapper the data-binding compiler generates (DataBindingUtil loads it by this
 * name): it merges the mappers of the modules whose layouts are bound. Each module mapper pulls in
 * its own dependencies through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obrelia.cpsdk.DataBinderMapperImpl());
    addMapper(new com.dornerel.authenticator.DataBinderMapperImpl());
    addMapper(new com.android.safeway.andwallet.DataBinderMapperImpl());
  }
}
