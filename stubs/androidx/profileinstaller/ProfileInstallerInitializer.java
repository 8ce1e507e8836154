// Stand-in for AndroidX ProfileInstaller's startup initializer.
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
