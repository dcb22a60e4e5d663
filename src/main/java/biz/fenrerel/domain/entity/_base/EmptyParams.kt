package biz.fenrerel.domain.entity._base

/**
 * Request params of an action that takes none; Gson writes it as {}.
 */
object EmptyParams
