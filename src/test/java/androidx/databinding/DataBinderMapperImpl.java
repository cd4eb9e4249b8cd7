package androidx.databinding;

/**
 * The merged mapper data binding generates in the app module (DataBindingUtil loads it by this
 * name); here, for the tests of the libraries, it holds the wallet's mapper and through it those it
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.android.safeway.andwallet.DataBinderMapperImpl());
    }
}
