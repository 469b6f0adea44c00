/*
 * Supplies the guide list's adapter with view holders. Every holder inflates the same caption
 * layout. On bind, it fills the caption from the item's string resource as HTML, then lays a grey,
 * medium-font span over each link in it. The fragment is kept to resolve strings and the context
 * through requireContext, so holders must only be bound while the fragment is attached.
 */
package conversationguide

import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.view.ViewGroup
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideItem
import app.ui.binding.ItemConversationGuideBinding
import html.StyledLinkSpan
import html.applyHtmlAndKeepUnderline
import app.ui.recycler.BindingViewHolder

/**
 * Builds the view holder for every item type; the type argument is ignored and every row uses the
 * same caption layout.
 */
class ConversationGuideItemFactory(
    val fragment: ConversationGuideFragment
) : (ViewGroup, Int) -> BindingViewHolder<*> {
    /**
     * onBound runs on every bind, so the caption is parsed and its spans rebuilt each time a row
     * is reused. The cast assumes the binding belongs to item_conversation_guide.
     */
    override fun invoke(parent: ViewGroup, type: Int): BindingViewHolder<*> =
        BindingViewHolder(
            parent,
            R.layout.item_conversation_guide,
            onBound = { binding, model: ConversationGuideItem ->
                val label = (binding as ItemConversationGuideBinding).caption
                // The caption string is parsed as HTML, and the lambda runs once per link span so
                // each can be restyled.
                label.applyHtmlAndKeepUnderline(
                    fragment.getString(model.id),
                    fragment.requireContext()
                ) { strBuilder: SpannableStringBuilder, urlSpan: URLSpan ->
                    // Restyles every link of the caption over its whole range
                    val spanStart = strBuilder.getSpanStart(urlSpan)
                    // Both ends are read from the builder that holds the link, so the overlay
                    // covers exactly the link's text; e.g. a link at 10..18 gets its styled span
                    // at 10..18.
                    val spanEnd = strBuilder.getSpanEnd(urlSpan)
                    // The new span is laid over the same start and end as the link, so the whole
                    // link text takes the grey, medium font style.
                    strBuilder.setSpan(
                        StyledLinkSpan(null, fragment.requireContext(), R.color.grey_800, R.font.roboto_medium, true),
                        spanStart,
                        spanEnd,
                        0
                    )
                }
            }
        )
}
