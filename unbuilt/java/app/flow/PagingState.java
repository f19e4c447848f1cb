/*
 * Immutable value holding the loaded pages, an optional anchor position, the a5.t_2 config and a
 * leading placeholder count, with equality, hash and text all defined over these four fields.
 */
package app.flow;

import java.util.List;

public final class PagingState {
    public final List pages;
    public final Integer anchorPosition;
    public final a5.t_2 config;
    public final int leadingPlaceholderCount;

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PagingState) {
            PagingState that = (PagingState) other;
            // pages.equals is called directly, so pages must be non-null; the anchor and the
            // config are compared through rf.k.a.
            if (pages.equals(that.pages) && rf.k.a(anchorPosition, that.anchorPosition)
                    && rf.k.a(config, that.config) && leadingPlaceholderCount == that.leadingPlaceholderCount) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int pagesHash = pages.hashCode();
        Integer anchorPos = anchorPosition;
        int anchorHash;
        if (anchorPos != null) {
            anchorHash = anchorPos.hashCode();
        } else {
            anchorHash = 0;
        }
        int combined = pagesHash + anchorHash;
        combined += config.hashCode();
        int placeholderHash = Integer.hashCode(leadingPlaceholderCount);
        // A plain sum of the four hashes. For example, a pages hash of 10, an anchor of 5, a
        // config hash of 3 and a count of 2 give 20. Equal states give equal sums, though
        // different states can also share a sum.
        return combined + placeholderHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = (new StringBuilder("PagingState(pages=")).append(pages)
            .append(", anchorPosition=").append(anchorPosition).append(", config=")
            .append(config).append(", leadingPlaceholderCount=");
        // o9.z_2.l appends the count and the closing ')' to finish the text.
        return o9.z_2.l(sb, leadingPlaceholderCount, ')');
    }

    public PagingState(List pages, Integer anchorPosition, a5.t_2 config, int leadingPlaceholderCount) {
        this.pages = pages;
        this.anchorPosition = anchorPosition;
        this.config = config;
        this.leadingPlaceholderCount = leadingPlaceholderCount;
    }
}
