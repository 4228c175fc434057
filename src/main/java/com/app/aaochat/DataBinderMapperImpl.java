/*
 * Maps this app's layout resource ids to data-binding objects for its screens, dialogs, toolbars
 * and list rows. A static SparseIntArray turns each R.layout id into a local number from 1 to 84.
 * getDataBinder looks that number up and picks one of two dispatch methods by blocks of 50. The
 * chosen method checks the root view's tag string before building the matching binding class.
 * getLayoutId and convertBrIdToString answer reverse lookups through LayoutIdMap and BindingIdMap,
 * and collectDependencies returns two more mappers. The table is filled once in a static
 * initializer and only read after that.
 */
package com.app.aaochat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.aaochat.databinding.ActivityAboutUsBindingImpl;
import com.app.aaochat.databinding.ActivityAllContactsBindingImpl;
import com.app.aaochat.databinding.ActivityAttachmentViewBindingImpl;
import com.app.aaochat.databinding.ActivityAudioVideoMeetingBindingImpl;
import com.app.aaochat.databinding.ActivityChatContactPreviewBindingImpl;
import com.app.aaochat.databinding.ActivityChatMessageBindingImpl;
import com.app.aaochat.databinding.ActivityChatMessagePreviewBindingImpl;
import com.app.aaochat.databinding.ActivityContactGroupBindingImpl;
import com.app.aaochat.databinding.ActivityCreateGroupBindingImpl;
import com.app.aaochat.databinding.ActivityFeedbackBindingImpl;
import com.app.aaochat.databinding.ActivityForwardBindingImpl;
import com.app.aaochat.databinding.ActivityGroupCallBindingImpl;
import com.app.aaochat.databinding.ActivityImagePreviewBindingImpl;
import com.app.aaochat.databinding.ActivityJitsiMainBindingImpl;
import com.app.aaochat.databinding.ActivityLinkDevicesBindingImpl;
import com.app.aaochat.databinding.ActivityLiveLocationBindingImpl;
import com.app.aaochat.databinding.ActivityLoginBindingImpl;
import com.app.aaochat.databinding.ActivityMainBindingImpl;
import com.app.aaochat.databinding.ActivityMediaBindingImpl;
import com.app.aaochat.databinding.ActivityMeetingDetailsBindingImpl;
import com.app.aaochat.databinding.ActivityMeetingHostBindingImpl;
import com.app.aaochat.databinding.ActivityMessageInfoBindingImpl;
import com.app.aaochat.databinding.ActivityProfilePictureBindingImpl;
import com.app.aaochat.databinding.ActivityRegisterBindingImpl;
import com.app.aaochat.databinding.ActivityScheduleMessageBindingImpl;
import com.app.aaochat.databinding.ActivityShareLocationBindingImpl;
import com.app.aaochat.databinding.ActivitySignupBindingImpl;
import com.app.aaochat.databinding.ActivitySplashBindingImpl;
import com.app.aaochat.databinding.ActivityStarMessageBindingImpl;
import com.app.aaochat.databinding.ActivityStarTagMessageBindingImpl;
import com.app.aaochat.databinding.ActivitySubGroupBindingImpl;
import com.app.aaochat.databinding.ActivityUserChatInfoNewBindingImpl;
import com.app.aaochat.databinding.ActivityUserContactInfoBindingImpl;
import com.app.aaochat.databinding.ActivityUserSearchBindingImpl;
import com.app.aaochat.databinding.ActivityVerifyOtpBindingImpl;
import com.app.aaochat.databinding.ActivityWebLoginBindingImpl;
import com.app.aaochat.databinding.ActivityWebViewBindingImpl;
import com.app.aaochat.databinding.AttachmentViewBindingImpl;
import com.app.aaochat.databinding.BottomSheetSmsEmailBindingImpl;
import com.app.aaochat.databinding.ChangeUserNameDailogBindingImpl;
import com.app.aaochat.databinding.ChatToolbarBindingImpl;
import com.app.aaochat.databinding.ContentSignupBindingImpl;
import com.app.aaochat.databinding.DailogAskMeetingidBindingImpl;
import com.app.aaochat.databinding.DialogAutoClearConfigBindingImpl;
import com.app.aaochat.databinding.DialogEmailInputBindingImpl;
import com.app.aaochat.databinding.DialogSelectAttachmentBindingImpl;
import com.app.aaochat.databinding.EdittextLayoutBindingImpl;
import com.app.aaochat.databinding.FragmentAllContactBindingImpl;
import com.app.aaochat.databinding.FragmentMyGroupBindingImpl;
import com.app.aaochat.databinding.FragmentRecentBindingImpl;
import com.app.aaochat.databinding.GroupcontactFragmentBindingImpl;
import com.app.aaochat.databinding.ItemBindingImpl;
import com.app.aaochat.databinding.ItemMenuBindingImpl;
import com.app.aaochat.databinding.ItemNewBindingImpl;
import com.app.aaochat.databinding.LayoutAboutUsImageSliderBindingImpl;
import com.app.aaochat.databinding.LiveLocationItemBindingImpl;
import com.app.aaochat.databinding.MeetingFragmentBindingImpl;
import com.app.aaochat.databinding.MeetingListItemBindingImpl;
import com.app.aaochat.databinding.MeetingUserlistItemBindingImpl;
import com.app.aaochat.databinding.MuteConfigBottomSheetBindingImpl;
import com.app.aaochat.databinding.MuteConfigBottomSheetNewBindingImpl;
import com.app.aaochat.databinding.NearbyLocationItemBindingImpl;
import com.app.aaochat.databinding.RenameGroupNameDialogBindingImpl;
import com.app.aaochat.databinding.RowAttachmentMessageViewBindingImpl;
import com.app.aaochat.databinding.RowAttachmentPreviewBindingImpl;
import com.app.aaochat.databinding.RowCallLogViewBindingImpl;
import com.app.aaochat.databinding.RowChatContactPreviewBindingImpl;
import com.app.aaochat.databinding.RowContactsViewBindingImpl;
import com.app.aaochat.databinding.RowContentSelectBindingImpl;
import com.app.aaochat.databinding.RowGroupListBindingImpl;
import com.app.aaochat.databinding.RowLinkDeviceBindingImpl;
import com.app.aaochat.databinding.RowMediaBindingImpl;
import com.app.aaochat.databinding.RowMediaLinksBindingImpl;
import com.app.aaochat.databinding.RowMediaSingleBindingImpl;
import com.app.aaochat.databinding.RowMessageInfoBindingImpl;
import com.app.aaochat.databinding.RowMuteConfigBindingImpl;
import com.app.aaochat.databinding.RowMuteDataBindingImpl;
import com.app.aaochat.databinding.RowRecentViewBindingImpl;
import com.app.aaochat.databinding.RowRecentViewRecentBindingImpl;
import com.app.aaochat.databinding.RowSelectContentlistBindingImpl;
import com.app.aaochat.databinding.RowUnreadMessagePreviewActionBindingImpl;
import com.app.aaochat.databinding.RowUserListBindingImpl;
import com.app.aaochat.databinding.SearchUserlistBindingImpl;
import com.app.aaochat.databinding.ToolbarMainBindingImpl;
import com.sndkcorp.aaochat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every method reads static tables or builds new objects, so any two
 * instances of this mapper give the same answers for the same input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * both getDataBinder overloads treat a value not above 0 as a layout this mapper does not
   * handle. If a layout were numbered 0, it could not be told apart from an unknown resource id
   * and would always get null.
   */
  final private static int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * The numbers run one after another with no gaps or repeats. The block arithmetic in
   * getDataBinder depends on each number from 1 to 84 having its case in the dispatch method for
   * its block.
   */
  final private static int LAYOUT_ACTIVITYALLCONTACTS = 2;

  final private static int LAYOUT_ACTIVITYATTACHMENTVIEW = 3;

  final private static int LAYOUT_ACTIVITYAUDIOVIDEOMEETING = 4;

  final private static int LAYOUT_ACTIVITYCHATCONTACTPREVIEW = 5;

  final private static int LAYOUT_ACTIVITYCHATMESSAGE = 6;

  final private static int LAYOUT_ACTIVITYCHATMESSAGEPREVIEW = 7;

  final private static int LAYOUT_ACTIVITYCONTACTGROUP = 8;

  final private static int LAYOUT_ACTIVITYCREATEGROUP = 9;

  final private static int LAYOUT_ACTIVITYFEEDBACK = 10;

  final private static int LAYOUT_ACTIVITYFORWARD = 11;

  final private static int LAYOUT_ACTIVITYGROUPCALL = 12;

  final private static int LAYOUT_ACTIVITYIMAGEPREVIEW = 13;

  final private static int LAYOUT_ACTIVITYJITSIMAIN = 14;

  final private static int LAYOUT_ACTIVITYLINKDEVICES = 15;

  final private static int LAYOUT_ACTIVITYLIVELOCATION = 16;

  final private static int LAYOUT_ACTIVITYLOGIN = 17;

  /**
   * Used as the traced example in the methods below: 18 gives methodIndex (18 - 1) / 50 = 0, so
   * internalGetViewDataBinding0 handles it.
   */
  final private static int LAYOUT_ACTIVITYMAIN = 18;

  final private static int LAYOUT_ACTIVITYMEDIA = 19;

  final private static int LAYOUT_ACTIVITYMEETINGDETAILS = 20;

  final private static int LAYOUT_ACTIVITYMEETINGHOST = 21;

  final private static int LAYOUT_ACTIVITYMESSAGEINFO = 22;

  final private static int LAYOUT_ACTIVITYPROFILEPICTURE = 23;

  final private static int LAYOUT_ACTIVITYREGISTER = 24;

  final private static int LAYOUT_ACTIVITYSCHEDULEMESSAGE = 25;

  final private static int LAYOUT_ACTIVITYSHARELOCATION = 26;

  final private static int LAYOUT_ACTIVITYSIGNUP = 27;

  final private static int LAYOUT_ACTIVITYSPLASH = 28;

  final private static int LAYOUT_ACTIVITYSTARMESSAGE = 29;

  final private static int LAYOUT_ACTIVITYSTARTAGMESSAGE = 30;

  final private static int LAYOUT_ACTIVITYSUBGROUP = 31;

  final private static int LAYOUT_ACTIVITYUSERCHATINFONEW = 32;

  final private static int LAYOUT_ACTIVITYUSERCONTACTINFO = 33;

  final private static int LAYOUT_ACTIVITYUSERSEARCH = 34;

  final private static int LAYOUT_ACTIVITYVERIFYOTP = 35;

  final private static int LAYOUT_ACTIVITYWEBLOGIN = 36;

  final private static int LAYOUT_ACTIVITYWEBVIEW = 37;

  /**
   * Kept apart from LAYOUT_ACTIVITYATTACHMENTVIEW (3). The two stand for separate layouts with
   * their own resource ids, tag strings and binding classes, so neither number may be reused for
   * the other.
   */
  final private static int LAYOUT_ATTACHMENTVIEW = 38;

  final private static int LAYOUT_BOTTOMSHEETSMSEMAIL = 39;

  final private static int LAYOUT_CHANGEUSERNAMEDAILOG = 40;

  final private static int LAYOUT_CHATTOOLBAR = 41;

  final private static int LAYOUT_CONTENTSIGNUP = 42;

  final private static int LAYOUT_DAILOGASKMEETINGID = 43;

  final private static int LAYOUT_DIALOGAUTOCLEARCONFIG = 44;

  final private static int LAYOUT_DIALOGEMAILINPUT = 45;

  final private static int LAYOUT_DIALOGSELECTATTACHMENT = 46;

  final private static int LAYOUT_EDITTEXTLAYOUT = 47;

  final private static int LAYOUT_FRAGMENTALLCONTACT = 48;

  final private static int LAYOUT_FRAGMENTMYGROUP = 49;

  /**
   * 50 is the last number in the first block: (50 - 1) / 50 = 0, so its case has to sit in
   * internalGetViewDataBinding0.
   */
  final private static int LAYOUT_FRAGMENTRECENT = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, which routes it to internalGetViewDataBinding1.
   * If a case were moved to the other switch without renumbering, getDataBinder would still send
   * the number to its old method, find no case there, and return null.
   */
  final private static int LAYOUT_GROUPCONTACTFRAGMENT = 51;

  final private static int LAYOUT_ITEM = 52;

  final private static int LAYOUT_ITEMMENU = 53;

  final private static int LAYOUT_ITEMNEW = 54;

  final private static int LAYOUT_LAYOUTABOUTUSIMAGESLIDER = 55;

  final private static int LAYOUT_LIVELOCATIONITEM = 56;

  final private static int LAYOUT_MEETINGFRAGMENT = 57;

  final private static int LAYOUT_MEETINGLISTITEM = 58;

  final private static int LAYOUT_MEETINGUSERLISTITEM = 59;

  final private static int LAYOUT_MUTECONFIGBOTTOMSHEET = 60;

  /**
   * A separate number from LAYOUT_MUTECONFIGBOTTOMSHEET (60). Each of the two mute layouts keeps
   * its own tag check and binding class in the second dispatch method.
   */
  final private static int LAYOUT_MUTECONFIGBOTTOMSHEETNEW = 61;

  final private static int LAYOUT_NEARBYLOCATIONITEM = 62;

  final private static int LAYOUT_RENAMEGROUPNAMEDIALOG = 63;

  final private static int LAYOUT_ROWATTACHMENTMESSAGEVIEW = 64;

  final private static int LAYOUT_ROWATTACHMENTPREVIEW = 65;

  final private static int LAYOUT_ROWCALLLOGVIEW = 66;

  final private static int LAYOUT_ROWCHATCONTACTPREVIEW = 67;

  final private static int LAYOUT_ROWCONTACTSVIEW = 68;

  final private static int LAYOUT_ROWCONTENTSELECT = 69;

  final private static int LAYOUT_ROWGROUPLIST = 70;

  final private static int LAYOUT_ROWLINKDEVICE = 71;

  final private static int LAYOUT_ROWMEDIA = 72;

  final private static int LAYOUT_ROWMEDIALINKS = 73;

  final private static int LAYOUT_ROWMEDIASINGLE = 74;

  final private static int LAYOUT_ROWMESSAGEINFO = 75;

  final private static int LAYOUT_ROWMUTECONFIG = 76;

  final private static int LAYOUT_ROWMUTEDATA = 77;

  final private static int LAYOUT_ROWRECENTVIEW = 78;

  /**
   * Separate from LAYOUT_ROWRECENTVIEW (78). Both layouts have entries in the table and cases in
   * the second switch, and their tag strings differ, so a view tagged for one cannot bind as the
   * other.
   */
  final private static int LAYOUT_ROWRECENTVIEWRECENT = 79;

  final private static int LAYOUT_ROWSELECTCONTENTLIST = 80;

  final private static int LAYOUT_ROWUNREADMESSAGEPREVIEWACTION = 81;

  final private static int LAYOUT_ROWUSERLIST = 82;

  final private static int LAYOUT_SEARCHUSERLIST = 83;

  /**
   * 84 is the highest number in use and gives (84 - 1) / 50 = 1. Numbers up to 100 would still
   * fall into the second block. Number 101 and above would give methodIndex 2, which getDataBinder
   * has no branch for, so such a layout would get null without any error.
   */
  final private static int LAYOUT_TOOLBARMAIN = 84;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The 84 passed to the
   * constructor is only the starting capacity; SparseIntArray grows if more entries are put into
   * it.
   */
  final private static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // Runs once when the class is initialized, before any method can read the table. Each put
    // pairs a resource id with its local number. A repeated key would replace the earlier value,
    // so each layout appears once. A layout left out of this block makes getDataBinder return null
    // even if its case exists in a dispatch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_contacts, LAYOUT_ACTIVITYALLCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attachment_view, LAYOUT_ACTIVITYATTACHMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_video_meeting, LAYOUT_ACTIVITYAUDIOVIDEOMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_contact_preview, LAYOUT_ACTIVITYCHATCONTACTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_message, LAYOUT_ACTIVITYCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_message_preview, LAYOUT_ACTIVITYCHATMESSAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_group, LAYOUT_ACTIVITYCONTACTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forward, LAYOUT_ACTIVITYFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_call, LAYOUT_ACTIVITYGROUPCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jitsi_main, LAYOUT_ACTIVITYJITSIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link_devices, LAYOUT_ACTIVITYLINKDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_location, LAYOUT_ACTIVITYLIVELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Example: R.layout.activity_main maps to 18. A later getDataBinder call with that resource id
    // reads 18 back and sends it to the first dispatch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media, LAYOUT_ACTIVITYMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_details, LAYOUT_ACTIVITYMEETINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_host, LAYOUT_ACTIVITYMEETINGHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_info, LAYOUT_ACTIVITYMESSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_picture, LAYOUT_ACTIVITYPROFILEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule_message, LAYOUT_ACTIVITYSCHEDULEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_location, LAYOUT_ACTIVITYSHARELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_star_message, LAYOUT_ACTIVITYSTARMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_star_tag_message, LAYOUT_ACTIVITYSTARTAGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_group, LAYOUT_ACTIVITYSUBGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_chat_info_new, LAYOUT_ACTIVITYUSERCHATINFONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_contact_info, LAYOUT_ACTIVITYUSERCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_search, LAYOUT_ACTIVITYUSERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_otp, LAYOUT_ACTIVITYVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_login, LAYOUT_ACTIVITYWEBLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // attachment_view is a different resource from activity_attachment_view (line above at number
    // 3), so it gets its own key and its own number, 38.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attachment_view, LAYOUT_ATTACHMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sms_email, LAYOUT_BOTTOMSHEETSMSEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_user_name_dailog, LAYOUT_CHANGEUSERNAMEDAILOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_toolbar, LAYOUT_CHATTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_signup, LAYOUT_CONTENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_ask_meetingid, LAYOUT_DAILOGASKMEETINGID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auto_clear_config, LAYOUT_DIALOGAUTOCLEARCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_email_input, LAYOUT_DIALOGEMAILINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_attachment, LAYOUT_DIALOGSELECTATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edittext_layout, LAYOUT_EDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_contact, LAYOUT_FRAGMENTALLCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_group, LAYOUT_FRAGMENTMYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent, LAYOUT_FRAGMENTRECENT);
    // The entries from here on belong to the second block (51 to 84). They share the one table
    // because the block is chosen only after the lookup, from the number it returns.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.groupcontact_fragment, LAYOUT_GROUPCONTACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item, LAYOUT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new, LAYOUT_ITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_about_us_image_slider, LAYOUT_LAYOUTABOUTUSIMAGESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_location_item, LAYOUT_LIVELOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_fragment, LAYOUT_MEETINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_list_item, LAYOUT_MEETINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_userlist_item, LAYOUT_MEETINGUSERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mute_config_bottom_sheet, LAYOUT_MUTECONFIGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mute_config_bottom_sheet_new, LAYOUT_MUTECONFIGBOTTOMSHEETNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_location_item, LAYOUT_NEARBYLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rename_group_name_dialog, LAYOUT_RENAMEGROUPNAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_attachment_message_view, LAYOUT_ROWATTACHMENTMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_attachment_preview, LAYOUT_ROWATTACHMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_call_log_view, LAYOUT_ROWCALLLOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chat_contact_preview, LAYOUT_ROWCHATCONTACTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_contacts_view, LAYOUT_ROWCONTACTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_content_select, LAYOUT_ROWCONTENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_group_list, LAYOUT_ROWGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_link_device, LAYOUT_ROWLINKDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_media, LAYOUT_ROWMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_media_links, LAYOUT_ROWMEDIALINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_media_single, LAYOUT_ROWMEDIASINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_message_info, LAYOUT_ROWMESSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_mute_config, LAYOUT_ROWMUTECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_mute_data, LAYOUT_ROWMUTEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_recent_view, LAYOUT_ROWRECENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_recent_view_recent, LAYOUT_ROWRECENTVIEWRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_select_contentlist, LAYOUT_ROWSELECTCONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_unread_message_preview_action, LAYOUT_ROWUNREADMESSAGEPREVIEWACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_list, LAYOUT_ROWUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_userlist, LAYOUT_SEARCHUSERLIST);
    // The last put sets up number 84. With this entry the table holds exactly 84 pairs, the same
    // as the starting capacity given above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_main, LAYOUT_TOOLBARMAIN);
  }

  /**
   * Each call builds a new list with new instances of two other DataBinderMapper classes: the
   * base-adapters mapper from the data-binding library and the mapper from the mediapicker
   * package. These are reported as this mapper's dependencies. Nothing is cached, so repeated
   * calls return different list and mapper objects, and the list size 2 matches the two add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nordaro.freakycoder.mediapicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for one inflated root view in three steps: turn layoutId into the local
   * number, require a non-null tag on the view, then route by block. An unknown layout id gives 0
   * from the table and falls through to null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for the resource id of activity_main this gives 18. For an id that was never put
    // into the table, such as a layout handled by one of the dependency mappers, it gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one this mapper handles, so views of
      // other layouts are never checked for a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view has no tag is a hard failure here, not a null
        // result. The dispatch methods compare this tag against a fixed string to confirm which
        // layout was inflated, and a null tag could never match.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: local 1 gives 0 / 50 = 0; local 50 gives 49 / 50 = 0; local 51 gives 50 /
      // 50 = 1; local 84 gives 83 / 50 = 1. Both operands are positive here, so integer division
      // rounds down. The tag read above is passed along so the dispatch method does not read it
      // again.
      if(methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // With numbers from 1 to 84, only index 0 and 1 can occur. Any larger index would skip both
      // branches and reach the null return below.
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layout ids missing from the table and for a block index with no branch. In both
    // cases the caller gets null, not an exception.
    return null;
  }

  /**
   * Handles a layout given as several root views. The body checks input but never builds a
   * binding. It returns null for a null or empty array, throws when a registered layout's first
   * view has no tag, and in every other case returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload. An unknown id gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read here. The tags of any remaining views in the array are
      // not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, including a registered layout whose first view
    // does have a tag.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id, with 0 standing for
   * "no layout". The result comes from LayoutIdMap, not from INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, so the map is never asked about a null key from here.
    if (tag == null) {
      return 0;
    }
    // The tag is looked up in LayoutIdMap.layoutNames and the result cast to Integer. The cast
    // result is then auto-unboxed on return, which is why null is checked first.
    Integer tmpVal = (Integer) LayoutIdMap.layoutNames.get(tag);
    // Example: a tag that is not in the map gives tmpVal null, and the method returns 0, the same
    // as it does for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name through BindingIdMap alone. It does not use
   * INTERNAL_LAYOUT_ID_LOOKUP, the layout constants or the dependency mappers.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value from BindingIdMap.bindingIds is cast and returned unchanged. Unlike getLayoutId, no
    // default is substituted, so whatever the lookup yields for an unknown id is what the caller
    // receives.
    String tmpVal = (String) BindingIdMap.bindingIds.get(localId);
    return tmpVal;
  }

  /**
   * Serves local numbers 1 to 50. Each case accepts only the one tag string written for its
   * layout, and equals is called on that string, so a tag that is not a String fails the match. A
   * matching tag returns a new binding built from the given component and view. A mismatch throws
   * IllegalArgumentException naming the layout and showing the tag it received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next one. The labels
    // are the static final constants above, so renumbering a constant moves its case along with
    // it.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // Example: number 1 with tag "layout/activity_about_us_0" builds
        // ActivityAboutUsBindingImpl. A view whose layout id maps to 1 but whose tag is another
        // layout's string, such as "layout/activity_all_contacts_0", fails equals and reaches the
        // throw below.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // The tag is joined into the message with string concatenation, so a tag that is not a
        // String shows up through its toString.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLCONTACTS: {
        if ("layout/activity_all_contacts_0".equals(tag)) {
          return new ActivityAllContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYATTACHMENTVIEW: {
        if ("layout/activity_attachment_view_0".equals(tag)) {
          return new ActivityAttachmentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attachment_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIOVIDEOMEETING: {
        if ("layout/activity_audio_video_meeting_0".equals(tag)) {
          return new ActivityAudioVideoMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_video_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATCONTACTPREVIEW: {
        if ("layout/activity_chat_contact_preview_0".equals(tag)) {
          return new ActivityChatContactPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_contact_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATMESSAGE: {
        if ("layout/activity_chat_message_0".equals(tag)) {
          return new ActivityChatMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATMESSAGEPREVIEW: {
        if ("layout/activity_chat_message_preview_0".equals(tag)) {
          return new ActivityChatMessagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_message_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTGROUP: {
        if ("layout/activity_contact_group_0".equals(tag)) {
          return new ActivityContactGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEGROUP: {
        if ("layout/activity_create_group_0".equals(tag)) {
          return new ActivityCreateGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORWARD: {
        if ("layout/activity_forward_0".equals(tag)) {
          return new ActivityForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forward is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPCALL: {
        if ("layout/activity_group_call_0".equals(tag)) {
          return new ActivityGroupCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
        if ("layout/activity_image_preview_0".equals(tag)) {
          return new ActivityImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJITSIMAIN: {
        if ("layout/activity_jitsi_main_0".equals(tag)) {
          return new ActivityJitsiMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_jitsi_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINKDEVICES: {
        if ("layout/activity_link_devices_0".equals(tag)) {
          return new ActivityLinkDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_link_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVELOCATION: {
        if ("layout/activity_live_location_0".equals(tag)) {
          return new ActivityLiveLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        // Traced example, continued: local number 18 reaches this case. Tag
        // "layout/activity_main_0" returns a new ActivityMainBindingImpl built on the same
        // component and root view that were passed to getDataBinder.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDIA: {
        if ("layout/activity_media_0".equals(tag)) {
          return new ActivityMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETINGDETAILS: {
        if ("layout/activity_meeting_details_0".equals(tag)) {
          return new ActivityMeetingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETINGHOST: {
        if ("layout/activity_meeting_host_0".equals(tag)) {
          return new ActivityMeetingHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_host is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEINFO: {
        if ("layout/activity_message_info_0".equals(tag)) {
          return new ActivityMessageInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEPICTURE: {
        if ("layout/activity_profile_picture_0".equals(tag)) {
          return new ActivityProfilePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHEDULEMESSAGE: {
        if ("layout/activity_schedule_message_0".equals(tag)) {
          return new ActivityScheduleMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARELOCATION: {
        if ("layout/activity_share_location_0".equals(tag)) {
          return new ActivityShareLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_signup_0".equals(tag)) {
          return new ActivitySignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARMESSAGE: {
        if ("layout/activity_star_message_0".equals(tag)) {
          return new ActivityStarMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_star_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTAGMESSAGE: {
        if ("layout/activity_star_tag_message_0".equals(tag)) {
          return new ActivityStarTagMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_star_tag_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBGROUP: {
        if ("layout/activity_sub_group_0".equals(tag)) {
          return new ActivitySubGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERCHATINFONEW: {
        if ("layout/activity_user_chat_info_new_0".equals(tag)) {
          return new ActivityUserChatInfoNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_chat_info_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERCONTACTINFO: {
        if ("layout/activity_user_contact_info_0".equals(tag)) {
          return new ActivityUserContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_contact_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERSEARCH: {
        if ("layout/activity_user_search_0".equals(tag)) {
          return new ActivityUserSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYOTP: {
        if ("layout/activity_verify_otp_0".equals(tag)) {
          return new ActivityVerifyOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBLOGIN: {
        if ("layout/activity_web_login_0".equals(tag)) {
          return new ActivityWebLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTACHMENTVIEW: {
        // The tag string differs from the one checked in the activity_attachment_view case at
        // number 3, and equals needs an exact match. So a view can only produce the binding class
        // of its own layout.
        if ("layout/attachment_view_0".equals(tag)) {
          return new AttachmentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for attachment_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSMSEMAIL: {
        if ("layout/bottom_sheet_sms_email_0".equals(tag)) {
          return new BottomSheetSmsEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_sms_email is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEUSERNAMEDAILOG: {
        if ("layout/change_user_name_dailog_0".equals(tag)) {
          return new ChangeUserNameDailogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_user_name_dailog is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATTOOLBAR: {
        if ("layout/chat_toolbar_0".equals(tag)) {
          return new ChatToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSIGNUP: {
        if ("layout/content_signup_0".equals(tag)) {
          return new ContentSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_DAILOGASKMEETINGID: {
        if ("layout/dailog_ask_meetingid_0".equals(tag)) {
          return new DailogAskMeetingidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dailog_ask_meetingid is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUTOCLEARCONFIG: {
        if ("layout/dialog_auto_clear_config_0".equals(tag)) {
          return new DialogAutoClearConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auto_clear_config is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEMAILINPUT: {
        if ("layout/dialog_email_input_0".equals(tag)) {
          return new DialogEmailInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_email_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTATTACHMENT: {
        if ("layout/dialog_select_attachment_0".equals(tag)) {
          return new DialogSelectAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITTEXTLAYOUT: {
        if ("layout/edittext_layout_0".equals(tag)) {
          return new EdittextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edittext_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLCONTACT: {
        if ("layout/fragment_all_contact_0".equals(tag)) {
          return new FragmentAllContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYGROUP: {
        if ("layout/fragment_my_group_0".equals(tag)) {
          return new FragmentMyGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_group is invalid. Received: " + tag);
      }
      // Last case in this switch (number 50). A number sent here that has no case, such as 51 if
      // the block arithmetic changed, skips the whole switch and reaches the null return.
      case  LAYOUT_FRAGMENTRECENT: {
        if ("layout/fragment_recent_0".equals(tag)) {
          return new FragmentRecentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent is invalid. Received: " + tag);
      }
    }
    // Reached only when the local number has no case in this switch. getDataBinder passes that
    // null on to its caller unchanged.
    return null;
  }

  /**
   * Serves local numbers 51 to 84 with the same tag check as the first block: an exact tag match
   * builds the binding, and anything else throws. A case placed in this switch with a number of 50
   * or below would never run, because getDataBinder sends those numbers to the other method.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_GROUPCONTACTFRAGMENT: {
        if ("layout/groupcontact_fragment_0".equals(tag)) {
          return new GroupcontactFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for groupcontact_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM: {
        // Even this short tag is matched in full. Tags such as "layout/item_menu_0" or
        // "layout/item_new_0" belong to numbers 53 and 54, fail equals here, and so cause an
        // exception if they reach this case.
        if ("layout/item_0".equals(tag)) {
          return new ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENU: {
        if ("layout/item_menu_0".equals(tag)) {
          return new ItemMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEW: {
        if ("layout/item_new_0".equals(tag)) {
          return new ItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTABOUTUSIMAGESLIDER: {
        if ("layout/layout_about_us_image_slider_0".equals(tag)) {
          return new LayoutAboutUsImageSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_about_us_image_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVELOCATIONITEM: {
        if ("layout/live_location_item_0".equals(tag)) {
          return new LiveLocationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_location_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGFRAGMENT: {
        if ("layout/meeting_fragment_0".equals(tag)) {
          return new MeetingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGLISTITEM: {
        if ("layout/meeting_list_item_0".equals(tag)) {
          return new MeetingListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGUSERLISTITEM: {
        if ("layout/meeting_userlist_item_0".equals(tag)) {
          return new MeetingUserlistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_userlist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MUTECONFIGBOTTOMSHEET: {
        if ("layout/mute_config_bottom_sheet_0".equals(tag)) {
          return new MuteConfigBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mute_config_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_MUTECONFIGBOTTOMSHEETNEW: {
        if ("layout/mute_config_bottom_sheet_new_0".equals(tag)) {
          // The tag ends in "_new_0", so a view tagged with the string of the older
          // mute_config_bottom_sheet layout (number 60) fails here and throws instead of building
          // this binding.
          return new MuteConfigBottomSheetNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mute_config_bottom_sheet_new is invalid. Received: " + tag);
      }
      case  LAYOUT_NEARBYLOCATIONITEM: {
        if ("layout/nearby_location_item_0".equals(tag)) {
          return new NearbyLocationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nearby_location_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RENAMEGROUPNAMEDIALOG: {
        if ("layout/rename_group_name_dialog_0".equals(tag)) {
          return new RenameGroupNameDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rename_group_name_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWATTACHMENTMESSAGEVIEW: {
        if ("layout/row_attachment_message_view_0".equals(tag)) {
          return new RowAttachmentMessageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_attachment_message_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWATTACHMENTPREVIEW: {
        if ("layout/row_attachment_preview_0".equals(tag)) {
          return new RowAttachmentPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_attachment_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCALLLOGVIEW: {
        if ("layout/row_call_log_view_0".equals(tag)) {
          return new RowCallLogViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_call_log_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHATCONTACTPREVIEW: {
        if ("layout/row_chat_contact_preview_0".equals(tag)) {
          return new RowChatContactPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chat_contact_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCONTACTSVIEW: {
        if ("layout/row_contacts_view_0".equals(tag)) {
          return new RowContactsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_contacts_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCONTENTSELECT: {
        if ("layout/row_content_select_0".equals(tag)) {
          return new RowContentSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_content_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGROUPLIST: {
        if ("layout/row_group_list_0".equals(tag)) {
          return new RowGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_group_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLINKDEVICE: {
        if ("layout/row_link_device_0".equals(tag)) {
          return new RowLinkDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_link_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMEDIA: {
        if ("layout/row_media_0".equals(tag)) {
          return new RowMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMEDIALINKS: {
        if ("layout/row_media_links_0".equals(tag)) {
          return new RowMediaLinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_media_links is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMEDIASINGLE: {
        if ("layout/row_media_single_0".equals(tag)) {
          return new RowMediaSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_media_single is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGEINFO: {
        if ("layout/row_message_info_0".equals(tag)) {
          return new RowMessageInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMUTECONFIG: {
        if ("layout/row_mute_config_0".equals(tag)) {
          return new RowMuteConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_mute_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMUTEDATA: {
        if ("layout/row_mute_data_0".equals(tag)) {
          return new RowMuteDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_mute_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRECENTVIEW: {
        if ("layout/row_recent_view_0".equals(tag)) {
          return new RowRecentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_recent_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRECENTVIEWRECENT: {
        // Must match in full. The tag of row_recent_view (number 78) is a shorter string and does
        // not equal this one, so each layout builds only its own binding class.
        if ("layout/row_recent_view_recent_0".equals(tag)) {
          return new RowRecentViewRecentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_recent_view_recent is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSELECTCONTENTLIST: {
        if ("layout/row_select_contentlist_0".equals(tag)) {
          return new RowSelectContentlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_select_contentlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUNREADMESSAGEPREVIEWACTION: {
        if ("layout/row_unread_message_preview_action_0".equals(tag)) {
          return new RowUnreadMessagePreviewActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_unread_message_preview_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUSERLIST: {
        if ("layout/row_user_list_0".equals(tag)) {
          return new RowUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHUSERLIST: {
        if ("layout/search_userlist_0".equals(tag)) {
          return new SearchUserlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_userlist is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARMAIN: {
        // Last case overall (number 84). Adding a layout after it means a new constant, a new
        // table entry and a new case here, as long as the number stays at or below 100.
        if ("layout/toolbar_main_0".equals(tag)) {
          return new ToolbarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
      }
    }
    // With the current table, every number sent to this method has a case. So this return is
    // reached only if the table gains numbers that have no matching case in this switch.
    return null;
  }
}
