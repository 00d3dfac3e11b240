/*
 * Builds a registry from interface class names to implementation class names by loading a fixed
 * list of registrar classes through reflection. It then resolves those names to Class objects on
 * demand. registerAll has to run before getProviderClasses, because the static providerNames map
 * starts empty and is filled by the registrars. Both steps print and swallow reflection failures.
 */
package com.calvirix.architecture.provider;

import java.util.HashMap;
import java.util.Set;

class ProviderRegistry {

    public static HashMap<String, String> providerNames = new HashMap<>();
    //是否注册
    public static boolean registered = false;

    //封装方法，得到由接口和指定实现类组成的HashMap
    public static HashMap<Class<?>, Class<?>> getProviderClasses() {

        // A fresh map is built on every call, so names registered since the last call show up on
        // the next one. A null key or a null value is passed over.
        HashMap<Class<?>, Class<?>> providerClasses = new HashMap<>();

        Set<String> keys = providerNames.keySet();
        for (String key : keys) {
            String value = providerNames.get(key);
            if (key != null && value != null) {
                // A pair whose class is missing is skipped; the other pairs still load.
                try {
                    Class<?> providerInterface = Class.forName(key);
                    Class<?> providerClass = Class.forName(value);
                    providerClasses.put(providerInterface, providerClass);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return providerClasses;
    }

    //注册服务
    public static void registerProvider(String providers) {
        try {
            Class<?> providerClass = Class.forName(providers);
            // newInstance needs a public no-argument constructor. A missing class, a failed
            // construction or a failed cast lands in the catch before register runs.
            IProviderRegister providerRegister = (IProviderRegister) providerClass.newInstance();
            providerRegister.register(providerNames);
            // Once any registrar succeeds the flag stays true; later failures do not reset it.
            if (!registered) {
                registered = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each registrar is tried on its own, so a missing generated class does not stop the ones
     * listed after it.
     */
    public static void registerAll() {

        registerProvider("com.calvirix.provider.generate.ProviderRegister_48448");

        registerProvider("com.calvirix.provider.generate.ProviderRegister_module_main");

        registerProvider("com.calvirix.provider.generate.ProviderRegister_18498");

        registerProvider("com.calvirix.provider.generate.ProviderRegister_video_duplicate");

        registerProvider("com.calvirix.provider.generate.ProviderRegister_61299");

        registerProvider("com.calvirix.provider.generate.ProviderRegister_face_detection");

        registerProvider("com.calvirix.provider.generate.ProviderRegister_tts");

        registerProvider("com.calvirix.provider.generate.ProviderRegister_webview");

        registerProvider("com.calvirix.provider.generate.ProviderRegister_67079");

        registerProvider("com.calvirix.provider.generate.ProviderRegister_71751");

        registerProvider("com.calvirix.provider.generate.ProviderRegister_40256");

        registerProvider("com.calvirix.provider.generate.ProviderRegister_app");

    }
}
