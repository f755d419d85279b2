/*
 * Single constant; every IntValueAnnotation the encoders here build uses DEFAULT.
 */
package app.core;

/**
 * How an integer field is written.
 */
public enum EncodingMode {
    DEFAULT
}
