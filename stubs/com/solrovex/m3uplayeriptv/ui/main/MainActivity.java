// TEMPORARY stand-in, only so AdManager compiles in the ads branch before MainActivity.kt does:
// DELETE THIS FILE as soon as src/main/java/.../ui/main/MainActivity.kt leaves the pom's
// exclusion list (the two would clash).
package com.solrovex.m3uplayeriptv.ui.main;

public class MainActivity extends android.app.Activity {
}
