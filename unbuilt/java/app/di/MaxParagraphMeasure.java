/*
 * Scans the owner's paragraph intrinsic entries and keeps the one with the largest width-like
 * measure. Mode 0 compares intrinsics.measureWidth(), and every other mode compares
 * intrinsics.lineMetrics.measureLineWidth(). Both branches make one pass that tracks the best
 * element and its value, then read the measure again from the winner to box it as the result.
 */
package app.di;

import app.functional.ValueProvider;
import app.textlayout.ParagraphSet;

import java.util.ArrayList;

public final class MaxParagraphMeasure implements ValueProvider {
    /**
     * Only 0 is special; any other value, negatives included, takes the line-width branch.
     */
    public final int mode;
    public final ParagraphSet owner;

    public MaxParagraphMeasure(ParagraphSet owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    // Finds the paragraph with the largest measure and returns that measure, or 0 when there is none.
    @Override
    public final Object provide() {
        ParagraphIntrinsicInfo item;
        Object obj;
        switch (this.mode) {
            case 0:
                ParagraphSet paragraphSet = this.owner;
                // The list field is cast to ArrayList, so an owner holding another List type fails
                // here with ClassCastException.
                ArrayList arrayList = (ArrayList) paragraphSet.intrinsicInfos;

                if (arrayList.isEmpty()) {
                    obj = null;
                } else {
                    Object maxElem = arrayList.get(0);
                    // The first entry seeds the maximum, so the loop starts at index 1; with a
                    // single entry the loop is skipped and that entry wins.
                    float maxValue = ((ParagraphIntrinsicInfo) maxElem).intrinsics.measureWidth();
                    int lastIndex = arrayList.size() - 1;

                    if (1 <= lastIndex) {
                        int i = 1;

                        while (true) {
                            Object element = arrayList.get(i);
                            float v = ((ParagraphIntrinsicInfo) element).intrinsics.measureWidth();

                            // The strictly-greater test keeps the earliest of equal maxima: widths
                            // 3, 7, 7, 2 select index 1 and return 7. Float.compare orders NaN
                            // above every number, so a NaN measure would win.
                            if (Float.compare(maxValue, v) < 0) {
                                maxElem = element;
                                maxValue = v;
                            }

                            if (i == lastIndex) {
                                break;
                            }

                            i++;
                        }
                    }

                    obj = maxElem;
                }

                item = (ParagraphIntrinsicInfo) obj;
                // Both arms unify to float before boxing, so an empty list yields a boxed 0.0 and
                // never null.
                return item != null ? Float.valueOf(item.intrinsics.measureWidth()) : 0.0f;

            default:
                ParagraphSet paragraphSet2 = this.owner;
                ArrayList arrayList2 = (ArrayList) paragraphSet2.intrinsicInfos;

                if (arrayList2.isEmpty()) {
                    obj = null;
                } else {
                    Object maxElem2 = arrayList2.get(0);
                    float maxValue2 = ((ParagraphIntrinsicInfo) maxElem2).intrinsics.lineMetrics.measureLineWidth();
                    int lastIndex2 = arrayList2.size() - 1;

                    if (1 <= lastIndex2) {
                        int j = 1;

                        while (true) {
                            Object element2 = arrayList2.get(j);
                            float v2 = ((ParagraphIntrinsicInfo) element2).intrinsics.lineMetrics.measureLineWidth();

                            if (Float.compare(maxValue2, v2) < 0) {
                                maxElem2 = element2;
                                maxValue2 = v2;
                            }

                            if (j == lastIndex2) {
                                break;
                            }

                            j++;
                        }
                    }

                    obj = maxElem2;
                }

                ParagraphIntrinsicInfo item2 = (ParagraphIntrinsicInfo) obj;
                return item2 != null ? Float.valueOf(item2.intrinsics.lineMetrics.measureLineWidth()) : 0.0f;
        }
    }
}
