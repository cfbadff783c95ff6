/*
 * Loads the Pajek file named by the first argument with PgPajLoader, stops with exit code 1 if
 * nothing could be read, prints how many geometries came back, and writes them to standard output
 * through the same loader.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

import dev.loader.PgPajLoader;
import jv.project.PgJvxSrc;

/**
 * Plays the host: reads the Pajek file named by the argument and writes its first network
 * to standard output, numbering vertices from 1 as the file does.
 */
public class ReadNetwork {

  public static void main(String[] args) throws Exception {
    PgPajLoader loader = new PgPajLoader();
    // This is set once and holds for both read and write, so file numbers 1-based on input stay
    // 1-based on output.
    loader.setFirstVertexIndex(1);
    BufferedReader in = new BufferedReader(new FileReader(args[0]));
    PgJvxSrc[] geomArr = loader.read(in);
    in.close();
    // read reports failure by returning null, as the tests show for a null reader and a negative
    // vertex count.
    if (geomArr == null) {
      System.out.println("The file " + args[0] + " could not be read.");
      System.exit(1);
    }
    System.out.println("Read " + geomArr.length + " geometries from " + args[0] + ".");
    Writer writer = new OutputStreamWriter(System.out);
    loader.write(writer, geomArr);
    // The wrapper around System.out is never closed, so this flush is what pushes its buffered
    // text out before main returns.
    writer.flush();
  }
}
