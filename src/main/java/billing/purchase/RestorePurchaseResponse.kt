/*
 * Holds a restore response: the restored user, which may be null, and a message.
 */
package billing.purchase

import com.belriria.student.model.user.User

data class RestorePurchaseResponse(val user: User?, val message: String)
