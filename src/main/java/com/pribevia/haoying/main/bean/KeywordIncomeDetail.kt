/*
 * Parcelable record of keyword income figures, whose customParams JSON string is turned into a
 * KeyworIncomDetailExtra each time extra is read.
 */
package com.pribevia.haoying.main.bean

import android.os.Parcelable
import android.util.Log

import com.blankj.utilcode.util.GsonUtils

import kotlinx.parcelize.Parcelize

@Parcelize
data class KeywordIncomeDetail(
    val id: Long = 0,//唯一ID
    val novelPlatorm: String = "",//平台代码
    val platformName: String = "黑岩故事会",//平台名称
    val keyword: String = "",//关键词
    val allIncome: Long = 0,//总收入,单位分
    val acquisition: Long = 0,//自然收,单位分
    val acquisitionUnitPrice: Long = 0,//自然收单价
    val acquisitionIncome: Long = 0,//自然收金额
    val acquisitionOld: Long = 0,//付费转化,单位分
    val acquisitionOldUnitPrice: Int = 0,//付费转化单价
    val acquisitionOldIncome: Int = 0,//付费转化金额
    val displayDate: Long = 0,//支付日期的0点时间
    val uniqueId: String = "",//唯一ID,重复数据替换掉
    val customParams: String = ""//自定义参数，传摔跤手的书名，可以为空
): Parcelable {
    /**
     * Declared in the body, so it is recomputed on each access and is left out of the parcel and
     * of data-class equals and hashCode.
     */
    val extra: KeyworIncomDetailExtra
        get() {
            return try {
                return GsonUtils.fromJson(customParams, KeyworIncomDetailExtra::class.java)
            }catch (e: Throwable){
                // Any Throwable from parsing is logged, and the caller gets a default with an
                // empty bookName instead of an exception.
                Log.e("GsonUtils", "fromJson error: $e")
                return KeyworIncomDetailExtra()
            }
        }
}
