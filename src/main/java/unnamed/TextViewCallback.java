package unnamed;

/** What WeakTextViewHolder is handed on as. */
public interface TextViewCallback {
}
