/*
 * Annotation processor that claims nothing: process returns false on every round, leaving all
 * annotations for other processors. The constructor passes to Preconditions.checkArgument whether
 * ArgumentValidator.createList(12) is empty.
 */
package app.processing;

import app.room.Preconditions;
import validation.ArgumentValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;

public final class ValidatingProcessor extends AbstractProcessor {

    public ValidatingProcessor() {
        Collections.synchronizedList(new ArrayList());
        Preconditions.checkArgument(ArgumentValidator.createList(12).isEmpty());
    }

    @Override
    public final boolean process(Set annotations, RoundEnvironment roundEnv) {
        return false;
    }
}
