/*
 * Holds a range's first, last and step without checks and prints it: (1, 10, 1) prints "1..10",
 * and (1, 10, 2) prints "1..10 step 2".
 */
package ranges;

/** The integers from first to last by step. */
public class IntProgression {

    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public String toString() {
        return first + ".." + last + (step == 1 ? "" : " step " + step);
    }
}
