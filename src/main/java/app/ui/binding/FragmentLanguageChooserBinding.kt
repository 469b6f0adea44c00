/*
 * Binds a language chooser screen's views to a LanguageChooserViewModel. Three state flows drive
 * the views: loading and progress feed the included loading-button header, and the mode picks the
 * title and empty-list subtitle strings. Observer callbacks and setListModel OR bits into
 * dirtyFlags under a lock. executeBindings takes and clears that mask, then re-reads and
 * re-registers only the flows whose bits are set and updates only the views that depend on them.
 * Bit 0x20 is the full-refresh bit set by invalidateAll; it also reapplies the header's click
 * listener, an ActionFunction around this binding whose Action entry point, execute, refreshes the
 * model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import app.callbacks.ActionFunction
import app.factory.languagechooser.LanguageChooserViewModel
import app.model.ButtonStyle
import com.application.xeropan.R
import com.application.xeropan.R.id as Id
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode
import com.belriria.student.model.core.LanguageRes

/**
 * View slots come from the array built by mapBindings. Slot 0 is the root layout, slots 1 and 2
 * are text views, slot 3 is the included header binding and slot 5 is the recycler view. Slot 4,
 * the drag handle, is only located by id and is not passed on.
 */
class FragmentLanguageChooserBinding private constructor(component: DataBindingComponent?, view: View, os: Array<out Any?>) : RecyclerListBinding(component, view, os[3] as LottieTextBinding, os[5] as androidx.recyclerview.widget.RecyclerView, os[2] as android.widget.TextView, os[1] as android.widget.TextView), ActionFunction.Action {
    /**
     * One bit per stale input: 0x1 header, 0x2 loading flow, 0x4 mode flow, 0x8 progress flow,
     * 0x10 list model, 0x20 full refresh. It starts as -1 (all bits set), and invalidateAll in the
     * init block then replaces it with 0x20.
     */
    private var dirtyFlags: Long = -1
    private val boundView0: androidx.constraintlayout.widget.ConstraintLayout = os[0] as androidx.constraintlayout.widget.ConstraintLayout
    /**
     * Assigned once in init and handed to the header as its click listener on every full refresh.
     */
    private val callback: () -> Unit
    /**
     * Maps the inflated view tree into six slots using the include and id tables from the
     * companion, then delegates to the private constructor.
     */
    constructor(component: DataBindingComponent?, view: View): this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewsWithIds))

    /**
     * Forwards the owner to the included header binding so that its own observations follow the
     * same lifecycle as this binding.
     */
    override fun setLifecycleOwner(element: LifecycleOwner?) {
        super.setLifecycleOwner(element)
        this.listHeader.setLifecycleOwner(element)
    }

    /**
     * Accepts no variable by id and returns false; the list model can only be supplied through
     * setListModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean { return false }

    // Marks the bindings that depend on the changed observable as dirty
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot passed to updateStateFlowRegistration in executeBindings: 1 is
        // loading, 2 is mode and 3 is progress, while 0 belongs to the header. Only fieldId 0
        // marks anything dirty.
        when (localFieldId) {
            0 -> {
                return onChangeListHeader(fieldId)
            }
            1 -> {
                return onChangeListModelLoading(fieldId)
            }
            2 -> {
                return onChangeListModelSelectedMode(fieldId)
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }
    /**
     * Sets bit 0x1. No gate in executeBindings tests this bit, so it only keeps hasPendingBindings
     * true until the next pass clears the mask; the header's own bindings run through
     * executeBindingsOn.
     */
    fun onChangeListHeader(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * A slot 1 change sets 0x2, which makes the next pass re-read the loading flow and push it to
     * the header.
     */
    fun onChangeListModelLoading(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    /**
     * A slot 2 change sets 0x4, so only the mode-dependent block reruns and recomputes the title
     * and subtitle.
     */
    fun onChangeListModelSelectedMode(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * 0x10 is contained in every flow gate, so the next pass re-registers all three flows on the
     * new model. It does not reapply the click listener, which needs 0x20. requestRebind schedules
     * the pass rather than running it here.
     */
    override fun setListModel(listModel: LanguageChooserViewModel?) {
        this.mListModel = listModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }
    /**
     * The mask is copied and zeroed under the lock, so a change arriving mid-pass sets fresh bits
     * for another pass instead of being lost. Example: the mode flow emits and sets 0x4. Then 0x4
     * & 0x3e is nonzero and the 0x32 and 0x38 gates fail, but 0x34 passes. Only the mode flow is
     * re-registered, and only the title and subtitle are rewritten.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
                dirtyFlags = this.dirtyFlags
                this.dirtyFlags = 0
        }
        var isLoading: Boolean? = null
        var listModelSelectedMode: LanguageChooserMode? = null
        var listModelProgressIsNotLoading = false
        val listModel = this.mListModel
        // 0x3e is the union of the three flow gates below, so all flow reads are skipped when only
        // 0x1 is set.
        if ((dirtyFlags and 0x3eL) != 0L) {
            if ((dirtyFlags and 0x32L) != 0L) {
                val listModelIsLoading = listModel?.isLoading
                // Registers the loading flow under slot 1 so its emissions return to onFieldChange
                // with localFieldId 1. isLoading stays null when the model is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, listModelIsLoading)
                isLoading = listModelIsLoading?.value
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val listModelModeFlow = listModel?.modeFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, listModelModeFlow)
                listModelSelectedMode = listModelModeFlow?.value
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                    val listModelProgress = listModel?.progress
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, listModelProgress)
                // True for any non-null progress value; a null model or null value gives false,
                // which disables the header.
                listModelProgressIsNotLoading = (listModelProgress?.value != null)
            }
        }
        // The header's enabled state depends only on progress, so it is written only when 0x8,
        // 0x10 or 0x20 is set.
        if ((dirtyFlags and 0x38L) != 0L) {
            this@FragmentLanguageChooserBinding.listHeader.setEnabled(listModelProgressIsNotLoading)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            this@FragmentLanguageChooserBinding.listHeader.setLoading(isLoading)
        }
        // Only a full refresh reapplies the click listener and the primary button style; model
        // swaps and flow changes skip this block.
        if ((dirtyFlags and 0x20L) != 0L) {
            this@FragmentLanguageChooserBinding.listHeader.setClickListener(callback)
            this@FragmentLanguageChooserBinding.listHeader.setActionHandler(ButtonStyle.PRIMARY)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            run {
                // The subtitle starts as the target-language string and is overwritten according
                // to the mode. Technical mode gives the technical subtitle. Source mode gives the
                // technical source subtitle when the selected target language is technical, and
                // otherwise one of four per-language subtitles chosen by code. Any other mode,
                // including null, throws IllegalArgumentException.
                val alistEmptyTextAndroidContentContextTmpInt = this@FragmentLanguageChooserBinding.listEmptyText
                var intRStringTargetLanguageChooserSubtitle = R.string.target_language_chooser_subtitle
                if (listModelSelectedMode !is LanguageChooserMode.TargetLanguageMode) {
                    if (listModelSelectedMode is LanguageChooserMode.TechnicalLanguageMode) {
                        intRStringTargetLanguageChooserSubtitle = R.string.technical_language_chooser_subtitle
                    } else if (listModelSelectedMode is LanguageChooserMode.SourceLanguageMode) {
                        val simpleArrayMapCklettListModelValueSelectedLanguage = listModelSelectedMode.selectedTargetLanguage
                        if (simpleArrayMapCklettListModelValueSelectedLanguage?.isTechnical == true) {
                            intRStringTargetLanguageChooserSubtitle = R.string.source_language_chooser_subtitle_technical
                        } else {
                            val checkSoftFlagTargetLanguage = simpleArrayMapCklettListModelValueSelectedLanguage?.code
                            // Example: a source mode whose selected target has isTechnical false
                            // and a code equal to LanguageRes.DE.code gets the DE subtitle. A
                            // non-null code matching none of the four fails the require below with
                            // IllegalArgumentException.
                            if (checkSoftFlagTargetLanguage == LanguageRes.EN.code) {
                                intRStringTargetLanguageChooserSubtitle = R.string.source_language_chooser_subtitle_en
                            } else if (checkSoftFlagTargetLanguage == LanguageRes.DE.code) {
                                intRStringTargetLanguageChooserSubtitle = R.string.source_language_chooser_subtitle_de
                            } else if (checkSoftFlagTargetLanguage == LanguageRes.ES.code) {
                                intRStringTargetLanguageChooserSubtitle = R.string.source_language_chooser_subtitle_es
                            } else if (checkSoftFlagTargetLanguage == LanguageRes.FR.code) {
                                intRStringTargetLanguageChooserSubtitle = R.string.source_language_chooser_subtitle_fr
                            } else {
                                // No selected language keeps the default subtitle
                                require(checkSoftFlagTargetLanguage == null) { "No such target language!" }
                            }
                        }
                    } else {
                        throw IllegalArgumentException("No such mode")
                    }
                }
                alistEmptyTextAndroidContentContextTmpInt.text = alistEmptyTextAndroidContentContextTmpInt.context.getString(intRStringTargetLanguageChooserSubtitle)
                val alistTitleAndroidContentContextTmpInt = this@FragmentLanguageChooserBinding.listTitle
                // The title is chosen by equality with TargetLanguageMode rather than a type
                // check. Technical mode gets its own title, and every other value, source mode and
                // null included, gets the source title.
                alistTitleAndroidContentContextTmpInt.text = alistTitleAndroidContentContextTmpInt.context.getString(
                        if (listModelSelectedMode == LanguageChooserMode.TargetLanguageMode)  R.string.target_language_chooser_title
                        else (if (listModelSelectedMode is LanguageChooserMode.TechnicalLanguageMode) R.string.technical_language_chooser_title else R.string.source_language_chooser_title)
                )
            }
        }
        // Runs the header's pending bindings after this pass has pushed its values into it.
        executeBindingsOn(this@FragmentLanguageChooserBinding.listHeader)
    }
    /**
     * Reports pending work if any own bit is set or if the included header still has bindings to
     * run.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L)
                return true
        }
        return (this.listHeader.hasPendingBindings())
    }
    /**
     * Replaces the mask with 0x20 rather than ORing into it; 0x20 is the one bit every gate
     * contains, so the next pass rewrites every view and reapplies the listener. The header is
     * invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x20L
        }
        this.listHeader.invalidateAll()
        requestRebind()
    }

    /**
     * Action entry point for the callback built in init. It refreshes the list model, and does
     * nothing when no model is set.
     */
    override fun execute() {
        mListModel?.refresh()
    }

    companion object {

            private val includes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(6)
            private val viewsWithIds: SparseIntArray
        init {
                val includesvalues = arrayOf("loading_button")
            // The loading_button layout is included under the root (slot 0), and its binding fills
            // slot 3, the header.
            includes.setIncludes(0, includesvalues, intArrayOf(3), intArrayOf(R.layout.loading_button))
            viewsWithIds = SparseIntArray()
            // Id-only lookups: the drag handle goes to slot 4 and the recycler view to slot 5.
            viewsWithIds.put(Id.drag_handle_view, 4)
            viewsWithIds.put(Id.recycler_view, 5)
        }
    }
    init {
        boundView0.setTag(null)
        this.setContainedBinding(this@FragmentLanguageChooserBinding.listHeader)
        this.listEmptyText.setTag(null)
        this.listTitle.setTag(null)
        // Tagging the root with this binding lets the binding be found again from its view.
        view.setTag(Id.dataBinding, this)
        // The callback is assigned before invalidateAll schedules the first full pass, which hands
        // it to the header.
        this.callback = ActionFunction(this, 1) as () -> Unit
        invalidateAll()
    }
}
