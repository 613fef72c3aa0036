/*
 * Buffers in memory; double-size text fits 32/2 = 16 characters a line, and a full image row takes
 * 384/8 = 48 bytes.
 */
package com.gm.grasp.selfshop.print.printexcuteter;

import java.io.IOException;

/**
 * 58 mm paper: 32 characters, 384 dots a line.
 */
public class PrinterWriter58mm extends PrinterWriter {
    public static final int LINE_WIDTH = 32;
    public static final int DRAWING_WIDTH = 384;

    public PrinterWriter58mm() throws IOException {
        super(LINE_WIDTH, DRAWING_WIDTH);
    }
}
