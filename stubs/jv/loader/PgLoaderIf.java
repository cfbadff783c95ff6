// Stand-in for the host geometry library (not served by any registry): only what the loader and example call.
package jv.loader;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.util.BitSet;

import jv.project.PgGeometryIf;
import jv.project.PgJvxSrc;

/** What the host calls a loader through. */
public interface PgLoaderIf {
  boolean write(DataOutputStream outWriter, PgJvxSrc[] geom) throws IOException;
  boolean write(Writer writer, PgJvxSrc[] geomArr) throws IOException;
  boolean isEnabledOptimization();
  void setGeometryOption(BitSet option);
  PvDisplayOption getDisplayOption();
  void setDisplayOption(PvDisplayOption option);
  boolean isAnimation();
  void setAnimation(boolean animation);
  PgJvxSrc[][] getAnimations();
  PgJvxSrc[] getGeometries();
  PgGeometryIf[] getSpecializedGeometries();
  boolean load(BufferedReader in);
  PgJvxSrc[] read(BufferedReader in);
}
