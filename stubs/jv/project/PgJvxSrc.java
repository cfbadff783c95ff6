// Stand-in for the host geometry library (not served by any registry): only what the loader and example call.
package jv.project;

import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

/** Keeps what is set on it and gives it back. */
public class PgJvxSrc extends PgGeometry {
  protected int        m_numVertices;
  protected PdVector[] m_vertex;
  protected int        m_dimOfVertices;
  protected int        m_numPolygons;
  protected PiVector[] m_polygon;
  protected boolean    m_showVertices;
  protected boolean    m_showPolygons;
  protected boolean    m_showEdges;
  protected double     m_globalVertexSize;

  public void setNumVertices(int num)           { m_numVertices = num; }
  public int getNumVertices()                   { return m_numVertices; }
  public void setVertices(PdVector[] vertex)    { m_vertex = vertex; }
  public PdVector[] getVertices()               { return m_vertex; }
  public void setDimOfVertices(int dim)         { m_dimOfVertices = dim; }
  public void setNumPolygons(int num)           { m_numPolygons = num; }
  public int getNumPolygons()                   { return m_numPolygons; }
  public void setPolygons(PiVector[] polygon)   { m_polygon = polygon; }
  public PiVector[] getPolygons()               { return m_polygon; }
  public void showVertices(boolean flag)        { m_showVertices = flag; }
  public void showPolygons(boolean flag)        { m_showPolygons = flag; }
  public void showEdges(boolean flag)           { m_showEdges = flag; }
  public void setGlobalVertexSize(double size)  { m_globalVertexSize = size; }
}
