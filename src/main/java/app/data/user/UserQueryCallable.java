/*
 * Runs a prepared single-row user query and maps its first row into a UserEntity, or returns null
 * when the cursor is empty. It is built by UserDaoImpl.getUserByClientId and may be called many
 * times by the Flow it backs, reading the same bound query each time. Column positions are looked
 * up by name before any row is read; scalar columns are read directly, integer flags become
 * booleans, and four text columns become model objects through the DAO's shared type converters.
 * The cursor is closed in a finally block, while the query is returned to its pool only when this
 * object is finalized.
 */
package app.data.user;

import android.database.Cursor;

import com.belriria.student.model.billing.PromotionCodeResult;
import com.belriria.student.model.user.LevelNameDetails;
import com.belriria.student.model.user.SubscriptionState;
import com.belriria.student.model.user.UserLevel;

import java.util.concurrent.Callable;

import user.UserEntity;

public final class UserQueryCallable implements Callable {
    public final UserDaoImpl dao;
    /**
     * Owned by this callable: it stays bound and is reused on every call rather than released
     * after each run.
     */
    public final androidx.room.RoomSQLiteQuery query;

    public UserQueryCallable(UserDaoImpl userDao, androidx.room.RoomSQLiteQuery query) {
        this.dao = userDao;
        this.query = query;
    }

    /**
     * The only place the pooled query is released, when the garbage collector finalizes this
     * callable; until then the query stays out of the pool.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        androidx.room.RoomDatabase db = UserDaoImpl.getDatabase(this.dao);
        // maybeCopy is false, so the cursor is used as returned, and the null means no
        // cancellation signal is attached.
        Cursor cursor = androidx.room.util.DBUtil.query(db, this.query, false, null);
        UserEntity userEntity;
        try {
            // Every index is resolved by name before the first row is read, so a missing column
            // throws IllegalArgumentException even when no row matches.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int clientIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "clientId");
            int invitationCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invitationCode");
            int targetLanguageCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "targetLanguageCode");
            int sourceLanguageCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sourceLanguageCode");
            int emailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int registrationDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "registrationDate");
            int appleIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "appleId");
            int googleIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "googleId");
            int facebookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "facebookId");
            int tokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int isRegisteredIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isRegistered");
            int tocAcceptedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tocAccepted");
            int ppAcceptedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ppAccepted");
            int isMarketingConsentAcceptedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isMarketingConsentAccepted");
            int isAnalyticalConsentAcceptedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAnalyticalConsentAccepted");
            int userLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userLevel");
            int isDktMemberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDktMember");
            int isPublicAdministrationMemberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isPublicAdministrationMember");
            int onboardingLessonIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "onboardingLessonId");
            int profileImageUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileImageUri");
            int isClassroomMemberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isClassroomMember");
            int fullNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
            int isProIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isPro");
            int isNeedToShowChangeNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isNeedToShowChangeName");
            int levelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "level");
            int currentLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "currentLevel");
            int currentLevelNameDetailsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "currentLevelNameDetails");
            int subscriptionStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionState");
            int promotionCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "promotionCode");
            // Only the first row is mapped; any further rows are ignored, and an empty cursor
            // gives null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                long clientId = cursor.getLong(clientIdIndex);
                String invitationCode = cursor.getString(invitationCodeIndex);
                // Nullable text columns are tested with isNull first and mapped to null;
                // invitationCode, profileImageUri, fullName and the three converted text columns
                // other than promotionCode are read without that check.
                String targetLanguageCode = (cursor.isNull(targetLanguageCodeIndex) ? null : cursor.getString(targetLanguageCodeIndex));
                String sourceLanguageCode = (cursor.isNull(sourceLanguageCodeIndex) ? null : cursor.getString(sourceLanguageCodeIndex));
                String email = (cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex));
                String registrationDate = (cursor.isNull(registrationDateIndex) ? null : cursor.getString(registrationDateIndex));
                String appleId = (cursor.isNull(appleIdIndex) ? null : cursor.getString(appleIdIndex));
                String googleId = (cursor.isNull(googleIdIndex) ? null : cursor.getString(googleIdIndex));
                String facebookId = (cursor.isNull(facebookIdIndex) ? null : cursor.getString(facebookIdIndex));
                String token = (cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex));
                // Flags are stored as integers: 0 becomes false and any other value, e.g. 1 or 2,
                // becomes true.
                boolean isRegistered = cursor.getInt(isRegisteredIndex) != 0;
                boolean tocAccepted = cursor.getInt(tocAcceptedIndex) != 0;
                boolean ppAccepted = cursor.getInt(ppAcceptedIndex) != 0;
                boolean isMarketingConsentAccepted = cursor.getInt(isMarketingConsentAcceptedIndex) != 0;
                boolean isAnalyticalConsentAccepted = cursor.getInt(isAnalyticalConsentAcceptedIndex) != 0;
                // userLevel and onboardingLessonId are boxed so a NULL column stays null instead
                // of becoming a number.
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
                // The stored string is turned into a UserLevel by the shared converters, which are
                // fetched lazily on the first call and reused afterwards.
                UserLevel level = UserDaoImpl.getTypeConverters(this.dao).toUserLevel(levelString);
                // currentLevel is the plain integer column that UpdateLanguageLevelStatement
                // writes, separate from the converted level and from userLevel.
                int currentLevel = cursor.getInt(currentLevelIndex);
                String levelNameDetailsString = cursor.getString(currentLevelNameDetailsIndex);
                LevelNameDetails levelNameDetails = UserDaoImpl.getTypeConverters(this.dao).toLevelNameDetails(levelNameDetailsString);
                String subscriptionStateString = cursor.getString(subscriptionStateIndex);
                // subscriptionState follows the same pattern: stored text converted into a
                // SubscriptionState object.
                SubscriptionState subscriptionState = UserDaoImpl.getTypeConverters(this.dao).toSubscriptionState(subscriptionStateString);

                // Unlike the other three converted columns, promotionCode may be NULL, and that
                // null is passed on to toPromotionCodeResult as is.
                String promotionCodeString = (cursor.isNull(promotionCodeIndex) ? null : cursor.getString(promotionCodeIndex));
                PromotionCodeResult promotionCode = UserDaoImpl.getTypeConverters(this.dao).toPromotionCodeResult(promotionCodeString);

                // Arguments follow the column order read above; the constructor is positional, so
                // adding or moving a column means changing the index lookup, the read and this
                // call in the same order.
                userEntity = new UserEntity(id, clientId, invitationCode, targetLanguageCode, sourceLanguageCode, email, registrationDate, appleId, googleId, facebookId, token,
                        isRegistered, tocAccepted, ppAccepted, isMarketingConsentAccepted, isAnalyticalConsentAccepted, userLevel, isDktMember, isPublicAdministrationMember, onboardingLessonId, profileImageUri, isClassroomMember, fullName, isPro, isNeedToShowChangeName, level, currentLevel, levelNameDetails, subscriptionState, promotionCode);
            } else {
                userEntity = null;
            }
            return userEntity;
        } finally {
            // Closing in finally frees the cursor both on a normal return and when a read or
            // conversion throws.
            cursor.close();
        }
    }
}
