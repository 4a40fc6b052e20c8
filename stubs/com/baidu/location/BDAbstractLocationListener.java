// Stand-in for Baidu's com.baidu.location.BDAbstractLocationListener: receives LocationClient's results.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements LocationClient.Notify {
  public abstract void onReceiveLocation(BDLocation location);

  /** Hook for hotspot messages; this stand-in sends none. */
  public void onConnectHotSpotMessage(String sid, int status) {}

  /** Hook for diagnostic messages; this stand-in sends none. */
  public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {}
}
