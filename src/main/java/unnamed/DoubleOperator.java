/*
 * Defines a one-step double-to-double operation, with a helper class that cannot be instantiated
 * and supplies an identity operator.
 */
package unnamed;

public abstract interface DoubleOperator
{
    public abstract double apply(double value);

    public static class Operators
    {
        private Operators()
        {
        }

        /**
         * Each call returns a new instance that gives back its argument unchanged.
         */
        public static DoubleOperator identity()
        {
            return new DoubleOperator()
            {
                public double apply(double value)
                {
                    return value;
                }
            };
        }
    }
}
