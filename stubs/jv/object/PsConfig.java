// Stand-in for the host geometry library (not served by any registry): only what the loader and example call.
package jv.object;

public class PsConfig {
  public static String getVersion()   { return "0 (stand-in)"; }
  public static String getCopyright() { return "a stand-in of the host library"; }
  public static String getHomepage()  { return "no homepage (stand-in)"; }
  public static String getAuthors()   { return "the stand-in's authors"; }
}
