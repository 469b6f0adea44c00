package app.classroom

/**
 * @param requiredPage is the next page required to be load
 * @param queryParams are the query parameters sent with the page request
 * */
data class PagingParams(
    val requiredPage: Int,
    val queryParams: Map<String, Any?>?
)
