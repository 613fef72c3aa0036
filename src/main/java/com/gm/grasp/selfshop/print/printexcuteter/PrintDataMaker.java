/*
 * Defines how printable content is given either as a string or as raw byte chunks.
 */
package com.gm.grasp.selfshop.print.printexcuteter;

import java.util.List;

public interface PrintDataMaker {
    String getPrintString(int codePage);
    List<byte[]> getPrintData(int encoding);
}
