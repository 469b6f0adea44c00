package app.learn

/** The learn screen's state is its level info (LearnViewModel.lessonState). */
typealias LearnUiState = app.level.LevelInfo
