// Stand-in: the shrunk build's name for Room's SupportSQLiteOpenHelper and its callback.
package g.z.a;

public interface c {
    /** Opens (creating or upgrading as needed) and returns the writable database. */
    b getDatabase();

    void close();

    /** What the helper calls as the database file is created, upgraded and opened. */
    abstract class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void onCreate(b db);

        public abstract void onUpgrade(b db, int oldVersion, int newVersion);

        public abstract void onOpen(b db);
    }
}
