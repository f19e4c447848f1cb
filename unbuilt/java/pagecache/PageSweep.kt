package pagecache

internal class PageSweep(private val owner: PageIdSet) {
    // Ids below the base first, then the set bits of the low and high 64-bit words above it.
    fun sweep(): Sequence<Long> = sequence {
        val ids = owner.belowIds; if (ids != null) for (id in ids) yield(id)
        val lo = owner.lowBits
        // Bit n of the low word stands for base + n, so bit 5 yields base + 5; a zero word skips
        // the scan.
        if (lo != 0L) for (bit in 0 until 64) if ((lo and (1L shl bit)) != 0L) yield(owner.base + bit)
        val hi = owner.highBits
        // A zero high word ends the sequence early, since no ids lie at base + 64 or above.
        if (hi == 0L) return@sequence
        for (bit in 0 until 64) if ((hi and (1L shl bit)) != 0L) yield(owner.base + 64 + bit)
    }
}
