/*
 * Iterates a CompactHashMap, turning each index the base iterator supplies into the map's element
 * there.
 */
package app.core;

public final class ElementIterator extends HashIterator {
  public final CompactHashMap map;

  public ElementIterator(CompactHashMap map) {
    super(map);
    this.map = map;
  }

  @Override
  public final Object elementAt(int i) {
    return CompactHashMap.elementAt(this.map, i);
  }
}
