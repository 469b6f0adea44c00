package dalsalix.model

import app.dalsalix.GapSegment

/** Called with the gap that was tapped. */
typealias ActiveGapUpdater = (GapSegment) -> Unit
