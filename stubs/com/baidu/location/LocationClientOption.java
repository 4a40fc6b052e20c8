// Stand-in for Baidu's com.baidu.location.LocationClientOption: the options LocationClient reads.
package com.baidu.location;

public class LocationClientOption {
  public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

  /** Whether the GPS provider may be used. */
  public boolean openGps;
  LocationMode mode = LocationMode.Hight_Accuracy;
  boolean needAddress, needLocationDescribe, needNewVersionRgc = true, locationNotify;
  private int scanSpan;

  public void setLocationMode(LocationMode mode) { this.mode = mode; }
  public void setIsNeedAddress(boolean need) { needAddress = need; }
  public void setIsNeedLocationDescribe(boolean need) { needLocationDescribe = need; }
  public void setNeedNewVersionRgc(boolean need) { needNewVersionRgc = need; }
  /** With a GPS fix, report every second. */
  public void setLocationNotify(boolean notify) { locationNotify = notify; }
  /** Interval between fixes in ms; 0 means one fix per start(). */
  public int getScanSpan() { return scanSpan; }
  /**
   * Any positive span repeats fixes here, while Baidu's client treats a span under 1000 ms as a
   * single fix.
   */
  public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
}
