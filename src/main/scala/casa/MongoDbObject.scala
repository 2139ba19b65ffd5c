package casa

import org.bson.Document

import scala.collection.JavaConverters._
import scala.language.implicitConversions

object MongoDbObject {
  // Builds a document from key/value pairs; Scala lists and arrays are stored as Java lists
  def apply(args: (String, Any)*): Document = {
    val doc = new Document
    for (arg <- args) {
      val key = arg._1
      val value = arg._2 match {
        case l: List[Any] => l
        case a: Array[_] => arrayToList(a)
        case o => o
      }
      // Only top-level lists become Java lists, so the driver can encode them; lists nested inside
      // a list stay Scala lists.
      value match {
        case v: List[Any] => doc.append(key, v.asJava)
        case _ => doc.append(key, value)
      }
    }
    doc
  }
  implicit def arrayToList[T](array: Array[T]): List[T] = Predef.genericArrayOps(array).toList
}
