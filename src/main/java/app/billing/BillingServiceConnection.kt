package app.billing

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.fensatix.FensaTix
import com.facebook.FacebookSdk

class BillingServiceConnection : ServiceConnection {

    override fun onServiceConnected(

        name:ComponentName,
        service:IBinder

    ) {

        val applicationContext = FacebookSdk.getApplicationContext()

        // This stays null when the class is flagged by FensaTix or when the reflective call
        // throws.
        var billingService:Any? = null

        if(!FensaTix.isCrashing(AudioPlayerViewModel::class.java)){

            try {

                // obtains the billing service interface through its stub by reflection
                billingService = AudioPlayerViewModel.invokeMethod(

                    applicationContext,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    service

                )

            }catch (t:Throwable){

                FensaTix.report(AudioPlayerViewModel::class.java, t)

            }

        }

        // This runs on every connect, including the failure paths above, and passes whatever was
        // obtained, possibly null.
        AudioPlayer.setService(billingService)

    }

    /**
     * A disconnect leaves the stored service as it was.
     */
    override fun onServiceDisconnected(name:ComponentName) {}
}
