// Stand-in for the tool-generated androidx.databinding.DataBinderMapperImpl: the app module's mapper
// (with its dependencies) merged into one.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalvaren.healthreport.DataBinderMapperImpl());
    }
}
