package com.gm.grasp.selfshop.net.entity;

/**
 * @des 双屏设置
 * Saved as JSON by DataManager (file double_screen_setting_data) and carried by
 * DoubleScreenSettingMessage; no caller in this app reads a setting out of it yet.
 */
public class DoubleScreenSetting {
}
