/*
 * Renders a sentence with one gap using SpannableTextBuilder and checks the colour GapTextView
 * paints behind the gap in each state. Native graphics mode is used so real pixels can be read
 * back. gapText builds the spanned text with a fixed answer and an optional result and active gap.
 * drawAndSampleGap lays the view out 1000 px wide, draws it into a bitmap and samples one pixel
 * just before the gap's text. The last test gives the view an Annotation whose value names no gap
 * state and expects drawing to throw IllegalArgumentException.
 */
package app.fillthegap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import app.dragdrop.PotentialAnswer
import com.belriria.student.feature.dashboard.learning.exercise.common.gap_in_text.GapTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Fill-the-gap / blanks text: the solving text builder marks each gap with its state, and the
 * gap text view paints that state's background (from the GapTextView style) behind the gap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GapTextRenderingTest {
    /**
     * The application context is used both by the builder and by every view the tests create.
     */
    private val context = RuntimeEnvironment.getApplication()

    private fun gapText(result: Boolean?, active: Long? = null): Spanned {
        // The builder gets its context through the provider, so setContext has to run before build
        // is called.
        val contextProvider = WeakContextProvider().apply { setContext(context) }
        val builder = SpannableTextBuilder(contextProvider)
            .setFragments(listOf(TextSegment("I need a "), GapSegment(0), TextSegment(" now.")))
            .setActiveGapIndex(active)
        // Gap index 0 is the only gap, the GapSegment(0) between the two text segments.
        builder.setAnswerByGapIndex(mapOf(0L to PotentialAnswer("ticket", 31, false)))
        // With a null result none is set, so the gap stays in its unanswered state, or its active
        // state when active is 0.
        if (result != null) builder.setResultByGapIndex(mapOf(0L to result))
        return builder.build()
    }

    /** Lays the view out 1000 px wide, draws it and returns the colour just left of the gap's text. */
    private fun drawAndSampleGap(view: GapTextView, text: CharSequence): Int {
        view.text = text
        // The width is exactly 1000 and the height is unspecified, so measuredHeight fits the text
        // and the bitmap below is exactly the view's size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val spanned = view.text as Spanned
        // single() throws if the text has no Annotation span or more than one, so the built text
        // must carry exactly one per gap.
        val annotation = spanned.getSpans(0, spanned.length, Annotation::class.java).single()
        val layout = view.layout
        val line = layout.getLineForOffset(spanned.getSpanStart(annotation))
        // Inside the horizontal padding of the gap background, on the line's vertical middle
        val x = layout.getPrimaryHorizontal(spanned.getSpanStart(annotation)).toInt() - 2 + view.totalPaddingLeft
        // For example, a line from 0 to 60 in the layout with 8 px of top padding samples y 38.
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2 + view.totalPaddingTop
        return bitmap.getPixel(x, y)
    }

    @Test
    fun eachGapStateIsPaintedWithItsBackground() {
        val view = GapTextView(context, null).apply { layoutParams = ViewGroup.LayoutParams(1000, ViewGroup.LayoutParams.WRAP_CONTENT) }
        // Each state is sampled on the same view after the text is swapped, so only the gap state
        // changes between calls.
        assertEquals(Color.parseColor("#43A047"), drawAndSampleGap(view, gapText(result = true)))
        assertEquals(Color.parseColor("#E53935"), drawAndSampleGap(view, gapText(result = false)))
        assertEquals(Color.parseColor("#7E57C2"), drawAndSampleGap(view, gapText(result = null)))
        // With no result but gap 0 active, the active colour is painted rather than the unanswered
        // one.
        assertEquals(Color.parseColor("#FFB300"), drawAndSampleGap(view, gapText(result = null, active = 0L)))
    }

    @Test
    fun anAnnotationThatNamesNoGapStateFailsTheDraw() {
        val view = GapTextView(context, null).apply { layoutParams = ViewGroup.LayoutParams(1000, ViewGroup.LayoutParams.WRAP_CONTENT) }
        // Key "" and value "Unknown" over characters 2 to 5 form an annotation that the view
        // cannot match to any gap state.
        val text = SpannableString("a gap here").apply { setSpan(Annotation("", "Unknown"), 2, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        assertThrows(IllegalArgumentException::class.java) { drawAndSampleGap(view, text) }
    }
}
