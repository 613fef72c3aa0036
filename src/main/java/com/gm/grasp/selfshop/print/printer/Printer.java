package com.gm.grasp.selfshop.print.printer;

import android.graphics.Bitmap;

import com.gm.grasp.selfshop.print.printexcuteter.PrinterWriter;

import java.io.IOException;

/**
 * Base of the ESC/POS printers. Subclasses write text and commands for their paper width; the
 * dotted line and the column lines are laid out here from the characters a line holds, a
 * character outside ASCII (Chinese) taking two columns.
 */
public abstract class Printer {

    public abstract void reset() throws IOException;

    public abstract int close() throws IOException;

    public abstract void closeAsync() throws IOException;

    public abstract void setTextSize(int size) throws IOException;

    public abstract void setTextStyle(int style) throws IOException;

    public abstract void printLine(String str) throws IOException;

    public abstract void printQrCode(String str) throws IOException;

    public abstract void printBitmap(Bitmap bitmap) throws IOException;

    public abstract void printCenterLine(String str) throws IOException;

    public abstract void printRightLine(String str) throws IOException;

    public abstract void printLineFeed() throws IOException;

    public abstract void feedPaperCutPartial() throws IOException;

    public abstract int flush() throws IOException;

    public abstract void flushAsync() throws IOException;

    /**
     * Characters a line holds at the current text size, for text laid out in columns.
     */
    protected abstract int getLineStrWidth() throws IOException;

    /**
     * Characters a line holds at the current text size, for the dotted line.
     */
    protected abstract int getLineWidth() throws IOException;

    /**
     * 1 normal, 2 large.
     */
    protected abstract int getTextSize();

    /**
     * A line of dashes across the paper.
     */
    public void printDottedLine() throws IOException {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < getLineWidth(); i++) {
            line.append('-');
        }
        printLine(line.toString());
    }

    /**
     * Two columns sharing the line by weight; align 1 left, 2 right.
     */
    public void printLine(String text1, String text2, int weight1, int weight2, int align1, int align2) throws IOException {
        printLine(columns(new String[]{text1, text2}, new int[]{weight1, weight2}, new int[]{align1, align2}));
    }

    /**
     * Four columns sharing the line by weight; align 1 left, 2 right.
     */
    public void printLine(String text1, String text2, String text3, String text4,
                          int weight1, int weight2, int weight3, int weight4,
                          int align1, int align2, int align3, int align4) throws IOException {
        printLine(columns(new String[]{text1, text2, text3, text4},
                new int[]{weight1, weight2, weight3, weight4},
                new int[]{align1, align2, align3, align4}));
    }

    private String columns(String[] texts, int[] weights, int[] aligns) throws IOException {
        int lineWidth = getLineStrWidth();
        int weightSum = 0;
        for (int weight : weights) {
            weightSum += weight;
        }
        StringBuilder line = new StringBuilder();
        int used = 0;
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i] == null ? "" : texts[i];
            // The last column takes what the rounding of the others left.
            int width = i == texts.length - 1 ? lineWidth - used : lineWidth * weights[i] / weightSum;
            used += width;
            StringBuilder padding = new StringBuilder();
            for (int j = PrinterWriter.textWidth(text); j < width; j++) {
                padding.append(' ');
            }
            if (aligns[i] == 2) {
                line.append(padding).append(text);
            } else {
                line.append(text).append(padding);
            }
        }
        return line.toString();
    }
}
