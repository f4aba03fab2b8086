// Stand-in for the app-level mapper the data binding compiler generates: merges the mappers of the app's binding modules.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  private static final String[] MODULE_MAPPERS = {
      "com.dallelor.main.DataBinderMapperImpl",
      "com.dallelor.weather.DataBinderMapperImpl",
      "com.component.modifycity.DataBinderMapperImpl",
      "com.module.core.user.DataBinderMapperImpl",
      "com.module.goodluck.DataBinderMapperImpl",
      "com.module.luckdraw.DataBinderMapperImpl",
      "com.module.voicebroadcast.DataBinderMapperImpl",
  };

  DataBinderMapperImpl() {
    // By name, as the generated mapper of a module whose sources are not built is simply absent.
    for (String name : MODULE_MAPPERS) {
      try {
        addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        // that module is not in this build
      }
    }
  }
}
