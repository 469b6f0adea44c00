package fqname

// Strips the given prefix from this name; names outside the prefix (or a root prefix) are returned unchanged.
public fun FqName.relativize(prefix: FqName): FqName {
    val name = asString()
    val prefixName = prefix.asString()
    // The short-circuit keeps the index check safe: when the names are equal,
    // name[prefixName.length] would be out of range.
    val isSubpackage = this == prefix || prefix.isRoot ||
        (name.startsWith(prefixName) && name[prefixName.length] == '.')
    return when {
        // A root prefix strips nothing, e.g. "a.b" stays "a.b".
        !isSubpackage || prefix.isRoot -> this
        this == prefix -> FqName.ROOT
        else ->
            FqName(
                name.substring(prefixName.length + 1)
            )
    }
}
