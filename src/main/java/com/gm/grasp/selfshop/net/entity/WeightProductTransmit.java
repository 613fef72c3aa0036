/*
 * Holds a bar code type number and a list of detail entries, each pairing a standard id with a
 * transmit product code string.
 */
package com.gm.grasp.selfshop.net.entity;

import java.util.List;

/**
 * 重量类产品转码List
 */
public class WeightProductTransmit {

    /**
     * BarCodeType is a bare int with no values checked here; it reads 0 when unset.
     */
    private int BarCodeType;
    private List<TransmitDetail> TransmitDatas;

    public int getBarCodeType() {
        return BarCodeType;
    }

    public void setBarCodeType(int barCodeType) {
        BarCodeType = barCodeType;
    }

    public List<TransmitDetail> getTransmitDatas() {
        return TransmitDatas;
    }

    public void setTransmitDatas(List<TransmitDetail> TransmitDatas) {
        this.TransmitDatas = TransmitDatas;
    }

    /**
     * TransmitDetail is an inner class, not a static one, so each instance is tied to an enclosing
     * WeightProductTransmit and is created as outer.new TransmitDetail(). Its StandardId is a
     * primitive long that reads 0 when unset.
     */
    public class TransmitDetail {

        private long StandardId;
        private String TransmitProductCode;

        public long getStandardId() {
            return StandardId;
        }

        public void setStandardId(long StandardId) {
            this.StandardId = StandardId;
        }

        public String getTransmitProductCode() {
            return TransmitProductCode;
        }

        public void setTransmitProductCode(String TransmitProductCode) {
            this.TransmitProductCode = TransmitProductCode;
        }
    }

}
