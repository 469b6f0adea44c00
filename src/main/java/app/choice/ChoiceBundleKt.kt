package app.choice

import android.os.Bundle
import androidx.annotation.RequiresApi
import com.belriria.student.feature.choice_dialog.Choice

/** The Choice a choice dialog posted under "CHOICE", read with its class (API 33+ form). */
@RequiresApi(33)
fun Bundle.getChoice(): Choice? = getParcelable("CHOICE", Choice::class.java)
