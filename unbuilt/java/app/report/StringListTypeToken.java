package app.report;

import java.util.ArrayList;

import types.TypeRef;

/**
 * Simple type token for loading string list data.
 */
public final class StringListTypeToken extends TypeRef<ArrayList<String>> {
}
