package androidx.databinding;

/**
 * The app-wide mapper the data-binding build step generates: it merges the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app module's generated mapper, so its layouts resolve through this merged
        // one.
        addMapper(new com.renvato.desbt.DataBinderMapperImpl());
    }
}
