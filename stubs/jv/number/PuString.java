// Stand-in for the host geometry library (not served by any registry): only what the loader and example call.
package jv.number;

public class PuString {
  /** The entries separated by single spaces. */
  public static String toString(double[] data) {
    StringBuffer buf = new StringBuffer();
    for (int i=0; i<data.length; i++) {
      if (i > 0)
        buf.append(' ');
      buf.append(data[i]);
    }
    return buf.toString();
  }
}
