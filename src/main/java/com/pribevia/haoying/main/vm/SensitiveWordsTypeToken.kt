package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiTaskSensitiveWords
import com.google.gson.reflect.TypeToken

/**
 * 提交任务时解析敏感词的类型
 */
class SensitiveWordsTypeToken : TypeToken<AiTaskSensitiveWords>()
