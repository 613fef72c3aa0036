/*
 * Lets the user choose how bills are printed: no printer, network address, Bluetooth, USB, or a
 * built-in type that is offered only when DeviceBrandModel.isSunMiSelf() is true. The user can
 * also test the chosen printer and save the choice. loadData restores the saved config through
 * initDefaultShow, and initView builds the spinner and wires the buttons. currentType is set by
 * spinner selection and by restore, and it decides which checks, test and save run. It also
 * decides which failure toast printerListener shows. Devices picked in dialogs during this session
 * take precedence over the original* values loaded from the saved config.
 */
package com.gm.grasp.selfshop.ui.setting

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView

import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.adapter.SpinnerPrinterTypeAdapter
import com.gm.grasp.selfshop.adapter.model.BluetoothDeviceModel
import com.gm.grasp.selfshop.adapter.model.PrinterTypeModel
import com.gm.grasp.selfshop.adapter.model.UsbDeviceModel
import com.gm.grasp.selfshop.base.BaseFragment
import com.gm.grasp.selfshop.db.DbHelper
import com.gm.grasp.selfshop.dialog.BluetoothDevicesDialog
import com.gm.grasp.selfshop.dialog.SerialPortDevicesDialog
import com.gm.grasp.selfshop.dialog.UsbDevicesDialog
import com.gm.grasp.selfshop.manager.DataManager
import com.gm.grasp.selfshop.manager.DeviceBrandModel
import com.gm.grasp.selfshop.print.config.PrintConfigManager
import com.gm.grasp.selfshop.print.controller.SunMiBillPrintController
import com.gm.grasp.selfshop.print.model.BillPrintModel
import com.gm.grasp.selfshop.print.printer.NormalPrinter
import com.gm.grasp.selfshop.print.printer.Printer
import com.gm.grasp.selfshop.print.printer.USBPrinter
import com.gm.grasp.selfshop.print.printexcuteter.PrinterListener
import com.gm.grasp.selfshop.utils.showShortToast
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.fragment_print_setting.*

class PrintSettingFragment :BaseFragment() {

    // These ids are also the spinner positions, because initView adds the entries in this order
    // and initDefaultShow calls setSelection with the same number. The id is also the type value
    // persisted by setBillPrinterConfig.
    private val PRINTER_TYPE_NONE = 0
    private val PRINTER_TYPE_IP = 1
    private val PRINTER_TYPE_BLUETOOTH = 2
    private val PRINTER_TYPE_USB = 3
    private val PRINTER_TYPE_SUNMI = 4


    // Set on spinner selection and on restore. The test and save handlers, and the print-result
    // toast, branch on it.
    private var currentType: Int = PRINTER_TYPE_NONE
    private val typeModelList = ArrayList<PrinterTypeModel>()

    // Values loaded from the saved config, used when no Bluetooth device has been picked this
    // session; an empty address counts as nothing saved.
    private var originalBleAddress = ""
    private var originalBleName = ""
    // Set only when the Bluetooth dialog confirms a non-null model; when present it wins over the
    // saved address and name.
    private var mBluetoothDeviceModel: BluetoothDeviceModel? = null

    // Saved USB device; the test and save checks treat a vendor or product id of 0 as nothing
    // saved.
    private var originalUsbDeviceName = ""
    private var originalUsbVendorId = 0
    private var originalUsbProductId = 0
    // Set only when the USB dialog confirms a non-null model; when present it wins over the saved
    // USB values.
    private var mUsbDeviceModel: UsbDeviceModel? = null

    // Read once in initView and true only when the setting exists with value 1. When true, the
    // serial port row is shown and save requires a port.
    private var isEnableSmartCard = false
    // Loaded from saved serial port data in initDefaultShow and replaced when the serial port
    // dialog confirms.
    private var serialPortNote = ""

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_print_setting
    }

    // Shared by every network, Bluetooth and USB test printer created here, so one set of
    // callbacks serves all three connection types.
    private val printerListener = object : PrinterListener {
        override fun onStatusChange(status: Int, message: String?) {
            // The result is pushed onto the UI thread before touching views; if the fragment has
            // no activity, the update is dropped.
            activity?.runOnUiThread {
                // -200: printer connection failed
                if (status == -200) {
                    dismissLoading()
                    showShortToast(context!!, resources.getString(R.string.toast13))
                }
            }
        }

        // Writes a short test page and then calls flush to send it. close runs on a new thread, so
        // this callback returns without waiting for it. A null printer produces no output.
        override fun onPrinterCallback(printer: Printer?) {
            if (printer != null) {
                //执行打印
                printer.reset()
                printer.setTextSize(2)
                printer.printLineFeed()
                printer.printLineFeed()
                printer.printLineFeed()
                printer.printCenterLine("打印测试")
                printer.printLineFeed()
                printer.printLineFeed()
                printer.printLineFeed()
                printer.printLineFeed()
                printer.printLineFeed()
                printer.feedPaperCutPartial()
                printer.flush()

                //关闭打印
                Thread { printer.close() }.start()
            }
        }

        // The loading indicator is dismissed for every result. A failure with type USB shows no
        // toast, because only the network and Bluetooth branches have one, and other result codes
        // show nothing.
        override fun onPrintResult(result: Int, message: String?) {
            activity?.runOnUiThread {
                dismissLoading()
                when (result) {
                    // print failed
                    -201 -> {
                        if (currentType == PRINTER_TYPE_IP) {
                            showShortToast(
                                context!!,
                                resources.getString(R.string.toast14)
                            )
                        } else if (currentType == PRINTER_TYPE_BLUETOOTH) {
                            //蓝牙打印
                            showShortToast(
                                context!!,
                                resources.getString(R.string.toast16)
                            )
                        }
                    }
                    // print succeeded
                    201 -> {
                        showShortToast(
                            context!!,
                            resources.getString(R.string.toast15)
                        )
                    }
                }
            }
        }

    }

    // The list is built in id order, so position equals typeId. Only four entries exist unless the
    // device check below adds the fifth.
    override fun initView() {
        val smartCard = DbHelper.getSettingByName("IsEnableSmartCard")
        // A missing setting counts as disabled.
        isEnableSmartCard = smartCard != null && smartCard.value == 1
        if (isEnableSmartCard) {
            llSPPSetting.visibility = View.VISIBLE
        } else {
            llSPPSetting.visibility = View.GONE
        }
        switchQuickScanCodePay.isChecked = DataManager.getOnlyQuickScanCodePay()
        typeModelList.add(PrinterTypeModel(PRINTER_TYPE_NONE, resources.getString(R.string.text5)))
        typeModelList.add(PrinterTypeModel(PRINTER_TYPE_IP, resources.getString(R.string.text6)))
        typeModelList.add(
            PrinterTypeModel(
                PRINTER_TYPE_BLUETOOTH,
                resources.getString(R.string.text7)
            )
        )
        typeModelList.add(PrinterTypeModel(PRINTER_TYPE_USB, resources.getString(R.string.text8)))
        // When this check is false, position 4 does not exist, which is why initDefaultShow guards
        // its setSelection(4) with the same check.
        if (DeviceBrandModel.isSunMiSelf()) {

            typeModelList.add(
                PrinterTypeModel(
                    PRINTER_TYPE_SUNMI,
                    resources.getString(R.string.text9)
                )
            )
        }
        val adapter = SpinnerPrinterTypeAdapter(typeModelList)
        spinnerPrinterType.adapter = adapter
        // Selecting a row both records the type and swaps the visible input rows.
        spinnerPrinterType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                currentType = typeModelList[position].typeId
                switchShowUI(typeModelList[position].typeId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Loading is shown before the permission check. It is cleared either by
        // showSearchBleDeviceDialog or by the denial branch in checkPermission.
        tvPrintBluetoothDevice.setOnClickListener {
            showLoading()
            checkPermission()
        }

        llPrintUsbDevice.setOnClickListener {
            showUsbSearchDialog()
        }

        llSPPDevice.setOnClickListener {
            showSerialPortSearchDialog()
        }

        // Each type is validated before the matching test runs. Type NONE does nothing, and the
        // USB and built-in tests start without a loading indicator.
        btnPrinterSettingTest.setOnClickListener {
            when (currentType) {
                PRINTER_TYPE_IP -> {
                    // A port of -1 from ipInputView counts as missing here. testIpPrint checks
                    // again with port <= 0, so a port of 0 passes this check, shows loading, and
                    // is then rejected there with a different toast.
                    if (ipInputView.getIp().isNullOrEmpty() || ipInputView.getPort() == -1) {
                        //ip为空或端口号为空
                        showShortToast(
                            context!!,
                            resources.getString(R.string.text10)
                        )
                    } else {
                        showLoading()
                        testIpPrint()
                    }
                }
                PRINTER_TYPE_BLUETOOTH -> {
                    // Either a device picked now or an address restored from the saved config is
                    // enough to run the test.
                    if (mBluetoothDeviceModel == null && originalBleAddress.isEmpty()) {
                        showShortToast(
                            context!!,
                            resources.getString(R.string.text11)
                        )
                    } else {
                        showLoading()
                        testBluetoothPrint()
                    }
                }
                PRINTER_TYPE_USB -> {
                    // USB needs both saved ids non-zero or a newly picked device. For example,
                    // saved vendor 1234 with product 0 and no pick is rejected.
                    if ((originalUsbVendorId == 0 || originalUsbProductId == 0) && mUsbDeviceModel == null) {
                        showShortToast(
                            context!!,
                            resources.getString(R.string.text12)
                        )
                    } else {
                        testUsbPrinter()
                    }
                }
                PRINTER_TYPE_SUNMI -> {
                    testSunMiPrinter()
                }
            }
        }

        // Invalid input returns early. Type NONE clears billPrintConfig and saves, then continues
        // to the common save below with currentType 0.
        btnPrinterSettingSave.setOnClickListener {
            when (currentType) {
                PRINTER_TYPE_NONE -> {
                    val printConfig = DataManager.getPrintConfigData()
                    printConfig?.billPrintConfig = null
                    DataManager.savePrintConfigData(printConfig)
                }
                PRINTER_TYPE_IP -> {
                    if (ipInputView.getIp().isNullOrEmpty() || ipInputView.getPort() == -1) {
                        //ip为空或端口号为空
                        showShortToast(
                            context!!,
                            resources.getString(R.string.text10)
                        )
                        return@setOnClickListener
                    }
                }
                PRINTER_TYPE_BLUETOOTH -> {
                    if (originalBleAddress.isEmpty() && mBluetoothDeviceModel == null) {
                        showShortToast(
                            context!!,
                            resources.getString(R.string.text11)
                        )
                        return@setOnClickListener
                    }
                }
                PRINTER_TYPE_USB -> {
                    if ((originalUsbVendorId == 0 || originalUsbProductId == 0) && mUsbDeviceModel == null) {
                        showShortToast(
                            context!!,
                            resources.getString(R.string.text12)
                        )
                        return@setOnClickListener
                    }
                }
            }
            // This check runs for every printer type after the type checks. For type NONE, the
            // early return here comes after the cleared config was already saved.
            if (isEnableSmartCard) {
                if (serialPortNote.isEmpty()) {
                    showShortToast(
                        context!!,
                        "请选择串口端口号"
                    )
                    return@setOnClickListener
                } else {
                    PrintConfigManager.setSerialPortNote(serialPortNote)
                }
            }
            DataManager.setOnlyQuickScanCodePay(switchQuickScanCodePay.isChecked)
            //保存打印设置
            PrintConfigManager.setBillPrinterConfig(
                ipInputView.getIp(),
                ipInputView.getPort(),
                mBluetoothDeviceModel?.address ?: originalBleAddress,
                mBluetoothDeviceModel?.name ?: originalBleName,
                mUsbDeviceModel?.name ?: originalUsbDeviceName,
                mUsbDeviceModel?.vendorId ?: originalUsbVendorId,
                mUsbDeviceModel?.productId ?: originalUsbProductId,
                currentType,
                if (DeviceBrandModel.isSunMiK2Mini()) {
                    // On this model the width flag is always passed as false, whatever the radio
                    // buttons show.
                    false
                } else {
                    rb80mm.isChecked
                }
            )
            showShortToast(
                context!!,
                resources.getString(R.string.toast12)
            )
            // Closing the host activity ends the settings screen once the save and toast are done.
            activity?.finish()
        }

    }

    /**
     * 初始化默认显示
     */
    private fun initDefaultShow() {
        // The serial port label is restored first and independently, so it shows even when there
        // is no printer config.
        val serialPortData = DataManager.getSerialPortData()
        serialPortNote = serialPortData?.serialPortNote ?: ""
        tvSPPDevice.text = serialPortNote
        val printConfigData = DataManager.getPrintConfigData()
        if (printConfigData != null) {
            val billPrintConfig = printConfigData.billPrintConfig
            if (billPrintConfig != null) {
                // For the built-in type, the width radios are left untouched; that type's row is
                // hidden by switchShowUI.
                if (billPrintConfig.type != 4) {
                    rgPrintSettingPaperWidth.check(
                        if (billPrintConfig.is80mm()) R.id.rb80mm else R.id.rb58mm
                    )
                }
                // Assigned directly, so the test and save handlers see the saved type without
                // depending on the spinner callback.
                currentType = billPrintConfig.type

                when (billPrintConfig.type) {
                    PRINTER_TYPE_IP -> {
                        // setSelection uses the position that equals the type id, matching the
                        // order in which initView builds the list.
                        spinnerPrinterType.setSelection(1)
                        switchShowUI(PRINTER_TYPE_IP)

                        ipInputView.setIp(billPrintConfig.ip)
                        ipInputView.setPort(billPrintConfig.port)
                    }
                    PRINTER_TYPE_BLUETOOTH -> {
                        spinnerPrinterType.setSelection(2)
                        switchShowUI(PRINTER_TYPE_BLUETOOTH)
                        // The saved name is shown, falling back to the address when the name is
                        // null or empty.
                        tvPrintBluetoothDevice.text =
                            if (billPrintConfig.blueName.isNullOrEmpty()) {
                                billPrintConfig.bleAddress
                            } else {
                                billPrintConfig.blueName
                            }
                        originalBleAddress = billPrintConfig.bleAddress
                        // A null saved name is stored as empty, so the elvis in save yields a
                        // non-null string.
                        originalBleName = billPrintConfig.blueName ?: ""
                    }
                    PRINTER_TYPE_USB -> {
                        spinnerPrinterType.setSelection(3)
                        switchShowUI(PRINTER_TYPE_USB)
                        tvPrintUsbDevice.text =
                            billPrintConfig.usbDeviceName ?: resources.getString(R.string.text4)
                        originalUsbProductId = billPrintConfig.deviceProductId
                        originalUsbVendorId = billPrintConfig.deviceVendorId
                        originalUsbDeviceName = billPrintConfig.usbDeviceName
                    }
                    PRINTER_TYPE_SUNMI -> {
                        // On other devices the spinner and rows are left as they are, while
                        // currentType still holds the saved type.
                        if (DeviceBrandModel.isSunMiSelf()) {
                            spinnerPrinterType.setSelection(4)
                            switchShowUI(PRINTER_TYPE_SUNMI)
                        }
                    }
                }
                // This return skips the NONE defaults below once a saved bill config has been
                // applied.
                return
            }
        }
        // Reached when there is no print config or it has no bill config.
        switchShowUI(PRINTER_TYPE_NONE)
        spinnerPrinterType.setSelection(0)
    }


    // Runtime permission requests exist from API level M; below that the search dialog opens
    // directly.
    @SuppressLint("AutoDispose", "CheckResult")
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // requestEach emits one result for each requested permission, so this subscriber runs
            // once here.
            RxPermissions(this).requestEach(
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).subscribe { permission ->
                if (permission.granted) {
                    showSearchBleDeviceDialog()
                } else {
                    dismissLoading()
                }
                // A denial dismisses the loading indicator from the click handler; the dialog path
                // dismisses it too.
                if (permission.shouldShowRequestPermissionRationale) {
                    showShortToast(
                        context!!,
                        resources.getString(R.string.toast11)
                    )
                }
            }
        } else {
            showSearchBleDeviceDialog()
        }
    }

    // Confirming updates both the label and serialPortNote; cancel keeps the previous value.
    private fun showSerialPortSearchDialog() {
        val dialog = SerialPortDevicesDialog()
        dialog.actionButtonListener = object : SerialPortDevicesDialog.ActionButtonListener {
            override fun onCancel() {
            }

            override fun onConfirm(model: String) {
                tvSPPDevice.text = model
                serialPortNote = model
            }
        }
        dialog.show(childFragmentManager, "")
    }

    // Only a non-null confirmed model replaces the picked USB device; otherwise the earlier pick
    // or the saved values remain.
    private fun showUsbSearchDialog() {
        val dialog = UsbDevicesDialog()
        dialog.actionButtonListener = object : UsbDevicesDialog.ActionButtonListener {
            override fun onCancel() {
            }

            override fun onConfirm(model: UsbDeviceModel?) {
                if (model != null) {
                    mUsbDeviceModel = model
                    tvPrintUsbDevice.text = model.name
                }
            }
        }
        dialog.show(childFragmentManager, "")
    }

    // Loading is dismissed first, because this is the end of the permission path started by the
    // Bluetooth row click. This dialog dismisses itself on both cancel and confirm.
    private fun showSearchBleDeviceDialog() {
        dismissLoading()
        val bluetoothDialog = BluetoothDevicesDialog()
        bluetoothDialog.actionButtonListener =
            object : BluetoothDevicesDialog.ActionButtonListener {
                override fun onCancel() {
                    bluetoothDialog.dismiss()
                }

                override fun onConfirm(models: BluetoothDeviceModel?) {
                    bluetoothDialog.dismiss()
                    if (models != null) {
                        mBluetoothDeviceModel = models
                        // The label shows the device name, or its address when the name is empty.
                        tvPrintBluetoothDevice.text =
                            if (models.name.isEmpty()) models.address else models.name
                    }
                }
            }
        bluetoothDialog.show(childFragmentManager, "")
    }

    // Restoring saved settings is the only load step.
    override fun loadData() {
        initDefaultShow()
    }


    // NONE hides only the outer container and leaves the inner rows as they were. Each other type
    // shows the container and at most one device row, and the built-in type also hides the width
    // row and view1. Unknown ids change nothing.
    private fun switchShowUI(printerType: Int) {
        if (printerType == PRINTER_TYPE_NONE) {
            //不使用打印机

            if (llPrintSettingInfo.visibility == View.VISIBLE) {
                llPrintSettingInfo.visibility = View.GONE
            }
        } else if (printerType == PRINTER_TYPE_IP) {
            if (llPrintSettingInfo.visibility == View.GONE) {
                llPrintSettingInfo.visibility = View.VISIBLE
            }
            llPrintSettingIP.visibility = View.VISIBLE
            llPrintBluetoothDevice.visibility = View.GONE
            llPrintUsbDevice.visibility = View.GONE
            llPrintWidth.visibility = View.VISIBLE
            view1.visibility = View.VISIBLE
        } else if (printerType == PRINTER_TYPE_BLUETOOTH) {
            if (llPrintSettingInfo.visibility == View.GONE) {
                llPrintSettingInfo.visibility = View.VISIBLE
            }
            llPrintSettingIP.visibility = View.GONE
            llPrintBluetoothDevice.visibility = View.VISIBLE
            llPrintUsbDevice.visibility = View.GONE
            llPrintWidth.visibility = View.VISIBLE
            view1.visibility = View.VISIBLE
        } else if (printerType == PRINTER_TYPE_USB) {
            if (llPrintSettingInfo.visibility == View.GONE) {
                llPrintSettingInfo.visibility = View.VISIBLE
            }
            llPrintSettingIP.visibility = View.GONE
            llPrintBluetoothDevice.visibility = View.GONE
            llPrintUsbDevice.visibility = View.VISIBLE
            llPrintWidth.visibility = View.VISIBLE
            view1.visibility = View.VISIBLE
        } else if (printerType == PRINTER_TYPE_SUNMI) {
            //商米内置打印

            if (llPrintSettingInfo.visibility == View.GONE) {
                llPrintSettingInfo.visibility = View.VISIBLE
            }
            llPrintSettingIP.visibility = View.GONE
            llPrintBluetoothDevice.visibility = View.GONE
            llPrintUsbDevice.visibility = View.GONE
            llPrintWidth.visibility = View.GONE
            view1.visibility = View.GONE
        }
    }

    /**
     * 测试WIFI打印
     */
    private fun testIpPrint() {
        // The port must be positive here. An empty IP or a non-positive port ends the loading
        // state with toast10 instead of connecting.
        val ip = ipInputView.getIp()
        val port = ipInputView.getPort()
        if (TextUtils.isEmpty(ip) || port <= 0) {
            //ip为空或端口号为空
            dismissLoading()
            showShortToast(
                context!!,
                resources.getString(R.string.toast10)
            )
        } else {
            // The connection is made asynchronously, and its outcome arrives through
            // printerListener. The width comes from the 80mm radio.
            NormalPrinter.createAsync(ip, port, rb80mm.isChecked, printerListener)
        }
    }

    // A device picked this session is connected as a device object. Otherwise the saved address
    // string is passed to the other createAsync overload.
    private fun testBluetoothPrint() {
        if (mBluetoothDeviceModel != null) {
            Log.d("HR", "mBluetoothDeviceModel.address:  " + mBluetoothDeviceModel?.address)
            val bDevice = mBluetoothDeviceModel?.device
            NormalPrinter.createAsync(bDevice, rb80mm.isChecked, printerListener)
        } else {
            Log.d("HR", "mBluetoothDeviceModel.address:  " + mBluetoothDeviceModel?.address)
            NormalPrinter.createAsync(originalBleAddress, rb80mm.isChecked, printerListener)
        }
    }

    /**
     * 测试USB打印机
     */
    private fun testUsbPrinter() {

        // With no new pick, the restored vendor and product ids are used; the validation in
        // initView guarantees they are non-zero in this case.
        if (mUsbDeviceModel == null) {
            USBPrinter.createAsync(
                originalUsbVendorId,
                originalUsbProductId,
                rb80mm.isChecked,
                printerListener
            )
        } else {
            USBPrinter.createAsync(
                mUsbDeviceModel!!.vendorId,
                mUsbDeviceModel!!.productId,
                rb80mm.isChecked,
                printerListener
            )
        }
    }


    // Prints a fixed sample bill through SunMiBillPrintController rather than printerListener, so
    // no loading state or result toast follows.
    private fun testSunMiPrinter() {
        val printModel = BillPrintModel()
        printModel.billNumber = "216546579498"
        printModel.openCashBox = false
        printModel.storeName = "测试"
        printModel.userName = "张三"
        printModel.posCode = "56321"
        printModel.date = "2020-04-07"
        printModel.memberCardNum = "5265565"
        printModel.printDate = "2020-04-07 13:05"

        val product =
            BillPrintModel.Product()
        // The sample line is self-consistent: qty 3 at price 60 gives the stated total of 180.
        product.barCode = "4466556"
        product.productName = "打印测试商品"
        product.standardName = "大"
        product.qty = "3"
        product.price = "60"
        product.total = "180"
        // The same Product instance is added three times, so products holds three references to
        // one object.
        printModel.products.add(product)
        printModel.products.add(product)
        printModel.products.add(product)

        val payList =
            BillPrintModel.PayDetail()
        payList.name = "支付宝"
        payList.amount = "35"
        printModel.payDetails.add(payList)
        // The second argument is an empty list.
        SunMiBillPrintController.doPrint(printModel, ArrayList())
    }
}
