package androidx.databinding;

/** Entry point DataBindingUtil loads: the app's mapper (which brings in the library's). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norrotor.asr.DataBinderMapperImpl());
  }
}
