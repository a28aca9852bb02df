// Stand-in for the Baidu location SDK options (mode, coordinate type and address have no effect here).
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;
    boolean openGps;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
