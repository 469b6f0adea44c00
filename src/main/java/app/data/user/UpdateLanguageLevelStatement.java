package app.data.user;

import androidx.annotation.NonNull;

/**
 * Query text for the statement that changes currentLevel of a single client.
 */
public final class UpdateLanguageLevelStatement extends f4.x_2 {
    public UpdateLanguageLevelStatement(
            f4.s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String c() {
        return "UPDATE user SET currentLevel = ? WHERE clientId = ?";
    }
}
