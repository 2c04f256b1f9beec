/*
 * Immutable pair of an int and a value of any type, with value-based equality, hashing and text
 * form.
 */
package unnamed;

public final class IntPair<T>
{
    private final int first;
    private final T second;

    public IntPair(int first, T second)
    {
        this.first = first;
        this.second = second;
    }

    public int getFirst()
    {
        return this.first;
    }

    public T getSecond()
    {
        return this.second;
    }

    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        if (object == null)
        {
            return false;
        }
        // Requires the exact same runtime class. The raw cast below ignores the type argument, so
        // the two parts are compared by value alone.
        if (IntPair.class != object.getClass())
        {
            return false;
        }
        IntPair other = (IntPair) object;
        if (this.first != other.first)
        {
            return false;
        }
        // The second parts match when they are the same reference, including both null. Otherwise
        // a null on this side is unequal, and a non-null one defers to its equals.
        if ((this.second != other.second) &&
                ((this.second == null) || (!this.second.equals(other.second))))
        {
            return false;
        }
        return true;
    }

    public int hashCode()
    {
        // For first 3 and a null second: (679 + 3) × 97 + 0 = 66154.
        int i = 679 + this.first;
        return i * 97 + (this.second != null ? this.second.hashCode() : 0);
    }

    public String toString()
    {
        return "IntPair[" + this.first + ", " + this.second + "]";
    }
}
