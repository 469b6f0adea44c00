package fillthegap.model

import app.fillthegap.GapSegment

/** Called with the gap that was tapped. */
typealias ActiveGapUpdater = (GapSegment) -> Unit
