package unnamed;

/** Type of a PickerViewConfig field that no picker here calls. */
public interface OptionsChangeListener {
}
