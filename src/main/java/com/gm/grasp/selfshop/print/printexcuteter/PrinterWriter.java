package com.gm.grasp.selfshop.print.printexcuteter;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes ESC/POS commands and GBK text for one paper width. By default the bytes are kept until
 * they are taken with getDataAndReset / getDataAndClose; a subclass may hand its own stream.
 */
public abstract class PrinterWriter {

    public static final String CHARSET = "GBK";

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;
    /**
     * Rows of an image sent in one raster command.
     */
    private static final int IMAGE_BAND_HEIGHT = 24;

    private final OutputStream out;
    private final int lineWidth;
    private final int drawingWidth;

    /**
     * @param lineWidth    characters a line holds at font size 0
     * @param drawingWidth dots a line holds
     */
    protected PrinterWriter(int lineWidth, int drawingWidth) throws IOException {
        this(new ByteArrayOutputStream(), lineWidth, drawingWidth);
    }

    protected PrinterWriter(OutputStream out, int lineWidth, int drawingWidth) throws IOException {
        this.out = out;
        this.lineWidth = lineWidth;
        this.drawingWidth = drawingWidth;
        // ESC @: initialise the printer
        write(new byte[]{ESC, 0x40});
    }

    /**
     * Columns the text takes on paper: GBK prints a Chinese character two columns wide.
     */
    public static int textWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return width;
    }

    public void write(byte[] data) throws IOException {
        out.write(data);
    }

    public void print(String text) throws IOException {
        write(text.getBytes(CHARSET));
    }

    public void printLineFeed() throws IOException {
        write(new byte[]{LF});
    }

    /**
     * 0 normal, 1 double width and height (GS !).
     */
    public void setFontSize(int size) throws IOException {
        write(new byte[]{GS, 0x21, (byte) (size == 1 ? 0x11 : 0x00)});
    }

    public void setEmphasizedOn() throws IOException {
        write(new byte[]{ESC, 0x45, 1});
    }

    public void setEmphasizedOff() throws IOException {
        write(new byte[]{ESC, 0x45, 0});
    }

    public void setAlignLeft() throws IOException {
        write(new byte[]{ESC, 0x61, 0});
    }

    public void setAlignCenter() throws IOException {
        write(new byte[]{ESC, 0x61, 1});
    }

    /**
     * Pads the text with spaces to the middle of the line at the given font size (0 or 1).
     */
    public void printCenterAlignText(String text, int size) throws IOException {
        print(spaces((lineWidth / (size + 1) - textWidth(text)) / 2) + text);
    }

    public void printRightAlignText(String text, int size) throws IOException {
        print(spaces(lineWidth / (size + 1) - textWidth(text)) + text);
    }

    /**
     * GS V 66 0: feed to the cutter and cut leaving a point uncut.
     */
    public void feedPaperCutPartial() throws IOException {
        write(new byte[]{GS, 0x56, 66, 0});
    }

    public byte[] getDataAndReset() throws IOException {
        ByteArrayOutputStream buffer = (ByteArrayOutputStream) out;
        byte[] data = buffer.toByteArray();
        buffer.reset();
        return data;
    }

    public byte[] getDataAndClose() throws IOException {
        byte[] data = ((ByteArrayOutputStream) out).toByteArray();
        out.close();
        return data;
    }

    /**
     * The bitmap in black and white, scaled down to the paper if wider, as raster bit image
     * commands (GS v 0) of IMAGE_BAND_HEIGHT rows each.
     */
    public List<byte[]> getImageByte(Bitmap bitmap) {
        Bitmap image = bitmap;
        if (bitmap.getWidth() > drawingWidth) {
            image = Bitmap.createScaledBitmap(bitmap, drawingWidth,
                    bitmap.getHeight() * drawingWidth / bitmap.getWidth(), false);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int bytesPerRow = (width + 7) / 8;
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);

        List<byte[]> commands = new ArrayList<>();
        for (int top = 0; top < height; top += IMAGE_BAND_HEIGHT) {
            int rows = Math.min(IMAGE_BAND_HEIGHT, height - top);
            byte[] command = new byte[8 + bytesPerRow * rows];
            command[0] = GS;
            command[1] = 0x76;
            command[2] = 0x30;
            command[3] = 0;
            command[4] = (byte) bytesPerRow;
            command[5] = (byte) (bytesPerRow >> 8);
            command[6] = (byte) rows;
            command[7] = (byte) (rows >> 8);
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < width; x++) {
                    if (isDark(pixels[(top + y) * width + x])) {
                        command[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                    }
                }
            }
            commands.add(command);
        }
        return commands;
    }

    private static boolean isDark(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return luminance < 128;
    }

    private static String spaces(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(' ');
        }
        return builder.toString();
    }
}
