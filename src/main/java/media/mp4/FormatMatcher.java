package media.mp4;

public final class FormatMatcher {
    public int requiredHeight;
    public int requiredWidth;
    public int selectionFlags;
    public int actualWidth;
    public int actualHeight;

    // Each 3-bit group of the flags lists the accepted comparison results (1 greater, 2 equal, 4 less).
    public boolean matchesSelection()
    {
        int heightComparison = 2;

        // A group of all zero bits skips its test.
        if ((selectionFlags & 7) != 0)
        {
            if (((actualWidth > requiredWidth ? 1 : actualWidth == requiredWidth ? 2 : 4) & selectionFlags) == 0)
            {
                return false;
            }
        }

        // The second group, bits 4 to 6, compares actualWidth with requiredHeight.
        if ((selectionFlags & 112) != 0)
        {
            if (((actualWidth > requiredHeight ? 1 : actualWidth == requiredHeight ? 2 : 4) << 4 & selectionFlags) == 0)
            {
                return false;
            }
        }

        // The third group, bits 8 to 10, compares actualHeight with requiredWidth.
        if ((selectionFlags & 1792) != 0)
        {
            if (((actualHeight > requiredWidth ? 1 : actualHeight == requiredWidth ? 2 : 4) << 8 & selectionFlags) == 0)
            {
                return false;
            }
        }

        // The fourth group is bits 12 to 14. heightComparison keeps 2 for the equal case, so flags
        // 0x3000 accept any height at or above requiredHeight.
        if ((selectionFlags & 28672) != 0) {
            if (actualHeight > requiredHeight)
            {
                heightComparison = 1;
            }
            else if (actualHeight != requiredHeight)
            {
                heightComparison = 4;
            }

            if ((selectionFlags & heightComparison << 12) == 0)
            {
                return false;
            }
        }

        return true;
    }
}
