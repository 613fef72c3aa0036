/*
 * Holds the serial-port connection string that PrintConfigManager loads and saves through
 * DataManager.
 */
package com.gm.grasp.selfshop.print.config;

public class SerialPortConfig {
    private String serialPortNote;

    public String getSerialPortNote() {
        return serialPortNote;
    }

    public void setSerialPortNote(String serialPortNote) {
        this.serialPortNote = serialPortNote;
    }
}
