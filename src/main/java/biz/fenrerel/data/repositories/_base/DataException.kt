/*
 * Plain Exception subclass that carries only a message.
 */
package biz.fenrerel.data.repositories._base

class DataException(message: String) : Exception(message)
