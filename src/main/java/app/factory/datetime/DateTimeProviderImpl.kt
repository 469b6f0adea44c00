package app.factory.datetime

/**
 * The device clock in the device's time zone: the DateTimeProvider the app injects
 * (DateTimeProviderFactory hands out a new one per call; it holds no state).
 */
class DateTimeProviderImpl : DateTimeProvider
