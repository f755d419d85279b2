// Stand-in for the push SDK (not served): what names the app's package.
package appinfo;

public interface PackageNameProvider {
    String getPackageName();
}
