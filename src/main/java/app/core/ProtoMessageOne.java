/*
 * Carries no fields; its only members override equals and hashCode from Object.
 */
package app.core;

/**
 * Instances cannot be compared or hashed, because both methods always throw.
 */
public final class ProtoMessageOne {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
