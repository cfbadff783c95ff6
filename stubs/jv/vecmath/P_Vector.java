// Stand-in for the host geometry library (not served by any registry): only what the loader and example call.
package jv.vecmath;

public class P_Vector {
  protected String m_name;
  protected String m_url;

  public void setName(String name) { m_name = name; }
  public void setURL(String url)   { m_url = url; }
  public String getURL()           { return m_url; }
}
