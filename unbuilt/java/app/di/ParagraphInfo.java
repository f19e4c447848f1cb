/*
 * Immutable record tying a laid-out paragraph to its character range, line range and vertical top
 * and bottom. Equality and hashing cover all seven fields. toRelativeIndex maps a document-wide
 * character index into the paragraph's own index space.
 */
package app.di;

import app.shared.Common;

public final class ParagraphInfo {
    public final ParagraphLayout paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(
            ParagraphLayout paragraph,
            int startIndex,
            int endIndex,
            int startLineIndex,
            int endLineIndex,
            float top,
            float bottom
    ) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * Bounds the index with Common.clamp between startIndex and endIndex, then shifts it by
     * startIndex. With startIndex 10 and endIndex 20, a clamped value of 15 gives 5.
     */
    public final int toRelativeIndex(int globalIndex) {
        int clamped = Common.clamp(globalIndex, this.startIndex, this.endIndex);
        return clamped - this.startIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof ParagraphInfo) {
            ParagraphInfo that = (ParagraphInfo) other;
            // paragraph is dereferenced directly, so a null paragraph throws NullPointerException
            // here and in hashCode. Float.compare makes NaN equal to NaN and tells 0.0 from -0.0,
            // which matches Float.hashCode.
            return this.paragraph.equals(that.paragraph)
                    && this.startIndex == that.startIndex
                    && this.endIndex == that.endIndex
                    && this.startLineIndex == that.startLineIndex
                    && this.endLineIndex == that.endLineIndex
                    && Float.compare(this.top, that.top) == 0
                    && Float.compare(this.bottom, that.bottom) == 0;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Combines the fields with a 31-multiplier chain in the same order that equals checks
        // them, so equal instances hash alike.
        int result = this.paragraph.hashCode();
        result = 31 * result + this.startIndex;
        result = 31 * result + this.endIndex;
        result = 31 * result + this.startLineIndex;
        result = 31 * result + this.endLineIndex;
        result = 31 * result + Float.hashCode(this.top);
        result = 31 * result + Float.hashCode(this.bottom);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ParagraphInfo(paragraph=");
        sb.append(this.paragraph);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(", startLineIndex=");
        sb.append(this.startLineIndex);
        sb.append(", endLineIndex=");
        sb.append(this.endLineIndex);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(')');
        return sb.toString();
    }
}
