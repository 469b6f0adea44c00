/*
 * Maps each layout of this module to the binding class built for it, and maps a root view tag back
 * to a layout id. A static table, filled once during class initialisation and only read
 * afterwards, turns each R.layout value into an internal id from 1 to 186. getDataBinder looks the
 * internal id up, insists that the root view carry the exact tag "layout/<name>_0", and builds the
 * binding, sending ids in bands of fifty to bindFirstLayoutGroup, bindSecondLayoutGroup or one of
 * two inline switches. getLayoutId and convertBrIdToString answer reverse queries through
 * reflection, and collectDependencies adds one library mapper.
 */
package com.belriria.student;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import text.LevelFormatter;

import com.application.xeropan.R;

import app.ui.binding.ClassroomFragmentBinding;
import app.ui.binding.ChatbotInputViewBinding;
import app.ui.binding.ActivityDebugBinding;
import app.ui.binding.ActivityOnboardingBinding;
import app.ui.binding.AnswerItemBindingImpl;
import app.ui.binding.AnswersViewBinding;
import app.ui.binding.ActivityDashboardBinding;
import app.ui.binding.ActivityExpressionListBinding;
import app.ui.binding.ActivityFullScreenBlockerBinding;
import app.ui.binding.ActivityInstitutionalUserBinding;
import app.ui.binding.ZenreRiaBinding;
import app.ui.binding.ActivitySettingsBinding;
import app.ui.binding.ActivityShopBinding;
import app.ui.binding.ActivityWebViewBinding;
import app.ui.binding.AnswerItemViewBinding;
import app.ui.binding.AppRatingBinding;
import app.ui.binding.AudioPlayerViewBindingImpl;
import app.ui.binding.AuthenticationButtonBindingImpl;
import app.ui.binding.CompactAuthenticationButtonBinding;
import app.ui.binding.DiscountCouponBinding;
import app.ui.binding.DragAndDropItemBinding;
import app.ui.binding.DragHandleBinding;
import app.ui.binding.DropdownNotificationHudBinding;
import app.ui.binding.ExpressionFavouriteViewBinding;
import app.ui.binding.FlashCardBinding;
import app.ui.binding.FooterStudyPlanBinding;
import app.ui.binding.FragmentAssignmentsBinding;
import app.ui.binding.FragmentBlanksBinding;
import app.ui.binding.FragmentChatBotBinding;
import app.ui.binding.FragmentChoiceBinding;
import app.ui.binding.FragmentClassroomClassListBinding;
import app.ui.binding.FragmentClassroomJoinBinding;
import app.ui.binding.FragmentClassroomLeaveBinding;
import app.ui.binding.FragmentClassroomMenuBinding;
import app.ui.binding.FragmentConsentModeSettingsBinding;
import app.ui.binding.FragmentConversationGuideBinding;
import app.ui.binding.FragmentConversationSpeedBinding;
import app.ui.binding.FragmentDebugBinding;
import app.ui.binding.FragmentDebugLessonsBinding;
import app.ui.binding.FragmentDiscountSuccessBinding;
import app.ui.binding.FragmentDktOffboardingBinding;
import app.ui.binding.FragmentDragAndDropBinding;
import app.ui.binding.FragmentExpressionBinding;
import app.ui.binding.FragmentExpressionListBindingImpl;
import app.ui.binding.FragmentFamilyProductInfoBinding;
import app.ui.binding.FragmentFillTheGapBinding;
import app.ui.binding.FragmentFlashCardBinding;
import app.ui.binding.FragmentFlashCardBottomSheetBinding;
import app.ui.binding.FragmentFlashCardsPagerBinding;
import app.ui.binding.FragmentImageDescriptorBinding;
import app.ui.binding.FragmentInAppMessageBinding;
import app.ui.binding.FragmentInfoBinding;
import app.ui.binding.FragmentInstitutionalLoginBinding;
import app.ui.binding.FragmentLanguageChooserBinding;
import app.ui.binding.LevelContentFragmentBinding;
import app.ui.binding.FragmentLeaveReviewBinding;
import app.ui.binding.FragmentLessonContentBinding;
import app.ui.binding.FragmentLessonIntroBinding;
import app.ui.binding.FragmentLessonItemContainerBindingImpl;
import app.ui.binding.FragmentLessonLoadingBindingImpl;
import app.ui.binding.FragmentLessonMenuBinding;
import app.ui.binding.FragmentLessonResultSummaryBinding;
import app.ui.binding.FragmentLessonTranscriptBindingImpl;
import app.ui.binding.LevelChooserFragmentBinding;
import app.ui.binding.FragmentMatchThePairsBindingImpl;
import app.ui.binding.FragmentMemoryExerciseBindingImpl;
import app.ui.binding.FragmentMicrophonePermissionBinding;
import app.ui.binding.FragmentOddOneOutBinding;
import app.ui.binding.FragmentOnboardingItemBinding;
import app.ui.binding.FragmentOnboardingItemsContainerBinding;
import app.ui.binding.FragmentPictureFinderBindingImpl;
import app.ui.binding.PracticeFragmentBinding;
import app.ui.binding.FragmentPracticeExpressionsBinding;
import app.ui.binding.FragmentPracticeLessonsBinding;
import app.ui.binding.FragmentPriceCommunicationBinding;
import app.ui.binding.FragmentProDetailsBinding;
import app.ui.binding.BranoLorFragmentBinding;
import app.ui.binding.ProfileBinding;
import app.ui.binding.FragmentPromotionCodeBinding;
import app.ui.binding.FragmentPronunciationBinding;
import app.ui.binding.FragmentSalesBinding;
import app.ui.binding.FragmentSettingsBinding;
import app.ui.binding.FragmentShopBinding;
import app.ui.binding.FragmentSingleChoiceBinding;
import app.ui.binding.StoreErrorBinding;
import app.ui.binding.FragmentStoryIntroBinding;
import app.ui.binding.FragmentStudyPlanBinding;
import app.ui.binding.TermsConsentBinding;
import app.ui.binding.FragmentThirdPartyLoginBinding;
import app.ui.binding.FragmentTrialExplainerBinding;
import app.ui.binding.FragmentUiModeSwitcherBinding;
import app.ui.binding.FragmentUpdateVersionBinding;
import app.ui.binding.FragmentUserProgressSummaryBindingImpl;
import app.ui.binding.FragmentWelcomeBinding;
import app.ui.binding.FragmentWordPuzzleBinding;
import app.ui.binding.FragmentYoutubeChooserBinding;
import app.ui.binding.FullScreenLoadingBinding;
import app.ui.binding.GradientBadgeBinding;
import app.ui.binding.HeaderStudyPlanBinding;
import app.ui.binding.HudShimmerBinding;
import app.ui.binding.ImageWithShimmerBindingImpl;
import app.ui.binding.ItemAnswerCardBinding;
import app.ui.binding.ItemAppFeedbackBinding;
import app.ui.binding.ItemAssignmentEmptyBinding;
import app.ui.binding.ItemAssignmentGroupHeaderBinding;
import app.ui.binding.ItemAssignmentGroupHeaderShimmerBinding;
import app.ui.binding.ItemAssignmentTagBinding;
import app.ui.binding.ItemAuthenticationButtonBinding;
import app.ui.binding.ItemChatbotGoalBinding;
import app.ui.binding.HelpPlaceholderBinding;
import app.ui.binding.ItemChatbotHelpTextBinding;
import app.ui.binding.ItemChatbotMessageBinding;
import app.ui.binding.ItemChatbotMessageImageBinding;
import app.ui.binding.ChatbotGoalStarsBinding;
import app.ui.binding.ItemChatbotTypingBinding;
import app.ui.binding.ItemChatbotUserMessageBinding;
import app.ui.binding.ItemClassroomClassBinding;
import app.ui.binding.ItemClassroomClassShimmerBinding;
import app.ui.binding.ItemClassroomJoinButtonBinding;
import app.ui.binding.ItemClassroomMenuBinding;
import app.ui.binding.ItemConversationGroupBinding;
import app.ui.binding.ItemConversationGroupShimmerBinding;
import app.ui.binding.ItemConversationGuideBinding;
import app.ui.binding.ItemConversationSpeedBinding;
import app.ui.binding.ItemDebugLessonBinding;
import app.ui.binding.ItemDividerBinding;
import app.ui.binding.ExpressionFavouriteBinding;
import app.ui.binding.ItemExpressionCategoryBinding;
import app.ui.binding.ItemExpressionCategoryShimmerBinding;
import app.ui.binding.ItemExpressionDividerBinding;
import app.ui.binding.ItemExpressionEmptyBinding;
import app.ui.binding.ItemExpressionLoadingBinding;
import app.ui.binding.ItemExpressionShimmerBinding;
import app.ui.binding.ItemFunUpdateBinding;
import app.ui.binding.ItemImpressumBinding;
import app.ui.binding.ItemLearningProgressBinding;
import app.ui.binding.LessonItemBinding;
import app.ui.binding.ItemLessonContentHeaderBindingImpl;
import app.ui.binding.ItemLessonContentTableBindingImpl;
import app.ui.binding.ItemLessonContentTextBindingImpl;
import app.ui.binding.PracticeLessonsEmptyBinding;
import app.ui.binding.ItemLessonGroupBinding;
import app.ui.binding.ItemLessonGroupShimmerBinding;
import app.ui.binding.ItemLessonLoadingBinding;
import app.ui.binding.ItemLessonShimmerBinding;
import app.ui.binding.LevelContentHeaderItemBinding;
import app.ui.binding.ItemLevelContentHeaderShimmerBinding;
import app.ui.binding.ItemLevelDropdownBinding;
import app.ui.binding.ItemMemoryCardBinding;
import app.ui.binding.ImageShimmerBinding;
import app.ui.binding.ItemMemoryTranslateSolutionBinding;
import app.ui.binding.ItemNextLevelBinding;
import app.ui.binding.ItemOddOneOutAnswerCardBinding;
import app.ui.binding.ItemOnboardingCtaBinding;
import app.ui.binding.ItemOnboardingHeaderBinding;
import app.ui.binding.ItemProFeatureBinding;
import app.ui.binding.ItemQuestionCardBindingImpl;
import app.ui.binding.ItemSalesProFeatureBinding;
import app.ui.binding.ItemSelectableBinding;
import app.ui.binding.ItemSelectableShimmerBinding;
import app.ui.binding.ItemSettingsAuthenticationBinding;
import app.ui.binding.ItemSettingsHeaderBinding;
import app.ui.binding.ItemSettingsListBinding;
import app.ui.binding.ProfileSettingsBinding;
import app.ui.binding.ItemShopHeaderLayoutBinding;
import app.ui.binding.ProductCardBinding;
import app.ui.binding.ItemShopSupportBinding;
import app.ui.binding.ItemSkillBinding;
import app.ui.binding.ItemStudyPlanBinding;
import app.ui.binding.ItemSupportBinding;
import app.ui.binding.ItemTrialExplainerBinding;
import app.ui.binding.LearnTabsShimmerBinding;
import app.ui.binding.LoadingButtonBinding;
import app.ui.binding.MatchThePairsItemBinding;
import app.ui.binding.PracticeExpressionCounterBinding;
import app.ui.binding.PracticeVocabularyStrengthHeaderBinding;
import app.ui.binding.ProCardBinding;
import app.ui.binding.SalesTextShimmerBinding;
import app.ui.binding.TableCellBindingImpl;
import app.ui.binding.PracticeFragmentBindingImpl;
import app.ui.binding.TimerViewBinding;
import app.ui.binding.TitledCheckboxBindingImpl;
import app.ui.binding.TooltipContentViewBinding;
import app.ui.binding.UserInfoHeaderBindingImpl;
import app.ui.binding.UserInputViewBinding;
import app.ui.binding.ValidationInputBinding;
import app.ui.binding.YoutubePlayerViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method reads the one shared table INTERNAL_LAYOUT_ID_LOOKUP and none writes it, so
 * instances carry no state of their own and any number of them behave alike. Adding a layout takes
 * three edits kept in step: a new LAYOUT_ constant with an unused id, a put in the static block,
 * and a case in whichever band (internalId - 1) / 50 selects for that id. Leaving out the put
 * makes the layout unknown to every method, and leaving out the case makes getDataBinder return
 * null even though the table lookup succeeds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Internal ids start at 1, never 0, because SparseIntArray.get returns 0 for a key it does not
	 * hold, and both getDataBinder methods and getLayoutId read 0 as meaning the layout is not one
	 * of this module's. Each value must also be unique: a switch picks exactly one case per value,
	 * and two constants with the same value would fall in the same band and so become duplicate
	 * case labels in one switch, which does not compile.
	 */
	private static final int LAYOUT_ACTIVITYCLASSROOM = 1;
	private static final int LAYOUT_ACTIVITYDASHBOARD = 2;
	private static final int LAYOUT_ACTIVITYDEBUG = 3;
	private static final int LAYOUT_ACTIVITYEXPRESSIONLIST = 4;
	private static final int LAYOUT_ACTIVITYFULLSCREENBLOCKER = 5;
	private static final int LAYOUT_ACTIVITYINSTITUTIONALUSER = 6;
	private static final int LAYOUT_ACTIVITYLESSON = 7;
	private static final int LAYOUT_ACTIVITYONBOARDING = 8;
	private static final int LAYOUT_ACTIVITYSETTINGS = 9;
	private static final int LAYOUT_ACTIVITYSHOP = 10;
	private static final int LAYOUT_ACTIVITYWEBVIEW = 11;
	private static final int LAYOUT_ANSWERITEM = 12;
	private static final int LAYOUT_ANSWERITEMVIEW = 13;
	private static final int LAYOUT_ANSWERSVIEW = 14;
	private static final int LAYOUT_APPRATING = 15;
	private static final int LAYOUT_AUDIOPLAYERVIEW = 16;
	private static final int LAYOUT_AUTHENTICATIONBUTTON = 17;
	private static final int LAYOUT_COMPACTAUTHENTICATIONBUTTON = 18;
	private static final int LAYOUT_DISCOUNTCOUPON = 19;
	private static final int LAYOUT_DRAGANDDROPITEM = 20;
	private static final int LAYOUT_DRAGHANDLE = 21;
	private static final int LAYOUT_DROPDOWNNOTIFICATIONHUD = 22;
	private static final int LAYOUT_EXPRESSIONFAVOURITEVIEW = 23;
	private static final int LAYOUT_FLASHCARD = 24;
	private static final int LAYOUT_FOOTERSTUDYPLAN = 25;
	private static final int LAYOUT_FRAGMENTASSIGNMENTS = 26;
	private static final int LAYOUT_FRAGMENTBLANKS = 27;
	private static final int LAYOUT_FRAGMENTCHATBOT = 28;
	private static final int LAYOUT_FRAGMENTCHOICE = 29;
	private static final int LAYOUT_FRAGMENTCLASSROOMCLASSLIST = 30;
	private static final int LAYOUT_FRAGMENTCLASSROOMJOIN = 31;
	private static final int LAYOUT_FRAGMENTCLASSROOMLEAVE = 32;
	private static final int LAYOUT_FRAGMENTCLASSROOMMENU = 33;
	private static final int LAYOUT_FRAGMENTCONSENTMODESETTINGS = 34;
	private static final int LAYOUT_FRAGMENTCONVERSATIONGUIDE = 35;
	private static final int LAYOUT_FRAGMENTCONVERSATIONSPEED = 36;
	private static final int LAYOUT_FRAGMENTDEBUG = 37;
	private static final int LAYOUT_FRAGMENTDEBUGLESSONS = 38;
	private static final int LAYOUT_FRAGMENTDISCOUNTSUCCESS = 39;
	private static final int LAYOUT_FRAGMENTDKTOFFBOARDING = 40;
	private static final int LAYOUT_FRAGMENTDRAGANDDROP = 41;
	private static final int LAYOUT_FRAGMENTEXPRESSION = 42;
	private static final int LAYOUT_FRAGMENTEXPRESSIONLIST = 43;
	private static final int LAYOUT_FRAGMENTFAMILYPRODUCTINFO = 44;
	private static final int LAYOUT_FRAGMENTFILLTHEGAP = 45;
	private static final int LAYOUT_FRAGMENTFLASHCARD = 46;
	private static final int LAYOUT_FRAGMENTFLASHCARDBOTTOMSHEET = 47;
	private static final int LAYOUT_FRAGMENTFLASHCARDSPAGER = 48;
	private static final int LAYOUT_FRAGMENTIMAGEDESCRIPTOR = 49;
	/**
	 * 50 is the last id that bindFirstLayoutGroup serves, since (50 - 1) / 50 = 0. Raising this
	 * value above 50 without moving its case would make getDataBinder hand the id to
	 * bindSecondLayoutGroup, whose default would return null for a layout the table still knows.
	 */
	private static final int LAYOUT_FRAGMENTINAPPMESSAGE = 50;
	/**
	 * 51 opens the second band: (51 - 1) / 50 = 1, so fragment_info is the first case of
	 * bindSecondLayoutGroup, and every constant from here through 100 must have its case in that
	 * method rather than in bindFirstLayoutGroup.
	 */
	private static final int LAYOUT_FRAGMENTINFO = 51;
	private static final int LAYOUT_FRAGMENTINSTITUTIONALLOGIN = 52;
	private static final int LAYOUT_FRAGMENTLANGUAGECHOOSER = 53;
	private static final int LAYOUT_FRAGMENTLEARN = 54;
	private static final int LAYOUT_FRAGMENTLEAVEREVIEW = 55;
	private static final int LAYOUT_FRAGMENTLESSONCONTENT = 56;
	private static final int LAYOUT_FRAGMENTLESSONINTRO = 57;
	private static final int LAYOUT_FRAGMENTLESSONITEMCONTAINER = 58;
	private static final int LAYOUT_FRAGMENTLESSONLOADING = 59;
	private static final int LAYOUT_FRAGMENTLESSONMENU = 60;
	private static final int LAYOUT_FRAGMENTLESSONRESULTSUMMARY = 61;
	private static final int LAYOUT_FRAGMENTLESSONTRANSCRIPT = 62;
	private static final int LAYOUT_FRAGMENTLEVELCHOOSER = 63;
	private static final int LAYOUT_FRAGMENTMATCHTHEPAIRS = 64;
	private static final int LAYOUT_FRAGMENTMEMORYEXERCISE = 65;
	private static final int LAYOUT_FRAGMENTMICROPHONEPERMISSION = 66;
	private static final int LAYOUT_FRAGMENTODDONEOUT = 67;
	private static final int LAYOUT_FRAGMENTONBOARDINGITEM = 68;
	private static final int LAYOUT_FRAGMENTONBOARDINGITEMSCONTAINER = 69;
	private static final int LAYOUT_FRAGMENTPICTUREFINDER = 70;
	private static final int LAYOUT_FRAGMENTPRACTICE = 71;
	private static final int LAYOUT_FRAGMENTPRACTICEEXPRESSIONS = 72;
	private static final int LAYOUT_FRAGMENTPRACTICELESSONS = 73;
	private static final int LAYOUT_FRAGMENTPRICECOMMUNICATION = 74;
	private static final int LAYOUT_FRAGMENTPRODETAILS = 75;
	/**
	 * The four constants from here down are not declared in ascending order: pronunciation is 79,
	 * profile 77, promotion code 78 and pro welcome 76, so each of the numbers 76 to 79 is still
	 * used exactly once and none is skipped. Only the values matter to the dispatch; all four lie
	 * in the 51 to 100 band and so must keep their cases in bindSecondLayoutGroup.
	 */
	private static final int LAYOUT_FRAGMENTPRONUNCIATION = 79;
	private static final int LAYOUT_FRAGMENTPROFILE = 77;
	private static final int LAYOUT_FRAGMENTPROMOTIONCODE = 78;
	private static final int LAYOUT_FRAGMENTPROWELCOME = 76;
	private static final int LAYOUT_FRAGMENTSALES = 80;
	private static final int LAYOUT_FRAGMENTSETTINGS = 81;
	private static final int LAYOUT_FRAGMENTSHOP = 82;
	private static final int LAYOUT_FRAGMENTSINGLECHOICE = 83;
	private static final int LAYOUT_FRAGMENTSTOREERROR = 84;
	private static final int LAYOUT_FRAGMENTSTORYINTRO = 85;
	private static final int LAYOUT_FRAGMENTSTUDYPLAN = 86;
	private static final int LAYOUT_FRAGMENTTERMSANDCONDITIONS = 87;
	private static final int LAYOUT_FRAGMENTTHIRDPARTYLOGIN = 88;
	private static final int LAYOUT_FRAGMENTTRIALEXPLAINER = 89;
	private static final int LAYOUT_FRAGMENTUIMODESWITCHER = 90;
	private static final int LAYOUT_FRAGMENTUPDATEVERSION = 91;
	private static final int LAYOUT_FRAGMENTUSERPROGRESSSUMMARY = 92;
	private static final int LAYOUT_FRAGMENTWELCOME = 93;
	private static final int LAYOUT_FRAGMENTWORDPUZZLE = 94;
	private static final int LAYOUT_FRAGMENTYOUTUBECHOOSER = 95;
	private static final int LAYOUT_FULLSCREENLOADING = 96;
	private static final int LAYOUT_GRADIENTBADGE = 97;
	private static final int LAYOUT_HEADERSTUDYPLAN = 98;
	private static final int LAYOUT_HUDSHIMMER = 99;
	/**
	 * 100 closes the second band: (100 - 1) / 50 = 1 keeps image_with_shimmer in
	 * bindSecondLayoutGroup, while 101 on the next line gives 100 / 50 = 2 and is matched by the
	 * switch written inline under case 2 of getDataBinder.
	 */
	private static final int LAYOUT_IMAGEWITHSHIMMER = 100;
	private static final int LAYOUT_ITEMANSWERCARD = 101;
	private static final int LAYOUT_ITEMAPPFEEDBACK = 102;
	private static final int LAYOUT_ITEMASSIGNMENTEMPTY = 103;
	private static final int LAYOUT_ITEMASSIGNMENTGROUPHEADER = 104;
	private static final int LAYOUT_ITEMASSIGNMENTGROUPHEADERSHIMMER = 105;
	private static final int LAYOUT_ITEMASSIGNMENTTAG = 106;
	private static final int LAYOUT_ITEMAUTHENTICATIONBUTTON = 107;
	private static final int LAYOUT_ITEMCHATBOTGOAL = 108;
	private static final int LAYOUT_ITEMCHATBOTHELPPLACEHOLDER = 109;
	private static final int LAYOUT_ITEMCHATBOTHELPTEXT = 110;
	private static final int LAYOUT_ITEMCHATBOTMESSAGE = 111;
	private static final int LAYOUT_ITEMCHATBOTMESSAGEIMAGE = 112;
	private static final int LAYOUT_ITEMCHATBOTREACHEDGOAL = 113;
	private static final int LAYOUT_ITEMCHATBOTTYPING = 114;
	private static final int LAYOUT_ITEMCHATBOTUSERMESSAGE = 115;
	private static final int LAYOUT_ITEMCLASSROOMCLASS = 116;
	private static final int LAYOUT_ITEMCLASSROOMCLASSSHIMMER = 117;
	private static final int LAYOUT_ITEMCLASSROOMJOINBUTTON = 118;
	private static final int LAYOUT_ITEMCLASSROOMMENU = 119;
	private static final int LAYOUT_ITEMCONVERSATIONGROUP = 120;
	private static final int LAYOUT_ITEMCONVERSATIONGROUPSHIMMER = 121;
	private static final int LAYOUT_ITEMCONVERSATIONGUIDE = 122;
	private static final int LAYOUT_ITEMCONVERSATIONSPEED = 123;
	private static final int LAYOUT_ITEMDEBUGLESSON = 124;
	private static final int LAYOUT_ITEMDIVIDER = 125;
	private static final int LAYOUT_ITEMEXPRESSION = 126;
	private static final int LAYOUT_ITEMEXPRESSIONCATEGORY = 127;
	private static final int LAYOUT_ITEMEXPRESSIONCATEGORYSHIMMER = 128;
	private static final int LAYOUT_ITEMEXPRESSIONDIVIDER = 129;
	private static final int LAYOUT_ITEMEXPRESSIONEMPTY = 130;
	private static final int LAYOUT_ITEMEXPRESSIONLOADING = 131;
	private static final int LAYOUT_ITEMEXPRESSIONSHIMMER = 132;
	private static final int LAYOUT_ITEMFUNUPDATE = 133;
	private static final int LAYOUT_ITEMIMPRESSUM = 134;
	private static final int LAYOUT_ITEMLEARNINGPROGRESS = 135;
	private static final int LAYOUT_ITEMLESSON = 136;
	private static final int LAYOUT_ITEMLESSONCONTENTHEADER = 137;
	private static final int LAYOUT_ITEMLESSONCONTENTTABLE = 138;
	private static final int LAYOUT_ITEMLESSONCONTENTTEXT = 139;
	private static final int LAYOUT_ITEMLESSONEMPTY = 140;
	private static final int LAYOUT_ITEMLESSONGROUP = 141;
	private static final int LAYOUT_ITEMLESSONGROUPSHIMMER = 142;
	private static final int LAYOUT_ITEMLESSONLOADING = 143;
	private static final int LAYOUT_ITEMLESSONSHIMMER = 144;
	private static final int LAYOUT_ITEMLEVELCONTENTHEADER = 145;
	private static final int LAYOUT_ITEMLEVELCONTENTHEADERSHIMMER = 146;
	private static final int LAYOUT_ITEMLEVELDROPDOWN = 147;
	private static final int LAYOUT_ITEMMEMORYCARD = 148;
	private static final int LAYOUT_ITEMMEMORYIMAGESOLUTION = 149;
	/**
	 * 150 is the top of the inline case 2 switch: (150 - 1) / 50 = 2, whereas item_next_level at
	 * 151 gives 150 / 50 = 3 and moves to the case 3 switch, which then runs to the end of this
	 * list.
	 */
	private static final int LAYOUT_ITEMMEMORYTRANSLATESOLUTION = 150;
	private static final int LAYOUT_ITEMNEXTLEVEL = 151;
	private static final int LAYOUT_ITEMODDONEOUTANSWERCARD = 152;
	private static final int LAYOUT_ITEMONBOARDINGCTA = 153;
	private static final int LAYOUT_ITEMONBOARDINGHEADER = 154;
	private static final int LAYOUT_ITEMPROFEATURE = 155;
	private static final int LAYOUT_ITEMQUESTIONCARD = 156;
	private static final int LAYOUT_ITEMSALESPROFEATURE = 157;
	private static final int LAYOUT_ITEMSELECTABLE = 158;
	private static final int LAYOUT_ITEMSELECTABLESHIMMER = 159;
	private static final int LAYOUT_ITEMSETTINGSAUTHENTICATION = 160;
	private static final int LAYOUT_ITEMSETTINGSHEADER = 161;
	private static final int LAYOUT_ITEMSETTINGSLIST = 162;
	private static final int LAYOUT_ITEMSHOPFAQ = 163;
	private static final int LAYOUT_ITEMSHOPHEADERLAYOUT = 164;
	private static final int LAYOUT_ITEMSHOPPRODUCT = 165;
	private static final int LAYOUT_ITEMSHOPSUPPORT = 166;
	private static final int LAYOUT_ITEMSKILL = 167;
	private static final int LAYOUT_ITEMSTUDYPLAN = 168;
	private static final int LAYOUT_ITEMSUPPORT = 169;
	private static final int LAYOUT_ITEMTRIALEXPLAINER = 170;
	private static final int LAYOUT_LEARNTABSSHIMMER = 171;
	private static final int LAYOUT_LOADINGBUTTON = 172;
	private static final int LAYOUT_MATCHTHEPAIRSITEM = 173;
	private static final int LAYOUT_PRACTICEEXPRESSIONCOUNTER = 174;
	private static final int LAYOUT_PRACTICEVOCABULARYSTRENGTHHEADER = 175;
	private static final int LAYOUT_PROCARD = 176;
	private static final int LAYOUT_SALESTEXTSHIMMER = 177;
	private static final int LAYOUT_TABLECELL = 178;
	private static final int LAYOUT_TIMERVIEW = 179;
	private static final int LAYOUT_TITLEDCHECKBOX = 180;
	private static final int LAYOUT_TOOLTIPCONTENTVIEW = 181;
	private static final int LAYOUT_USERINFOHEADER = 182;
	private static final int LAYOUT_USERINPUTVIEW = 183;
	private static final int LAYOUT_VALIDATIONINPUT = 184;
	private static final int LAYOUT_YOUTUBEPLAYERVIEW = 185;
	/**
	 * 186 is the highest id and is placed after youtube_player_view although the layout name would
	 * sort near the start; ids follow position in this sequence, not the name. A further id up to
	 * 200 still gives (id - 1) / 50 = 3 and belongs in the case 3 switch, but 201 or more would
	 * give 4, for which the dispatch switch in getDataBinder has no case, so such a layout would
	 * always get null.
	 */
	private static final int LAYOUT_CHATBOTINPUTVIEW = 186;
	/**
	 * Keys are the R.layout values and values are the internal ids above; 186 puts follow, and the
	 * constructor argument of 185 only presizes storage, since SparseIntArray grows when more keys
	 * arrive. The table is written only in the static block below, during class initialisation,
	 * which the language completes before any method of the class can run, so every later read
	 * sees the filled table.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(185);
	static {
		// Each put pairs one layout with its constant. A missing put would make getDataBinder
		// return null for that layout and getLayoutId return 0, even though its case exists; a
		// repeated key would simply replace the earlier value, leaving one layout pointing at
		// another layout's case and failing its tag check there with IllegalArgumentException.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classroom, LAYOUT_ACTIVITYCLASSROOM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expression_list, LAYOUT_ACTIVITYEXPRESSIONLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_blocker, LAYOUT_ACTIVITYFULLSCREENBLOCKER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_institutional_user, LAYOUT_ACTIVITYINSTITUTIONALUSER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson, LAYOUT_ACTIVITYLESSON);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_item, LAYOUT_ANSWERITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_item_view, LAYOUT_ANSWERITEMVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answers_view, LAYOUT_ANSWERSVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_rating, LAYOUT_APPRATING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_view, LAYOUT_AUDIOPLAYERVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authentication_button, LAYOUT_AUTHENTICATIONBUTTON);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compact_authentication_button, LAYOUT_COMPACTAUTHENTICATIONBUTTON);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discount_coupon, LAYOUT_DISCOUNTCOUPON);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drag_and_drop_item, LAYOUT_DRAGANDDROPITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drag_handle, LAYOUT_DRAGHANDLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dropdown_notification_hud, LAYOUT_DROPDOWNNOTIFICATIONHUD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expression_favourite_view, LAYOUT_EXPRESSIONFAVOURITEVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flash_card, LAYOUT_FLASHCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_study_plan, LAYOUT_FOOTERSTUDYPLAN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assignments, LAYOUT_FRAGMENTASSIGNMENTS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blanks, LAYOUT_FRAGMENTBLANKS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_bot, LAYOUT_FRAGMENTCHATBOT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choice, LAYOUT_FRAGMENTCHOICE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_class_list, LAYOUT_FRAGMENTCLASSROOMCLASSLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_join, LAYOUT_FRAGMENTCLASSROOMJOIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_leave, LAYOUT_FRAGMENTCLASSROOMLEAVE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_menu, LAYOUT_FRAGMENTCLASSROOMMENU);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent_mode_settings, LAYOUT_FRAGMENTCONSENTMODESETTINGS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_guide, LAYOUT_FRAGMENTCONVERSATIONGUIDE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_speed, LAYOUT_FRAGMENTCONVERSATIONSPEED);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug_lessons, LAYOUT_FRAGMENTDEBUGLESSONS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount_success, LAYOUT_FRAGMENTDISCOUNTSUCCESS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dkt_offboarding, LAYOUT_FRAGMENTDKTOFFBOARDING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drag_and_drop, LAYOUT_FRAGMENTDRAGANDDROP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expression, LAYOUT_FRAGMENTEXPRESSION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expression_list, LAYOUT_FRAGMENTEXPRESSIONLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_product_info, LAYOUT_FRAGMENTFAMILYPRODUCTINFO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fill_the_gap, LAYOUT_FRAGMENTFILLTHEGAP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flash_card, LAYOUT_FRAGMENTFLASHCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flash_card_bottom_sheet, LAYOUT_FRAGMENTFLASHCARDBOTTOMSHEET);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flash_cards_pager, LAYOUT_FRAGMENTFLASHCARDSPAGER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_descriptor, LAYOUT_FRAGMENTIMAGEDESCRIPTOR);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_app_message, LAYOUT_FRAGMENTINAPPMESSAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_institutional_login, LAYOUT_FRAGMENTINSTITUTIONALLOGIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_chooser, LAYOUT_FRAGMENTLANGUAGECHOOSER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn, LAYOUT_FRAGMENTLEARN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave_review, LAYOUT_FRAGMENTLEAVEREVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_content, LAYOUT_FRAGMENTLESSONCONTENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_intro, LAYOUT_FRAGMENTLESSONINTRO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_item_container, LAYOUT_FRAGMENTLESSONITEMCONTAINER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_loading, LAYOUT_FRAGMENTLESSONLOADING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_menu, LAYOUT_FRAGMENTLESSONMENU);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_result_summary, LAYOUT_FRAGMENTLESSONRESULTSUMMARY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lesson_transcript, LAYOUT_FRAGMENTLESSONTRANSCRIPT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_level_chooser, LAYOUT_FRAGMENTLEVELCHOOSER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_the_pairs, LAYOUT_FRAGMENTMATCHTHEPAIRS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memory_exercise, LAYOUT_FRAGMENTMEMORYEXERCISE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_microphone_permission, LAYOUT_FRAGMENTMICROPHONEPERMISSION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_odd_one_out, LAYOUT_FRAGMENTODDONEOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_item, LAYOUT_FRAGMENTONBOARDINGITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_items_container, LAYOUT_FRAGMENTONBOARDINGITEMSCONTAINER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_finder, LAYOUT_FRAGMENTPICTUREFINDER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_practice, LAYOUT_FRAGMENTPRACTICE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_practice_expressions, LAYOUT_FRAGMENTPRACTICEEXPRESSIONS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_practice_lessons, LAYOUT_FRAGMENTPRACTICELESSONS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_communication, LAYOUT_FRAGMENTPRICECOMMUNICATION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_details, LAYOUT_FRAGMENTPRODETAILS);
		// The puts here follow layout names alphabetically, so pro_welcome (76) comes before
		// profile (77), promotion_code (78) and pronunciation (79) although their constants were
		// declared in another order; SparseIntArray keeps its keys sorted by the R.layout value
		// itself, so the order of these calls changes no lookup.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_welcome, LAYOUT_FRAGMENTPROWELCOME);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_code, LAYOUT_FRAGMENTPROMOTIONCODE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pronunciation, LAYOUT_FRAGMENTPRONUNCIATION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sales, LAYOUT_FRAGMENTSALES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_choice, LAYOUT_FRAGMENTSINGLECHOICE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_error, LAYOUT_FRAGMENTSTOREERROR);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_intro, LAYOUT_FRAGMENTSTORYINTRO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_plan, LAYOUT_FRAGMENTSTUDYPLAN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_conditions, LAYOUT_FRAGMENTTERMSANDCONDITIONS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_party_login, LAYOUT_FRAGMENTTHIRDPARTYLOGIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trial_explainer, LAYOUT_FRAGMENTTRIALEXPLAINER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ui_mode_switcher, LAYOUT_FRAGMENTUIMODESWITCHER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_version, LAYOUT_FRAGMENTUPDATEVERSION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_progress_summary, LAYOUT_FRAGMENTUSERPROGRESSSUMMARY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_word_puzzle, LAYOUT_FRAGMENTWORDPUZZLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_youtube_chooser, LAYOUT_FRAGMENTYOUTUBECHOOSER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_screen_loading, LAYOUT_FULLSCREENLOADING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gradient_badge, LAYOUT_GRADIENTBADGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_study_plan, LAYOUT_HEADERSTUDYPLAN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hud_shimmer, LAYOUT_HUDSHIMMER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_with_shimmer, LAYOUT_IMAGEWITHSHIMMER);
		// From item_answer_card on, the puts cover ids 101 to 150, which getDataBinder matches in
		// its own inline switch under case 2 instead of in a helper method.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_card, LAYOUT_ITEMANSWERCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_feedback, LAYOUT_ITEMAPPFEEDBACK);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assignment_empty, LAYOUT_ITEMASSIGNMENTEMPTY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assignment_group_header, LAYOUT_ITEMASSIGNMENTGROUPHEADER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assignment_group_header_shimmer, LAYOUT_ITEMASSIGNMENTGROUPHEADERSHIMMER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assignment_tag, LAYOUT_ITEMASSIGNMENTTAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_authentication_button, LAYOUT_ITEMAUTHENTICATIONBUTTON);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_goal, LAYOUT_ITEMCHATBOTGOAL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_help_placeholder, LAYOUT_ITEMCHATBOTHELPPLACEHOLDER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_help_text, LAYOUT_ITEMCHATBOTHELPTEXT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_message, LAYOUT_ITEMCHATBOTMESSAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_message_image, LAYOUT_ITEMCHATBOTMESSAGEIMAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_reached_goal, LAYOUT_ITEMCHATBOTREACHEDGOAL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_typing, LAYOUT_ITEMCHATBOTTYPING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chatbot_user_message, LAYOUT_ITEMCHATBOTUSERMESSAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classroom_class, LAYOUT_ITEMCLASSROOMCLASS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classroom_class_shimmer, LAYOUT_ITEMCLASSROOMCLASSSHIMMER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classroom_join_button, LAYOUT_ITEMCLASSROOMJOINBUTTON);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classroom_menu, LAYOUT_ITEMCLASSROOMMENU);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_group, LAYOUT_ITEMCONVERSATIONGROUP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_group_shimmer, LAYOUT_ITEMCONVERSATIONGROUPSHIMMER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_guide, LAYOUT_ITEMCONVERSATIONGUIDE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_speed, LAYOUT_ITEMCONVERSATIONSPEED);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_debug_lesson, LAYOUT_ITEMDEBUGLESSON);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_divider, LAYOUT_ITEMDIVIDER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expression, LAYOUT_ITEMEXPRESSION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expression_category, LAYOUT_ITEMEXPRESSIONCATEGORY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expression_category_shimmer, LAYOUT_ITEMEXPRESSIONCATEGORYSHIMMER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expression_divider, LAYOUT_ITEMEXPRESSIONDIVIDER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expression_empty, LAYOUT_ITEMEXPRESSIONEMPTY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expression_loading, LAYOUT_ITEMEXPRESSIONLOADING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expression_shimmer, LAYOUT_ITEMEXPRESSIONSHIMMER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fun_update, LAYOUT_ITEMFUNUPDATE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_impressum, LAYOUT_ITEMIMPRESSUM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learning_progress, LAYOUT_ITEMLEARNINGPROGRESS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson, LAYOUT_ITEMLESSON);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_content_header, LAYOUT_ITEMLESSONCONTENTHEADER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_content_table, LAYOUT_ITEMLESSONCONTENTTABLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_content_text, LAYOUT_ITEMLESSONCONTENTTEXT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_empty, LAYOUT_ITEMLESSONEMPTY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_group, LAYOUT_ITEMLESSONGROUP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_group_shimmer, LAYOUT_ITEMLESSONGROUPSHIMMER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_loading, LAYOUT_ITEMLESSONLOADING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_shimmer, LAYOUT_ITEMLESSONSHIMMER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_content_header, LAYOUT_ITEMLEVELCONTENTHEADER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_content_header_shimmer, LAYOUT_ITEMLEVELCONTENTHEADERSHIMMER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_dropdown, LAYOUT_ITEMLEVELDROPDOWN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memory_card, LAYOUT_ITEMMEMORYCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memory_image_solution, LAYOUT_ITEMMEMORYIMAGESOLUTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memory_translate_solution, LAYOUT_ITEMMEMORYTRANSLATESOLUTION);
		// item_next_level begins ids 151 to 186; every layout put from here to the end of the
		// block is bound by the case 3 switch inside getDataBinder.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_next_level, LAYOUT_ITEMNEXTLEVEL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_odd_one_out_answer_card, LAYOUT_ITEMODDONEOUTANSWERCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_cta, LAYOUT_ITEMONBOARDINGCTA);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_header, LAYOUT_ITEMONBOARDINGHEADER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pro_feature, LAYOUT_ITEMPROFEATURE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_card, LAYOUT_ITEMQUESTIONCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sales_pro_feature, LAYOUT_ITEMSALESPROFEATURE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selectable, LAYOUT_ITEMSELECTABLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selectable_shimmer, LAYOUT_ITEMSELECTABLESHIMMER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_authentication, LAYOUT_ITEMSETTINGSAUTHENTICATION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_header, LAYOUT_ITEMSETTINGSHEADER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_list, LAYOUT_ITEMSETTINGSLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_faq, LAYOUT_ITEMSHOPFAQ);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_header_layout, LAYOUT_ITEMSHOPHEADERLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_product, LAYOUT_ITEMSHOPPRODUCT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_support, LAYOUT_ITEMSHOPSUPPORT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skill, LAYOUT_ITEMSKILL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_plan, LAYOUT_ITEMSTUDYPLAN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_support, LAYOUT_ITEMSUPPORT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trial_explainer, LAYOUT_ITEMTRIALEXPLAINER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_tabs_shimmer, LAYOUT_LEARNTABSSHIMMER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_button, LAYOUT_LOADINGBUTTON);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_the_pairs_item, LAYOUT_MATCHTHEPAIRSITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_expression_counter, LAYOUT_PRACTICEEXPRESSIONCOUNTER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_vocabulary_strength_header, LAYOUT_PRACTICEVOCABULARYSTRENGTHHEADER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_card, LAYOUT_PROCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sales_text_shimmer, LAYOUT_SALESTEXTSHIMMER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_cell, LAYOUT_TABLECELL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timer_view, LAYOUT_TIMERVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.titled_checkbox, LAYOUT_TITLEDCHECKBOX);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tooltip_content_view, LAYOUT_TOOLTIPCONTENTVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_header, LAYOUT_USERINFOHEADER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_input_view, LAYOUT_USERINPUTVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.validation_input, LAYOUT_VALIDATIONINPUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youtube_player_view, LAYOUT_YOUTUBEPLAYERVIEW);
		// chatbot_input_view is put last to match its id 186, even though its name sorts earlier;
		// without this put its case in getDataBinder would exist but could never be reached.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chatbot_input_view, LAYOUT_CHATBOTINPUTVIEW);
	}
	/**
	 * Turns a root tag "layout/<name>_0" into the layout's resource id, or 0 when the tag names no
	 * layout of this module.
	 */
	@Override
	public final int getLayoutId(String tag) {
		// The tag must both start with "layout/" and end with "_0". The seven-character prefix
		// ends in '/' and the two-character suffix starts with '_', so the two cannot overlap, any
		// tag that passes is at least nine characters long, and the substring below cannot go out
		// of range. A null tag, or one shaped like "layout/foo_1" or "binding_0", gives 0 without
		// any reflection.
		if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
			// 0 serves as the answer for every kind of rejection here and below, the same value
			// SparseIntArray.get gives for a missing key.
			return 0;
		}
		// A tag that passes the shape test is resolved by field name, so the match is exact and
		// case-sensitive: "layout/Fragment_Shop_0" does not find a field called fragment_shop.
		try {
			// The bare name is the tag with its prefix and suffix cut off, so
			// "layout/fragment_shop_0" (length 22) becomes substring(7, 20), which is
			// "fragment_shop". getField then finds the public field of that name in R.layout, and
			// getInt(null) reads it without an instance because the field is static.
			int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
			// A field that exists but has no put in the static block, meaning a layout with no
			// binding in this mapper, still gives 0, so a nonzero answer is always a layout id
			// that has a case in getDataBinder. What comes back is the layout id itself, never the
			// internal id it was checked against.
			return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
		} catch (ReflectiveOperationException e) {
			// NoSuchFieldException for a name with no field and IllegalAccessException for an
			// unreadable one are both subclasses of ReflectiveOperationException, so both land
			// here and become 0, and a caller sees the same 0 as for a badly shaped tag rather
			// than a checked exception.
			return 0;
		}
	}

	/** The name of the BR field with the given id, or null when there is none. */
	@Override
	public final String convertBrIdToString(int localId) {
		// Walks every public field of com.application.xeropan.BR, inherited public ones included,
		// and returns the name of the first whose static int value equals localId. getFields
		// returns fields in no fixed order, so if two fields held the same value either name could
		// come back; with distinct values the answer is unique. A value that no field holds leads
		// to null.
		for (java.lang.reflect.Field field : com.application.xeropan.BR.class.getFields()) {
			try {
				// Plain int equality decides the match, so the search stops at the first equal
				// value; a miss means every public field was read once before the method gives up.
				if (field.getInt(null) == localId) {
					return field.getName();
				}
			} catch (IllegalAccessException e) {
				// An unreadable field ends the whole search with null at once rather than skipping
				// to the next field, so a match that would have come later in the scan is not
				// reported.
				return null;
			}
		}
		// Reached when the scan ends with no equal value, which also covers a class with no public
		// fields at all.
		return null;
	}

	/**
	 * Builds a fresh list on every call holding one newly created library mapper; the capacity of
	 * 1 fits that single entry. In the androidx data binding runtime, mappers returned from here
	 * are merged with this one, so layouts and ids that this class does not list can still be
	 * served through them.
	 */
	@Override
	public final List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		// The fully qualified name is needed because this class has the same simple name,
		// DataBinderMapperImpl, as the library mapper it creates, so the library class cannot be
		// imported under that name here.
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	/**
	 * Handles internal ids 1 to 50, the band getDataBinder selects when (internalId - 1) / 50 is
	 * 0. Each case compares the tag with the one exact string its layout expects and constructs
	 * the matching binding from the component and the view; an id outside this band reaches
	 * default and yields null. Being public and static, it can be called without a mapper and with
	 * a null tag, which simply fails the equality check and throws IllegalArgumentException.
	 */
	public static ViewDataBinding bindFirstLayoutGroup(DataBindingComponent component, View view,
			int internalId, Object tag) {
		// Every case ends in throw or return, so none can fall through into the next. The
		// component is never read by this class itself; it is only handed on to the binding
		// constructor.
		switch(internalId) {
		case LAYOUT_ACTIVITYCLASSROOM:
			// The literal sits on the left of equals so that a null or non-String tag gives false
			// instead of a NullPointerException; a tag such as "layout/activity_classroom_1" or an
			// Integer is therefore rejected. The case was chosen from the internal id, so a tag
			// naming some other layout is not rerouted to that layout's case; it is rejected here.
			if (!"layout/activity_classroom_0".equals(tag)) {
				// The message names the expected layout and is formed by LevelFormatter.concat
				// from the fixed text and the tag actually received, so the failure shows what the
				// view carried.
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for activity_classroom is invalid. Received: ", tag));
			}
			// activity_classroom is bound by ClassroomFragmentBinding; the class name and the
			// layout name differ, so searching for a class named after the layout finds nothing,
			// and this line is the only place the pairing is fixed.
			return new ClassroomFragmentBinding(component, view);
		case LAYOUT_ACTIVITYDASHBOARD:
			if (!"layout/activity_dashboard_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for activity_dashboard is invalid. Received: ", tag));
			}
			return new ActivityDashboardBinding(component, view);
		case LAYOUT_ACTIVITYDEBUG:
			if (!"layout/activity_debug_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for activity_debug is invalid. Received: ", tag));
			}
			return new ActivityDebugBinding(component, view);
		case LAYOUT_ACTIVITYEXPRESSIONLIST:
			if (!"layout/activity_expression_list_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for activity_expression_list is invalid. Received: ", tag));
			}
			return new ActivityExpressionListBinding(component, view);
		case LAYOUT_ACTIVITYFULLSCREENBLOCKER:
			if (!"layout/activity_full_screen_blocker_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for activity_full_screen_blocker is invalid. Received: ", tag));
			}
			return new ActivityFullScreenBlockerBinding(component, view);
		case LAYOUT_ACTIVITYINSTITUTIONALUSER:
			if (!"layout/activity_institutional_user_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for activity_institutional_user is invalid. Received: ", tag));
			}
			return new ActivityInstitutionalUserBinding(component, view);
		case LAYOUT_ACTIVITYLESSON:
			if (!"layout/activity_lesson_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for activity_lesson is invalid. Received: ", tag));
			}
			// activity_lesson maps to ZenreRiaBinding, another pairing whose names do not line up;
			// this case is the only link between that layout and that class in the mapper.
			return new ZenreRiaBinding(component, view);
		case LAYOUT_ACTIVITYONBOARDING:
			if (!"layout/activity_onboarding_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for activity_onboarding is invalid. Received: ", tag));
			}
			return new ActivityOnboardingBinding(component, view);
		case LAYOUT_ACTIVITYSETTINGS:
			if (!"layout/activity_settings_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for activity_settings is invalid. Received: ", tag));
			}
			return new ActivitySettingsBinding(component, view);
		case LAYOUT_ACTIVITYSHOP:
			if (!"layout/activity_shop_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for activity_shop is invalid. Received: ", tag));
			}
			return new ActivityShopBinding(component, view);
		case LAYOUT_ACTIVITYWEBVIEW:
			if (!"layout/activity_web_view_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for activity_web_view is invalid. Received: ", tag));
			}
			return new ActivityWebViewBinding(component, view);
		case LAYOUT_ANSWERITEM:
			if (!"layout/answer_item_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for answer_item is invalid. Received: ", tag));
			}
			// answer_item is built through AnswerItemBindingImpl, while answer_item_view two cases
			// down uses the plain AnswerItemViewBinding; which class a layout gets is decided only
			// by its construction line, so renaming or splitting a binding class means editing
			// that one line.
			return new AnswerItemBindingImpl(component, view);
		case LAYOUT_ANSWERITEMVIEW:
			if (!"layout/answer_item_view_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for answer_item_view is invalid. Received: ", tag));
			}
			return new AnswerItemViewBinding(component, view);
		case LAYOUT_ANSWERSVIEW:
			if (!"layout/answers_view_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for answers_view is invalid. Received: ", tag));
			}
			return new AnswersViewBinding(component, view);
		case LAYOUT_APPRATING:
			if (!"layout/app_rating_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for app_rating is invalid. Received: ", tag));
			}
			return new AppRatingBinding(component, view);
		case LAYOUT_AUDIOPLAYERVIEW:
			if (!"layout/audio_player_view_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for audio_player_view is invalid. Received: ", tag));
			}
			// audio_player_view here and authentication_button next are also built through Impl
			// classes, while compact_authentication_button after them uses the plain
			// CompactAuthenticationButtonBinding.
			return new AudioPlayerViewBindingImpl(component, view);
		case LAYOUT_AUTHENTICATIONBUTTON:
			if (!"layout/authentication_button_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for authentication_button is invalid. Received: ", tag));
			}
			return new AuthenticationButtonBindingImpl(component, view);
		case LAYOUT_COMPACTAUTHENTICATIONBUTTON:
			if (!"layout/compact_authentication_button_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for compact_authentication_button is invalid. Received: ", tag));
			}
			return new CompactAuthenticationButtonBinding(component, view);
		case LAYOUT_DISCOUNTCOUPON:
			if (!"layout/discount_coupon_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for discount_coupon is invalid. Received: ", tag));
			}
			return new DiscountCouponBinding(component, view);
		case LAYOUT_DRAGANDDROPITEM:
			if (!"layout/drag_and_drop_item_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for drag_and_drop_item is invalid. Received: ", tag));
			}
			return new DragAndDropItemBinding(component, view);
		case LAYOUT_DRAGHANDLE:
			if (!"layout/drag_handle_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for drag_handle is invalid. Received: ", tag));
			}
			return new DragHandleBinding(component, view);
		case LAYOUT_DROPDOWNNOTIFICATIONHUD:
			if (!"layout/dropdown_notification_hud_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for dropdown_notification_hud is invalid. Received: ", tag));
			}
			return new DropdownNotificationHudBinding(component, view);
		case LAYOUT_EXPRESSIONFAVOURITEVIEW:
			if (!"layout/expression_favourite_view_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for expression_favourite_view is invalid. Received: ", tag));
			}
			return new ExpressionFavouriteViewBinding(component, view);
		case LAYOUT_FLASHCARD:
			if (!"layout/flash_card_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for flash_card is invalid. Received: ", tag));
			}
			return new FlashCardBinding(component, view);
		case LAYOUT_FOOTERSTUDYPLAN:
			if (!"layout/footer_study_plan_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for footer_study_plan is invalid. Received: ", tag));
			}
			return new FooterStudyPlanBinding(component, view);
		case LAYOUT_FRAGMENTASSIGNMENTS:
			if (!"layout/fragment_assignments_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_assignments is invalid. Received: ", tag));
			}
			return new FragmentAssignmentsBinding(component, view);
		case LAYOUT_FRAGMENTBLANKS:
			if (!"layout/fragment_blanks_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_blanks is invalid. Received: ", tag));
			}
			return new FragmentBlanksBinding(component, view);
		case LAYOUT_FRAGMENTCHATBOT:
			if (!"layout/fragment_chat_bot_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_chat_bot is invalid. Received: ", tag));
			}
			return new FragmentChatBotBinding(component, view);
		case LAYOUT_FRAGMENTCHOICE:
			if (!"layout/fragment_choice_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_choice is invalid. Received: ", tag));
			}
			return new FragmentChoiceBinding(component, view);
		case LAYOUT_FRAGMENTCLASSROOMCLASSLIST:
			if (!"layout/fragment_classroom_class_list_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_classroom_class_list is invalid. Received: ", tag));
			}
			return new FragmentClassroomClassListBinding(component, view);
		case LAYOUT_FRAGMENTCLASSROOMJOIN:
			if (!"layout/fragment_classroom_join_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_classroom_join is invalid. Received: ", tag));
			}
			return new FragmentClassroomJoinBinding(component, view);
		case LAYOUT_FRAGMENTCLASSROOMLEAVE:
			if (!"layout/fragment_classroom_leave_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_classroom_leave is invalid. Received: ", tag));
			}
			return new FragmentClassroomLeaveBinding(component, view);
		case LAYOUT_FRAGMENTCLASSROOMMENU:
			if (!"layout/fragment_classroom_menu_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_classroom_menu is invalid. Received: ", tag));
			}
			return new FragmentClassroomMenuBinding(component, view);
		case LAYOUT_FRAGMENTCONSENTMODESETTINGS:
			if (!"layout/fragment_consent_mode_settings_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_consent_mode_settings is invalid. Received: ", tag));
			}
			return new FragmentConsentModeSettingsBinding(component, view);
		case LAYOUT_FRAGMENTCONVERSATIONGUIDE:
			if (!"layout/fragment_conversation_guide_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_conversation_guide is invalid. Received: ", tag));
			}
			return new FragmentConversationGuideBinding(component, view);
		case LAYOUT_FRAGMENTCONVERSATIONSPEED:
			if (!"layout/fragment_conversation_speed_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_conversation_speed is invalid. Received: ", tag));
			}
			return new FragmentConversationSpeedBinding(component, view);
		case LAYOUT_FRAGMENTDEBUG:
			if (!"layout/fragment_debug_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_debug is invalid. Received: ", tag));
			}
			return new FragmentDebugBinding(component, view);
		case LAYOUT_FRAGMENTDEBUGLESSONS:
			if (!"layout/fragment_debug_lessons_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_debug_lessons is invalid. Received: ", tag));
			}
			return new FragmentDebugLessonsBinding(component, view);
		case LAYOUT_FRAGMENTDISCOUNTSUCCESS:
			if (!"layout/fragment_discount_success_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_discount_success is invalid. Received: ", tag));
			}
			return new FragmentDiscountSuccessBinding(component, view);
		case LAYOUT_FRAGMENTDKTOFFBOARDING:
			if (!"layout/fragment_dkt_offboarding_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_dkt_offboarding is invalid. Received: ", tag));
			}
			return new FragmentDktOffboardingBinding(component, view);
		case LAYOUT_FRAGMENTDRAGANDDROP:
			if (!"layout/fragment_drag_and_drop_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_drag_and_drop is invalid. Received: ", tag));
			}
			return new FragmentDragAndDropBinding(component, view);
		case LAYOUT_FRAGMENTEXPRESSION:
			if (!"layout/fragment_expression_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_expression is invalid. Received: ", tag));
			}
			return new FragmentExpressionBinding(component, view);
		case LAYOUT_FRAGMENTEXPRESSIONLIST:
			if (!"layout/fragment_expression_list_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_expression_list is invalid. Received: ", tag));
			}
			// fragment_expression_list builds FragmentExpressionListBindingImpl, unlike the plain
			// Binding classes of the cases around it.
			return new FragmentExpressionListBindingImpl(component, view);
		case LAYOUT_FRAGMENTFAMILYPRODUCTINFO:
			if (!"layout/fragment_family_product_info_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_family_product_info is invalid. Received: ", tag));
			}
			return new FragmentFamilyProductInfoBinding(component, view);
		case LAYOUT_FRAGMENTFILLTHEGAP:
			if (!"layout/fragment_fill_the_gap_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_fill_the_gap is invalid. Received: ", tag));
			}
			return new FragmentFillTheGapBinding(component, view);
		case LAYOUT_FRAGMENTFLASHCARD:
			if (!"layout/fragment_flash_card_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_flash_card is invalid. Received: ", tag));
			}
			return new FragmentFlashCardBinding(component, view);
		case LAYOUT_FRAGMENTFLASHCARDBOTTOMSHEET:
			if (!"layout/fragment_flash_card_bottom_sheet_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_flash_card_bottom_sheet is invalid. Received: ", tag));
			}
			return new FragmentFlashCardBottomSheetBinding(component, view);
		case LAYOUT_FRAGMENTFLASHCARDSPAGER:
			if (!"layout/fragment_flash_cards_pager_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_flash_cards_pager is invalid. Received: ", tag));
			}
			return new FragmentFlashCardsPagerBinding(component, view);
		case LAYOUT_FRAGMENTIMAGEDESCRIPTOR:
			if (!"layout/fragment_image_descriptor_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_image_descriptor is invalid. Received: ", tag));
			}
			return new FragmentImageDescriptorBinding(component, view);
		case LAYOUT_FRAGMENTINAPPMESSAGE:
			if (!"layout/fragment_in_app_message_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_in_app_message is invalid. Received: ", tag));
			}
			// fragment_in_app_message, id 50, is the last case of this band; (50 - 1) / 50 = 0 is
			// the reason it lives here and not in bindSecondLayoutGroup.
			return new FragmentInAppMessageBinding(component, view);
		default:
			// Reached for any id this band does not list, such as 0 or 51, so a caller that passes
			// an id from the wrong band gets null rather than an exception.
			return null;
		}
	}

	/**
	 * Counterpart for internal ids 51 to 100, chosen by getDataBinder when (internalId - 1) / 50
	 * is 1; for example id 79 gives 78 / 50 = 1. It follows the same check, throw and build
	 * pattern, and an id from another band reaches default and returns null.
	 */
	public static ViewDataBinding bindSecondLayoutGroup(DataBindingComponent component, View view,
			int internalId, Object tag) {
		switch(internalId) {
		// fragment_info, id 51, is the lowest id in this switch; ids of 50 and below never reach
		// it from getDataBinder.
		case LAYOUT_FRAGMENTINFO:
			if (!"layout/fragment_info_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_info is invalid. Received: ", tag));
			}
			return new FragmentInfoBinding(component, view);
		case LAYOUT_FRAGMENTINSTITUTIONALLOGIN:
			if (!"layout/fragment_institutional_login_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_institutional_login is invalid. Received: ", tag));
			}
			return new FragmentInstitutionalLoginBinding(component, view);
		case LAYOUT_FRAGMENTLANGUAGECHOOSER:
			if (!"layout/fragment_language_chooser_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_language_chooser is invalid. Received: ", tag));
			}
			return new FragmentLanguageChooserBinding(component, view);
		case LAYOUT_FRAGMENTLEARN:
			if (!"layout/fragment_learn_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_learn is invalid. Received: ", tag));
			}
			// fragment_learn is bound by LevelContentFragmentBinding, a class not named after the
			// layout, so this case is where the two are tied together.
			return new LevelContentFragmentBinding(component, view);
		case LAYOUT_FRAGMENTLEAVEREVIEW:
			if (!"layout/fragment_leave_review_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_leave_review is invalid. Received: ", tag));
			}
			return new FragmentLeaveReviewBinding(component, view);
		case LAYOUT_FRAGMENTLESSONCONTENT:
			if (!"layout/fragment_lesson_content_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_lesson_content is invalid. Received: ", tag));
			}
			return new FragmentLessonContentBinding(component, view);
		case LAYOUT_FRAGMENTLESSONINTRO:
			if (!"layout/fragment_lesson_intro_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_lesson_intro is invalid. Received: ", tag));
			}
			return new FragmentLessonIntroBinding(component, view);
		case LAYOUT_FRAGMENTLESSONITEMCONTAINER:
			if (!"layout/fragment_lesson_item_container_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_lesson_item_container is invalid. Received: ", tag));
			}
			return new FragmentLessonItemContainerBindingImpl(component, view);
		case LAYOUT_FRAGMENTLESSONLOADING:
			if (!"layout/fragment_lesson_loading_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_lesson_loading is invalid. Received: ", tag));
			}
			return new FragmentLessonLoadingBindingImpl(component, view);
		case LAYOUT_FRAGMENTLESSONMENU:
			if (!"layout/fragment_lesson_menu_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_lesson_menu is invalid. Received: ", tag));
			}
			return new FragmentLessonMenuBinding(component, view);
		case LAYOUT_FRAGMENTLESSONRESULTSUMMARY:
			if (!"layout/fragment_lesson_result_summary_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_lesson_result_summary is invalid. Received: ", tag));
			}
			return new FragmentLessonResultSummaryBinding(component, view);
		case LAYOUT_FRAGMENTLESSONTRANSCRIPT:
			if (!"layout/fragment_lesson_transcript_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_lesson_transcript is invalid. Received: ", tag));
			}
			return new FragmentLessonTranscriptBindingImpl(component, view);
		case LAYOUT_FRAGMENTLEVELCHOOSER:
			if (!"layout/fragment_level_chooser_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_level_chooser is invalid. Received: ", tag));
			}
			// fragment_level_chooser uses LevelChooserFragmentBinding, whose word order differs
			// from the layout name.
			return new LevelChooserFragmentBinding(component, view);
		case LAYOUT_FRAGMENTMATCHTHEPAIRS:
			if (!"layout/fragment_match_the_pairs_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_match_the_pairs is invalid. Received: ", tag));
			}
			return new FragmentMatchThePairsBindingImpl(component, view);
		case LAYOUT_FRAGMENTMEMORYEXERCISE:
			if (!"layout/fragment_memory_exercise_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_memory_exercise is invalid. Received: ", tag));
			}
			return new FragmentMemoryExerciseBindingImpl(component, view);
		case LAYOUT_FRAGMENTMICROPHONEPERMISSION:
			if (!"layout/fragment_microphone_permission_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_microphone_permission is invalid. Received: ", tag));
			}
			return new FragmentMicrophonePermissionBinding(component, view);
		case LAYOUT_FRAGMENTODDONEOUT:
			if (!"layout/fragment_odd_one_out_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_odd_one_out is invalid. Received: ", tag));
			}
			return new FragmentOddOneOutBinding(component, view);
		case LAYOUT_FRAGMENTONBOARDINGITEM:
			if (!"layout/fragment_onboarding_item_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_onboarding_item is invalid. Received: ", tag));
			}
			return new FragmentOnboardingItemBinding(component, view);
		case LAYOUT_FRAGMENTONBOARDINGITEMSCONTAINER:
			if (!"layout/fragment_onboarding_items_container_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_onboarding_items_container is invalid. Received: ", tag));
			}
			return new FragmentOnboardingItemsContainerBinding(component, view);
		case LAYOUT_FRAGMENTPICTUREFINDER:
			if (!"layout/fragment_picture_finder_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_picture_finder is invalid. Received: ", tag));
			}
			return new FragmentPictureFinderBindingImpl(component, view);
		case LAYOUT_FRAGMENTPRACTICE:
			if (!"layout/fragment_practice_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_practice is invalid. Received: ", tag));
			}
			// fragment_practice constructs PracticeFragmentBindingImpl rather than the plain
			// PracticeFragmentBinding class.
			return new PracticeFragmentBindingImpl(component, view);
		case LAYOUT_FRAGMENTPRACTICEEXPRESSIONS:
			if (!"layout/fragment_practice_expressions_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_practice_expressions is invalid. Received: ", tag));
			}
			return new FragmentPracticeExpressionsBinding(component, view);
		case LAYOUT_FRAGMENTPRACTICELESSONS:
			if (!"layout/fragment_practice_lessons_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_practice_lessons is invalid. Received: ", tag));
			}
			return new FragmentPracticeLessonsBinding(component, view);
		case LAYOUT_FRAGMENTPRICECOMMUNICATION:
			if (!"layout/fragment_price_communication_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_price_communication is invalid. Received: ", tag));
			}
			return new FragmentPriceCommunicationBinding(component, view);
		case LAYOUT_FRAGMENTPRODETAILS:
			if (!"layout/fragment_pro_details_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_pro_details is invalid. Received: ", tag));
			}
			return new FragmentProDetailsBinding(component, view);
		// The cases for ids 76 to 79 appear here in ascending order, though the constants were
		// declared as 79, 77, 78, 76; a switch matches by value, so only each constant's value
		// decides which case runs.
		case LAYOUT_FRAGMENTPROWELCOME:
			if (!"layout/fragment_pro_welcome_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_pro_welcome is invalid. Received: ", tag));
			}
			// fragment_pro_welcome is bound by BranoLorFragmentBinding, a class whose name does
			// not follow the layout name.
			return new BranoLorFragmentBinding(component, view);
		case LAYOUT_FRAGMENTPROFILE:
			if (!"layout/fragment_profile_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_profile is invalid. Received: ", tag));
			}
			// fragment_profile is bound by ProfileBinding, which drops the Fragment prefix the
			// layout name carries.
			return new ProfileBinding(component, view);
		case LAYOUT_FRAGMENTPROMOTIONCODE:
			if (!"layout/fragment_promotion_code_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_promotion_code is invalid. Received: ", tag));
			}
			return new FragmentPromotionCodeBinding(component, view);
		case LAYOUT_FRAGMENTPRONUNCIATION:
			if (!"layout/fragment_pronunciation_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_pronunciation is invalid. Received: ", tag));
			}
			return new FragmentPronunciationBinding(component, view);
		case LAYOUT_FRAGMENTSALES:
			if (!"layout/fragment_sales_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_sales is invalid. Received: ", tag));
			}
			return new FragmentSalesBinding(component, view);
		case LAYOUT_FRAGMENTSETTINGS:
			if (!"layout/fragment_settings_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_settings is invalid. Received: ", tag));
			}
			return new FragmentSettingsBinding(component, view);
		case LAYOUT_FRAGMENTSHOP:
			if (!"layout/fragment_shop_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_shop is invalid. Received: ", tag));
			}
			return new FragmentShopBinding(component, view);
		case LAYOUT_FRAGMENTSINGLECHOICE:
			if (!"layout/fragment_single_choice_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_single_choice is invalid. Received: ", tag));
			}
			return new FragmentSingleChoiceBinding(component, view);
		case LAYOUT_FRAGMENTSTOREERROR:
			if (!"layout/fragment_store_error_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_store_error is invalid. Received: ", tag));
			}
			// fragment_store_error is bound by StoreErrorBinding, again without the Fragment
			// prefix of the layout name.
			return new StoreErrorBinding(component, view);
		case LAYOUT_FRAGMENTSTORYINTRO:
			if (!"layout/fragment_story_intro_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_story_intro is invalid. Received: ", tag));
			}
			return new FragmentStoryIntroBinding(component, view);
		case LAYOUT_FRAGMENTSTUDYPLAN:
			if (!"layout/fragment_study_plan_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_study_plan is invalid. Received: ", tag));
			}
			return new FragmentStudyPlanBinding(component, view);
		case LAYOUT_FRAGMENTTERMSANDCONDITIONS:
			if (!"layout/fragment_terms_and_conditions_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_terms_and_conditions is invalid. Received: ", tag));
			}
			// fragment_terms_and_conditions is bound by TermsConsentBinding; the class name and
			// the layout name share no words beyond the layout's own idea of terms.
			return new TermsConsentBinding(component, view);
		case LAYOUT_FRAGMENTTHIRDPARTYLOGIN:
			if (!"layout/fragment_third_party_login_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_third_party_login is invalid. Received: ", tag));
			}
			return new FragmentThirdPartyLoginBinding(component, view);
		case LAYOUT_FRAGMENTTRIALEXPLAINER:
			if (!"layout/fragment_trial_explainer_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_trial_explainer is invalid. Received: ", tag));
			}
			return new FragmentTrialExplainerBinding(component, view);
		case LAYOUT_FRAGMENTUIMODESWITCHER:
			if (!"layout/fragment_ui_mode_switcher_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_ui_mode_switcher is invalid. Received: ", tag));
			}
			return new FragmentUiModeSwitcherBinding(component, view);
		case LAYOUT_FRAGMENTUPDATEVERSION:
			if (!"layout/fragment_update_version_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_update_version is invalid. Received: ", tag));
			}
			return new FragmentUpdateVersionBinding(component, view);
		case LAYOUT_FRAGMENTUSERPROGRESSSUMMARY:
			if (!"layout/fragment_user_progress_summary_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_user_progress_summary is invalid. Received: ", tag));
			}
			return new FragmentUserProgressSummaryBindingImpl(component, view);
		case LAYOUT_FRAGMENTWELCOME:
			if (!"layout/fragment_welcome_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_welcome is invalid. Received: ", tag));
			}
			return new FragmentWelcomeBinding(component, view);
		case LAYOUT_FRAGMENTWORDPUZZLE:
			if (!"layout/fragment_word_puzzle_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_word_puzzle is invalid. Received: ", tag));
			}
			return new FragmentWordPuzzleBinding(component, view);
		case LAYOUT_FRAGMENTYOUTUBECHOOSER:
			if (!"layout/fragment_youtube_chooser_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for fragment_youtube_chooser is invalid. Received: ", tag));
			}
			return new FragmentYoutubeChooserBinding(component, view);
		case LAYOUT_FULLSCREENLOADING:
			if (!"layout/full_screen_loading_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for full_screen_loading is invalid. Received: ", tag));
			}
			return new FullScreenLoadingBinding(component, view);
		case LAYOUT_GRADIENTBADGE:
			if (!"layout/gradient_badge_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for gradient_badge is invalid. Received: ", tag));
			}
			return new GradientBadgeBinding(component, view);
		case LAYOUT_HEADERSTUDYPLAN:
			if (!"layout/header_study_plan_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for header_study_plan is invalid. Received: ", tag));
			}
			return new HeaderStudyPlanBinding(component, view);
		case LAYOUT_HUDSHIMMER:
			if (!"layout/hud_shimmer_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for hud_shimmer is invalid. Received: ", tag));
			}
			return new HudShimmerBinding(component, view);
		case LAYOUT_IMAGEWITHSHIMMER:
			if (!"layout/image_with_shimmer_0".equals(tag)) {
				throw new IllegalArgumentException(LevelFormatter.concat("The tag for image_with_shimmer is invalid. Received: ", tag));
			}
			// image_with_shimmer, id 100, is the last id of this band, since (100 - 1) / 50 = 1
			// while 101 gives 2.
			return new ImageWithShimmerBindingImpl(component, view);
		default:
			// Reached for ids outside 51 to 100, for example 101, so the caller gets null instead
			// of an exception.
			return null;
		}
	}

	/**
	 * Turns a layout id and its inflated root view into a binding: an unknown layout id gives
	 * null, a known id with an untagged view throws RuntimeException, and a known id with the
	 * wrong tag throws IllegalArgumentException from its case. Trace for chatbot_input_view: the
	 * table gives 186, (186 - 1) / 50 = 3, so the case 3 switch compares the tag with
	 * "layout/chatbot_input_view_0" and builds ChatbotInputViewBinding.
	 */
	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// A layout id with no put in the static block comes back as 0, which fails the next test
		// and leads straight to the final null without touching the view.
		int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (internalId > 0) {
			// The tag is read only for layouts this class knows, so views of other layouts are
			// never asked for one.
			Object tag = view.getTag();
			// A missing tag is reported with a plain RuntimeException here, unlike the
			// IllegalArgumentException the cases throw for a wrong tag, so the two failures can be
			// told apart by type.
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Layouts are dispatched in groups of 50 internal ids
			switch ((internalId - 1) / 50) {
				// Internal ids 1 to 50 give 0; for instance id 28 gives 27 / 50 = 0 and goes to
				// bindFirstLayoutGroup, whose result is returned as is, null included.
				case 0: {
					return bindFirstLayoutGroup(component, view, internalId, tag);
				}
				// Ids 51 to 100 give 1; for instance id 54 gives 53 / 50 = 1 and goes to
				// bindSecondLayoutGroup.
				case 1: {
					return bindSecondLayoutGroup(component, view, internalId, tag);
				}
				// Ids 101 to 150 give 2 and are matched in the switch inline below instead of in a
				// helper; for instance id 126 gives 125 / 50 = 2.
				case 2: {
					switch(internalId) {
					// Each inline case repeats the helpers' pattern, exact tag check then
					// construction, so a failed tag check here throws directly out of
					// getDataBinder.
					case LAYOUT_ITEMANSWERCARD:
						if (!"layout/item_answer_card_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_answer_card is invalid. Received: ", tag));
						}
						return new ItemAnswerCardBinding(component, view);
					case LAYOUT_ITEMAPPFEEDBACK:
						if (!"layout/item_app_feedback_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_app_feedback is invalid. Received: ", tag));
						}
						return new ItemAppFeedbackBinding(component, view);
					case LAYOUT_ITEMASSIGNMENTEMPTY:
						if (!"layout/item_assignment_empty_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_assignment_empty is invalid. Received: ", tag));
						}
						return new ItemAssignmentEmptyBinding(component, view);
					case LAYOUT_ITEMASSIGNMENTGROUPHEADER:
						if (!"layout/item_assignment_group_header_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_assignment_group_header is invalid. Received: ", tag));
						}
						return new ItemAssignmentGroupHeaderBinding(component, view);
					case LAYOUT_ITEMASSIGNMENTGROUPHEADERSHIMMER:
						if (!"layout/item_assignment_group_header_shimmer_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_assignment_group_header_shimmer is invalid. Received: ", tag));
						}
						return new ItemAssignmentGroupHeaderShimmerBinding(component, view);
					case LAYOUT_ITEMASSIGNMENTTAG:
						if (!"layout/item_assignment_tag_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_assignment_tag is invalid. Received: ", tag));
						}
						return new ItemAssignmentTagBinding(component, view);
					case LAYOUT_ITEMAUTHENTICATIONBUTTON:
						if (!"layout/item_authentication_button_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_authentication_button is invalid. Received: ", tag));
						}
						return new ItemAuthenticationButtonBinding(component, view);
					case LAYOUT_ITEMCHATBOTGOAL:
						if (!"layout/item_chatbot_goal_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_chatbot_goal is invalid. Received: ", tag));
						}
						return new ItemChatbotGoalBinding(component, view);
					case LAYOUT_ITEMCHATBOTHELPPLACEHOLDER:
						if (!"layout/item_chatbot_help_placeholder_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_chatbot_help_placeholder is invalid. Received: ", tag));
						}
						// item_chatbot_help_placeholder is bound by HelpPlaceholderBinding, a
						// shorter class name than the layout name suggests.
						return new HelpPlaceholderBinding(component, view);
					case LAYOUT_ITEMCHATBOTHELPTEXT:
						if (!"layout/item_chatbot_help_text_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_chatbot_help_text is invalid. Received: ", tag));
						}
						return new ItemChatbotHelpTextBinding(component, view);
					case LAYOUT_ITEMCHATBOTMESSAGE:
						if (!"layout/item_chatbot_message_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_chatbot_message is invalid. Received: ", tag));
						}
						return new ItemChatbotMessageBinding(component, view);
					case LAYOUT_ITEMCHATBOTMESSAGEIMAGE:
						if (!"layout/item_chatbot_message_image_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_chatbot_message_image is invalid. Received: ", tag));
						}
						return new ItemChatbotMessageImageBinding(component, view);
					case LAYOUT_ITEMCHATBOTREACHEDGOAL:
						if (!"layout/item_chatbot_reached_goal_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_chatbot_reached_goal is invalid. Received: ", tag));
						}
						// item_chatbot_reached_goal is bound by ChatbotGoalStarsBinding, whose
						// name does not follow the layout name.
						return new ChatbotGoalStarsBinding(component, view);
					case LAYOUT_ITEMCHATBOTTYPING:
						if (!"layout/item_chatbot_typing_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_chatbot_typing is invalid. Received: ", tag));
						}
						return new ItemChatbotTypingBinding(component, view);
					case LAYOUT_ITEMCHATBOTUSERMESSAGE:
						if (!"layout/item_chatbot_user_message_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_chatbot_user_message is invalid. Received: ", tag));
						}
						return new ItemChatbotUserMessageBinding(component, view);
					case LAYOUT_ITEMCLASSROOMCLASS:
						if (!"layout/item_classroom_class_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_classroom_class is invalid. Received: ", tag));
						}
						return new ItemClassroomClassBinding(component, view);
					case LAYOUT_ITEMCLASSROOMCLASSSHIMMER:
						if (!"layout/item_classroom_class_shimmer_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_classroom_class_shimmer is invalid. Received: ", tag));
						}
						return new ItemClassroomClassShimmerBinding(component, view);
					case LAYOUT_ITEMCLASSROOMJOINBUTTON:
						if (!"layout/item_classroom_join_button_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_classroom_join_button is invalid. Received: ", tag));
						}
						return new ItemClassroomJoinButtonBinding(component, view);
					case LAYOUT_ITEMCLASSROOMMENU:
						if (!"layout/item_classroom_menu_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_classroom_menu is invalid. Received: ", tag));
						}
						return new ItemClassroomMenuBinding(component, view);
					case LAYOUT_ITEMCONVERSATIONGROUP:
						if (!"layout/item_conversation_group_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_conversation_group is invalid. Received: ", tag));
						}
						return new ItemConversationGroupBinding(component, view);
					case LAYOUT_ITEMCONVERSATIONGROUPSHIMMER:
						if (!"layout/item_conversation_group_shimmer_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_conversation_group_shimmer is invalid. Received: ", tag));
						}
						return new ItemConversationGroupShimmerBinding(component, view);
					case LAYOUT_ITEMCONVERSATIONGUIDE:
						if (!"layout/item_conversation_guide_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_conversation_guide is invalid. Received: ", tag));
						}
						return new ItemConversationGuideBinding(component, view);
					case LAYOUT_ITEMCONVERSATIONSPEED:
						if (!"layout/item_conversation_speed_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_conversation_speed is invalid. Received: ", tag));
						}
						return new ItemConversationSpeedBinding(component, view);
					case LAYOUT_ITEMDEBUGLESSON:
						if (!"layout/item_debug_lesson_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_debug_lesson is invalid. Received: ", tag));
						}
						return new ItemDebugLessonBinding(component, view);
					case LAYOUT_ITEMDIVIDER:
						if (!"layout/item_divider_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_divider is invalid. Received: ", tag));
						}
						return new ItemDividerBinding(component, view);
					case LAYOUT_ITEMEXPRESSION:
						if (!"layout/item_expression_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_expression is invalid. Received: ", tag));
						}
						// item_expression is bound by ExpressionFavouriteBinding, whereas
						// expression_favourite_view (id 23) uses ExpressionFavouriteViewBinding;
						// the two similar class names belong to two different layouts, so choose
						// by layout constant when changing either.
						return new ExpressionFavouriteBinding(component, view);
					case LAYOUT_ITEMEXPRESSIONCATEGORY:
						if (!"layout/item_expression_category_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_expression_category is invalid. Received: ", tag));
						}
						return new ItemExpressionCategoryBinding(component, view);
					case LAYOUT_ITEMEXPRESSIONCATEGORYSHIMMER:
						if (!"layout/item_expression_category_shimmer_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_expression_category_shimmer is invalid. Received: ", tag));
						}
						return new ItemExpressionCategoryShimmerBinding(component, view);
					case LAYOUT_ITEMEXPRESSIONDIVIDER:
						if (!"layout/item_expression_divider_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_expression_divider is invalid. Received: ", tag));
						}
						return new ItemExpressionDividerBinding(component, view);
					case LAYOUT_ITEMEXPRESSIONEMPTY:
						if (!"layout/item_expression_empty_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_expression_empty is invalid. Received: ", tag));
						}
						return new ItemExpressionEmptyBinding(component, view);
					case LAYOUT_ITEMEXPRESSIONLOADING:
						if (!"layout/item_expression_loading_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_expression_loading is invalid. Received: ", tag));
						}
						return new ItemExpressionLoadingBinding(component, view);
					case LAYOUT_ITEMEXPRESSIONSHIMMER:
						if (!"layout/item_expression_shimmer_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_expression_shimmer is invalid. Received: ", tag));
						}
						return new ItemExpressionShimmerBinding(component, view);
					case LAYOUT_ITEMFUNUPDATE:
						if (!"layout/item_fun_update_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_fun_update is invalid. Received: ", tag));
						}
						return new ItemFunUpdateBinding(component, view);
					case LAYOUT_ITEMIMPRESSUM:
						if (!"layout/item_impressum_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_impressum is invalid. Received: ", tag));
						}
						return new ItemImpressumBinding(component, view);
					case LAYOUT_ITEMLEARNINGPROGRESS:
						if (!"layout/item_learning_progress_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_learning_progress is invalid. Received: ", tag));
						}
						return new ItemLearningProgressBinding(component, view);
					case LAYOUT_ITEMLESSON:
						if (!"layout/item_lesson_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_lesson is invalid. Received: ", tag));
						}
						// item_lesson is bound by LessonItemBinding, with the words in the reverse
						// order of the layout name.
						return new LessonItemBinding(component, view);
					case LAYOUT_ITEMLESSONCONTENTHEADER:
						if (!"layout/item_lesson_content_header_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_lesson_content_header is invalid. Received: ", tag));
						}
						return new ItemLessonContentHeaderBindingImpl(component, view);
					case LAYOUT_ITEMLESSONCONTENTTABLE:
						if (!"layout/item_lesson_content_table_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_lesson_content_table is invalid. Received: ", tag));
						}
						return new ItemLessonContentTableBindingImpl(component, view);
					case LAYOUT_ITEMLESSONCONTENTTEXT:
						if (!"layout/item_lesson_content_text_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_lesson_content_text is invalid. Received: ", tag));
						}
						return new ItemLessonContentTextBindingImpl(component, view);
					case LAYOUT_ITEMLESSONEMPTY:
						if (!"layout/item_lesson_empty_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_lesson_empty is invalid. Received: ", tag));
						}
						// item_lesson_empty is bound by PracticeLessonsEmptyBinding.
						return new PracticeLessonsEmptyBinding(component, view);
					case LAYOUT_ITEMLESSONGROUP:
						if (!"layout/item_lesson_group_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_lesson_group is invalid. Received: ", tag));
						}
						return new ItemLessonGroupBinding(component, view);
					case LAYOUT_ITEMLESSONGROUPSHIMMER:
						if (!"layout/item_lesson_group_shimmer_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_lesson_group_shimmer is invalid. Received: ", tag));
						}
						return new ItemLessonGroupShimmerBinding(component, view);
					case LAYOUT_ITEMLESSONLOADING:
						if (!"layout/item_lesson_loading_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_lesson_loading is invalid. Received: ", tag));
						}
						return new ItemLessonLoadingBinding(component, view);
					case LAYOUT_ITEMLESSONSHIMMER:
						if (!"layout/item_lesson_shimmer_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_lesson_shimmer is invalid. Received: ", tag));
						}
						return new ItemLessonShimmerBinding(component, view);
					case LAYOUT_ITEMLEVELCONTENTHEADER:
						if (!"layout/item_level_content_header_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_level_content_header is invalid. Received: ", tag));
						}
						// item_level_content_header is bound by LevelContentHeaderItemBinding.
						return new LevelContentHeaderItemBinding(component, view);
					case LAYOUT_ITEMLEVELCONTENTHEADERSHIMMER:
						if (!"layout/item_level_content_header_shimmer_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_level_content_header_shimmer is invalid. Received: ", tag));
						}
						return new ItemLevelContentHeaderShimmerBinding(component, view);
					case LAYOUT_ITEMLEVELDROPDOWN:
						if (!"layout/item_level_dropdown_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_level_dropdown is invalid. Received: ", tag));
						}
						return new ItemLevelDropdownBinding(component, view);
					case LAYOUT_ITEMMEMORYCARD:
						if (!"layout/item_memory_card_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_memory_card is invalid. Received: ", tag));
						}
						return new ItemMemoryCardBinding(component, view);
					case LAYOUT_ITEMMEMORYIMAGESOLUTION:
						if (!"layout/item_memory_image_solution_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_memory_image_solution is invalid. Received: ", tag));
						}
						// item_memory_image_solution is bound by ImageShimmerBinding, while
						// image_with_shimmer (id 100) is bound by ImageWithShimmerBindingImpl;
						// only these two construction lines fix which class each layout gets.
						return new ImageShimmerBinding(component, view);
					case LAYOUT_ITEMMEMORYTRANSLATESOLUTION:
						if (!"layout/item_memory_translate_solution_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_memory_translate_solution is invalid. Received: ", tag));
						}
						// item_memory_translate_solution, id 150, is the last case of this band,
						// since (150 - 1) / 50 = 2 while 151 gives 3.
						return new ItemMemoryTranslateSolutionBinding(component, view);
					default:
						// Only an id from 101 to 150 with no case could get here, and each of
						// those values has one above, so with the current table this default is
						// not reached; it returns null like the helpers' defaults.
						return null;
					}
				}
				// Ids 151 and up give 3; the largest, 186, gives 185 / 50 = 3, so this switch
				// holds the final 36 layouts.
				case 3: {
					switch(internalId) {
					case LAYOUT_ITEMNEXTLEVEL:
						if (!"layout/item_next_level_0".equals(tag)) {
							// The case is picked by the internal id from the layout id, never by
							// the tag, so a view tagged for another layout, such as
							// "layout/item_skill_0" arriving here, throws rather than being bound
							// as that other layout.
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_next_level is invalid. Received: ", tag));
						}
						return new ItemNextLevelBinding(component, view);
					case LAYOUT_ITEMODDONEOUTANSWERCARD:
						if (!"layout/item_odd_one_out_answer_card_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_odd_one_out_answer_card is invalid. Received: ", tag));
						}
						return new ItemOddOneOutAnswerCardBinding(component, view);
					case LAYOUT_ITEMONBOARDINGCTA:
						if (!"layout/item_onboarding_cta_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_onboarding_cta is invalid. Received: ", tag));
						}
						return new ItemOnboardingCtaBinding(component, view);
					case LAYOUT_ITEMONBOARDINGHEADER:
						if (!"layout/item_onboarding_header_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_onboarding_header is invalid. Received: ", tag));
						}
						return new ItemOnboardingHeaderBinding(component, view);
					case LAYOUT_ITEMPROFEATURE:
						if (!"layout/item_pro_feature_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_pro_feature is invalid. Received: ", tag));
						}
						return new ItemProFeatureBinding(component, view);
					case LAYOUT_ITEMQUESTIONCARD:
						if (!"layout/item_question_card_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_question_card is invalid. Received: ", tag));
						}
						return new ItemQuestionCardBindingImpl(component, view);
					case LAYOUT_ITEMSALESPROFEATURE:
						if (!"layout/item_sales_pro_feature_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_sales_pro_feature is invalid. Received: ", tag));
						}
						return new ItemSalesProFeatureBinding(component, view);
					case LAYOUT_ITEMSELECTABLE:
						if (!"layout/item_selectable_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_selectable is invalid. Received: ", tag));
						}
						return new ItemSelectableBinding(component, view);
					case LAYOUT_ITEMSELECTABLESHIMMER:
						if (!"layout/item_selectable_shimmer_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_selectable_shimmer is invalid. Received: ", tag));
						}
						return new ItemSelectableShimmerBinding(component, view);
					case LAYOUT_ITEMSETTINGSAUTHENTICATION:
						if (!"layout/item_settings_authentication_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_settings_authentication is invalid. Received: ", tag));
						}
						return new ItemSettingsAuthenticationBinding(component, view);
					case LAYOUT_ITEMSETTINGSHEADER:
						if (!"layout/item_settings_header_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_settings_header is invalid. Received: ", tag));
						}
						return new ItemSettingsHeaderBinding(component, view);
					case LAYOUT_ITEMSETTINGSLIST:
						if (!"layout/item_settings_list_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_settings_list is invalid. Received: ", tag));
						}
						return new ItemSettingsListBinding(component, view);
					case LAYOUT_ITEMSHOPFAQ:
						if (!"layout/item_shop_faq_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_shop_faq is invalid. Received: ", tag));
						}
						// item_shop_faq is bound by ProfileSettingsBinding, a class name unrelated
						// to the layout name; this case is where the pairing is fixed.
						return new ProfileSettingsBinding(component, view);
					case LAYOUT_ITEMSHOPHEADERLAYOUT:
						if (!"layout/item_shop_header_layout_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_shop_header_layout is invalid. Received: ", tag));
						}
						return new ItemShopHeaderLayoutBinding(component, view);
					case LAYOUT_ITEMSHOPPRODUCT:
						if (!"layout/item_shop_product_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_shop_product is invalid. Received: ", tag));
						}
						// item_shop_product is bound by ProductCardBinding.
						return new ProductCardBinding(component, view);
					case LAYOUT_ITEMSHOPSUPPORT:
						if (!"layout/item_shop_support_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_shop_support is invalid. Received: ", tag));
						}
						return new ItemShopSupportBinding(component, view);
					case LAYOUT_ITEMSKILL:
						if (!"layout/item_skill_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_skill is invalid. Received: ", tag));
						}
						return new ItemSkillBinding(component, view);
					case LAYOUT_ITEMSTUDYPLAN:
						if (!"layout/item_study_plan_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_study_plan is invalid. Received: ", tag));
						}
						return new ItemStudyPlanBinding(component, view);
					case LAYOUT_ITEMSUPPORT:
						if (!"layout/item_support_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_support is invalid. Received: ", tag));
						}
						return new ItemSupportBinding(component, view);
					case LAYOUT_ITEMTRIALEXPLAINER:
						if (!"layout/item_trial_explainer_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for item_trial_explainer is invalid. Received: ", tag));
						}
						return new ItemTrialExplainerBinding(component, view);
					case LAYOUT_LEARNTABSSHIMMER:
						if (!"layout/learn_tabs_shimmer_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for learn_tabs_shimmer is invalid. Received: ", tag));
						}
						return new LearnTabsShimmerBinding(component, view);
					case LAYOUT_LOADINGBUTTON:
						if (!"layout/loading_button_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for loading_button is invalid. Received: ", tag));
						}
						return new LoadingButtonBinding(component, view);
					case LAYOUT_MATCHTHEPAIRSITEM:
						if (!"layout/match_the_pairs_item_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for match_the_pairs_item is invalid. Received: ", tag));
						}
						return new MatchThePairsItemBinding(component, view);
					case LAYOUT_PRACTICEEXPRESSIONCOUNTER:
						if (!"layout/practice_expression_counter_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for practice_expression_counter is invalid. Received: ", tag));
						}
						return new PracticeExpressionCounterBinding(component, view);
					case LAYOUT_PRACTICEVOCABULARYSTRENGTHHEADER:
						if (!"layout/practice_vocabulary_strength_header_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for practice_vocabulary_strength_header is invalid. Received: ", tag));
						}
						return new PracticeVocabularyStrengthHeaderBinding(component, view);
					case LAYOUT_PROCARD:
						if (!"layout/pro_card_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for pro_card is invalid. Received: ", tag));
						}
						return new ProCardBinding(component, view);
					case LAYOUT_SALESTEXTSHIMMER:
						if (!"layout/sales_text_shimmer_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for sales_text_shimmer is invalid. Received: ", tag));
						}
						return new SalesTextShimmerBinding(component, view);
					case LAYOUT_TABLECELL:
						if (!"layout/table_cell_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for table_cell is invalid. Received: ", tag));
						}
						// table_cell here, and titled_checkbox and user_info_header below, are
						// built through Impl classes, while the cases between them build plain
						// Binding classes.
						return new TableCellBindingImpl(component, view);
					case LAYOUT_TIMERVIEW:
						if (!"layout/timer_view_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for timer_view is invalid. Received: ", tag));
						}
						return new TimerViewBinding(component, view);
					case LAYOUT_TITLEDCHECKBOX:
						if (!"layout/titled_checkbox_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for titled_checkbox is invalid. Received: ", tag));
						}
						return new TitledCheckboxBindingImpl(component, view);
					case LAYOUT_TOOLTIPCONTENTVIEW:
						if (!"layout/tooltip_content_view_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for tooltip_content_view is invalid. Received: ", tag));
						}
						return new TooltipContentViewBinding(component, view);
					case LAYOUT_USERINFOHEADER:
						if (!"layout/user_info_header_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for user_info_header is invalid. Received: ", tag));
						}
						return new UserInfoHeaderBindingImpl(component, view);
					case LAYOUT_USERINPUTVIEW:
						if (!"layout/user_input_view_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for user_input_view is invalid. Received: ", tag));
						}
						return new UserInputViewBinding(component, view);
					case LAYOUT_VALIDATIONINPUT:
						if (!"layout/validation_input_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for validation_input is invalid. Received: ", tag));
						}
						return new ValidationInputBinding(component, view);
					case LAYOUT_YOUTUBEPLAYERVIEW:
						if (!"layout/youtube_player_view_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for youtube_player_view is invalid. Received: ", tag));
						}
						return new YoutubePlayerViewBinding(component, view);
					case LAYOUT_CHATBOTINPUTVIEW:
						if (!"layout/chatbot_input_view_0".equals(tag)) {
							throw new IllegalArgumentException(LevelFormatter.concat("The tag for chatbot_input_view is invalid. Received: ", tag));
						}
						// chatbot_input_view, id 186, is the last case of the last band.
						return new ChatbotInputViewBinding(component, view);
					default:
						// Reached only for an id from 151 to 200 without a case; every id from 151
						// to 186 has one, so with the current table this returns null only for ids
						// that are not in it.
						return null;
					}
				}
			}
		}
		// Reached when the layout id has no entry in the table; every internal id in the table is
		// between 1 and 186 and so lands in one of the four bands above, each of which returns or
		// throws.
		return null;
	}

	/**
	 * Variant for a layout whose binding covers several root views. It returns null for an empty
	 * array before any lookup, and for a known layout it checks only that the first view has a
	 * tag; no line builds a binding from the array, so whenever it does not throw it returns null.
	 */
	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// An empty array has no first view to read, so this check has to come before views[0] is
		// touched below.
		if (views.length == 0) {
			return null;
		}
		// Same table as the single-view method; 0 means the layout is not one of this module's and
		// skips the tag check.
		int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (internalId > 0) {
			// Only views[0] is examined; the tags of any further views in the array are not read.
			Object tag = views[0].getTag();
			if (tag == null) {
				// Same exception type and message as the single-view method uses for a missing
				// tag.
				throw new RuntimeException("view must have a tag");
			}
		}
		// Reached for unknown layouts and for known ones whose first view carries a tag, whatever
		// that tag is.
		return null;
	}
}
