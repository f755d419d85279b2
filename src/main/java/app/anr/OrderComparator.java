package app.anr;

import java.io.File;
import java.util.Comparator;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Defines {@link Comparator} objects for {@link InstrumentData} and
 * {@link java.io.File} objects.
 */
public final class OrderComparator implements Comparator<Object> {

    /** Compares two reports according to their order. */
    static public final OrderComparator entryOrder = new OrderComparator(0);

    /** Compares two files by name, in descending order. */
    static public final OrderComparator fileNameOrder = new OrderComparator(1);

    /**
     * Kind 0 compares InstrumentData objects; any other value compares File names.
     */
    public final int kind;

    /**
     * Initializes a new {@code OrderComparator} object.
     *
     * @param kind the kind of {@code OrderComparator} object.
     */
    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int result;

        switch (kind) {
            case 0:
                InstrumentData entry1 = (InstrumentData) o1;
                InstrumentData entry2 = (InstrumentData) o2;
                result = 0;
                // When isObjectCrashing returns true for AnrReportSender, no comparison runs and the two reports
                // compare as equal (0).
                if (!CrashShieldHandler.isObjectCrashing(AnrReportSender.class)) {
                    try {
                        Intrinsics.checkNotNullExpressionValue(o2, "o2");
                        result = entry1.compareTo(entry2);
                    }
                    catch (Throwable th) {
                        // A failure during comparison is passed to handleThrowable, and the result stays 0.
                        CrashShieldHandler.handleThrowable(th, AnrReportSender.class);
                    }
                }
                break;

            default:
                File file1 = (File) o1;
                File file2 = (File) o2;
                // The operands are swapped so that names sort in descending order: "b" comes
                // before "a".
                result = file2.getName().compareTo(file1.getName());

        }
        return result;
    }

}
