package app.anr;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

import ja.c_2;
import logs.AnrReport;
import mg.i_2;
import o5.a_2;

/**
 * Defines {@link Comparator} objects for {@link AnrReport} and
 * {@link java.io.File} objects.
 */
public final class OrderComparator implements Comparator<Object> {

    /** Compares two reports according to their order. */
    static public final OrderComparator entryOrder = new OrderComparator(0);

    /** Compares two files by name, in descending order. */
    static public final OrderComparator fileNameOrder = new OrderComparator(1);

    /**
     * Kind 0 compares AnrReport objects; any other value compares File names.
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
        int hashCode;

        switch (kind) {
            case 0:
                AnrReport entry1 = (AnrReport) o1;
                AnrReport entry2 = (AnrReport) o2;
                SortLogger sortLogger = SortLogger.INSTANCE;
                hashCode = 0;
                // When a_2.b returns true for SortLogger, no comparison runs and the two reports
                // compare as equal (0).
                if (!a_2.b(SortLogger.class)) {
                    try {
                        i_2.e(o2, "o2");
                        hashCode = entry1.compareTo(entry2);
                    }
                    catch (Throwable th) {
                        // A failure during comparison is passed to a_2.a, and the result stays 0.
                        a_2.a(th, SortLogger.class);
                    }
                }
                break;

            default:
                File file1 = (File) o1;
                File file2 = (File) o2;
                Charset charset = c_2.d;
                // The operands are swapped so that names sort in descending order: "b" comes
                // before "a".
                hashCode = file2.getName().compareTo(file1.getName());

        }
        return hashCode;
    }

}
