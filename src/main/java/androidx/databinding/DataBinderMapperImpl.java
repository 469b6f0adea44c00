/*
 * Registers the app's binder mapper, by its name, with the merged mapper that data binding
 * queries.
 */
package androidx.databinding;

/**
 * Normally generated: DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl directly.
 * Joins the app's own mapper (which brings the library adapters' mapper as its dependency). It is
 * named, not referenced, so that it is loaded when the first binding is looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only classes in androidx.databinding can create it.
   */
  DataBinderMapperImpl() {
    addMapper("com.belriria.student");
  }
}
