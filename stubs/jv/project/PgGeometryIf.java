// Stand-in for the host geometry library (not served by any registry): only what the loader and example call.
package jv.project;

public interface PgGeometryIf {
}
