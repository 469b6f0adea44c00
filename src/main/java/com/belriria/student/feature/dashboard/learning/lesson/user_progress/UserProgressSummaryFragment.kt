/*
 * Shows the summary screen after a lesson. In onCreate, the lesson result summary from the
 * navigation arguments is handed to UserProgressSummaryView, and onCreateView binds the layout to
 * that same object. onViewCreated starts two collectors, one for actions and one for the profile
 * image, and fills the profile list from observeSummaryItems with a centered flexbox layout. It
 * also adds one child fragment per expression to the stats row, with dividers between them. When
 * an activity started through resultLauncher returns result code 0, the summary is shown again.
 * currentBinding lives from onCreateView to onDestroyView, and the binding getter throws outside
 * that span.
 */
package com.belriria.student.feature.dashboard.learning.lesson.user_progress

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.expression2.ExpressionItemFragmentFactory
import app.overlay.setTransparentStatusBar
import app.ui.binding.FragmentUserProgressSummaryBinding
import app.ui.recycler.AdapterConfig
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView
import com.belriria.student.architecture.base.BaseFragment
import com.application.xeropan.R
import com.bumptech.glide.RequestManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.JustifyContent
import com.google.android.flexbox.FlexboxLayoutManager
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import compat.ResourceUtils
import decoration.ItemSpacingDecoration
import comparators.SkillItemComparator
import animation.AnimationEffects
import animation.AwaitableAnimations
import app.review.ReviewRequester
import app.userprogress.ProfileImageSuspendLambda
import app.userprogress.SubscribeToActionsCollector
import app.userprogress.SkillViewHolderFactory
import app.userprogress.UserProgressSummaryArgs
import app.userprogress.UserProgressSummaryView

open class UserProgressSummaryFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: UserProgressSummaryView
    @Inject
    lateinit var animationRunner: AnimationEffects
    @Inject
    lateinit var suspendedAnimationRunner: AwaitableAnimations
    @Inject
    lateinit var requestManager: RequestManager
    @Inject
    lateinit var expressionItemFragmentFactory: ExpressionItemFragmentFactory
    @Inject
    lateinit var inAppReviewAdapter: ReviewRequester

    /**
     * Read lazily through navArgs, so the arguments must be present by the time onCreate uses
     * them.
     */
    private val args: UserProgressSummaryArgs by navArgs()

    /**
     * Non-null view of currentBinding; reading it before onCreateView or after onDestroyView
     * throws NullPointerException.
     */
    val binding: FragmentUserProgressSummaryBinding
        get() = currentBinding!!

    override fun getScreenModel(): UserProgressSummaryView {
        return viewModel
    }

    /**
     * Registered while the fragment is constructed, because registerForActivityResult must be
     * called before the fragment reaches the created state.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onResultLauncher)

    companion object {
        // Result code matched in onResultLauncher; 0 is the value of Activity.RESULT_CANCELED.
        const val DEFAULT_VALUE = 0
    }

    private var currentBinding: FragmentUserProgressSummaryBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getScreenModel().showLessonResultSummary(args.lessonResultSummary)
        requireActivity().setTransparentStatusBar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        val binding: FragmentUserProgressSummaryBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_user_progress_summary, container, false)!!
        currentBinding = binding
        currentBinding!!.setLifecycleOwner(viewLifecycleOwner)
        currentBinding!!.setProfileModel(getScreenModel())
        currentBinding!!.setProfileLoading(false)

        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchWhenStarted {
            SubscribeToActionsCollector(this@UserProgressSummaryFragment)(this)
        }

        // Brought to the front so the toolbar and footer draw above the list, which is set up
        // later in this method.
        currentBinding!!.profileToolbar.root.bringToFront()
        currentBinding!!.profileFooter.bringToFront()

        launchWhenStarted {
            ProfileImageSuspendLambda(this@UserProgressSummaryFragment)(this)
        }

        currentBinding!!.profileList.setupRecyclerView(
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
            items = getScreenModel().observeSummaryItems(),
            adapter = AdapterConfig(SkillItemComparator(), SkillViewHolderFactory),
            layoutManager = FlexboxLayoutManager(context).apply {
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.CENTER
            }
        )

        currentBinding!!.profileList.run {
            // The same value is used for horizontal and vertical spacing, converted from the
            // dimension resource to whole pixels.
            val skillMargin = resources.getDimension(R.dimen.skill_items_margin).toInt()
            replaceItemDecoration(
                ItemSpacingDecoration(skillMargin, skillMargin)
            )
        }

        // Reads the expressions only once, so later emissions do not add or remove containers.
        val expressions = getScreenModel().observeExpressions().value
        expressions.forEachIndexed { index, expression ->

            val tag = "EXERCISE_ITEM_FRAGMEMT_${expression.id}"
            // A child fragment that is still held by childFragmentManager, as after the view or
            // activity is recreated, is found here by its tag, so it is not added a second time.
            val existing = childFragmentManager.findFragmentByTag(tag)

            val container = FragmentContainerView(requireContext()).apply {
                // Each container needs its own id, so the fragment transaction can find it once the
                // container is added; a kept child fragment gets back the id it was added with.
                id = existing?.id ?: View.generateViewId()
            }

            if (existing == null) {
                val fragment = expressionItemFragmentFactory.createFragment(expression)

                childFragmentManager.commit {
                    add(container.id, fragment, tag)
                }
            }
            // A new container is added to the row every time, even when the fragment already
            // exists.
            currentBinding!!.profileStatsRow.addView(container)

            // Dividers go only between containers: with three expressions, indices 0 and 1 get a
            // divider and index 2 does not, which gives two.
            if (index < expressions.lastIndex) {
                val divider = View(requireContext()).apply {
                    val height = resources.getDimension(R.dimen.divider_height).toInt()
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        height
                    )
                    setBackgroundColor(
                        ResourceUtils.getColor(requireContext(), R.color.grey_100)
                    )
                }

                currentBinding!!.profileStatsRow.addView(divider)
            }
        }
    }

    private fun onResultLauncher(result: ActivityResult) {
        // Any result code other than DEFAULT_VALUE is ignored.
        when (result.resultCode) {
            DEFAULT_VALUE -> {
                viewModel.showLessonResultSummary(args.lessonResultSummary)
            }
        }
    }
}
