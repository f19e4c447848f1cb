/*
 * Value pair of a query string and a DateFilter, compared and hashed by both fields.
 */
package app.filter;

import lang.Equality;

import time.DateFilter;

public final class SearchQuery {
    public final DateFilter date;
    public final String query;

    public SearchQuery(String query, DateFilter date) {
        this.query = query;
        this.date = date;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // date uses its own equals, so this.date must be non-null.
            return ((other instanceof SearchQuery) && Equality.areEqual(this.query, ((SearchQuery) other).query) && this.date.equals(((SearchQuery) other).date));
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields directly, so neither may be null.
        return this.date.hashCode() + (this.query.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SearchQuery(query=" + this.query + ", date=" + this.date + ")";
    }
}
