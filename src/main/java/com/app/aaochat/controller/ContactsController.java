/*
 * Reads the device's phone numbers, turns each into a country code plus a digits-only national
 * number, and calls the contacts endpoints of the REST API. getContacts can show a progress dialog
 * and then hands off to getLocalContacts, which queries the phone rows, filters them, parses them
 * with libphonenumber and drops duplicates. uploadContacts sends a list of such models as JSON.
 * callAllContacts asks the server for its list using the stored guest flag, user id and auth key.
 * Both hand their replies to callback classes built with this controller, while the two
 * notifyEmpty methods give the listener a new empty list when a listener is set.
 */
package com.app.aaochat.controller;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.app.aaochat.ApplicationClass;
import com.app.aaochat.interFace.AllConstantResponse;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.retrofit.ApiInterface;
import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.Prefrence;
import com.app.aaochat.utils.SecurePrefrence;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sndkcorp.aaochat.R;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.text.Regex;

import retrofit2.Call;

public final class ContactsController {
   public final Context context;
   public final ArrayList contacts;
   /**
    * Created once from the context in the constructor and reused for every parse in
    * getLocalContacts.
    */
   public final PhoneNumberUtil phoneNumberUtil;
   /**
    * May be null; both notify methods check it before calling.
    */
   public final AllConstantResponse listener;
   /**
    * Used only by callAllContacts to show the offline message; the early return there happens only
    * when this is non-null.
    */
   public final View view;

   public ContactsController(Context context, ViewGroup view, AllConstantResponse listener) {
      this.listener = listener;
      this.context = context;
      this.view = view;
      this.contacts = new ArrayList();
      PhoneNumberUtil util = PhoneNumberUtil.createInstance(context);
      this.phoneNumberUtil = util;
   }

   /**
    * Writes each UserRecentModel as an object with phone_no, full_name and country_code, in list
    * order, and sets return_contact_list so the server sends the list back; the reply goes to
    * AllContactsAddCallback. Every element must be a UserRecentModel or the cast throws
    * ClassCastException, and an empty list still sends a request with an empty contact_list.
    */
   public final void uploadContacts(ArrayList contactList) {
      Constant.Companion companion = Constant.Companion;
      Context context = this.context;
      companion.isConnectingToInternet(context);
      JsonArray array = new JsonArray();
      int position = 0;

      for(int size = contactList.size(); position < size; ++position) {
         Object item = contactList.get(position);
         UserRecentModel model = (UserRecentModel)item;
         JsonObject contact = new JsonObject();
         contact.addProperty("phone_no", model.getUser_name());
         contact.addProperty("full_name", model.getFull_name());
         contact.addProperty("country_code", model.getCountry_code());
         array.add(contact);
      }

      JsonObject body = new JsonObject();
      body.addProperty("return_contact_list", Boolean.valueOf(true));
      body.add("contact_list", array);
      Call call = ApiInterface.APIRest.create().addContacts(companion.getAuthHeader(context), body);
      companion.showlog("AllContactsController addContacts call map " + body);
      call.enqueue(new AllContactsAddCallback(this));
   }

   /**
    * Hands a new empty list to onContactAdded, so the listener receives a list it alone holds.
    */
   public final void notifyEmptyContactAdded() {
      Constant.Companion.showlog("reponse is AllConstantModel callAddNUllArray");
      ArrayList list = new ArrayList();
      AllConstantResponse listener = this.listener;
      if (listener != null) {
         listener.onContactAdded(list);
      }

   }

   /**
    * Shows the progress dialog, then sends is_guest and user_id from Prefrence and auth_key from
    * SecurePrefrence to allcontant, with the reply going to AllContactsSyncCallback.
    */
   public final void callAllContacts(String pageNo) {
      Constant.Companion companion = Constant.Companion;
      companion.showlog("AllContactsController  callAllConstant ");
      Context context = this.context;
      // The offline branch returns only when a view exists to show the network error; with no
      // view, execution continues to the request.
      if (!companion.isConnectingToInternet(context)) {
         View view = this.view;
         if (view != null) {
            String message = context.getString(R.string.error_network);
            companion.showmessage(view, message);
            return;
         }
      }

      String dialogText = context.getString(R.string.dialog_text);
      companion.showProgressDialog(context, dialogText, false);
      HashMap params = new HashMap();
      Prefrence.Companion prefrence = Prefrence.Companion;
      String value = prefrence.getStringPreference(context, companion.is_guest());
      // String.valueOf turns a null preference into the text "null", so the key is always present
      // in the map.
      params.put("is_guest", String.valueOf(value));
      value = prefrence.getStringPreference(context, "userId");
      params.put("user_id", String.valueOf(value));
      value = SecurePrefrence.Companion.getStringPreference(context, companion.getUserAuth());
      params.put("auth_key", String.valueOf(value));
      ApiInterface.APIRest.create().allcontant(companion.getAuthHeader(context), params).enqueue(new AllContactsSyncCallback(this));
   }

   /**
    * Same as notifyEmptyContactAdded, but reported through setAllConstant.
    */
   public final void notifyEmptyAllConstant() {
      Constant.Companion.showlog("reponse is AllConstantModel callNUllArray");
      ArrayList list = new ArrayList();
      AllConstantResponse listener = this.listener;
      if (listener != null) {
         listener.setAllConstant(list);
      }

   }

   public final ArrayList<UserRecentModel> getContacts(boolean showProgress) {
      // -1 is PackageManager.PERMISSION_DENIED, so without READ_CONTACTS an empty list comes back
      // before any dialog is shown.
      if (ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CONTACTS") == -1) {
         return new ArrayList();
      } else {
         if (showProgress) {
            Constant.Companion companion = Constant.Companion;
            Context context = this.context;
            String dialogText = context.getString(R.string.dialog_text);
            companion.showProgressDialog(context, dialogText, false);
         }

         Constant.Companion.showlog("getContacts getContacts time start time  " + new Date());
         new ArrayList();
         return this.getLocalContacts();
      }
   }

   /**
    * Public, so it checks READ_CONTACTS again for callers that skip getContacts; a denial gives an
    * empty list.
    */
   public final ArrayList<UserRecentModel> getLocalContacts() {
      Context context = this.context;
      if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == -1) {
         return new ArrayList();
      } else {
         // In the Phone table, data1 is the number column and display_name is the contact's name.
         String[] projection = new String[]{"data1", "display_name", "_id"};
         Constant.Companion companion = Constant.Companion;
         companion.showlog("getContacts getContacts getLocalContacts time start time  " + new Date());
         ArrayList contactList = new ArrayList();
         ContentResolver resolver = context.getContentResolver();
         Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
         // One row per phone number, so a contact with two numbers gives two entries; a null
         // cursor is treated as having no rows.
         Cursor phones = resolver.query(uri, projection, "has_phone_number=1", null, null);
         companion.showlog("getContacts phones?.count  " + (phones != null ? phones.getCount() : null));

         try {
         while(phones != null && phones.moveToNext()) {
            String displayName = phones.getString(phones.getColumnIndexOrThrow("display_name"));
            String phoneNumber = phones.getString(phones.getColumnIndexOrThrow("data1"));
            companion.showlog("getContacts displayName  " + displayName);
            UserRecentModel model;
            // Numbers shorter than five characters, or containing * or #, get no model; every
            // other row adds one model, even when parsing fails.
            if (phoneNumber.length() >= 5 && !kotlin.text.StringsKt.contains(phoneNumber, "*", false) && !kotlin.text.StringsKt.contains(phoneNumber, "#", false)) {
               model = new UserRecentModel();

               try {
                  StringBuilder message = new StringBuilder("parseCountryCode parseCountryCode phoneNumberStr ");
                  message.append(phoneNumber);
                  message.append(" displayName ");
                  message.append(displayName);
                  companion.showlog(message.toString());
                  model.setUser_name(phoneNumber);
                  model.setFull_name(displayName);
                  model.setIs_contact(1);
                  // Three cases by prefix: international with a plus, national with leading zeros,
                  // and anything else.
                  if (kotlin.text.StringsKt.startsWith(phoneNumber, "+", false)) {
                     // Here and for a valid "+"-prefixed parse below, the country code comes from
                     // the parsed number. Other branches use ApplicationClass.countryCodeWithPlus.
                     Phonenumber.PhoneNumber parsed = this.phoneNumberUtil.parseAndKeepRawInput(phoneNumber, "");
                     companion.showlog("parseCountryCode parseCountryCode + phoneNumberStr 11  > " + this.phoneNumberUtil.isValidNumber(parsed) + "  countryCode=  " + parsed.getCountryCode());
                     companion.showlog("parseCountryCode parseCountryCode + phoneNumberStr 11  > " + parsed.getNationalNumber());
                     String nationalNumber = String.valueOf(parsed.getNationalNumber());
                     // getNationalNumber is a long, so the non-digit filter leaves it as is; for
                     // "+44 20 7946 0018" the user name becomes 2079460018 and the country code
                     // +44.
                     model.setUser_name((new Regex("[^0-9]")).replace(nationalNumber, ""));
                     StringBuilder countryCode = new StringBuilder("+");
                     countryCode.append(parsed.getCountryCode());
                     model.setCountry_code(countryCode.toString());
                  } else if (kotlin.text.StringsKt.startsWith(phoneNumber, "0", false)) {
                     // Strip the leading zeros before prefixing the local country code.
                     int length = phoneNumber.length();
                     int start = 0;

                     String trimmed;
                     // Example: "0098765 43210" stops at index 2 and gives "98765 43210"; a number
                     // of only zeros leaves trimmed empty.
                     while(true) {
                        if (start >= length) {
                           trimmed = "";
                           break;
                        }

                        if (phoneNumber.charAt(start) != '0') {
                           trimmed = phoneNumber.substring(start);
                           break;
                        }

                        ++start;
                     }

                     StringBuilder zeroMessage = new StringBuilder("parseCountryCode parseCountryCode 0 phoneNumberStr 22  > ");
                     zeroMessage.append(trimmed);
                     companion.showlog(zeroMessage.toString());
                     String countryNameCode = ApplicationClass.countryNameCode;
                     zeroMessage = new StringBuilder();
                     zeroMessage.append(ApplicationClass.countryCodeWithPlus);
                     zeroMessage.append(trimmed);
                     // The local code is prepended to the trimmed digits, and the stored country
                     // code is the local one even if the parse reads a different code from the
                     // string.
                     String nationalNumber = String.valueOf(this.phoneNumberUtil.parseAndKeepRawInput(zeroMessage.toString(), countryNameCode).getNationalNumber());
                     model.setUser_name((new Regex("[^0-9]")).replace(nationalNumber, ""));
                     model.setCountry_code(ApplicationClass.countryCodeWithPlus);
                  } else {
                     // First tries the digits as an international number that lacks its plus; for
                     // example, "919876543210" becomes "+919876543210" and is kept as +91 and
                     // 9876543210 if valid.
                     StringBuilder withPrefix = new StringBuilder("+");
                     withPrefix.append(phoneNumber);
                     String prefixedNumber = withPrefix.toString();
                     String countryNameCode = ApplicationClass.countryNameCode;
                     Phonenumber.PhoneNumber parsed = this.phoneNumberUtil.parseAndKeepRawInput(prefixedNumber, countryNameCode);
                     if (this.phoneNumberUtil.isValidNumber(parsed)) {
                        companion.showlog("parseCountryCode else  phoneNumberStr 33 " + phoneNumber + " > " + this.phoneNumberUtil.isValidNumber(parsed));
                        String nationalNumber = String.valueOf(parsed.getNationalNumber());
                        model.setUser_name((new Regex("[^0-9]")).replace(nationalNumber, ""));
                        model.setCountry_code("+" + parsed.getCountryCode());
                     } else {
                        // Not valid as international, so the number is retried as a national
                        // number under the local code.
                        withPrefix = new StringBuilder();
                        withPrefix.append(ApplicationClass.countryCodeWithPlus);
                        withPrefix.append(phoneNumber);
                        prefixedNumber = withPrefix.toString();
                        Phonenumber.PhoneNumber localParsed = this.phoneNumberUtil.parseAndKeepRawInput(prefixedNumber, countryNameCode);
                        if (this.phoneNumberUtil.isValidNumber(localParsed)) {
                           companion.showlog("parseCountryCode  else  phoneNumberStr 44 " + phoneNumber + " > " + this.phoneNumberUtil.isValidNumber(localParsed));
                           String nationalNumber = String.valueOf(localParsed.getNationalNumber());
                           model.setUser_name((new Regex("[^0-9]")).replace(nationalNumber, ""));
                           model.setCountry_code(ApplicationClass.countryCodeWithPlus);
                        } else {
                           // Neither reading is valid, so the raw number is kept with every
                           // non-digit removed, for example "98-765" becomes 98765, under the
                           // local code.
                           companion.showlog("parseCountryCode else  phoneNumberStr 55 " + phoneNumber + " > " + this.phoneNumberUtil.isValidNumber(localParsed));
                           model.setUser_name((new Regex("[^0-9]")).replace(phoneNumber, ""));
                           model.setCountry_code(ApplicationClass.countryCodeWithPlus);
                        }
                     }
                  }
               } catch (NumberParseException e) {
                  // A parse failure in any branch throws away the partly filled model and falls
                  // back to the raw digits and the local code, as in the case where neither
                  // reading is valid.
                  StringBuilder errorMessage = new StringBuilder("parseCountryCode phoneNumberStr NumberParseException 66 ");
                  errorMessage.append(phoneNumber);
                  companion.showlog(errorMessage.toString());
                  model = new UserRecentModel();
                  model.setFull_name(displayName);
                  model.setIs_contact(1);
                  model.setUser_name((new Regex("[^0-9]")).replace(phoneNumber, ""));
                  model.setCountry_code(ApplicationClass.countryCodeWithPlus);
               }

               contactList.add(model);
            }
         }
         } finally {
         // Closed once the loop ends, whether it read every row or stopped early.
         if (phones != null) {
            phones.close();
         }
         }

         // Keeps the first contact for each country code plus user name, in cursor order. For
         // example, "+91 98765 43210" and "098765 43210" both give the key +919876543210 when the
         // local code is +91, so only the first is kept.
         HashSet seen = new HashSet();
         ArrayList uniqueContacts = new ArrayList();
         Iterator iterator = contactList.iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();
            UserRecentModel contact = (UserRecentModel)item;
            StringBuilder key = new StringBuilder();
            key.append(contact.getCountry_code());
            key.append(contact.getUser_name());
            if (seen.add(key.toString())) {
               uniqueContacts.add(item);
            }
         }

         return uniqueContacts;
      }
   }
}
