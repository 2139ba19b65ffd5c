/*
 * Wraps a MongoClient; applying a database name yields a MongoDb, and close releases the client.
 */
package casa

import com.mongodb.MongoClient

class MongoConnection(client: MongoClient) {
  def apply(dbName: String) = new MongoDb(client.getDatabase(dbName))
  def close() = client.close()
}

object MongoConnection {
  def apply(host: String): MongoConnection = new MongoConnection(new MongoClient(host))
}
