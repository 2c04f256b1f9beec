package unnamed;

public interface TryObserver<T> extends io.reactivex.FlowableSubscriber<T> {

    /**
     * Offers a value downstream.
     *
     * @param t the value
     * @return whether the value was accepted
     */
    boolean tryOnNext(T t);

}
