package com.gm.grasp.selfshop.message

/**
 * 主程序触屏通知
 */
class TouchScreenMessage
