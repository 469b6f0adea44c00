package app.factory.language

/** The kind of institutional user the welcome screen continues with. */
enum class UserType { DKT, PUBLIC_ADMINISTRATION }
