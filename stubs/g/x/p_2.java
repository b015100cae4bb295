// Stand-in: the shrunk build's name for Room's RoomOpenHelper: creates the schema through the
// generated delegate, validates it, checks the identity hash on open and runs the open steps.
package g.x;

import android.database.Cursor;

public final class p_2 extends g.z.a.c.a {
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public p_2(g_2 configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(g.z.a.b db) {
        delegate.a(db);
        // Checked on every create here; RoomOpenHelper checks only a pre-packaged, non-empty
        // database.
        b result = delegate.g(db);
        if (!result.a) {
            throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.b);
        }
        delegate.c(db);
    }

    @Override
    public void onUpgrade(g.z.a.b db, int oldVersion, int newVersion) {
        // Always throws here; RoomOpenHelper first runs the configured migrations or its
        // destructive fallback.
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                + " was required but not found.");
    }

    @Override
    public void onOpen(g.z.a.b db) {
        String stored = null;
        Cursor cursor = db.database.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null);
        try {
            if (cursor.moveToFirst()) {
                stored = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number.");
        }
        delegate.d(db);
    }

    /** The generated schema steps. */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        /** Creates all tables. */
        public abstract void a(g.z.a.b db);

        /** Drops all tables. */
        public abstract void b(g.z.a.b db);

        /** Runs after the tables are created. */
        public abstract void c(g.z.a.b db);

        /** Runs when the database opens. */
        public abstract void d(g.z.a.b db);

        /** Runs before a migration. */
        public abstract void e(g.z.a.b db);

        /** Runs after a migration. */
        public abstract void f(g.z.a.b db);

        /** Checks the tables against the expected schema. */
        public abstract b g(g.z.a.b db);
    }

    /** A schema check's outcome, with the mismatch when it failed. */
    public static final class b {
        public final boolean a;
        public final String b;

        public b(boolean isValid, String expectedFoundMsg) {
            this.a = isValid;
            this.b = expectedFoundMsg;
        }
    }
}
