package androidx.databinding;

/**
 * The app-level merged mapper that DataBindingUtil loads by this name. It holds this app's mapper,
 * which in turn lists the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalmedor.DataBinderMapperImpl());
  }
}
