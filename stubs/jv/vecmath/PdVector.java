// Stand-in for the host geometry library (not served by any registry): only what the loader and example call.
package jv.vecmath;

public class PdVector extends P_Vector {
  public double[] m_data;

  public PdVector(int size) {
    m_data = new double[size];
  }

  public void setEntry(int i, double value) { m_data[i] = value; }
  public int getSize()                      { return m_data.length; }
}
