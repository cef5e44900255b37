package androidx.databinding;

/**
 * The app's root mapper, which a normal build generates: it starts from the module mappers in
 * the build, and MergedDataBinderMapper pulls in every mapper those depend on.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.syneren.model_launch.DataBinderMapperImpl());
        addMapper(new com.syneren.model_main.DataBinderMapperImpl());
        addMapper(new com.syneren.model_explore.DataBinderMapperImpl());
        addMapper(new com.syneren.model_mine.DataBinderMapperImpl());
        addMapper(new com.syneren.model_message.DataBinderMapperImpl());
        addMapper(new com.syneren.library_x5.DataBinderMapperImpl());
        addMapper(new com.syneren.modellogin.DataBinderMapperImpl());
        addMapper(new com.syneren.model_home.DataBinderMapperImpl());
        addMapper(new com.syneren.model_micro_application.DataBinderMapperImpl());
    }
}
