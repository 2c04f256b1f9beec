package unnamed;

public interface ObservableProvider<T> {
    io.reactivex.j<T> getObservable();
}
