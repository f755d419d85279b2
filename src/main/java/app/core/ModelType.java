/*
 * Model kinds, each carrying an explicit integer code from 0 to 3 that getNumber returns for
 * CodedEnum.
 */
package app.core;

public enum ModelType implements CodedEnum {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int code;

    ModelType(int code) {
        this.code = code;
    }

    @Override // app.core.CodedEnum
    public final int getNumber() {
        return this.code;
    }
}
