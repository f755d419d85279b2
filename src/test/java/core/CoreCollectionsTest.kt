/*
 * Tests the app.core collection classes through the standard Map, Set and List interfaces. The
 * compact hash map is filled with 300 entries, and its entry and key views and their iterators are
 * used to read, remove and update entries. A put made outside an open iterator must trip its
 * fail-fast check. The singleton set and sub-list tests cover contents, copying into an array at
 * an offset, and index checks. The multimap test checks that removing through the entry view keeps
 * the backend's total value count in step with the underlying map.
 */
package core

import app.core.AsMapEntrySet
import app.core.CompactHashMap
import app.core.ImmutableSubList
import app.core.KeyedMultimap
import app.core.MultimapBackend
import app.core.SingletonImmutableSet
import app.core.SingletonMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreCollectionsTest {
    // C4: the compact hash map's key and entry views and their iterators
    @Test
    fun compactHashMapViews() {
        val map = CompactHashMap()
        for (i in 0 until 300) map.put("k$i", i)
        assertEquals(300, map.size)
        assertEquals(42, map.get("k42"))
        // The views are taken through the MutableMap interface; these casts are unchecked.
        @Suppress("UNCHECKED_CAST") val entries = (map as MutableMap<Any?, Any?>).entries as MutableSet<Any?>
        @Suppress("UNCHECKED_CAST") val keys = (map as MutableMap<Any?, Any?>).keys
        assertTrue(entries.contains(java.util.AbstractMap.SimpleEntry("k7", 7)))
        // The same key with a different value is not contained: entry membership compares the
        // value as well as the key.
        assertFalse(entries.contains(java.util.AbstractMap.SimpleEntry("k7", 8)))
        assertEquals((0 until 300).map { "k$it" }.toSet(), keys.toSet())

        // removing through each view and iterator leaves the other entries reachable
        assertTrue(entries.remove(java.util.AbstractMap.SimpleEntry("k1", 1)))
        assertTrue(keys.remove("k2"))
        val it = keys.iterator()
        while (it.hasNext()) if ((it.next() as String).endsWith("5")) it.remove()
        // Worked count: 300 minus k1 and k2 leaves 298. The keys ending in 5 are k5, k15 … k295,
        // which is 30 keys, so 268 remain.
        assertEquals(298 - 30, map.size)
        assertNull(map.get("k15"))
        assertEquals(299, map.get("k299"))
        // An entry taken from the view writes through: setValue returns the old 3, and the map
        // then holds 33.
        val entry = entries.first { (it as Map.Entry<*, *>).key == "k3" } as MutableMap.MutableEntry<Any?, Any?>
        assertEquals(3, entry.setValue(33))
        assertEquals(33, map.get("k3"))
        map.clear()
        assertTrue(map.isEmpty())
        // After clear, a new iterator over the earlier key view finds nothing, so the view is
        // live, not a snapshot.
        assertFalse(keys.iterator().hasNext())
    }

    @Test(expected = ConcurrentModificationException::class)
    fun iteratorFailsAfterOutsideChange() {
        val map = CompactHashMap()
        map.put("a", 1)
        map.put("b", 2)
        @Suppress("UNCHECKED_CAST") val it = (map as MutableMap<Any?, Any?>).keys.iterator()
        it.next()
        // The put after the iterator was created changes the map's modification count, so the
        // following next() throws.
        map.put("c", 3)
        it.next()
    }

    @Test
    fun singletonMapSetAndSubList() {
        // The arguments are offset 0 and length 1, so the sub-list holds only "key".
        val keys = ImmutableSubList(arrayOf("key", "value"), 0, 1)
        // The set's single element is the map's key; contains("value") is false because the value
        // is not part of the set.
        val set = SingletonImmutableSet(SingletonMap(arrayOf("key", "value"), 1), keys)
        assertEquals(1, set.size)
        assertTrue(set.contains("key"))
        assertFalse(set.contains("value"))
        assertEquals(listOf("key"), set.toList())
        val dest = arrayOfNulls<Any>(3)
        // copyInto writes from the given offset and returns the next free index: offset 2 plus one
        // element gives 3.
        assertEquals(3, set.copyInto(dest, 2))
        assertEquals("key", dest[2])
        assertEquals("value", ImmutableSubList(arrayOf("key", "value"), 1, 1)[0])
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun subListChecksIndex() {
        // The length is 1, so index 1 is out of range even though the backing array has two
        // elements.
        ImmutableSubList(arrayOf("key", "value"), 0, 1)[1]
    }

    @Test
    fun multimapEntryViewRemovesValues() {
        val map = linkedMapOf<Any, MutableCollection<Any>>("a" to mutableListOf<Any>(1, 2), "b" to mutableListOf<Any>(3))
        val backend = MultimapBackend(map)
        // totalSize is set by hand to the number of values, 2 under a and 1 under b, because the
        // backend wraps an already filled map.
        backend.totalSize = 3
        val entries = AsMapEntrySet(KeyedMultimap(backend, map))
        assertEquals(2, entries.size)
        val first = entries.iterator().next() as Map.Entry<*, *>
        assertEquals("a", first.key)
        assertEquals(listOf(1, 2), (first.value as Collection<*>).toList())
        // Removing b's entry subtracts its one value: 3 becomes 2.
        assertTrue(entries.remove(java.util.AbstractMap.SimpleEntry("b", mutableListOf<Any>(3))))
        assertEquals(2, backend.totalSize)
        val it = entries.iterator()
        it.next()
        // Removing a through the iterator subtracts its two values, leaving 0, and drops the key
        // from the underlying map.
        it.remove()
        assertEquals(0, backend.totalSize)
        assertTrue(map.isEmpty())
    }
}
