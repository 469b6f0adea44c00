/*
 * Represents the rows of an expression list as two item kinds that share a Long id: a category row
 * that carries an ExpressionCategory, and a loading placeholder row. Equality is written by hand
 * for each kind, and an item never equals an item of the other kind.
 */
package items

import com.belriria.student.model.practice.ExpressionCategory

import app.model.LongIdentifiable

abstract class ExpressionListItem(
    override val id: Long
) : LongIdentifiable {
    class ExpressionCategoryItem(id: Long, val category: ExpressionCategory) : ExpressionListItem(id) {
        override fun toString(): String {
            return "ExpressionCategoryItem(id=$id, category=$category)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This type check comes first, so a loading item with the same id is still unequal.
            if (other !is ExpressionCategoryItem) return false

            if (id != other.id) return false
            if (category != other.category) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            // Combines id and category hashes with multiplier 31, so equal items always hash
            // equal.
            result = 31 * result + category.hashCode()
            return result
        }
    }

    class ExpressionCategoryLoadingItem(id: Long) : ExpressionListItem(id) {
        override fun toString(): String {
            return "ExpressionCategoryLoadingItem(id=$id)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpressionCategoryLoadingItem) return false

            // Only the id is compared, so two loading placeholders with the same id are equal.
            return id == other.id
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }
    }
}
