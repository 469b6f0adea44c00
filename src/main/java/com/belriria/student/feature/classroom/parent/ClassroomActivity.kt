/*
 * Shows one classroom's assignments in two swipeable tabs, open and closed, where each page is an
 * AssignmentsFragment built up front with the classroom's id and target language code. onCreate
 * hands the classroom class from the navigation args to the view model and builds the adapter. It
 * then inflates the data-bound layout and wires up the pager, the tab mediator, the toolbar and
 * two collectors that run while the activity is started. The adapter field is shared with the
 * static setTabText, which reads page arguments back out of it, so that function only works
 * between onCreate and onDestroy.
 */
package com.belriria.student.feature.classroom.parent

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseActivity
import app.classroom.assignments.AssignmentsFragmentArgs
import classroom.parent.ClassroomActionsCollector
import classroom.parent.ClassroomActivityArgs
import classroom.parent.ClassroomTabListener
import classroom.parent.ClassroomViewModel
import app.overlay.subscribeToShowOverlayViews
import app.overlay.overrideTransition
import overlay.setNavigationBarColor
import overlay.setStatusBarColor
import app.ui.binding.ClassroomBindingBase
import animation.AwaitableAnimations
import com.application.xeropan.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import com.belriria.student.model.classroom.AssignmentsType
import fragmentutil.launchWhenStartedOwner
import javax.inject.Inject

class ClassroomActivity : BaseActivity() {

    @Inject
    lateinit var suspendedAnimationRunner: AwaitableAnimations

    @Inject
    lateinit var viewModel: ClassroomViewModel

    @Inject
    lateinit var classroomPagerFragmentFactory: FragmentFactory

    private val args : ClassroomActivityArgs by navArgs()

    /**
     * Holds the two prebuilt pages; it is set in onCreate, cleared in onDestroy and read by
     * setTabText.
     */
    private var adapter: FragmentsAdapter? = null
    private var currentBinding: ClassroomBindingBase? = null

    override fun finish() {
        super.finish()
        // Runs after super.finish so that closing uses the slide-right animations.
        overrideTransition(R.anim.slide_in_right, R.anim.slide_out_right, force = true)
    }

    override fun getBaseViewModel(): ClassroomViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideTransition(
            R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left
        )
        setStatusBarColor(R.color.base_background)
        setNavigationBarColor(R.color.classroom_navbar_color)

        // Done before the layout is bound, so the view model already knows its classroom when the
        // binding receives it.
        viewModel.setClassroomClass(args.classroomClass)

        // Local builder: each page gets its type plus the classroom id and target language code as
        // a bundle, which setTabText later parses back to pick the tab title.
        fun pager(type: AssignmentsType) = AssignmentsFragment().apply {
            arguments = AssignmentsFragmentArgs(
                type, args.classroomClass.id, args.classroomClass.targetLanguage.code
            ).toBundle()
        }

        // One page for open and one for closed assignments
        adapter = FragmentsAdapter(
            this, with(classroomPagerFragmentFactory) {
                listOf(
                    pager(AssignmentsType.OPEN),
                    pager(AssignmentsType.CLOSED)
                )
            }
        )

        currentBinding = DataBindingUtil.setContentView<ClassroomBindingBase>(this, R.layout.activity_classroom).apply {
            lifecycleOwner = this@ClassroomActivity
            viewModel = this@ClassroomActivity.viewModel
            viewPager.adapter = adapter

            launchWhenStartedOwner {
                subscribeToShowOverlayViews(
                    this@ClassroomActivity.viewModel.bannerState,
                    timerView.root,
                    suspendedAnimationRunner
                )
            }


            launchWhenStartedOwner { ClassroomActionsCollector(this@ClassroomActivity).subscribeToActions() }

            TabLayoutMediator(tabLayout, viewPager, ClassroomTabListener(this@ClassroomActivity)).attach()

            // Read only once here, so a later change of showMenu neither adds nor removes the menu
            // nor changes the toolbar padding.
            val showMenu = this@ClassroomActivity.viewModel.showMenu.value
            toolbar.setNavigationOnClickListener { this@ClassroomActivity.onBackPressedDispatcher.onBackPressed() }

            if (showMenu) {
                toolbar.inflateMenu(R.menu.menu_classroom)
                toolbar.setOnMenuItemClickListener(
                    ClassroomTabListener(this@ClassroomActivity)
                )
            }
            // End padding depends on whether the menu was inflated; it picks one of two dimension
            // resources and truncates it to whole pixels.
            toolbar.updatePadding(
                right = toolbar.resources.getDimension(
                    if (showMenu) R.dimen.classroom_toolbar_with_menu_padding_end else R.dimen.classroom_toolbar_without_menu_padding_end
                ).toInt(),
            )
        }
    }

    override fun onDestroy() {
        // Detaches the adapter from the pager and drops the field before super.onDestroy, so the
        // fragment list is not held past destruction; after this, setTabText fails on its non-null
        // assertion.
        currentBinding!!.viewPager.adapter = null
        adapter = null
        super.onDestroy()
    }


    /**
     * Serves a fixed list of fragment instances instead of creating a new one per position; the
     * item count equals the list size, which is two here.
     */
    class FragmentsAdapter(
        activity: ClassroomActivity,
        private val fragments: List<Fragment>
    ) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(pos: Int) = fragments[pos]

        fun getFragments() = fragments
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // Titles a tab by the assignments type of its page
        @JvmStatic
        fun setTabText(activity: ClassroomActivity, tab: TabLayout.Tab, position: Int) {
            // The position indexes the adapter's list: for example, position 1 is the page built
            // with CLOSED, so its arguments yield the closed assignments title. requireArguments
            // throws if a page has no arguments.
            tab.text = activity.adapter!!.getFragments()[position].requireArguments().let {
                when (AssignmentsFragmentArgs.fromBundle(it).assignmentsType) {
                    AssignmentsType.OPEN -> activity.getString(R.string.open_assignments)
                    AssignmentsType.CLOSED -> activity.getString(R.string.closed_assignments)
                }
            }
        }
    }
}
