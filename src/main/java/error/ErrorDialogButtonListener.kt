/*
 * Handles the error dialog's button. For a Fatal error type it calls navigateBack on the host
 * activity; otherwise it runs the model's retry callback if one is set. The button index is
 * ignored.
 */
package error

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.belriria.student.network.error.ErrorDialogModel
import navigation.navigateBack

class ErrorDialogButtonListener(
    private val host: FragmentActivity,
    private val model: ErrorDialogModel
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (model.type is ErrorDialogModel.ErrorType.Fatal) {
            host.navigateBack()
        } else {
            model.onRetryClicked?.invoke()
        }
    }
}
