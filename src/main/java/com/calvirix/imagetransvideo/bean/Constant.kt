/*
 * Holds a fixed, in-memory set of prompt suggestions.
 */
package com.calvirix.imagetransvideo.bean

object Constant {
    /**
     * Two groups, each with two Tip entries built from a title then a longer description.
     */
    val promptList = arrayListOf(
        arrayListOf(
            Tip("咖啡店里的书虫", "一只戴着眼镜的小猫，蜷缩在咖啡店的角落，专心致志地翻阅书籍，周围弥漫着咖啡香气和轻柔音乐，享受着宁静的阅读时光。"),
            Tip("园艺小精灵", "一只穿着园丁服的小猫，正在花园里浇水和修剪植物，阳光洒在它的身上，四周盛开着五颜六色的花朵，展现出生机勃勃的自然美景。")
        ),
        arrayListOf(
            Tip("街头画家", "一个穿着涂鸦服的年轻人在城市街头创作，色彩斑斓的画作在墙上绽放，吸引了路人驻足欣赏，展现出艺术的活力与街头文化的魅力。"),
            Tip("夜空中的梦游者", "一位穿着星空睡衣的小女孩，在床上梦游，周围漂浮着璀璨的星星与月亮，展现出梦境的奇幻与无尽的想象力。")
        )
    )
}
