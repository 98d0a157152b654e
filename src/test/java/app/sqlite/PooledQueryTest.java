/*
 * Tests the static pool of PooledQuery. obtain takes the smallest pooled object whose capacity
 * fits the argument count, or makes one of exactly that capacity. release files an object by its
 * capacity, keeps one per capacity and trims the pool. Because the pool is static, clearPool
 * empties it before each test.
 */
package app.sqlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import org.robolectric.RuntimeEnvironment;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PooledQueryTest {
    @Before
    public void clearPool() {
        PooledQuery.pool.clear();
    }

    @Test
    public void boundValuesOfEachTypeReachRealQueryAndReuseReplaysOnlyArgCount() {
        // A configuration without a name gives an in-memory database, which is enough to run a
        // real query.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            public void onCreate(SupportSQLiteDatabase d) {}
                            public void onUpgrade(SupportSQLiteDatabase d, int o, int n) {}
                        }).build()).getWritableDatabase();
        PooledQuery q = PooledQuery.obtain("SELECT ?, ?, ?, ?, ?", 5);
        q.bindNull(1);
        // 1 shifted left by 40 is beyond the int range, so the check shows the long is bound
        // whole.
        q.bindLong(2, 1L << 40);
        q.bindDouble(3, 2.5);
        q.bindString(4, "Delhi");
        q.bindBlob(5, new byte[]{1, 2});
        try (Cursor c = db.query(q)) {
            assertTrue(c.moveToFirst());
            assertTrue(c.isNull(0));
            assertEquals(1L << 40, c.getLong(1));
            assertEquals(2.5, c.getDouble(2), 0);
            assertEquals("Delhi", c.getString(3));
            assertArrayEquals(new byte[]{1, 2}, c.getBlob(4));
        }
        q.release();
        // The released object has capacity 5, which fits one argument, so it is handed back. The
        // one-column result shows that only the first argCount bindings reach the query.
        PooledQuery one = PooledQuery.obtain("SELECT ?", 1);
        assertSame(q, one);
        one.bindString(1, "x");
        try (Cursor c = db.query(one)) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getColumnCount());
            assertEquals("x", c.getString(0));
        }
    }

    @Test
    public void obtainTakesSmallestFitOrMakesExactCapacity() {
        PooledQuery five = new PooledQuery(5);
        new PooledQuery(2).release();
        five.release();
        new PooledQuery(9).release();
        // The pool holds capacities 2, 5 and 9. Capacity 2 is too small for 4, and 5 is the
        // smallest that fits, so five is returned and removed, leaving 2 and 9.
        PooledQuery got = PooledQuery.obtain("q", 4);
        assertSame(five, got);
        assertEquals(4, got.getArgCount());
        assertEquals("q", got.getSql());
        assertEquals(Arrays.asList(2, 9), Arrays.asList(PooledQuery.pool.keySet().toArray()));
        // No pooled capacity reaches 10, so a new object of exactly 10 is made and the pool keeps
        // its two entries.
        PooledQuery fresh = PooledQuery.obtain("r", 10);
        assertEquals(10, fresh.capacity);
        assertEquals(2, PooledQuery.pool.size());
    }

    @Test
    public void releaseKeepsOnePerCapacityAndTrimsPast15To10Smallest() {
        new PooledQuery(3).release();
        PooledQuery newer = new PooledQuery(3);
        newer.release();
        // A second release at capacity 3 replaces the first one.
        assertSame(newer, PooledQuery.pool.get(3));
        for (int i = 1; i <= 15; i++) {
            new PooledQuery(i).release();
        }
        assertEquals(15, PooledQuery.pool.size());
        // The sixteenth entry takes the pool past 15, so it is trimmed to the ten smallest
        // capacities, 1 to 10.
        new PooledQuery(16).release();
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), Arrays.asList(PooledQuery.pool.keySet().toArray()));
    }
}
