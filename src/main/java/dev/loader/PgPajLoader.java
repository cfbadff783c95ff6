/*
 * Reads Pajek network text into PgJvxSrc geometries, and writes one geometry back out as a
 * commented text listing. read calls load, which calls parse. parse collects one geometry per
 * "*Vertices" section into m_geomVector; load then copies them into m_geomArr, sets their display
 * type and visibility, and drops the vector, and getGeometries hands out that array. Vertices keep
 * three coordinates and a URL built from their label, and arcs become two-index polygons shifted
 * from 1-based to 0-based. The first-vertex index affects only output, where it offsets element
 * indices.
 */
package dev.loader;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.Writer;
import java.util.BitSet;
import java.util.Date;
import java.util.Vector;

import jv.loader.PgLoaderIf;
import jv.loader.PvDisplayOption;
import jv.number.PuDouble;
import jv.number.PuString;
import jv.object.PsConfig;
import jv.object.PsDebug;
import jv.project.PgGeometryIf;
import jv.project.PgJvxSrc;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

/**
 * The class PgPajLoader reads network files of the PAJEK file format.
 */

public class PgPajLoader implements PgLoaderIf {

  /**
   * Offset added to every element index written by write(Writer). parse ignores it and always
   * subtracts 1, so with the default 0 a file that is read in is written back with 0-based
   * indices.
   */
  protected int                 m_indexFirstVertex = 0;

  /**
   * Geometries gathered by parse. load sets this to null after copying them, so it only holds data
   * between those two steps.
   */
  protected Vector              m_geomVector;

  /**
   * Result of the last successful load; a failed load leaves the earlier array in place.
   */
  protected PgJvxSrc[]              m_geomArr;

  /**
   * Returns false on a negative vertex count or an IOException, and true otherwise, even when no
   * "*Vertices" header appears (m_geomVector is then empty).
   */
  protected boolean parse(BufferedReader bufReader) {
    // Parses input file in Pajek format.
    // **********************************************************************

    StreamTokenizer st = new StreamTokenizer(bufReader);

    // Digits, signs and the dot are first made ordinary, which removes numeric parsing, and are
    // then declared word characters below. Numbers therefore arrive as strings in sval and are
    // converted with Integer.parseInt or PuDouble.parseDouble.
    st.ordinaryChars('/','/');
    st.ordinaryChars('_','_');
    st.eolIsSignificant(false);
    st.ordinaryChar('-');
    st.ordinaryChar('+');
    st.ordinaryChar('.');
    st.ordinaryChars('0','0');
    st.ordinaryChars('1','9');
    st.wordChars('^','^');
    st.wordChars('&','&');
    st.wordChars('$','$');
    st.wordChars('(','(');
    st.wordChars(')',')');
    st.wordChars('~','~');
    st.wordChars('@','@');
    st.wordChars('-','-');
    st.wordChars('+','+');
    st.wordChars('*','*');
    st.wordChars('0','0');
    st.wordChars('1','9');
    st.wordChars('.','.');
    st.wordChars(',',',');
    st.wordChars(';',';');
    st.wordChars('_','_');
    st.wordChars(':',':');
    // Text from '#' to the end of the line is skipped, which also makes parse ignore the header
    // lines that write produces.
    st.commentChar('#');

    m_geomVector = new Vector();

    int tokenInfo;
    try {
      tokenInfo = st.nextToken ();

      // Tokens outside a "*Vertices" section are skipped one at a time; each such section produces
      // exactly one geometry.
      while  (    StreamTokenizer.TT_EOF != tokenInfo)  {
        if ("*Vertices".equals(st.sval))  {
          // read-on the number of vertices
          PgJvxSrc geom = new PgJvxSrc();
          st.nextToken();
          int nov = Integer.parseInt(st.sval);
          if (nov < 0)  {
            PsDebug.warning("invalid number of vertices = "+nov+" in line="+st.lineno());
            return false;
          }
          //read-on the vertex data
          Vector vertexCollector = new Vector();
          // Each vertex consumes five tokens: one leading token that is skipped, the label, and
          // three coordinates.
          for (int i=0; i< nov; i++) {
            st.nextToken();
            // An early end of file stops the loop, and nov is then reset to the number of vertices
            // actually read.
            if (StreamTokenizer.TT_EOF == st.nextToken())
              break;
            PdVector v = new PdVector(3);
            v.setName("");
            if (st.sval.startsWith("http://"))  {
              v.setURL(st.sval);
            } else {
              if (st.sval.startsWith("."))  {
                v.setURL(new StringBuffer("http://www").append(st.sval).toString());
              } else {
                v.setURL(new StringBuffer("http://").append(st.sval).toString());
              }
            }

            for (int j=0;j<3;j++) {
              st.nextToken();
              v.setEntry(j, PuDouble.parseDouble(st.sval));
            }
            vertexCollector.add(v);
          }
          nov = vertexCollector.size();
          PdVector[] vertex = new PdVector[nov];
          vertexCollector.copyInto(vertex);

          int noe=0;
          PiVector[] element = null;
          // check environment of vertex data
          st.nextToken();
          // If the token after the vertices is not "*Arcs", it stays current and the outer loop
          // examines it again.
          if ("*Arcs".equals(st.sval))  {
            // parse and store polygons
            Vector polyCollector = new Vector();
            // One buffer is reused for every arc, so each arc is cloned before it is stored.
            PiVector poly = new PiVector(2);
            tokenInfo = st.nextToken();

            // Arcs are read until the next section header (such as "*Network", "*Vertices" or
            // "*Edges") or end of file. The header is then left for the outer loop.
            while  (  (st.sval == null || !st.sval.startsWith("*"))
                   && StreamTokenizer.TT_EOF != tokenInfo)  {  // enter arcs

               // Pajek indices start at 1, so an arc "3 7" is stored as 2 and 6.
               poly.m_data[0]= Integer.parseInt(st.sval)-1;
               st.nextToken();
               poly.m_data[1]= Integer.parseInt(st.sval)-1;
               // The token after the two indices is read and discarded, so each arc takes three
               // tokens.
               st.nextToken();
               polyCollector.add(poly.clone());
              tokenInfo = st.nextToken();
            }
            noe = polyCollector.size();
            element = new PiVector[noe];
            for (int i=0; i<noe; i++)
              element[i] = (PiVector)polyCollector.elementAt(i);
            polyCollector= null;
          }

          // With no vertices the geometry stays empty. The dimension comes from the first vertex,
          // which here is always 3.
          if (nov > 0)  {
            geom.setNumVertices(nov);
            geom.setVertices(vertex);
            geom.setDimOfVertices(vertex[0].getSize());
          }
          // Without an "*Arcs" section, or with no arcs in it, the geometry has no polygons, and
          // load uses this to choose its display.
          if (noe > 0)  {
            geom.setNumPolygons(noe);
            geom.setPolygons(element);
          }
          m_geomVector.add(geom);
          // the current token is examined again without reading on
        } else {
          tokenInfo = st.nextToken();
        }
      }   // top-level-while
    } catch (IOException e)  {
      PsDebug.warning("Exception thrown = "+e.toString()+"\n"
                      +"\tparsing broke abnormally in line="+st.lineno()+",\n"
                      +"\treading st.sval="+st.sval+",\n"
                      +"\tst.ttype="+st.ttype);
      return false;
    }
    return true;
  }


  /**
   * Binary output is not implemented and always returns false.
   */
  public boolean write(DataOutputStream outWriter, PgJvxSrc[] geom) throws IOException {
    // writing to data streams is not supported
    return false;
  }

  /**
   * Only geomArr[0] is written; later entries are ignored.
   */
  public boolean write(Writer writer, PgJvxSrc[] geomArr) throws IOException {
    // writes the first geometry to stream

    if (geomArr == null || geomArr.length == 0 || geomArr[0] == null)  {
      PsDebug.warning("missing geometry");
      return false;
    }
    PgJvxSrc geom = geomArr[0];

    // Write header information.
    // **********************************************************************

    writer.write(new StringBuffer("# Produced with JavaView v.").append(PsConfig.getVersion()).append("\n").toString());
    writer.write(new StringBuffer("# JavaView is ").append(PsConfig.getCopyright()).append(", ").append(PsConfig.getHomepage()).append("\n").toString());
    writer.write(new StringBuffer("# by ").append(PsConfig.getAuthors()).append("\n").toString());
    writer.write("#     File Format = ABC (tutorial demonstration)\n");
    writer.write(new StringBuffer("#     Geometry    = ").append(geom.getName()).append("\n").toString());
    writer.write(new StringBuffer("#     Date        = ").append(new Date()).append("\n#\n").toString());

    int numOfVertices= geom.getNumVertices();
    writer.write(new StringBuffer("#     Number of Vertices    = ").append(numOfVertices).append("\n").toString());
    int numOfElements= geom.getNumPolygons();
    writer.write(new StringBuffer("#     Number of Elements\t   = ").append(numOfElements).append("\n").toString());
    writer.write(new StringBuffer("#     Index of First Vertex = ").append(m_indexFirstVertex).append("\n").toString());
    writer.write("#\n# End of Header\n");

    // Write vertex data.
    // **********************************************************************

    String data;
    // A line with the vertex count is written first, then one line of coordinates per vertex,
    // formatted by PuString.toString.
    PdVector vertex[]= geom.getVertices();
    writer.write(new StringBuffer(String.valueOf(numOfVertices)).append("\n").toString());
    for (int i= 0; i< numOfVertices; i++) {
      data= PuString.toString(vertex[i].m_data);
      writer.write(new StringBuffer(data).append("\n").toString());
    }

    // Write element data.
    // **********************************************************************

    int len;
    PiVector element[]= geom.getPolygons();
    writer.write(new StringBuffer(String.valueOf(numOfElements)).append("\n").toString());
    // Each element is written as its indices plus m_indexFirstVertex, separated by spaces; with an
    // offset of 1, the element {2,6} becomes "3 7".
    for (int i= 0; i< numOfElements; i++) {
      len= element[i].m_data.length;

      // An element with no indices stops the output with false, and the lines already written
      // remain in the writer.
      if (len == 0) {
        PsDebug.warning(new StringBuffer("Missing vertex references in element[").append(i).append("]").toString());
        return false;
      } else {
        data= String.valueOf(element[i].m_data[0]+ m_indexFirstVertex);
        for (int k= 1; k< len; k++) {
          data= new StringBuffer(data).append(" ").append(element[i].m_data[k]+ m_indexFirstVertex).toString();
        }
        writer.write(new StringBuffer(data).append("\n").toString());
      }
    }

    return true;
  }

  /**
   * Geometry options are not used: this always returns false, and setGeometryOption does nothing.
   */
  public boolean isEnabledOptimization() {
    // return option for optimizing the geometry
    return false;
  }

  public void setGeometryOption(BitSet option) {
    // set option for optimizing the geometry
  }

  /**
   * No display option, animation or specialized geometries are provided, and the matching setters
   * ignore their arguments.
   */
  public PvDisplayOption getDisplayOption() {
    return null;
  }

  public void setDisplayOption(PvDisplayOption option) {
  }

  public boolean isAnimation()  {
    return false;
  }

  public void setAnimation(boolean animation) {
  }

  public PgJvxSrc[][] getAnimations(){
    return null;
  }

  /**
   * Null until a load succeeds.
   */
  public PgJvxSrc[] getGeometries(){
    return m_geomArr;
  }

  public PgGeometryIf[] getSpecializedGeometries(){
    return null;
  }

  public boolean load(BufferedReader in) {
    //loads a set of geometries from in

    if (in == null)  {
      PsDebug.warning("missing reader");
      return false;
    }

    if (parse(in) && m_geomVector != null)  {
      int nog = m_geomVector.size();
      m_geomArr = new PgJvxSrc[nog];
      for (int i=0; i< nog; i++)  {
        m_geomArr[i] = (PgJvxSrc)m_geomVector.elementAt(i);
        PgJvxSrc geom = m_geomArr[i];
        // A geometry without arcs gets type 30 and visible vertices with a global size of 1. One
        // with arcs gets type 32 and shows vertices, polygons and edges.
        if (geom.getNumPolygons() == 0)  {
          geom.setType(30);
          geom.showVertices(true);
          geom.setGlobalVertexSize(1.);
        }  else  {
          geom.setType(32);
          geom.showVertices(true);
          geom.showPolygons(true);
          geom.showEdges(true);
        }
      }
      // Cleared so that the parsed list is not kept alongside m_geomArr.
      m_geomVector = null;
      return true;
    }  else  {
      PsDebug.warning("error during parsing of reader");
      return false;
    }
  }

  /**
   * Read geometry from input stream.
   * @param in Input stream.
   */
  public PgJvxSrc[] read(BufferedReader in) {
    // Returns null when in is null or parsing fails; otherwise returns the array filled by the
    // completed load.
    if (!load(in))
      return null;
    return getGeometries();
  }

  public int  getFirstVertexIndex() {
    return m_indexFirstVertex;
  }

  /**
   * Affects only later write calls, not parsing.
   */
  public void setFirstVertexIndex(int index) {
    // Sets index offset for vertices in output file.
    m_indexFirstVertex= index;
  }

}
