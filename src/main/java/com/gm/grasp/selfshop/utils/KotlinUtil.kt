package com.gm.grasp.selfshop.utils

/**
 * 安全的对象转化 如果传入的对象不是T类型 会安全返回一个null值
 * 利用泛型方法
 * 利用kotlin的内置函数 加reified关键字 可以获取类型
 *
 * @param obj 需要强转的对象
 */
inline fun <reified T> objConvert(obj: Any?): T? {
    return when (obj) {
        null -> null
        // Because T is reified, the type check runs at runtime. A mismatched type returns null
        // instead of throwing ClassCastException.
        !is T -> null
        else -> obj
    }
}
