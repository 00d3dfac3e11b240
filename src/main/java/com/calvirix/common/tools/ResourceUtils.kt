/*
 * Turns a screen class into its layout resource id by naming convention.
 */
package com.calvirix.common.tools

import android.annotation.SuppressLint
import android.content.res.Resources
import java.lang.reflect.ParameterizedType
import java.util.Locale

object ResourceUtils {
    @SuppressLint("DiscouragedApi")
    fun guessLayout(resources: Resources, packageName: String, cla: Class<*>): Int {
        //通过反射获取父类泛型中ViewBinding对应的布局名，即R.layout下的资源id
        val type =
            (cla.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // The casts above throw unless the direct superclass is generic with a concrete first type
        // argument.
        var className = type.simpleName
        // Strips the seven-character Binding suffix, then the loop converts the rest to snake
        // case: ActivityMainBinding gives activity_main.
        className =
            className.dropLast(7)
        val stringBuilder = StringBuilder()
        var isFirst = true
        for (c in className) {
            if (!isFirst && c in 'A'..'Z') {
                stringBuilder.append("_")
            }
            isFirst = false
            stringBuilder.append(c.toString().lowercase(Locale.ROOT))
        }
        // getIdentifier yields 0 when no layout has that name.
        return resources.getIdentifier(stringBuilder.toString(), "layout", packageName)
    }
}
