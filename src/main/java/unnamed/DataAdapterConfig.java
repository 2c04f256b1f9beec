package unnamed;

/**
 * Delays, in milliseconds, that the data adapters wait after a failed and after a successful round.
 */
public final class DataAdapterConfig {
    public static long failDelay = 0;
    public static long successDelay = 0;
}
