/*
 * Generates Kotlin call helpers at compile time for every interface annotated with @NetApi. For
 * each one, process checks that it is an interface and hands it to generateApiImpl.
 * generateApiImpl writes a file `<Name>_ApiImpl` in the interface's package. The file holds a
 * private lazy property that gets the implementation from `NetManager[Api::class.java,
 * Config::class.java]`. It also holds helper functions built by the four build* methods, and which
 * ones depend on the annotation's scopes. The lateinit fields are filled in init, so init must run
 * before process.
 */
package com.calvirix.architecture.network

import com.google.auto.service.AutoService
import com.squareup.kotlinpoet.ClassName
import com.squareup.kotlinpoet.CodeBlock
import com.squareup.kotlinpoet.FileSpec
import com.squareup.kotlinpoet.FunSpec
import com.squareup.kotlinpoet.KModifier
import com.squareup.kotlinpoet.LambdaTypeName
import com.squareup.kotlinpoet.ParameterSpec
import com.squareup.kotlinpoet.PropertySpec
import com.squareup.kotlinpoet.TypeVariableName
import com.squareup.kotlinpoet.asClassName
import com.squareup.kotlinpoet.asTypeName

import javax.annotation.processing.AbstractProcessor
import javax.annotation.processing.Filer
import javax.annotation.processing.Messager
import javax.annotation.processing.ProcessingEnvironment
import javax.annotation.processing.Processor
import javax.annotation.processing.RoundEnvironment
import javax.annotation.processing.SupportedAnnotationTypes
import javax.annotation.processing.SupportedOptions
import javax.annotation.processing.SupportedSourceVersion
import javax.lang.model.SourceVersion
import javax.lang.model.element.Element
import javax.lang.model.element.TypeElement
import javax.lang.model.type.MirroredTypeException
import javax.lang.model.type.TypeMirror
import javax.lang.model.util.Elements
import javax.lang.model.util.Types

import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass

/**
 * Declares NetApi as the only claimed annotation and accepts the optional ModuleName option.
 * AutoService writes the service registration that lets javac discover this processor.
 */
@SupportedAnnotationTypes("com.calvirix.architecture.network.NetApi")
@SupportedSourceVersion(SourceVersion.RELEASE_8)
@SupportedOptions(value=["ModuleName"])
@AutoService(Processor::class)
class NetApiProcessor : AbstractProcessor() {

    /**
     * These are set only in init, so reading them before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMessage :Messager
    private lateinit var mFiler:Filer
    private lateinit var typeUtils: Types
    private lateinit var elementUtils: Elements
    private lateinit var logger: Logger
    private var moduleName :String? = null

    /**
     * Referenced through %T in generated code, so KotlinPoet adds the matching imports to the
     * generated file instead of writing fully qualified names.
     */
    private val jobClassName by lazy { ClassName("kotlinx.coroutines","Job") }
    private val requestNetApiFunName by lazy { ClassName("com.calvirix.architecture.network","requestNetApi") }
    private val doLeakRequestFunName by lazy { ClassName("com.calvirix.architecture.network","doLeakRequest") }
    private val throwableClassName by lazy { ClassName("kotlin","Throwable") }
    //是否弹出toast
    private val showToastParams by lazy {
        ParameterSpec
            .builder(
                "showToast",
                Boolean::class.java
            )
            .defaultValue("true")
            .build()
    }
    /**
     * The same ParameterSpec instances are reused by every generated function, so all variants
     * share the names and defaults showToast = true, onError = {} and onFinally = {}. onError is
     * typed `Throwable.() -> Unit`, so the handler sees the throwable as `this`.
     */
    private val errorParams by lazy {
        ParameterSpec
            .builder(
                "onError",
                LambdaTypeName
                    .get(
                        receiver = throwableClassName,
                        returnType = Unit::class.java.asClassName()
                    )
            )
            .defaultValue("{}")
            .build()
    }
    /**
     * onFinally takes neither a receiver nor arguments, only `() -> Unit`.
     */
    private val finallyParams by lazy {
        ParameterSpec
            .builder(
                "onFinally",
                LambdaTypeName
                    .get(
                        returnType = Unit::class.java.asClassName()
                    )
            )
            .defaultValue("{}")
            .build()
    }


    private fun generateApiImpl(element:Element){
        // This cast holds because process rejects non-interfaces before calling here.
        element as TypeElement
        val classPackage = processingEnv.elementUtils.getPackageOf(element).qualifiedName.toString()
        val netManagerClassName = ClassName("com.calvirix.architecture.network","NetManager")
        val apiClassName = ClassName(classPackage,element.simpleName.toString())
        val netApi = element.getAnnotation(NetApi::class.java)
        // Reading the Class-valued configOwner member directly at compile time throws
        // MirroredTypeException, so the helper returns its TypeMirror instead. KotlinPoet emits
        // that mirror through %T.
        val netConfigClassName = element.getAnnotationClassValue<NetApi> { configOwner }
        // With no scopes, nothing is generated and nothing is logged for this interface.
        if (netApi.scopes.isEmpty()) {
            return
        }
        // For example, interface UserApi gives mUserApi. Every generated function body refers to
        // this exact name.
        val apiImplFieldName  = "m${apiClassName.simpleName}"
        // Emits `private val mUserApi: UserApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // NetManager[UserApi::class.java, Cfg::class.java] }`, so the lookup runs once, on first
        // use, even across threads.
        val apiImplPropertySpec = PropertySpec
            .builder(apiImplFieldName, apiClassName)
            .addModifiers(KModifier.PRIVATE)
            .delegate(
                CodeBlock.builder()
                    .beginControlFlow("lazy(mode = %T.SYNCHRONIZED)", LazyThreadSafetyMode::class.asTypeName())
                    .add("%T[%T::class.java,%T::class.java]", netManagerClassName,apiClassName,netConfigClassName)
                    .endControlFlow()
                    .build()

            )
            .build()

        val funSpecList = mutableListOf<FunSpec>()
        // ANY wins over every other scope. When it is present, only the receiver-less launching
        // function and the plain suspend function are produced, and VIEW_MODEL and the others in
        // the same array are ignored.
        if(netApi.scopes.contains(ApiFunScope.ANY)){
            funSpecList += buildLeakRequestFunction(netApi,apiClassName,apiImplFieldName)
            funSpecList += buildSuspendFunction(netApi,apiClassName,apiImplFieldName)
        }else{
            // Each listed scope adds one launching and one suspend extension function with the
            // same names. They are told apart only by their receiver type.
            netApi.scopes.forEach {
                var funReceiverName:ClassName?
                var requestFunReceiverName:ClassName?
                when(it){
                    ApiFunScope.VIEW_MODEL -> {
                        funReceiverName = ClassName("androidx.lifecycle","ViewModel")
                        requestFunReceiverName = ClassName("androidx.lifecycle","viewModelScope")
                    }
                    ApiFunScope.LIFECYCLE_OWNER -> {
                        funReceiverName = ClassName("androidx.lifecycle" ,"LifecycleOwner")
                        requestFunReceiverName = ClassName("androidx.lifecycle","lifecycleScope")
                    }
                    // There is no scope property here, so the generated requestNetApi call
                    // resolves against the CoroutineScope receiver itself.
                    ApiFunScope.COROUTINE_SCOPE -> {
                        funReceiverName = ClassName("kotlinx.coroutines" ,"CoroutineScope")
                        requestFunReceiverName = null
                    }
                    // This branch can't be reached because ANY was handled above, but it keeps the
                    // when exhaustive. The null receiver makes the check below skip it.
                    ApiFunScope.ANY -> {
                        funReceiverName = null
                        requestFunReceiverName = null
                    }
                }
                if(funReceiverName != null){
                    funSpecList += buildRequestFunction(netApi,apiClassName,apiImplFieldName,funReceiverName!!,requestFunReceiverName)
                    funSpecList += buildSuspendReceiverFunction(netApi,apiClassName,apiImplFieldName,funReceiverName!!,requestFunReceiverName)
                }
            }
        }
        // For example, UserApi produces UserApi_ApiImpl.kt. The lazy property is private to that
        // file, so only the functions generated alongside it can reach it.
        val fileSpec =FileSpec
            .builder(classPackage,"${apiClassName.simpleName}_ApiImpl")
            .addProperty(apiImplPropertySpec)
        funSpecList.forEach {
            fileSpec.addFunction(it)
        }
        val finalFileSpec = fileSpec.build()
        finalFileSpec.writeTo(mFiler)
        logger.i("$classPackage.${finalFileSpec.name} 生成成功")

    }

    /**
     * 构造一个普通的接扩展函数  是[funReceiverName]中支持Main生命周期特殊的[requestFunReceiverName]
     *
     *   fun [type].[funName](
     *      showToast = true,
     *      onError = {},
     *      onFinally = {},
     *      call: [ApiClassName].() -> Unit): Job =
     *      requestNetApi(showToast, onError, onFinally){   call(m[ApiClassName]) }
     *   或者
     *   fun [type].[funName](
     *      showToast = true,
     *      onError = {},
     *      onFinally = {},
     *      call: [ApiClassName].() -> Unit): Job =
     *         [requestFunReceiverName].requestNetApi(showToast, onError, onFinally){ call(m[ApiClassName]) }
     */
    private fun buildRequestFunction(netApiValue:NetApi, apiClassName:ClassName, apiImplFieldName :String, funReceiverName:ClassName, requestFunReceiverName:ClassName? ):FunSpec{
        // call is a suspending lambda with the API as receiver. The body invokes it as
        // `call(mUserApi)`, passing the implementation as that receiver.
        val callParam = ParameterSpec
            .builder(
                "call",
                LambdaTypeName
                    .get(
                        receiver = apiClassName,
                        returnType = Unit::class.java.asClassName()
                    ).copy( nullable = false,suspending = true)
            ).build()

        // A blank funName falls back to the decapitalized simple name, so UserApi becomes userApi.
        // A non-empty funName is used unchanged.
        val funSpecNameStr = netApiValue.funName.takeIf {
            it.isNotEmpty()
        }?: apiClassName.simpleName.decapitalizeFirst()
        val funSpecBuilder =  FunSpec.builder(funSpecNameStr)
            .receiver(funReceiverName)
            .returns(jobClassName)
            .addParameter(showToastParams)
            .addParameter(errorParams)
            .addParameter(finallyParams)
            .addParameter(callParam)


        // With a scope name this emits, for example, `return
        // viewModelScope.requestNetApi(showToast, onError, onFinally){ call(mUserApi) }`.
        // viewModelScope is imported and resolves on the ViewModel receiver. Without one,
        // requestNetApi is called on the implicit receiver.
        return if(requestFunReceiverName != null){
            funSpecBuilder.addStatement("return %T.%T(showToast, onError, onFinally){ call($apiImplFieldName) }",
                requestFunReceiverName,requestNetApiFunName)
        }else{
            funSpecBuilder.addStatement("return %T(showToast, onError, onFinally){ call($apiImplFieldName) }",
                requestNetApiFunName)
        }.build()
    }

    /**
     * 构造一个不带接收者的请求函数，通过 doLeakRequest 在指定的 context 中发起请求
     *   fun [funName](
     *      context: CoroutineContext = Dispatchers.Main,
     *      showToast = true,
     *      onError = {},
     *      onFinally = {},
     *      call: [ApiClassName].() -> Unit): Job =
     *      doLeakRequest( context,showToast, onError, onFinally){   call(m[ApiClassName]) }
     *
     */
    private fun buildLeakRequestFunction(netApiValue:NetApi, apiClassName:ClassName,apiImplFieldName :String ):FunSpec{
        val callParam = ParameterSpec
            .builder(
                "call",
                LambdaTypeName
                    .get(
                        receiver = apiClassName,
                        returnType = Unit::class.java.asClassName()
                    ).copy( nullable = false,suspending = true)
            ).build()

        val coroutineClassName = ClassName("kotlin.coroutines","CoroutineContext")
        val dispatchersClassName = ClassName("kotlinx.coroutines","Dispatchers")
        // The default is written as `Dispatchers.Main`, with the import added through %T.
        val coroutineContextParam = ParameterSpec
            .builder(
                "context",
               coroutineClassName
            )
            .defaultValue("%T.Main", dispatchersClassName)
            .build()
        val funSpecNameStr = netApiValue.funName.takeIf {
            it.isNotEmpty()
        }?: apiClassName.simpleName.decapitalizeFirst()
        val funSpecBuilder =  FunSpec.builder(funSpecNameStr)
            .returns(jobClassName)
            .addParameter(coroutineContextParam)
            .addParameter(showToastParams)
            .addParameter(errorParams)
            .addParameter(finallyParams)
            .addParameter(callParam)
        // Without a receiver there is no scope to launch in, so the caller's context is passed on
        // to doLeakRequest explicitly.
        return funSpecBuilder.addStatement("return %T(context, showToast, onError, onFinally){ call($apiImplFieldName) }",
            doLeakRequestFunName)
            .build()
    }

    /**
     * 构造一个普通的接口调用函数
     *     suspend fun [funName]T(
     *         showToast: Boolean = true,
     *         call: [ApiClassName].() -> T
     *     ): T =
     *         suspendRequestNetApi(
     *             showToast = showToast
     *         ) { call($m[ApiClassName]) }
     */
    private fun buildSuspendFunction(netApiValue:NetApi, apiClassName:ClassName,apiImplFieldName :String):FunSpec{
        // T lets call return a value, and the function returns whatever suspendRequestNetApi
        // yields. The suspend variants offer only showToast, not onError or onFinally.
        val suspendRequestNetApiFunName by lazy { ClassName("com.calvirix.architecture.network","suspendRequestNetApi") }
        val callParam = ParameterSpec
            .builder(
                "call",
                LambdaTypeName
                    .get(
                        receiver = apiClassName,
                        returnType = TypeVariableName("T")
                    ).copy( nullable = false,suspending = true)
            ).build()
        val funStr = netApiValue.funName.takeIf {
            it.isNotEmpty()
        }?:apiClassName.simpleName
        // Naming does not decapitalize first, so UserApi gives suspendUserApi and funName "login"
        // gives suspendLogin.
        val funSpecBuilder =  FunSpec.builder("suspend${funStr.capitalizeFirst()}")
            .addModifiers(KModifier.SUSPEND)
            .addTypeVariable(TypeVariableName("T"))
            .returns(TypeVariableName("T"))
            .addParameter(showToastParams)
            .addParameter(callParam)
        return funSpecBuilder.addStatement("return %T(showToast){ call($apiImplFieldName) }", suspendRequestNetApiFunName)
            .build()
    }


    /**
     * 构造一个普通的接口扩展调用函数
     *    suspend fun  [funReceiverName].[funName]T(
     *         showToast: Boolean = true,
     *         call: [ApiClassName].() -> T
     *     ): T =
     *         suspendRequestNetApi(showToast) { call($m[ApiClassName]) }
     *
     */
    private fun buildSuspendReceiverFunction(netApiValue:NetApi, apiClassName:ClassName,apiImplFieldName :String,funReceiverName:ClassName, requestFunReceiverName:ClassName? ):FunSpec{
        val suspendRequestNetApiFunName by lazy { ClassName("com.calvirix.architecture.network","suspendRequestNetApi") }


        val callParam = ParameterSpec
            .builder(
                "call",
                LambdaTypeName
                    .get(
                        receiver = apiClassName,
                        returnType = TypeVariableName("T")
                    ).copy( nullable = false,suspending = true)
            ).build()

        val funStr = netApiValue.funName.takeIf {
            it.isNotEmpty()
        }?:apiClassName.simpleName
        // Uses the same naming rule as buildSuspendFunction. The receiver types keep the per-scope
        // versions apart as overloads.
        val funSpecBuilder =  FunSpec.builder("suspend${funStr.capitalizeFirst()}")
            .receiver(funReceiverName)
            .addModifiers(KModifier.SUSPEND)
            .addTypeVariable(TypeVariableName("T"))
            .returns(TypeVariableName("T"))
            .addParameter(showToastParams)
            .addParameter(callParam)
        return funSpecBuilder.addStatement("return %T(showToast){ call($apiImplFieldName) }", suspendRequestNetApiFunName)
            .build()
    }

    /**
     * Works only on ASCII letters: 'u' (117) minus 32 gives 'U' (85). Digits, non-ASCII and
     * already upper-case characters stay as they are. The receiver must be non-empty, or
     * charArray[0] throws. Callers pass a non-empty funName or a class simple name.
     */
    private fun String.capitalizeFirst():String{
        val charArray = this.toCharArray()
        if(charArray[0] in 'a'..'z'){
            val upperCase = charArray[0] - 32
            charArray[0] = upperCase
        }
        return String(charArray)
    }
    /**
     * This is the mirror of capitalizeFirst: 'U' (85) plus 32 gives 'u' (117), so UserApi becomes
     * userApi. Only the first character changes, so URLApi becomes uRLApi.
     */
    private fun String.decapitalizeFirst():String{
        val charArray = this.toCharArray()
        if(charArray[0] in 'A'..'Z'){
            val lowerCase = charArray[0] + 32
            charArray[0] = lowerCase
        }
        return String(charArray)
    }

    /**
     * reified T gives access to T::class.java for getAnnotation. The lambda reads a KClass member,
     * which at compile time throws MirroredTypeException carrying the TypeMirror.
     */
    inline fun <reified T : Annotation> Element.getAnnotationClassValue(f: T.() -> KClass<*>): TypeMirror {
        try {
            this.getAnnotation(T::class.java).f()
        } catch( e: MirroredTypeException ) {
            return e.typeMirror
        }
        // This is reached only if the accessor returns without throwing, in which case no mirror
        // is available and processing stops.
        throw Exception("Expected to get a MirroredTypeException")
    }

    /**
     * javac calls this once before any round, and it fills in every lateinit field used by process
     * and generateApiImpl.
     */
    override fun init(processingEnv: ProcessingEnvironment?) {
        super.init(processingEnv)
        // With a null environment the lateinit fields stay unset, and any later round would fail
        // on first access.
        if(processingEnv == null) return
        mMessage = processingEnv.messager
        mFiler = processingEnv.filer
        elementUtils = processingEnv.elementUtils
        typeUtils = processingEnv.typeUtils
        moduleName = processingEnv.options["ModuleName"]
        // When ModuleName is not passed, the logger is tagged "unknown".
        logger = Logger(moduleName?:"unknown","NetApiProcessor",mMessage)
        logger.i("NetApiProcessor 初始化完成...")
    }


    override fun process(annotations: Set<TypeElement>?, roundEnv: RoundEnvironment?): Boolean {

        // Returns false when a round carries none of the claimed annotations, leaving the round
        // unclaimed.
        if(annotations.isNullOrEmpty() || roundEnv == null) return false
        roundEnv.getElementsAnnotatedWith(NetApi::class.java)
            .forEach {
                val isInterface = it.kind.isInterface
                // A single non-interface logs an error and throws, so processing stops and no
                // other annotated element in this round is generated.
                if(!isInterface){
                    logger.e("@NetApi 只能使用在接口上，$it 不是一个接口")
                    throw IllegalArgumentException("@NetApi 只能使用在接口上")
                }
                logger.i("发现@NetApi：$it , 开始生成接口")
                generateApiImpl(it)
            }

        // Returning true claims @NetApi, so other processors are not asked to handle it.
        return true
    }


}
