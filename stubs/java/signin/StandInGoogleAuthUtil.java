package signin;

import android.accounts.Account;
import android.content.Context;
import com.google.android.gms.auth.GoogleAuthUtil;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google's token service behind GoogleAuthUtil.getToken (play-services-auth-base):
 * Google Play services, which issues the OAuth token of a signed-in Google account, is a sign-in
 * service not on this machine. Robolectric runs it in the library's place (robolectric.properties,
 * shadows=); the token it hands out stands for the account, the same one each time.
 */
@Implements(GoogleAuthUtil.class)
public class StandInGoogleAuthUtil {
    /**
     * The scope is ignored and nothing is ever thrown; GoogleAuthUtil.getToken refuses the main
     * thread and may demand consent.
     */
    @Implementation
    protected static String getToken(Context context, Account account, String scope) {
        return "ya29." + Base64.getUrlEncoder().withoutPadding().encodeToString(account.name.getBytes(StandardCharsets.UTF_8));
    }
}
