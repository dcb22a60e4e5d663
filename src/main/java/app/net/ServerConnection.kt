package app.net

/**
 * POJO для конфигурации сервера
 *
 * @property prefix префикс
 * @property weight вес
 * @property port порт подключения
 * @property secure признак защищённого соединения
 */
class ServerConnection(
    val prefix: String,
    val weight: Int,
    val port: Int = 22390,
    val secure: Boolean = false
)
