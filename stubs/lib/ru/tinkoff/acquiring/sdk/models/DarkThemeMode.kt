// Stand-in for the Tinkoff Acquiring SDK DarkThemeMode (payment screen theme).
package ru.tinkoff.acquiring.sdk.models

enum class DarkThemeMode { DISABLED, ENABLED, AUTO }
