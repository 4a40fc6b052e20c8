/*
 * Integer ids that convertBrIdToString maps back to the names "_all" and "m".
 */
package com.zalvaren.healthreport;

public class BR {
  public static final int _all = 0;

  public static final int m = 1;
}
