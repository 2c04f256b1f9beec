package unnamed;

public interface FlowableSource {
    io.reactivex.g source();
}
