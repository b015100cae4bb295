// Stand-in: the shrunk build's name for Room's Migration from one schema version to another
// (the app declares none).
package g.x.w;

public abstract class b {
    public final int startVersion;
    public final int endVersion;

    public b(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(g.z.a.b db);
}
