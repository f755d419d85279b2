package util;

/**
 * Describes an object that can be prepared and closed.
 */
public interface Resource {
    /**
     * Prepares the resource before use.
     */
    void prepare();

    /**
     * Closes the resource.
     */
    void close();
}
