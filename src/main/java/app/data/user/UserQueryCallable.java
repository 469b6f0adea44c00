package app.data.user;

import android.database.Cursor;

import com.belriria.student.model.billing.PromotionCodeResult;
import com.belriria.student.model.user.LevelNameDetails;
import com.belriria.student.model.user.SubscriptionState;
import com.belriria.student.model.user.UserLevel;

import java.util.concurrent.Callable;

import user.UserEntity;

/**
 * Reads at most one user row from the bound query; returns null when no row matches.
 */
public final class UserQueryCallable implements Callable {
    public final UserDaoImpl dao;
    public final f4.u_2 query;

    public UserQueryCallable(UserDaoImpl userDao, f4.u_2 query) {
        this.dao = userDao;
        this.query = query;
    }

    /**
     * Frees the query's bound arguments when this object is collected, since the callable may run
     * many times for a flow.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        f4.s_2 db = UserDaoImpl.getDatabase(this.dao);
        Cursor cursor = h4.b_2.b(db, this.query);
        UserEntity userEntity;
        try {
            // Column indices are looked up by name once per run, so column order in the table does
            // not matter.
            int idIndex = h4.a_2.a(cursor, "id");
            int clientIdIndex = h4.a_2.a(cursor, "clientId");
            int invitationCodeIndex = h4.a_2.a(cursor, "invitationCode");
            int targetLanguageCodeIndex = h4.a_2.a(cursor, "targetLanguageCode");
            int sourceLanguageCodeIndex = h4.a_2.a(cursor, "sourceLanguageCode");
            int emailIndex = h4.a_2.a(cursor, "email");
            int registrationDateIndex = h4.a_2.a(cursor, "registrationDate");
            int appleIdIndex = h4.a_2.a(cursor, "appleId");
            int googleIdIndex = h4.a_2.a(cursor, "googleId");
            int facebookIdIndex = h4.a_2.a(cursor, "facebookId");
            int tokenIndex = h4.a_2.a(cursor, "token");
            int isRegisteredIndex = h4.a_2.a(cursor, "isRegistered");
            int tocAcceptedIndex = h4.a_2.a(cursor, "tocAccepted");
            int ppAcceptedIndex = h4.a_2.a(cursor, "ppAccepted");
            int isMarketingConsentAcceptedIndex = h4.a_2.a(cursor, "isMarketingConsentAccepted");
            int isAnalyticalConsentAcceptedIndex = h4.a_2.a(cursor, "isAnalyticalConsentAccepted");
            int userLevelIndex = h4.a_2.a(cursor, "userLevel");
            int isDktMemberIndex = h4.a_2.a(cursor, "isDktMember");
            int isPublicAdministrationMemberIndex = h4.a_2.a(cursor, "isPublicAdministrationMember");
            int onboardingLessonIdIndex = h4.a_2.a(cursor, "onboardingLessonId");
            int profileImageUriIndex = h4.a_2.a(cursor, "profileImageUri");
            int isClassroomMemberIndex = h4.a_2.a(cursor, "isClassroomMember");
            int fullNameIndex = h4.a_2.a(cursor, "fullName");
            int isProIndex = h4.a_2.a(cursor, "isPro");
            int isNeedToShowChangeNameIndex = h4.a_2.a(cursor, "isNeedToShowChangeName");
            int levelIndex = h4.a_2.a(cursor, "level");
            int currentLevelIndex = h4.a_2.a(cursor, "currentLevel");
            int currentLevelNameDetailsIndex = h4.a_2.a(cursor, "currentLevelNameDetails");
            int subscriptionStateIndex = h4.a_2.a(cursor, "subscriptionState");
            int promotionCodeIndex = h4.a_2.a(cursor, "promotionCode");
            // Only the first row is read; further matches are ignored.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                long clientId = cursor.getLong(clientIdIndex);
                // Read without a null check, unlike the nullable string columns below.
                String invitationCode = cursor.getString(invitationCodeIndex);
                String targetLanguageCode = (cursor.isNull(targetLanguageCodeIndex) ? null : cursor.getString(targetLanguageCodeIndex));
                String sourceLanguageCode = (cursor.isNull(sourceLanguageCodeIndex) ? null : cursor.getString(sourceLanguageCodeIndex));
                String email = (cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex));
                String registrationDate = (cursor.isNull(registrationDateIndex) ? null : cursor.getString(registrationDateIndex));
                String appleId = (cursor.isNull(appleIdIndex) ? null : cursor.getString(appleIdIndex));
                String googleId = (cursor.isNull(googleIdIndex) ? null : cursor.getString(googleIdIndex));
                String facebookId = (cursor.isNull(facebookIdIndex) ? null : cursor.getString(facebookIdIndex));
                String token = (cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex));
                // Booleans are stored as integers; any non-zero value reads as true, for example 2
                // gives true.
                boolean isRegistered = cursor.getInt(isRegisteredIndex) != 0;
                boolean tocAccepted = cursor.getInt(tocAcceptedIndex) != 0;
                boolean ppAccepted = cursor.getInt(ppAcceptedIndex) != 0;
                boolean isMarketingConsentAccepted = cursor.getInt(isMarketingConsentAcceptedIndex) != 0;
                boolean isAnalyticalConsentAccepted = cursor.getInt(isAnalyticalConsentAcceptedIndex) != 0;
                // Boxed so a SQL NULL stays null instead of becoming 0.
                Integer userLevel = (cursor.isNull(userLevelIndex) ? null : Integer.valueOf(cursor.getInt(userLevelIndex)));
                boolean isDktMember = cursor.getInt(isDktMemberIndex) != 0;
                boolean isPublicAdministrationMember = cursor.getInt(isPublicAdministrationMemberIndex) != 0;
                Long onboardingLessonId = (cursor.isNull(onboardingLessonIdIndex) ? null : cursor.getLong(onboardingLessonIdIndex));
                String profileImageUri = cursor.getString(profileImageUriIndex);
                boolean isClassroomMember = cursor.getInt(isClassroomMemberIndex) != 0;
                String fullName = cursor.getString(fullNameIndex);
                boolean isPro = cursor.getInt(isProIndex) != 0;
                boolean isNeedToShowChangeName = cursor.getInt(isNeedToShowChangeNameIndex) != 0;
                String levelString = cursor.getString(levelIndex);
                // Enum and object columns are stored as text and converted back through the shared
                // type converters.
                UserLevel level = UserDaoImpl.getTypeConverters(this.dao).toUserLevel(levelString);
                int currentLevel = cursor.getInt(currentLevelIndex);
                String levelNameDetailsString = cursor.getString(currentLevelNameDetailsIndex);
                LevelNameDetails levelNameDetails = UserDaoImpl.getTypeConverters(this.dao).toLevelNameDetails(levelNameDetailsString);
                String subscriptionStateString = cursor.getString(subscriptionStateIndex);
                SubscriptionState subscriptionState = UserDaoImpl.getTypeConverters(this.dao).toSubscriptionState(subscriptionStateString);

                // Null is passed straight to the converter when the column is NULL.
                String promotionCodeString = (cursor.isNull(promotionCodeIndex) ? null : cursor.getString(promotionCodeIndex));
                PromotionCodeResult promotionCode = UserDaoImpl.getTypeConverters(this.dao).toPromotionCodeResult(promotionCodeString);

                userEntity = new UserEntity(id, clientId, invitationCode, targetLanguageCode, sourceLanguageCode, email, registrationDate, appleId, googleId, facebookId, token,
                        isRegistered, tocAccepted, ppAccepted, isMarketingConsentAccepted, isAnalyticalConsentAccepted, userLevel, isDktMember, isPublicAdministrationMember, onboardingLessonId, profileImageUri, isClassroomMember, fullName, isPro, isNeedToShowChangeName, level, currentLevel, levelNameDetails, subscriptionState, promotionCode);
            } else {
                userEntity = null;
            }
            return userEntity;
        } finally {
            // Closes the cursor on every path, including converter exceptions.
            cursor.close();
        }
    }
}
