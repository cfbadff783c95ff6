// Stand-in for the host geometry library (not served by any registry): only what the loader and example call.
package jv.vecmath;

public class PiVector {
  public int[] m_data;

  public PiVector(int size) {
    m_data = new int[size];
  }

  /** A copy with its own m_data. */
  public Object clone() {
    PiVector copy = new PiVector(m_data.length);
    System.arraycopy(m_data, 0, copy.m_data, 0, m_data.length);
    return copy;
  }
}
