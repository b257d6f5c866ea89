/*
 * Registers the app's binder mapper in the merged mapper, so layout lookups reach the app's
 * bindings.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates by this name; it merges the app's mapper, which in
 * turn adds the library mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new net.ralritia.scanner.DataBinderMapperImpl());
  }
}
