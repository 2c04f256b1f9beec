package unnamed

/** A callback that takes nothing and gives a value. */
typealias ValueProducer<T> = () -> T
