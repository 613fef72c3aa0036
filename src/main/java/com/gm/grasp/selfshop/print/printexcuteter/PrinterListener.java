package com.gm.grasp.selfshop.print.printexcuteter;

import com.gm.grasp.selfshop.print.printer.Printer;

/**
 * Reports from a printer: status 100 connecting, 200/-200 connected or not, 202/-202 closed or
 * not; the printer once it is ready; print results 201/-201.
 */
public interface PrinterListener {
    void onStatusChange(int status, String message);

    void onPrinterCallback(Printer printer);

    void onPrintResult(int result, String message);
}
