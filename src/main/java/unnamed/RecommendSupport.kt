package unnamed

/**
 * A complete page that may show a course recommendation; it says whether its course supports one.
 */
interface RecommendSupport {
    fun supportRecommend(): Boolean
}
