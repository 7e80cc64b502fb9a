/*
 * Computes each position's column (span index) and row (span group) in a grid where every item
 * takes one of spanCount spans, so the span index is simply position modulo spanCount. Each result
 * can be cached in a SparseIntArray once its flag is enabled. When the group cache is on, the
 * group computation restarts from the nearest earlier cached position instead of from zero.
 */
package app.widget;

import android.util.SparseIntArray;

public final class SpanLookup {
    public SparseIntArray spanIndexCache;
    public SparseIntArray spanGroupCache;
    public boolean spanIndexCacheEnabled;
    public boolean spanGroupCacheEnabled;

    public SpanLookup() {
        this.spanIndexCache = new SparseIntArray();
        this.spanGroupCache = new SparseIntArray();
        this.spanIndexCacheEnabled = false;
        this.spanGroupCacheEnabled = false;
    }

    /**
     * -1 marks a missing cache entry; on a miss the computed value is stored.
     */
    public final int getSpanGroupIndex(int position, int spanCount) {
        if (!this.spanGroupCacheEnabled) {
            return computeSpanGroupIndex(position, spanCount);
        }
        int group = this.spanGroupCache.get(position, -1);
        if (group != -1) {
            return group;
        }
        int computed = computeSpanGroupIndex(position, spanCount);
        this.spanGroupCache.put(position, computed);
        return computed;
    }

    /**
     * For example, position 7 with 3 spans gives 1.
     */
    public final int getSpanIndex(int position, int spanCount) {
        if (!this.spanIndexCacheEnabled) {
            return position % spanCount;
        }
        int cached = this.spanIndexCache.get(position, -1);
        if (cached != -1) {
            return cached;
        }
        int computed = position % spanCount;
        this.spanIndexCache.put(position, computed);
        return computed;
    }

    /**
     * For example, with 3 spans and position 7 and no cache, the loop runs over positions 0 to 6,
     * reaching group 2 with span 1, and 2 is returned. If position 5 is cached with group 1, the
     * scan restarts from there. Its span index 2 plus 1 equals 3, so the start moves to group 2
     * with span 0, and one step over position 6 returns 2.
     */
    public final int computeSpanGroupIndex(int position, int spanCount) {
        int group = 0;
        int start = 0;
        int span = 0;
        if (this.spanGroupCacheEnabled) {
            SparseIntArray sparseIntArray = this.spanGroupCache;
            // Binary search for the closest cached position before the given one.
            int high = sparseIntArray.size() - 1;
            int low = 0;
            while (low <= high) {
                int mid = (low + high) >>> 1;
                if (sparseIntArray.keyAt(mid) < position) {
                    low = mid + 1;
                } else {
                    high = mid - 1;
                }
            }
            int index = low - 1;
            int cachedPosition;
            if (index >= 0 && index < sparseIntArray.size()) {
                cachedPosition = sparseIntArray.keyAt(index);
            } else {
                cachedPosition = -1;
            }
            if (cachedPosition != -1) {
                group = this.spanGroupCache.get(cachedPosition);
                start = cachedPosition + 1;
                span = getSpanIndex(cachedPosition, spanCount) + 1;
                if (span == spanCount) {
                    group++;
                    span = 0;
                }
            }
        }
        for (; start < position; start++) {
            if (++span == spanCount) {
                group++;
                span = 0;
            } else if (span > spanCount) {
                group++;
                span = 1;
            }
        }
        // If the item does not fit in the spans that are left, it wraps into the next group.
        if (span + 1 > spanCount) {
            return group + 1;
        }
        return group;
    }

    /**
     * Only the span index cache is cleared; the group cache keeps its entries.
     */
    public final void clearCache() {
        this.spanIndexCache.clear();
    }

    /**
     * Both caches stay null and both flags false, so the caches must be assigned before either
     * flag is enabled.
     */
    public SpanLookup(int unused) {}
}
