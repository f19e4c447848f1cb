package adapters;

/**
 * Single-method contract; reload() takes no arguments and returns nothing.
 */
public interface Reloadable {
	void reload();
}
