/*
 * Holds the bill printer's settings, so they are stored and loaded as one object.
 */
package com.gm.grasp.selfshop.print.config;

public class PrintConfig {
    private PrintModel billPrintConfig;

    public PrintModel getBillPrintConfig() {
        return billPrintConfig;
    }

    public void setBillPrintConfig(PrintModel billPrintConfig) {
        this.billPrintConfig = billPrintConfig;
    }
}
