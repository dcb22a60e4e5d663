// Stand-in for the Tinkoff Acquiring SDK CheckType (card check on payment): the value the app passes.
package ru.tinkoff.acquiring.sdk.models.enums

enum class CheckType { NO }
