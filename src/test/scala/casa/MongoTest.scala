/*
 * Checks the casa Mongo helpers against an in-memory MongoServer, through connections, databases
 * and documents. JUnit builds a fresh instance, and so a fresh server, for each test, and stop
 * shuts it down afterwards.
 */
package casa

import com.mongodb.MongoClient
import de.bwaldvogel.mongo.MongoServer
import de.bwaldvogel.mongo.backend.memory.MemoryBackend
import org.junit.Assert.assertEquals
import org.junit.{After, Test}

import scala.collection.JavaConverters._

class MongoTest {
  val server = new MongoServer(new MemoryBackend)
  val address = server.bind()
  val host = address.getHostString + ":" + address.getPort

  @After def stop(): Unit = server.shutdownNow()

  @Test def storesAndReadsItems(): Unit = {
    val items = MongoConnection(host)("shop")("items")
    items.insertOne(MongoDbObject("name" -> "pen", "sizes" -> Array(1, 2)))
    items.insertOne(MongoDbObject("name" -> "cup"))
    val docs = items.find().asScala.toList
    assertEquals(List("pen", "cup"), docs.map(_.getString("name")))
    // The Scala Array was stored and read back as a Java list.
    assertEquals(List(1, 2).asJava, docs.head.get("sizes"))
  }

  @Test def opensDatabaseOfClient(): Unit = {
    val client = new MongoClient(host)
    new MongoConnection(client)("shop")("items").insertOne(MongoDbObject("n" -> 1))
    val db = MongoDb(client, "shop")
    assertEquals(1L, db.getCollection("items").countDocuments())
  }

  @Test def documentRules(): Unit = {
    val doc = MongoDbObject("l" -> List(1), "o" -> Array("x"), "p" -> Array(2), "n" -> List(List(3)), "v" -> 4)
    val lists = List(List(1), List("x"), List(2), List(List(3))).map(_.asJava)
    // Only the outer level turns into a Java list, so List(List(3)) keeps a Scala List(3) inside;
    // the plain 4 stays as is, and the values keep insertion order.
    assertEquals(lists :+ 4, doc.values.asScala.toList)
  }

  @Test def arrayStandsForList(): Unit = {
    import MongoDbObject._
    // This compiles only through the Array-to-List conversion brought in by importing
    // MongoDbObject's members.
    val list: List[Int] = Array(1, 2)
    assertEquals(List(1, 2), list)
  }
}
