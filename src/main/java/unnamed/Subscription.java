/*
 * Two-call contract: request takes a long count n, and cancel ends the subscription.
 */
package unnamed;

public interface Subscription {

    void request(long n);

    void cancel();

}
