// Stand-in for android.databinding.DataBinderMapper of the data binding 3.x runtime, shaped so that library 1.3.1
// can use it too: 1.3.1's DataBindingUtil does `new DataBinderMapper()` and ViewDataBinding reads TARGET_MIN_SDK.
// A plain instance delegates to the app's generated mapper (loaded by name) and the mappers it collects;
// an instance of a subclass that does not override a method maps nothing.
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataBinderMapper {
    public static final int TARGET_MIN_SDK = 19;

    private static final String APP_MAPPER = "com.in.psytele.DataBinderMapperImpl";

    private List<DataBinderMapper> mMappers;

    private List<DataBinderMapper> mappers() {
        if (mMappers == null) {
            mMappers = new ArrayList<DataBinderMapper>();
            if (getClass() == DataBinderMapper.class) {
                try {
                    addMapper((DataBinderMapper) Class.forName(APP_MAPPER).newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return mMappers;
    }

    private void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper m : mMappers) {
            if (m.getClass() == mapper.getClass()) {
                return;
            }
        }
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper m : mappers()) {
            ViewDataBinding result = m.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper m : mappers()) {
            ViewDataBinding result = m.getDataBinder(bindingComponent, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper m : mappers()) {
            int result = m.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper m : mappers()) {
            String result = m.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
