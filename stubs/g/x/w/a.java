// Stand-in: the shrunk build's name for Room's AutoMigrationSpec (the app declares none).
package g.x.w;

public interface a {
}
