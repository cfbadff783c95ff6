/*
 * Tests PgPajLoader on Pajek text held in strings: each *Vertices section becomes one PgJvxSrc,
 * arc lines become two-index polygons, and vertex labels become URLs. Reading goes through the
 * read helper. Writing goes into a StringWriter and is compared only after the header marker. The
 * error tests check that read returns null or keeps what it parsed, and that write returns false.
 */
package dev.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

import jv.project.PgJvxSrc;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

public class PgPajLoaderTest {

  /**
   * The first network has three labelled vertices and two arcs. The second has one vertex and no
   * arcs, so both kinds of geometry are covered.
   */
  private static final String TWO_NETWORKS =
      "*Network web\n"
    + "*Vertices 3\n"
    + "1 \"http://a.org\" 0.0 0.0 0.0\n"
    + "2 \".b.org\" 1.0 0.0 0.0\n"
    + "3 \"c.org\" 0.5 1.0 -2.5\n"
    + "*Arcs\n"
    + "1 2 1\n"
    + "3 1 1\n"
    + "*Network plain\n"
    + "*Vertices 1\n"
    + "1 \"d.org\" 4.0 5.0 6.0\n";

  /**
   * Wraps the text in a BufferedReader, because that is the only input read accepts.
   */
  private static PgJvxSrc[] read(PgPajLoader loader, String text) {
    return loader.read(new BufferedReader(new StringReader(text)));
  }

  @Test
  public void readsEachNetworkIntoOneGeometry() {
    PgJvxSrc[] geom = read(new PgPajLoader(), TWO_NETWORKS);
    assertEquals(2, geom.length);

    PdVector[] vertex = geom[0].getVertices();
    assertEquals(3, geom[0].getNumVertices());
    assertArrayEquals(new double[] {0.5, 1.0, -2.5}, vertex[2].m_data, 0.);
    assertEquals("http://a.org", vertex[0].getURL());
    assertEquals("http://www.b.org", vertex[1].getURL());
    assertEquals("http://c.org", vertex[2].getURL());

    PiVector[] arc = geom[0].getPolygons();
    assertEquals(2, geom[0].getNumPolygons());
    // Arc endpoints are stored zero-based, so the file line "3 1" becomes {2, 0}.
    assertArrayEquals(new int[] {0, 1}, arc[0].m_data);
    assertArrayEquals(new int[] {2, 0}, arc[1].m_data);
    assertEquals(32, geom[0].getType());

    assertEquals(1, geom[1].getNumVertices());
    assertEquals(0, geom[1].getNumPolygons());
    assertEquals(30, geom[1].getType());
  }

  @Test
  public void arcsEndAtAnySectionHeader() {
    // *Edges ends the arc section, so its "1 2" line adds no polygon, and the second *Vertices
    // starts a new geometry.
    PgJvxSrc[] geom = read(new PgPajLoader(),
        "*Vertices 2\n1 \"a\" 0 0 0\n2 \"b\" 1 1 1\n*Arcs\n1 2 1\n*Edges\n1 2 1\n"
      + "*Vertices 1\n1 \"c\" 0 0 0\n");
    assertEquals(2, geom.length);
    assertEquals(1, geom[0].getNumPolygons());
    assertEquals(1, geom[1].getNumVertices());
  }

  @Test
  public void writesFirstGeometryInTheFilesNumbering() throws Exception {
    PgPajLoader loader = new PgPajLoader();
    // With index 1, the written arcs read "1 2" and "3 1" again, the same as in the input.
    loader.setFirstVertexIndex(1);
    StringWriter out = new StringWriter();
    assertTrue(loader.write(out, read(loader, TWO_NETWORKS)));

    String text = out.toString();
    // 16 is the length of "# End of Header\n", so body starts just after that marker line.
    String body = text.substring(text.indexOf("# End of Header\n") + 16);
    // Only the first network is written: vertex count, coordinates, polygon count, then the arcs.
    assertEquals("3\n0.0 0.0 0.0\n1.0 0.0 0.0\n0.5 1.0 -2.5\n2\n1 2\n3 1\n", body);
  }

  @Test
  public void readErrors() {
    PgPajLoader loader = new PgPajLoader();
    assertNull(loader.read(null));
    assertNull(read(loader, "*Vertices -1\n"));

    // The section promises three vertices but gives two, and read keeps the two it parsed instead
    // of failing.
    PgJvxSrc[] geom = read(loader, "*Vertices 3\n1 \"a\" 1 2 3\n2 \"b\" 4 5 6\n");
    assertEquals(2, geom[0].getNumVertices());
    assertArrayEquals(new double[] {4, 5, 6}, geom[0].getVertices()[1].m_data, 0.);
  }

  @Test
  public void writeErrors() throws Exception {
    PgPajLoader loader = new PgPajLoader();
    // An empty array gives false, since there is no first geometry to write.
    assertFalse(loader.write(new StringWriter(), new PgJvxSrc[0]));

    PgJvxSrc geom = new PgJvxSrc();
    geom.setNumPolygons(1);
    geom.setPolygons(new PiVector[] {new PiVector(0)});
    // One polygon of length zero, with no vertices set, also makes write return false.
    assertFalse(loader.write(new StringWriter(), new PgJvxSrc[] {geom}));
  }
}
