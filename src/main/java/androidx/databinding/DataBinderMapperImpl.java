package androidx.databinding;

/**
 * The app's root mapper, which a normal build generates: it starts from the app module's mapper,
 * and MergedDataBinderMapper pulls in every module mapper that one depends on.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.syneren.smartcampus.DataBinderMapperImpl());
    }
}
