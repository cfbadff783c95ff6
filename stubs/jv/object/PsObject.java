// Stand-in for the host geometry library (not served by any registry): only what the loader and example call.
package jv.object;

public class PsObject {
  /** Nothing sets a name, so every object has this default. */
  public String getName() {
    return "Geometry";
  }
}
