/*
 * The context arrives as Object, and writing may throw IOException.
 */
package encoding;

import java.io.IOException;

/**
 * Writes the fields of one value type into an EncodingContext.
 */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
