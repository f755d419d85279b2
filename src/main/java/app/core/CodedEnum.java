/*
 * Implementers use getNumber to supply the int written for a constant.
 */
package app.core;

/**
 * An enum written by its number.
 */
public interface CodedEnum {
    int getNumber();
}
