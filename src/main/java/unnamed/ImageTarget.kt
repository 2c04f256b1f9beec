package unnamed

/** Glide's target, under the name the meme pages give it in their download listeners. */
typealias ImageTarget<T> = com.bumptech.glide.request.target.Target<T>
