/*
 * Records SQLite bind arguments in per-type arrays and replays them onto a SupportSQLiteProgram,
 * reusing instances through a static pool. A caller gets an instance from obtain with the SQL and
 * argument count, binds each index from 1 to that count, and hands it on as a query so bindTo
 * copies the values across. It then calls release to return the instance. obtain and release both
 * synchronize on the pool map itself.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.db.SqlBindTarget;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reusable SupportSQLiteQuery that records its bind arguments and replays them onto a target.
 * Released instances are kept in a pool keyed by their argument capacity.
 */
public class PooledQuery implements SupportSQLiteQuery, SqlBindTarget {
    /**
     * Tags stored in bindTypes that tell bindTo which array holds an index's value; the array
     * default 0 matches none of them, so bindTo skips that index.
     */
    private static final int TYPE_NULL = 1;
    private static final int TYPE_LONG = 2;
    private static final int TYPE_DOUBLE = 3;
    private static final int TYPE_STRING = 4;
    private static final int TYPE_BLOB = 5;

    private static final int MIN_POOL_SIZE = 10;
    private static final int MAX_POOL_SIZE = 15;
    /**
     * Keyed by capacity, so it holds at most one instance per capacity; put on an existing key
     * replaces the earlier instance.
     */
    public static final TreeMap<Integer,PooledQuery> pool = new TreeMap<>();

    public final int capacity;
    public final int[] bindTypes;
    public final long[] longArgs;
    public final double[] doubleArgs;
    public final String[] stringArgs;
    public final byte[][] blobArgs;
    public volatile String sql;
    public int argCount;

    public PooledQuery(int capacity) {
        this.capacity = capacity;
        // Arrays get capacity + 1 slots because bind indices start at 1, so slot 0 stays unused
        // and index capacity is the last valid one.
        this.bindTypes = new int[capacity + 1];
        this.longArgs = new long[capacity + 1];
        this.doubleArgs = new double[capacity + 1];
        this.stringArgs = new String[capacity + 1];
        this.blobArgs = new byte[capacity + 1][];
    }

    public static PooledQuery obtain(String query, int args) {
        synchronized (pool) {
            // ceilingEntry picks the pooled instance with the smallest capacity of at least args;
            // with capacities 4 and 8 pooled, a request for 5 takes the 8.
            Map.Entry<Integer,PooledQuery> e = pool.ceilingEntry(args);
            if (e != null) {
                pool.remove(e.getKey());
                PooledQuery ps = e.getValue();
                // Earlier bind types and values are not reset, so every index from 1 to args must
                // be bound again before bindTo.
                ps.sql = query;
                ps.argCount = args;
                return ps;
            }
        }

        // Nothing large enough is pooled, so a new instance is sized exactly to args.
        PooledQuery q = new PooledQuery(args);
        q.sql = query;
        q.argCount = args;
        return q;
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        // Only indices 1..argCount are replayed, so slots left from a larger earlier use are
        // ignored.
        for (int i = 1; i <= argCount; i++) {
            switch (bindTypes[i]) {
                case TYPE_NULL:
                    statement.bindNull(i);
                    break;
                case TYPE_LONG:
                    statement.bindLong(i, longArgs[i]);
                    break;
                case TYPE_DOUBLE:
                    statement.bindDouble(i, doubleArgs[i]);
                    break;
                case TYPE_STRING:
                    statement.bindString(i, stringArgs[i]);
                    break;
                case TYPE_BLOB:
                    statement.bindBlob(i, blobArgs[i]);
                    break;
            }
        }
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        bindTypes[index] = TYPE_BLOB;
        blobArgs[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        bindTypes[index] = TYPE_DOUBLE;
        doubleArgs[index] = value;
    }

    @Override
    public void bindLong(int index, long value) {
        bindTypes[index] = TYPE_LONG;
        longArgs[index] = value;
    }

    @Override
    public void bindNull(int index) {
        bindTypes[index] = TYPE_NULL;
    }

    @Override
    public void bindString(int index, String value) {
        bindTypes[index] = TYPE_STRING;
        stringArgs[index] = value;
    }

    @Override
    public String getSql() {
        return sql;
    }

    public void release() {
        synchronized (pool) {
            pool.put(capacity, this);

            // Once the pool grows past its maximum, drop the largest entries down to the minimum size.
            if (pool.size() > MAX_POOL_SIZE) {
                // Example: with 16 entries, over is 16 - 10 = 6, and the six largest capacities
                // are removed, leaving the ten smallest.
                int over = pool.size() - MIN_POOL_SIZE;
                Iterator<Integer> it = pool.descendingKeySet().iterator();

                while (over-- > 0) {
                    it.next();
                    it.remove();
                }
            }
        }
    }

    /**
     * Does nothing, so an instance goes back to the pool only through release.
     */
    @Override
    public void close() {
    }
}
