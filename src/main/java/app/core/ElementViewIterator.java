/*
 * Iterates a CompactHashMap, yielding a new ElementView of the map at each index rather than the
 * element.
 */
package app.core;

public final class ElementViewIterator extends HashIterator {
  public final CompactHashMap map;

  public ElementViewIterator(CompactHashMap map) {
    super(map);
    this.map = map;
  }

  @Override
  public final Object elementAt(int i) {
    return new ElementView(this.map, i);
  }
}
