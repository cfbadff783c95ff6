// Stand-in for the host geometry library (not served by any registry): only what the loader and example call.
package jv.project;

import jv.object.PsObject;

public class PgGeometry extends PsObject implements PgGeometryIf {
  protected int m_type;

  public void setType(int type) { m_type = type; }
  public int getType()          { return m_type; }
}
