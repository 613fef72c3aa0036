/*
 * Loads the saved bill printer config and starts creating the matching printer asynchronously,
 * passing the listener to the chosen createAsync call. A missing config is reported to the
 * listener at once.
 */
package com.gm.grasp.selfshop.print.config;

import com.gm.grasp.selfshop.print.printer.NormalPrinter;
import com.gm.grasp.selfshop.print.printer.SunMiPrinter;
import com.gm.grasp.selfshop.print.printer.USBPrinter;
import com.gm.grasp.selfshop.print.printexcuteter.PrinterListener;

public class PrinterProvider {

    public static void getBillPrinterAsync(PrinterListener printerListener) {
        PrintConfig printerConfig = PrintConfigManager.loadPrintConfig();
        // Either level can be null when nothing has been saved; the listener then gets status -200
        // with a message, and no printer is created.
        if (printerConfig == null || printerConfig.getBillPrintConfig() == null) {
            printerListener.onStatusChange(-200, "打印机配置出错");
            return;
        }
        PrintModel printModel = printerConfig.getBillPrintConfig();

        // A type that matches no case creates nothing, and the listener is never called.
        switch (printModel.getType()) {
            case PrintModel.TYPE_NET:
                NormalPrinter.createAsync(printModel.getIp(), printModel.getPort(), printModel.is80mm(), printerListener);
                break;
            case PrintModel.TYPE_BLE:
                // Bluetooth uses the same NormalPrinter class as the network case, through the
                // overload that takes an address instead of an ip and port.
                NormalPrinter.createAsync(printModel.getBleAddress(), printModel.is80mm(), printerListener);
                break;
            case PrintModel.TYPE_USB:
                USBPrinter.createAsync(printModel.getDeviceVendorId(), printModel.getDeviceProductId(), printModel.is80mm(), printerListener);
                break;
            case PrintModel.TYPE_SUNMI:
                SunMiPrinter.createAsync(printModel.is80mm(), printerListener);
                break;
        }
    }
}
