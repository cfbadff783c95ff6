// Stand-in for the host geometry library (not served by any registry): only what the loader and example call.
package jv.object;

public class PsDebug {
  public static void warning(String message) {
    System.err.println(message);
  }
}
