// Stand-in for the vector-animation renderer's content (not served): what a shape model turns
// into; it draws nothing here.
package content;

public interface Content {
    String getName();
}
