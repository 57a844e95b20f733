/*
 * Runnable that, while holding the handler's lock, clears its connecting flag and installs the
 * given remote service on the client, unless the client already reports a connection.
 */
package unnamed;

public final class ConnectRunnable implements Runnable {
    public final RemoteService connection;
    public final ServiceConnectionHandler manager;

    public ConnectRunnable(ServiceConnectionHandler manager, RemoteService connection) {
        this.connection = connection;
        this.manager = manager;
    }

    @Override
    public final void run() {
        synchronized (manager) {
            ServiceConnectionHandler handler = manager;
            handler.connecting = false;
            // A connection that arrives after the client is already connected is dropped, but the
            // flag is still cleared.
            if (!handler.client.isConnected()) {
                manager.client.host.logger().info.log("Connected to remote service");
                manager.client.setService(connection);
            }
        }
    }
}
