// Stand-in for Firebase Analytics: the app's identity as sent to the service.
package app.task;

public final class AppParcel {
    public final String packageName;
    public final String gmpAppId;

    public AppParcel(String packageName, String gmpAppId) {
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
    }
}
