/*
 * Turns calls on an annotated interface into uploads. The method's NoParamEvent, SingleParamEvent
 * or MultiParamEvent annotation supplies the event id, and its arguments become the label or
 * parameter map handed to one StatsEventUploader. Event calls return null.
 */
package com.calvirix.stats;

import com.calvirix.stats.anno.FinalSingleParam;
import com.calvirix.stats.anno.MultiParam;
import com.calvirix.stats.anno.MultiParamEvent;
import com.calvirix.stats.anno.NoParamEvent;
import com.calvirix.stats.anno.SingleParamEvent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class StatsInvocationHandler implements InvocationHandler {

    private final StatsEventUploader uploader;

    public StatsInvocationHandler(StatsEventUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // These are matched by name only. equals is false even for the proxy itself, hashCode is 0
        // and toString is empty, and none of them reaches the uploader.
        if (method.getName().equals("equals")) {
            return false;
        } else if (method.getName().equals("hashCode")) {
            return 0;
        } else if (method.getName().equals("toString")) {
            return "";
        }
        // The annotations are checked in this order, so a method carrying several uploads only as
        // the first one found. A method with none of them does nothing.
        NoParamEvent noParamEvent = method.getAnnotation(NoParamEvent.class);
        if (noParamEvent != null) {
            uploadNoParamEvent(noParamEvent.value());
            return null;
        }
        SingleParamEvent singleParamEvent = method.getAnnotation(SingleParamEvent.class);
        if (singleParamEvent != null) {
            uploadSingleParamEvent(singleParamEvent.value(), method, args);
            return null;
        }
        MultiParamEvent multiParamEvent = method.getAnnotation(MultiParamEvent.class);
        if (multiParamEvent != null) {
            uploadMultiParamEvent(multiParamEvent.value(), method, args);
            return null;
        }
        return null;
    }

    private void uploadNoParamEvent(String id) {
        uploader.uploadNoParam(id);
    }

    private void uploadSingleParamEvent(String id, Method method, Object[] args) {
        FinalSingleParam finalSingleParam = method.getAnnotation(FinalSingleParam.class);
        // A FinalSingleParam value takes priority over the arguments. Otherwise the first
        // argument's toString becomes the label, and a missing or null first argument gives a null
        // label. For example, track(42) without FinalSingleParam uploads "42".
        String finalParam = finalSingleParam == null ? null : finalSingleParam.value();
        if (finalParam == null) {
            if (args != null && args.length > 0) {
                if (args[0] != null) {
                    finalParam = args[0].toString();
                }
            }
        }
        uploader.uploadSingleParam(id, finalParam);
    }

    private void uploadMultiParamEvent(String id, Method method, Object[] args) {
        Map<String, Object> params = new HashMap<>();
        // args is null for a method with no parameters, which uploads an empty map.
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                MultiParam param = null;
                // Every parameter needs a MultiParam annotation naming its key, or the call throws
                // before anything is uploaded. If two parameters share a key, the later argument
                // overwrites the earlier one.
                for (int j = 0; j < method.getParameterAnnotations()[i].length; j++) {
                    if (method.getParameterAnnotations()[i][j] instanceof MultiParam) {
                        param = (MultiParam) method.getParameterAnnotations()[i][j];
                        break;
                    }
                }
                if (param == null) {
                    throw new IllegalArgumentException("MultiParamEvent的注解方法但是参数 index:" + i + " 没有使用MultiParam注解");
                }
                params.put(param.value(), args[i]);
            }
        }
        uploader.uploadMultiParam(id, params);
    }

}
