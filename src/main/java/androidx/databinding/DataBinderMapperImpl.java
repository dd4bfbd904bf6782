/*
 * Layout-to-binding lookups go through the merged mapper to the one mapper added in the
 * constructor.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads; it delegates to this app's layout mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dranerex.digitalcompass.analogcompass.DataBinderMapperImpl());
  }
}
