/*
 * Builds the static handlers list once, at class load, from a single jg.b_2 instance; any failure
 * while creating it surfaces as ServiceConfigurationError.
 */
package app.coroutines;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class PlatformExceptionHandlers {

	public static final List handlers;

	static {
		Iterator iterator;
		try {
			iterator = Arrays.asList(new ig.t_2[]{new jg.b_2()}).iterator();
		} catch (Throwable e) {
			throw new ServiceConfigurationError(e.getMessage(), e);
		}
		// Collects the provided services into a list
		handlers = zf.i_2.P(zf.i_2.M(iterator));
	}
}
