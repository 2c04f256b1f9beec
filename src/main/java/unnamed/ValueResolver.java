package unnamed;

public interface ValueResolver<T> {
  T resolve(FrameInfo<T> frameInfo);
}
