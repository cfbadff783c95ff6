// Stand-in for the host geometry library (not served by any registry): only what the loader and example call.
package jv.number;

public class PuDouble {
  public static double parseDouble(String str) {
    return Double.parseDouble(str);
  }
}
