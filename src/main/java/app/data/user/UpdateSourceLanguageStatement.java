package app.data.user;

import androidx.annotation.NonNull;

/**
 * Query text for the shared statement that changes the source language of a single client.
 */
public final class UpdateSourceLanguageStatement extends f4.x_2 {
    public UpdateSourceLanguageStatement(
            f4.s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String c() {
        return "UPDATE user SET sourceLanguageCode = ? WHERE clientId = ?";
    }
}
