package com.calvirix.videoduplicate

/**
 * The de-duplication functions, one per processor (FuncProcessor1_Nv … FuncProcessor8_Nv), in the
 * order the list offers them. id is the funcId a caller passes back to compose; needCut says that
 * the function cuts the parts shorter.
 */
enum class FuncEnum(val id: String, val title: String, val needCut: Boolean) {
    FUNC_1("func1", "抽帧调色", true),
    FUNC_2("func2", "动感缩放", false),
    FUNC_3("func3", "叠加调色", false),
    FUNC_4("func4", "掐头去尾", true),
    FUNC_5("func5", "画面放大", true),
    FUNC_6("func6", "蒙版叠加", true),
    FUNC_7("func7", "模糊背景", false),
    FUNC_8("func8", "转场水印", false),
}
