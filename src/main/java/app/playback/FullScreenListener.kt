package app.playback

/** The listeners FullScreenController keeps are player state handlers (paused on entering full screen). */
typealias FullScreenListener = youtube.player.PlayerStateHandler
