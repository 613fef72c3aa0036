/*
 * Keeps the app's session and device settings in one process-wide object, caching each in a field
 * and persisting it. Object settings (login user, bind data, shift, account info, double screen
 * setting and the printer configs) are turned into JSON by JsonUtil and written as text files in
 * one private directory. The serial number, shift key, serial number date and quick-scan flag go
 * through SpUtil under the store named in SP_FILE_NAME. Most saves set the field and then write
 * the file, and the matching gets read the file through getData only while the field is null.
 * Account info and the quick-scan flag are read from storage on every get. Saving null writes
 * empty text, which getData reads back as null, so each clear method is a save of null; all file
 * access uses PosApp.app, which must be set before any call.
 */
package com.gm.grasp.selfshop.manager

import android.content.Context
import android.text.TextUtils

import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.net.entity.AccountInfo
import com.gm.grasp.selfshop.net.entity.BindData
import com.gm.grasp.selfshop.net.entity.DoubleScreenSetting
import com.gm.grasp.selfshop.net.entity.Shift
import com.gm.grasp.selfshop.net.entity.Token
import com.gm.grasp.selfshop.net.entity.User
import com.gm.grasp.selfshop.print.config.PrintConfig
import com.gm.grasp.selfshop.print.config.ReceiptTemplateConfig
import com.gm.grasp.selfshop.print.config.SerialPortConfig
import com.gm.grasp.selfshop.utils.FileUtil
import com.gm.grasp.selfshop.utils.JsonUtil
import com.gm.grasp.selfshop.utils.SpUtil

import java.io.File
import java.lang.reflect.Type

object DataManager {
    /**
     * The JvmName on both accessors keeps the property's generated getToken/setToken from clashing
     * with the explicit getToken and setToken below; the token lives only in memory and is lost
     * when the process ends.
     */
    @get:JvmName("token") @set:JvmName("token")
    var token: Token? = null
    private var user: User? = null
    private var sAppBindData: BindData? = null
    /**
     * Public and writable, so assigning mShift directly changes what getShiftInfo returns without
     * writing the shift file.
     */
    var mShift: Shift? = null
    private var doubleScreenSetting: DoubleScreenSetting? = null
    private var sPrintConfig: PrintConfig? = null
    private var mSerialPortConfig: SerialPortConfig? = null
    private var mReceiptTemplateConfig: ReceiptTemplateConfig? = null

    /**
     * Name passed to Context.getDir; every file name below is a file inside that one directory.
     */
    private val FILE_NAME = "share_date"

    private val SP_FILE_NAME: String = "AppDatas"
    /**
     * 1 is both the default and the not-loaded marker: getSerialNumber goes back to SpUtil
     * whenever the field equals 1.
     */
    private var SerialNumber = 1
    /**
     * Empty text marks the shift key and serial number date as not yet loaded from SpUtil.
     */
    private var mClientShiftKey = ""
    private var SerialNumberDate = ""

    private var BIND_FILE_NAME = "bind_data"

    private var SHIFT_FILE_NAME = "shift"

    private var ACCOUNT_FINFO = "account_info"

    private const val USER_FILE_NAME = "user_data"

    // 双屏设置相关
    private var DOUBLE_SCREEN_FILE_NAME = "double_screen_setting_data"
    // 已登录用户信息
    private var CURRENT_LOGIN_USER = "current_login_user"
    // 萨米小票打印机配置
    private var PRINT_CONFIG_FILE_NAME = "printer_config_data"
    // 萨米小票打印模板配置
    private var RECEIPT_TEMPLATE_CONFIG_FILE_NAME = "receipt_template_config_data"
    // 串口打印机配置
    private var SERIAL_PORT_CONFIG_FILE_NAME = "serial_port_config_data"

    /**
     * Overwritten from SpUtil on every getOnlyQuickScanCodePay call, so it never serves as a
     * cache.
     */
    private var mOnlyQuickScanCodePay = false

    // Property forms of the get/set functions below; callers use both forms.
    val bindData: BindData? @JvmName("bindData") get() = getBindData()
    val loginUser: User? @JvmName("loginUser") get() = getLoginUser()
    val loginAccountInfo: AccountInfo? @JvmName("loginAccountInfo") get() = getLoginAccountInfo()
    val printConfigData: PrintConfig? @JvmName("printConfigData") get() = getPrintConfigData()
    val onlyQuickScanCodePay: Boolean @JvmName("onlyQuickScanCodePay") get() = getOnlyQuickScanCodePay()
    /**
     * These accessors only delegate to the get/set functions, so both forms share one field and
     * one stored key; the JvmName keeps their JVM names from clashing with the explicit
     * getSerialNumber and setSerialNumber.
     */
    var serialNumber: Int
        @JvmName("serialNumber") get() = getSerialNumber()
        @JvmName("serialNumber") set(value) = setSerialNumber(value)
    var serialNumberDate: String
        @JvmName("serialNumberDate") get() = getSerialNumberDate()
        @JvmName("serialNumberDate") set(value) = setSerialNumberDate(value)
    var clientShiftKey: String
        @JvmName("clientShiftKey") get() = getClientShiftKey()
        @JvmName("clientShiftKey") set(value) = setClientShiftKey(value)

    fun getToken(): Token? = token

    fun setToken(value: Token?) {
        token = value
    }

    /**
     * Context.getDir creates the directory when missing; these checks throw a plain Exception,
     * which every save method passes on to its caller, while getData only returns null for a null
     * directory.
     */
    private fun getDir(context: Context): String {
        val dir = context.getDir(FILE_NAME, Context.MODE_PRIVATE)
        if (dir == null) {
            throw Exception("dir为空")
        } else {
            if (!dir.exists() && !dir.mkdirs()) {
                throw Exception("创建文件目录失败")
            }
        }
        return dir.path
    }

    /**
     * 保存登录的用户信息
     */
    fun saveLoginUser(loginUser: User?): Boolean {
        val dirPath = getDir(PosApp.app)
        var json: String
        // Null is stored as empty text so that getData, which treats empty text as absent, returns
        // null afterwards.
        json = if (loginUser == null) {
            ""
        } else {
            JsonUtil.toJson(loginUser)
        }
        // The field changes even when saveString returns false, so the memory value can differ
        // from the file until restart; the Boolean result is the only sign of that.
        user = loginUser
        return FileUtil.saveString(dirPath + File.separator + CURRENT_LOGIN_USER, json)
    }

    /**
     * 获取已保存的登录用户信息
     */
    fun getLoginUser(): User? {
        // A null result from a missing, empty or unparsable file leaves the field null, so the
        // next call reads the file again instead of remembering the miss.
        if (user == null) {
            user = getData(PosApp.app, CURRENT_LOGIN_USER, User::class.java)
        }
        return user
    }

    /**
     * 保存绑定实体
     */
    fun saveBindData(bindData: BindData?): Boolean {
        val dir = getDir(PosApp.app)
        var json: String
        json = if (bindData == null) {
            ""
        } else {
            JsonUtil.toJson(bindData)
        }
        sAppBindData = bindData

        return FileUtil.saveString(dir + File.separator + BIND_FILE_NAME, json)
    }

    /**
     * 获取本地保存的数据实体
     */
    fun getBindData(): BindData? {

        if (sAppBindData == null) {
            sAppBindData = getData(PosApp.app, BIND_FILE_NAME, BindData::class.java)
        }
        return sAppBindData
    }

    fun clearBindData() {
        // Writes empty text to the bind file and nulls the cached bind data in one step.
        saveBindData(null)
    }

    fun saveShiftInfo(shift: Shift?) {
        val dir = getDir(PosApp.app)
        var json: String
        json = if (shift == null) {
            ""
        } else {
            JsonUtil.toJson(shift)
        }
        mShift = shift

        // The result of saveString is discarded here, so a failed write of the shift is not
        // reported to the caller.
        FileUtil.saveString(dir + File.separator + SHIFT_FILE_NAME, json)
    }

    fun getShiftInfo(): Shift? {

        if (mShift == null) {
            mShift = getData(PosApp.app, SHIFT_FILE_NAME, Shift::class.java)
        }
        return mShift
    }

    fun clearShiftInfo() {
        saveShiftInfo(null)
    }

    /**
     * No field is set, so getLoginAccountInfo reads and parses the file on every call.
     */
    fun saveLoginAccountInfo(accountInfo: AccountInfo?) {
        val dir = getDir(PosApp.app)
        var json: String
        json = if (accountInfo == null) {
            ""
        } else {
            JsonUtil.toJson(accountInfo)
        }

        FileUtil.saveString(dir + File.separator + ACCOUNT_FINFO, json)
    }

    fun getLoginAccountInfo(): AccountInfo? {

        return getData(PosApp.app, ACCOUNT_FINFO, AccountInfo::class.java)
    }

    fun setSerialNumber(value: Int) {
        SerialNumber = value
        SpUtil.putInt(SP_FILE_NAME, "SerialNumber", SerialNumber)
    }

    fun getSerialNumber(): Int {
        // Example: with 42 stored, the first call sees the field at 1, loads 42 and keeps it, and
        // later calls skip SpUtil; if the stored value is 1 or missing, every call reads SpUtil
        // again.
        if (SerialNumber == 1) {
            SerialNumber = SpUtil.getInt(SP_FILE_NAME, "SerialNumber", 1)
        }
        return SerialNumber
    }

    fun setClientShiftKey(value: String) {
        mClientShiftKey = value
        SpUtil.putString(SP_FILE_NAME, "shiftKey", mClientShiftKey)

    }

    fun getClientShiftKey(): String {
        // Same lazy pattern with empty text as the marker; a null from SpUtil becomes empty text,
        // so a missing key is looked up again on the next call.
        if (mClientShiftKey.equals("")) {
            mClientShiftKey = SpUtil.getString(SP_FILE_NAME, "shiftKey") ?: ""
        }
        return mClientShiftKey;
    }

    fun setSerialNumberDate(value: String) {
        SerialNumberDate = value
        SpUtil.putString(SP_FILE_NAME, "SerialNumberDate", SerialNumberDate)

    }

    fun getSerialNumberDate(): String {
        if (SerialNumberDate.equals("")) {
            SerialNumberDate = SpUtil.getString(SP_FILE_NAME, "SerialNumberDate") ?: ""
        }
        return SerialNumberDate;
    }

    fun setOnlyQuickScanCodePay(value: Boolean) {
        mOnlyQuickScanCodePay = value
        SpUtil.putBoolean(SP_FILE_NAME, "OnlyQuickScanCodePay", mOnlyQuickScanCodePay)
    }

    fun getOnlyQuickScanCodePay(): Boolean {

        // Reads SpUtil on every call and yields false when the key was never written.
        mOnlyQuickScanCodePay = SpUtil.getBoolean(SP_FILE_NAME, "OnlyQuickScanCodePay", false)

        return mOnlyQuickScanCodePay;
    }

    /***
     * 保存 双屏设置 到本地
     */
    fun saveDoubleScreenSetting(setting: DoubleScreenSetting?): Boolean {
        val dirPath = getDir(PosApp.app)
        var json: String
        json = if (setting == null) {
            ""
        } else {
            JsonUtil.toJson(setting)
        }
        doubleScreenSetting = setting
        return FileUtil.saveString(dirPath + File.separator + DOUBLE_SCREEN_FILE_NAME, json)
    }

    /**
     * 获取双屏设置信息
     */
    fun getDoubleScreenSetting(): DoubleScreenSetting? {
        if (doubleScreenSetting == null) {
            doubleScreenSetting = getData(PosApp.app, DOUBLE_SCREEN_FILE_NAME, DoubleScreenSetting::class.java)
        }
        return doubleScreenSetting
    }

    fun clearDoubleScreenSetting() {
        saveDoubleScreenSetting(null)
    }

    /***
     * 保存 萨米小票打印配置到本地
     */
    fun savePrintConfigData(printConfig: PrintConfig?): Boolean {
        val dirPath = getDir(PosApp.app)
        var json: String
        json = if (printConfig == null) {
            ""
        } else {
            JsonUtil.toJson(printConfig)
        }
        sPrintConfig = printConfig
        return FileUtil.saveString(dirPath + File.separator + PRINT_CONFIG_FILE_NAME, json)
    }

    /**
     * 获取萨米小票打印配置信息
     */
    fun getPrintConfigData(): PrintConfig? {
        if (sPrintConfig == null) {
            sPrintConfig = getData(PosApp.app, PRINT_CONFIG_FILE_NAME, PrintConfig::class.java)
        }
        return sPrintConfig
    }

    /***
     * 保存 串口打印机配置到本地
     */
    fun saveSerialPortData(serialPortConfig: SerialPortConfig?): Boolean {
        val dirPath = getDir(PosApp.app)
        var json: String
        json = if (serialPortConfig == null) {
            ""
        } else {
            JsonUtil.toJson(serialPortConfig)
        }
        mSerialPortConfig = serialPortConfig
        return FileUtil.saveString(dirPath + File.separator + SERIAL_PORT_CONFIG_FILE_NAME, json)
    }

    /***
     * 获取串口打印机配置信息
     */
    fun getSerialPortData(): SerialPortConfig? {
        if (mSerialPortConfig == null) {
            mSerialPortConfig = getData(PosApp.app, SERIAL_PORT_CONFIG_FILE_NAME, SerialPortConfig::class.java)
        }
        return mSerialPortConfig
    }

    fun clearSerialPortConfig() {
        saveSerialPortData(null)
    }

    /***
     * 保存 萨米小票打印模板配置到本地
     */
    fun saveReceiptTemplateConfigData(receiptTemplateConfig: ReceiptTemplateConfig?): Boolean {
        val dirPath = getDir(PosApp.app)
        var json: String
        json = if (receiptTemplateConfig == null) {
            ""
        } else {
            JsonUtil.toJson(receiptTemplateConfig)
        }
        mReceiptTemplateConfig = receiptTemplateConfig
        return FileUtil.saveString(dirPath + File.separator + RECEIPT_TEMPLATE_CONFIG_FILE_NAME, json)
    }

    /**
     * 获取萨米小票打印模板配置信息
     */
    fun getReceiptTemplateConfigData(): ReceiptTemplateConfig? {
        if (mReceiptTemplateConfig == null) {
            mReceiptTemplateConfig = getData(PosApp.app, RECEIPT_TEMPLATE_CONFIG_FILE_NAME, ReceiptTemplateConfig::class.java)
        }
        return mReceiptTemplateConfig
    }

    /**
     * 清除打印机设置信息
     */
    fun clearPrintConfig() {
        // Clears the print config and the receipt template together; the serial port config is
        // kept and has its own clear method.
        savePrintConfigData(null)
        saveReceiptTemplateConfigData(null)
    }

    /***
     * 获取数据
     */
    private fun <T> getData(context: Context, fileName: String, type: Type): T? {
        // Returns null when the directory is null, the text is null or empty, or parsing throws;
        // the exception is only printed, so callers cannot tell a bad file from a missing one.
        val dir = context.getDir(FILE_NAME, Context.MODE_PRIVATE)
        if (null == dir)
            return null
        val json = FileUtil.readString(dir.path + File.separator + fileName)
        if (TextUtils.isEmpty(json))
            return null
        try {
            return JsonUtil.toObject(json!!, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    const val SUNMI_BLE_PRINT_MAC = "00:11:22:33:44:55"

}
