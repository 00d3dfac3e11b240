package com.calvirix.architecture.provider

/**
 * 定义ModuleProvider接口及其实现模块映射关系的注册逻辑
 */
interface IProviderRegister {
    /**
     * 注册接口实现类
     * @param providers k:v ==> 接口类名(包名+类名):实现类名(包名+类名)
     */
    fun register(providers: HashMap<String, String>)
}
