/*
 * Builds, once at class load, a static map of layout resources and their tag strings. Each tag has
 * the form "layout/<resource name>_0". The entries come from 21 calls to
 * CallbackHelpers.putLayoutTags. Each call passes the map second, after the first layout id,
 * followed by the rest of its four id and tag pairs. The calls are listed in alphabetical order of
 * resource name, so the position of a new layout follows from its name.
 */
package com.app.aaochat;

import androidx.recyclerview.widget.CallbackHelpers;

import com.sndkcorp.aaochat.R;

import java.util.HashMap;

public abstract class LayoutIdMap {
   /**
    * An initial capacity of 84 matches the 21 calls of four pairs. HashMap rounds it up to 128
    * buckets, which resize above 96 entries at the default 0.75 load factor, so all 84 fit without
    * rehashing.
    */
   public static final HashMap layoutNames = new HashMap(84);

   static {
      // Pairs 1 to 4. Every call passes exactly four pairs, so a group of fewer layouts cannot be
      // added this way.
      CallbackHelpers.putLayoutTags(R.layout.activity_about_us, layoutNames, "layout/activity_about_us_0",
              R.layout.activity_all_contacts, "layout/activity_all_contacts_0", R.layout.activity_attachment_view,
              "layout/activity_attachment_view_0", R.layout.activity_audio_video_meeting,
              "layout/activity_audio_video_meeting_0");
      // Pairs 5 to 8.
      CallbackHelpers.putLayoutTags(R.layout.activity_chat_contact_preview, layoutNames,
              "layout/activity_chat_contact_preview_0", R.layout.activity_chat_message,
              "layout/activity_chat_message_0", R.layout.activity_chat_message_preview,
              "layout/activity_chat_message_preview_0", R.layout.activity_contact_group,
              "layout/activity_contact_group_0");
      // Pairs 9 to 12.
      CallbackHelpers.putLayoutTags(R.layout.activity_create_group, layoutNames, "layout/activity_create_group_0",
              R.layout.activity_feedback, "layout/activity_feedback_0", R.layout.activity_forward,
              "layout/activity_forward_0", R.layout.activity_group_call, "layout/activity_group_call_0");
      // Pairs 13 to 16.
      CallbackHelpers.putLayoutTags(R.layout.activity_image_preview, layoutNames, "layout/activity_image_preview_0",
              R.layout.activity_jitsi_main, "layout/activity_jitsi_main_0", R.layout.activity_link_devices,
              "layout/activity_link_devices_0", R.layout.activity_live_location, "layout/activity_live_location_0");
      // Pairs 17 to 20.
      CallbackHelpers.putLayoutTags(R.layout.activity_login, layoutNames, "layout/activity_login_0",
              R.layout.activity_main, "layout/activity_main_0", R.layout.activity_media, "layout/activity_media_0",
              R.layout.activity_meeting_details, "layout/activity_meeting_details_0");
      // Pairs 21 to 24.
      CallbackHelpers.putLayoutTags(R.layout.activity_meeting_host, layoutNames, "layout/activity_meeting_host_0",
              R.layout.activity_message_info, "layout/activity_message_info_0", R.layout.activity_profile_picture,
              "layout/activity_profile_picture_0", R.layout.activity_register, "layout/activity_register_0");
      // Pairs 25 to 28.
      CallbackHelpers.putLayoutTags(R.layout.activity_schedule_message, layoutNames, "layout/activity_schedule_message_0",
              R.layout.activity_share_location, "layout/activity_share_location_0", R.layout.activity_signup,
              "layout/activity_signup_0", R.layout.activity_splash, "layout/activity_splash_0");
      // Pairs 29 to 32.
      CallbackHelpers.putLayoutTags(R.layout.activity_star_message, layoutNames, "layout/activity_star_message_0",
              R.layout.activity_star_tag_message, "layout/activity_star_tag_message_0", R.layout.activity_sub_group,
              "layout/activity_sub_group_0", R.layout.activity_user_chat_info_new,
              "layout/activity_user_chat_info_new_0");
      // Pairs 33 to 36, the last full group of activity layouts.
      CallbackHelpers.putLayoutTags(R.layout.activity_user_contact_info, layoutNames,
              "layout/activity_user_contact_info_0", R.layout.activity_user_search, "layout/activity_user_search_0",
              R.layout.activity_verify_otp, "layout/activity_verify_otp_0", R.layout.activity_web_login,
              "layout/activity_web_login_0");
      // Pairs 37 to 40. activity_web_view is the 37th and last activity layout, and the
      // non-activity layouts start with attachment_view.
      CallbackHelpers.putLayoutTags(R.layout.activity_web_view, layoutNames, "layout/activity_web_view_0",
              R.layout.attachment_view, "layout/attachment_view_0", R.layout.bottom_sheet_sms_email,
              "layout/bottom_sheet_sms_email_0", R.layout.change_user_name_dailog, "layout/change_user_name_dailog_0");
      // Pairs 41 to 44. The dailog spelling sorts before the dialog names, so it comes first here.
      CallbackHelpers.putLayoutTags(R.layout.chat_toolbar, layoutNames, "layout/chat_toolbar_0", R.layout.content_signup,
              "layout/content_signup_0", R.layout.dailog_ask_meetingid, "layout/dailog_ask_meetingid_0",
              R.layout.dialog_auto_clear_config, "layout/dialog_auto_clear_config_0");
      // Pairs 45 to 48.
      CallbackHelpers.putLayoutTags(R.layout.dialog_email_input, layoutNames, "layout/dialog_email_input_0",
              R.layout.dialog_select_attachment, "layout/dialog_select_attachment_0", R.layout.edittext_layout,
              "layout/edittext_layout_0", R.layout.fragment_all_contact, "layout/fragment_all_contact_0");
      // Pairs 49 to 52.
      CallbackHelpers.putLayoutTags(R.layout.fragment_my_group, layoutNames, "layout/fragment_my_group_0",
              R.layout.fragment_recent, "layout/fragment_recent_0", R.layout.groupcontact_fragment,
              "layout/groupcontact_fragment_0", R.layout.item, "layout/item_0");
      // Pairs 53 to 56.
      CallbackHelpers.putLayoutTags(R.layout.item_menu, layoutNames, "layout/item_menu_0", R.layout.item_new,
              "layout/item_new_0", R.layout.layout_about_us_image_slider, "layout/layout_about_us_image_slider_0",
              R.layout.live_location_item, "layout/live_location_item_0");
      // Pairs 57 to 60.
      CallbackHelpers.putLayoutTags(R.layout.meeting_fragment, layoutNames, "layout/meeting_fragment_0",
              R.layout.meeting_list_item, "layout/meeting_list_item_0", R.layout.meeting_userlist_item,
              "layout/meeting_userlist_item_0", R.layout.mute_config_bottom_sheet,
              "layout/mute_config_bottom_sheet_0");
      // Pairs 61 to 64.
      CallbackHelpers.putLayoutTags(R.layout.mute_config_bottom_sheet_new, layoutNames,
              "layout/mute_config_bottom_sheet_new_0", R.layout.nearby_location_item, "layout/nearby_location_item_0",
              R.layout.rename_group_name_dialog, "layout/rename_group_name_dialog_0",
              R.layout.row_attachment_message_view, "layout/row_attachment_message_view_0");
      // Pairs 65 to 68.
      CallbackHelpers.putLayoutTags(R.layout.row_attachment_preview, layoutNames, "layout/row_attachment_preview_0",
              R.layout.row_call_log_view, "layout/row_call_log_view_0", R.layout.row_chat_contact_preview,
              "layout/row_chat_contact_preview_0", R.layout.row_contacts_view, "layout/row_contacts_view_0");
      // Pairs 69 to 72.
      CallbackHelpers.putLayoutTags(R.layout.row_content_select, layoutNames, "layout/row_content_select_0",
              R.layout.row_group_list, "layout/row_group_list_0", R.layout.row_link_device,
              "layout/row_link_device_0", R.layout.row_media, "layout/row_media_0");
      // Pairs 73 to 76.
      CallbackHelpers.putLayoutTags(R.layout.row_media_links, layoutNames, "layout/row_media_links_0",
              R.layout.row_media_single, "layout/row_media_single_0", R.layout.row_message_info,
              "layout/row_message_info_0", R.layout.row_mute_config, "layout/row_mute_config_0");
      // Pairs 77 to 80.
      CallbackHelpers.putLayoutTags(R.layout.row_mute_data, layoutNames, "layout/row_mute_data_0",
              R.layout.row_recent_view, "layout/row_recent_view_0", R.layout.row_recent_view_recent,
              "layout/row_recent_view_recent_0", R.layout.row_select_contentlist, "layout/row_select_contentlist_0");
      // Pairs 81 to 84, which fill the 84 slots the constructor sized for.
      CallbackHelpers.putLayoutTags(R.layout.row_unread_message_preview_action, layoutNames,
              "layout/row_unread_message_preview_action_0", R.layout.row_user_list, "layout/row_user_list_0",
              R.layout.search_userlist, "layout/search_userlist_0", R.layout.toolbar_main, "layout/toolbar_main_0");
   }
}
