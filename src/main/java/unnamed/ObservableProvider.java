/*
 * Exposes a source of T values as an RxJava Flowable that callers subscribe to.
 */
package unnamed;

public interface ObservableProvider<T> {
    io.reactivex.Flowable<T> getObservable();
}
