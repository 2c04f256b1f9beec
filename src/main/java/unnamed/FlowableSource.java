/*
 * Declares a single method that yields an RxJava CompletableSource.
 */
package unnamed;

public interface FlowableSource {
    io.reactivex.CompletableSource source();
}
