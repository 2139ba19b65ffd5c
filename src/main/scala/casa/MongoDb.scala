/*
 * Applying a collection name returns that driver collection, while the companion's apply returns
 * an unwrapped driver database.
 */
package casa

import com.mongodb.MongoClient

class MongoDb(db: com.mongodb.client.MongoDatabase) {
  def apply(collName: String) = db.getCollection(collName)
}

object MongoDb {
  def apply(client: MongoClient, dbName: String) = client.getDatabase(dbName)
}
