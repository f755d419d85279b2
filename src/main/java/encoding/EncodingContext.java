/*
 * Because add returns a context, field writes can be chained.
 */
package encoding;

import java.io.IOException;

/**
 * Receives the fields an Encoder writes, one descriptor and value at a time.
 */
public interface EncodingContext {
    EncodingContext add(FieldDescriptor field, Object value) throws IOException;
}
