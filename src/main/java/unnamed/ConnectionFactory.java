/*
 * Wraps the class, entity name, database name and version in a ConnectionRequest and returns what
 * the submitter yields for it.
 */
package unnamed;

public final class ConnectionFactory {
   public static Connection create(Class clazz, String entityName, String dbName, int version, Submitter submitter) {
      ConnectionRequest requestable = new ConnectionRequest(clazz, entityName, dbName, version);
      return submitter.submit(requestable);
   }
}
