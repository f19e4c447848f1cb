/*
 * Value object pairing a paragraph's measured metrics with its start and end character indices,
 * with equality and hashing over all three; MaxParagraphMeasure reads its intrinsics to find the
 * widest entry.
 */
package app.di;

import app.textplatform.ParagraphMetrics;

public final class ParagraphIntrinsicInfo {
    public final ParagraphMetrics intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(ParagraphMetrics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ParagraphIntrinsicInfo) {
            ParagraphIntrinsicInfo that = (ParagraphIntrinsicInfo) other;
            // intrinsics must be non-null, since equals and hashCode call it directly; the index
            // fields are compared only after the metrics match.
            if (this.intrinsics.equals(that.intrinsics)
                    && this.startIndex == that.startIndex
                    && this.endIndex == that.endIndex) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.intrinsics.hashCode();
        result = 31 * result + this.startIndex;
        // Built with the 31 multiplier in the same field order as equals, which keeps hashCode
        // consistent with it.
        result = 31 * result + this.endIndex;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ParagraphIntrinsicInfo(intrinsics=");
        sb.append(this.intrinsics);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(')');
        return sb.toString();
    }
}
