package com.pribevia.haoying.main.ui.activity

import com.blankj.utilcode.util.ToastUtils
import kotlin.jvm.internal.Ref

/**
 * 批量保存完成后，关闭 Loading 弹窗，并根据 [successCount] / [failCount] 给出 Toast 提示：
 *
 * - 成功与失败均为 0：`"暂无可保存的图片或视频"`
 * - 无失败：`"已保存N个图片/视频"`
 * - 成功为 0 但有失败：`"保存图片视频失败"`
 * - 其余情况：`"已保存N个，失败M个"`
 *
 * @param successCount 保存成功的文件数量
 * @param failCount    保存失败的文件数量
 */
fun showSaveResultToast(
    activity: AIOneClickComposeVideoActivity,
    successCount: Ref.IntRef,
    failCount: Ref.IntRef
) {
    // The loading dialog closes first, whichever toast follows.
    activity.setLoadingDialog(false)
    // Order matters: the zero/zero check must run first, or the failCount branch would report
    // "saved 0".
    when {
        // 没有任何保存结果
        successCount.element == 0 && failCount.element == 0 -> {
            ToastUtils.showShort("暂无可保存的图片或视频")
        }
        // 全部成功
        failCount.element == 0 -> {
            ToastUtils.showShort("已保存${successCount.element}个图片/视频")
        }
        // 存在失败但有成功
        successCount.element != 0 -> {
            ToastUtils.showShort("已保存${successCount.element}个，失败${failCount.element}个")
        }
        // 全部失败（successCount == 0 && failCount > 0）
        else -> {
            ToastUtils.showShort("保存图片视频失败")
        }
    }
}
