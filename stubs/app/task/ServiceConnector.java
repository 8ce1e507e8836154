// Stand-in for Firebase Analytics: the connection to the measurement service.
package app.task;

public final class ServiceConnector {
    public final ServiceClient client;

    public ServiceConnector(ServiceClient client) {
        this.client = client;
    }
}
