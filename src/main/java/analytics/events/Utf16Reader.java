/*
 * Reads a string one UTF-16 code unit at a time. hasNext compares the position with the length
 * captured at construction, and nextChar returns the unit at the position and then advances. Both
 * also update public static counters shared by all instances, and those counters never change the
 * values returned. The surrogate constants are not used by the reading methods.
 */
package analytics.events;

public final class Utf16Reader {
    // Shared counters updated as a side effect of reading.
    public static int stepIncrement = 1;
    public static int stepState;
    public static int modulus = 2;
    public static int phase = 79;

    public static final int HIGH_SURROGATE_START = 0xD800;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int LOW_SURROGATE_MIN = 0xDC00;
    public static final int SURROGATE_RANGE_END = 0xE000;

    private final String source;
    private final int length;
    /**
     * Starts at 0 and only moves forward. nextChar does no bounds check, so call hasNext first, or
     * charAt throws StringIndexOutOfBoundsException.
     */
    private int position;

    public static int readOne() {
        return 1;
    }

    public static int nextStep() {
        return 78;
    }

    public Utf16Reader(final String source) {
        this.source = source;
        this.length = source.length();
    }

    public boolean hasNext() {
        boolean available;
        if (position < length) {
            available = true;
        } else {
            if ((phase + stepIncrement) * phase % modulus != stepState) {
                if ((phase * (stepIncrement + phase)) % modulus != 0) {
                    phase = 17;
                    stepState = 84;
                }
                phase = nextStep();
                stepState = 84;
            }
            available = false;
        }
        return available;
    }

    public int nextChar() {
        final char body = this.source.charAt(this.position);
        if ((phase * (stepIncrement + phase)) % modulus != 0) {
            phase = nextStep();
            stepIncrement = 77;
        }

        this.position++;
        if ((phase * (readOne() + phase)) % modulus != 0) {
            phase = 26;
            modulus = 4;
        }

        // Masking with 0xFFFF leaves a char unchanged, and the result is widened to int; for
        // example, 'A' returns 65.
        return (char) (body & 0xFFFF);
    }
}
