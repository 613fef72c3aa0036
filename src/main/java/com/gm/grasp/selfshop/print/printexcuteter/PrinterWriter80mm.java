/*
 * Buffers in memory; double-size text fits 48/2 = 24 characters a line, and a full image row takes
 * 576/8 = 72 bytes.
 */
package com.gm.grasp.selfshop.print.printexcuteter;

import java.io.IOException;

/**
 * 80 mm paper: 48 characters, 576 dots a line.
 */
public class PrinterWriter80mm extends PrinterWriter {
    public static final int LINE_WIDTH = 48;
    public static final int DRAWING_WIDTH = 576;

    public PrinterWriter80mm() throws IOException {
        super(LINE_WIDTH, DRAWING_WIDTH);
    }
}
