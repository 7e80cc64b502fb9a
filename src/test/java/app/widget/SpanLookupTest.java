/*
 * Checks that SpanLookup derives each position's slot and row within a span count of 3, caching
 * results only when its flags are set. It also checks that a row count resumes from the nearest
 * cached row below the position.
 */
package app.widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SpanLookupTest {
    @Test
    public void computesIndexesWithoutCaching() {
        SpanLookup lookup = new SpanLookup();
        // Position 7 gives slot 7 mod 3 = 1 and row 7 / 3 = 2, and position 3 opens row 1.
        assertEquals(1, lookup.getSpanIndex(7, 3));
        assertEquals(2, lookup.getSpanGroupIndex(7, 3));
        assertEquals(1, lookup.getSpanGroupIndex(3, 3));
        // With both cache flags off, neither cache gains entries.
        assertEquals(0, lookup.spanIndexCache.size());
        assertEquals(0, lookup.spanGroupCache.size());
    }

    @Test
    public void cachesWhileEnabledAndClearsOnlySpanIndexes() {
        SpanLookup lookup = new SpanLookup();
        lookup.spanIndexCacheEnabled = true;
        lookup.spanGroupCacheEnabled = true;
        lookup.spanIndexCache.put(5, 9);
        // The seeded 9 comes back unchanged, so the cache is read before any computation.
        assertEquals(9, lookup.getSpanIndex(5, 3));
        assertEquals(2, lookup.getSpanGroupIndex(8, 3));
        assertEquals(2, lookup.spanGroupCache.get(8));
        lookup.clearCache();
        assertEquals(0, lookup.spanIndexCache.size());
        // clearCache empties only the slot cache, so the row entry for 8 survives.
        assertEquals(1, lookup.spanGroupCache.size());
    }

    @Test
    public void groupCountResumesFromNearestCachedPositionBelow() {
        SpanLookup lookup = new SpanLookup();
        lookup.spanGroupCacheEnabled = true;
        // The entries at 1 and 9 should not be used: 9 lies above 7 and 1 is farther away than 4,
        // so the result of 11 rests on the entry at 4.
        lookup.spanGroupCache.put(1, 20);
        lookup.spanGroupCache.put(4, 10);
        lookup.spanGroupCache.put(9, 30);
        // Position 4 sits in slot 1, so 5 ends its row and 6 and 7 start the next one.
        assertEquals(11, lookup.getSpanGroupIndex(7, 3));
        // Position 5 fills the last slot, so 6 starts a new row at once.
        lookup.spanGroupCache.put(5, 10);
        assertEquals(11, lookup.getSpanGroupIndex(6, 3));
    }
}
