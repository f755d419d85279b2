/*
 * The private constructor means null is the only value of this type that callers outside it can
 * pass.
 */
package app.di;

/**
 * Tag type of the component constructors' last parameter; it keeps those constructors apart from
 * others with the same leading parameters. Callers always pass null.
 */
public final class AccessMarker {
  private AccessMarker() {}
}
