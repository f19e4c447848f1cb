/*
 * exceptionOrNull returns the throwable inside a Failure, and null for any other object, including
 * null.
 */
package core;

import java.io.Serializable;

public abstract class Results implements Serializable {
    public static final Throwable exceptionOrNull(Object results) {
        if (results instanceof Failure) {
            return ((Failure) results).exception;
        }
        return null;
    }
}
