// Stand-in for Baidu's com.baidu.location.BDLocation: one location result (see LocationClient for the mapping).
package com.baidu.location;

public class BDLocation {
  int locType = 62;
  double latitude, longitude;
  String adCode = "", countryCode = "", province = "", city = "", district = "", town = "", street = "",
      locationDescribe = "";

  public int getLocType() { return locType; }
  public double getLatitude() { return latitude; }
  public double getLongitude() { return longitude; }
  public String getAdCode() { return adCode; }
  public String getCountryCode() { return countryCode; }
  public String getProvince() { return province; }
  public String getCity() { return city; }
  public String getDistrict() { return district; }
  public String getTown() { return town; }
  public String getStreet() { return street; }
  public String getLocationDescribe() { return locationDescribe; }
}
