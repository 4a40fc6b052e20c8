/*
 * Turns a layout resource id plus an inflated view into one of thirty binding classes, and turns a
 * view tag back into a layout resource id. getDataBinder goes from resource id to a local id
 * through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag and constructs the matching
 * binding. getLayoutId goes the other way through InnerLayoutIdLookup. convertBrIdToString names
 * the two ids declared in BR, and collectDependencies hands back two further mappers from
 * libraries. All state sits in static tables filled by static initializers and only read
 * afterwards, so no method keeps per-call state.
 */
package com.zalvaren.healthreport;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvaren.healthreport.databinding.ActivityFormBindingImpl;
import com.zalvaren.healthreport.databinding.ActivityLaunchBindingImpl;
import com.zalvaren.healthreport.databinding.ActivityLoginBindingImpl;
import com.zalvaren.healthreport.databinding.ActivityNoticeMessageBindingImpl;
import com.zalvaren.healthreport.databinding.ActivityPushBindingImpl;
import com.zalvaren.healthreport.databinding.ActivityReportSuccessfulBindingImpl;
import com.zalvaren.healthreport.databinding.ActivitySettingBindingImpl;
import com.zalvaren.healthreport.databinding.ActivityWebPageBindingImpl;
import com.zalvaren.healthreport.databinding.DialogAlertMessageBindingImpl;
import com.zalvaren.healthreport.databinding.DialogConfirmBindingImpl;
import com.zalvaren.healthreport.databinding.DialogEmulatorCheckBindingImpl;
import com.zalvaren.healthreport.databinding.DialogProgressBindingImpl;
import com.zalvaren.healthreport.databinding.FragmentUpdateDialogBindingImpl;
import com.zalvaren.healthreport.databinding.ItemNoticeMessageBindingImpl;
import com.zalvaren.healthreport.databinding.ItemQuestionBackCityDateBindingImpl;
import com.zalvaren.healthreport.databinding.ItemQuestionBackDateBindingImpl;
import com.zalvaren.healthreport.databinding.ItemQuestionBackSchoolDateBindingImpl;
import com.zalvaren.healthreport.databinding.ItemQuestionBackSchoolTransportBindingImpl;
import com.zalvaren.healthreport.databinding.ItemQuestionContactBindingImpl;
import com.zalvaren.healthreport.databinding.ItemQuestionEpidemicStateBindingImpl;
import com.zalvaren.healthreport.databinding.ItemQuestionExamGiveUpBindingImpl;
import com.zalvaren.healthreport.databinding.ItemQuestionHealthCodeBindingImpl;
import com.zalvaren.healthreport.databinding.ItemQuestionSelfHealthStateBindingImpl;
import com.zalvaren.healthreport.databinding.ItemQuestionTransportBindingImpl;
import com.zalvaren.healthreport.databinding.ViewEmptyNoticeMessageBindingImpl;
import com.zalvaren.healthreport.databinding.ActivityMainBindingImpl;
import com.zalvaren.healthreport.databinding.ActivityQuestionnaireBindingImpl;
import com.zalvaren.healthreport.databinding.ActivitySuccessBindingImpl;
import com.zalvaren.healthreport.databinding.ItemQuestionAnswerBindingImpl;
import com.zalvaren.healthreport.databinding.ViewQuestionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves an inflated view to its binding class in two steps. A layout resource id maps to a
 * local id from 1 to 30, and the view's tag must then match the expected string for that layout.
 * Adding a layout means updating the local-id constant, the lookup entry, the switch case and the
 * tag entry in InnerLayoutIdLookup together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as not found. Each of the thirty values is distinct and appears in exactly one lookup
   * entry and one switch case; a duplicate would send two layouts to the same case.
   */
  private static final int LAYOUT_ACTIVITYFORM = 1;

  private static final int LAYOUT_ACTIVITYLAUNCH = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYNOTICEMESSAGE = 4;

  private static final int LAYOUT_ACTIVITYPUSH = 5;

  private static final int LAYOUT_ACTIVITYREPORTSUCCESSFUL = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYWEBPAGE = 8;

  private static final int LAYOUT_DIALOGALERTMESSAGE = 9;

  private static final int LAYOUT_DIALOGCONFIRM = 10;

  private static final int LAYOUT_DIALOGEMULATORCHECK = 11;

  private static final int LAYOUT_DIALOGPROGRESS = 12;

  private static final int LAYOUT_FRAGMENTUPDATEDIALOG = 13;

  private static final int LAYOUT_ITEMNOTICEMESSAGE = 14;

  private static final int LAYOUT_ITEMQUESTIONBACKCITYDATE = 15;

  private static final int LAYOUT_ITEMQUESTIONBACKDATE = 16;

  private static final int LAYOUT_ITEMQUESTIONBACKSCHOOLDATE = 17;

  private static final int LAYOUT_ITEMQUESTIONBACKSCHOOLTRANSPORT = 18;

  private static final int LAYOUT_ITEMQUESTIONCONTACT = 19;

  private static final int LAYOUT_ITEMQUESTIONEPIDEMICSTATE = 20;

  private static final int LAYOUT_ITEMQUESTIONEXAMGIVEUP = 21;

  private static final int LAYOUT_ITEMQUESTIONHEALTHCODE = 22;

  private static final int LAYOUT_ITEMQUESTIONSELFHEALTHSTATE = 23;

  private static final int LAYOUT_ITEMQUESTIONTRANSPORT = 24;

  private static final int LAYOUT_VIEWEMPTYNOTICEMESSAGE = 25;

  /**
   * The ids only have to be distinct. They serve as switch labels and lookup values, never as
   * indexes or bounds, so their order carries no meaning.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 26;

  private static final int LAYOUT_ACTIVITYQUESTIONNAIRE = 27;

  private static final int LAYOUT_ACTIVITYSUCCESS = 28;

  private static final int LAYOUT_ITEMQUESTIONANSWER = 29;

  /**
   * 30 is the highest id in use, so a new layout would take 31.
   */
  private static final int LAYOUT_VIEWQUESTION = 30;

  /**
   * The capacity of 30 matches the number of layouts below. It is only an initial size, so adding
   * a layout still works.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Keys are R.layout resource ids and values are the local ids above. A layout absent here
    // makes both getDataBinder overloads return null for it without ever reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.activity_form, LAYOUT_ACTIVITYFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.activity_notice_message, LAYOUT_ACTIVITYNOTICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.activity_push, LAYOUT_ACTIVITYPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.activity_report_successful, LAYOUT_ACTIVITYREPORTSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.activity_web_page, LAYOUT_ACTIVITYWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.dialog_alert_message, LAYOUT_DIALOGALERTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.dialog_emulator_check, LAYOUT_DIALOGEMULATORCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.fragment_update_dialog, LAYOUT_FRAGMENTUPDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.item_notice_message, LAYOUT_ITEMNOTICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.item_question_back_city_date, LAYOUT_ITEMQUESTIONBACKCITYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.item_question_back_date, LAYOUT_ITEMQUESTIONBACKDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.item_question_back_school_date, LAYOUT_ITEMQUESTIONBACKSCHOOLDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.item_question_back_school_transport, LAYOUT_ITEMQUESTIONBACKSCHOOLTRANSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.item_question_contact, LAYOUT_ITEMQUESTIONCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.item_question_epidemic_state, LAYOUT_ITEMQUESTIONEPIDEMICSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.item_question_exam_give_up, LAYOUT_ITEMQUESTIONEXAMGIVEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.item_question_health_code, LAYOUT_ITEMQUESTIONHEALTHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.item_question_self_health_state, LAYOUT_ITEMQUESTIONSELFHEALTHSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.item_question_transport, LAYOUT_ITEMQUESTIONTRANSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.view_empty_notice_message, LAYOUT_VIEWEMPTYNOTICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.activity_questionnaire, LAYOUT_ACTIVITYQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.activity_success, LAYOUT_ACTIVITYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.item_question_answer, LAYOUT_ITEMQUESTIONANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvaren.healthreport.R.layout.view_question, LAYOUT_VIEWQUESTION);
  }

  /**
   * Returns a new binding for one root view after three checks in order: the resource id must be
   * in INTERNAL_LAYOUT_ID_LOOKUP, the view must carry a tag, and the tag must equal the one string
   * its case accepts. Failing the first yields null, and failing either of the other two throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_confirm gives 10, while a resource id never put in the static block
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is > 0 rather than != 0, but every local id is positive, so the two are equivalent
    // here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is recognised, so views of unknown layouts are never
      // inspected and may have any tag or none.
      final Object tag = view.getTag();
      // A recognised layout whose root view has no tag fails with a plain RuntimeException, not
      // the IllegalArgumentException used for a wrong tag, so a caller catching only the latter
      // will not catch this one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed. The lookup yields only 1 to 30, each has a case, and every
      // case returns or throws, so control reaches the final return only when the id was not
      // found.
      switch(localizedLayoutId) {
        // Every case follows this pattern: the expected tag is "layout/" plus the layout name plus
        // "_0", which for activity_form is "layout/activity_form_0".
        case  LAYOUT_ACTIVITYFORM: {
          // equals is called on the string literal, so a tag that is not a String never matches
          // and goes to the throw instead of causing a ClassCastException.
          if ("layout/activity_form_0".equals(tag)) {
            // A fresh binding is built on each call and nothing is cached, so two calls with the
            // same view give two distinct objects.
            return new ActivityFormBindingImpl(component, view);
          }
          // The message shows the tag received; for example, a view tagged
          // "layout/activity_form_1" fails with "Received: layout/activity_form_1". Concatenation
          // uses the tag's toString, so tags that are not Strings are shown too.
          throw new IllegalArgumentException("The tag for activity_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEMESSAGE: {
          if ("layout/activity_notice_message_0".equals(tag)) {
            return new ActivityNoticeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSH: {
          if ("layout/activity_push_0".equals(tag)) {
            return new ActivityPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTSUCCESSFUL: {
          if ("layout/activity_report_successful_0".equals(tag)) {
            return new ActivityReportSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPAGE: {
          if ("layout/activity_web_page_0".equals(tag)) {
            return new ActivityWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERTMESSAGE: {
          if ("layout/dialog_alert_message_0".equals(tag)) {
            return new DialogAlertMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMULATORCHECK: {
          if ("layout/dialog_emulator_check_0".equals(tag)) {
            return new DialogEmulatorCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_emulator_check is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEDIALOG: {
          if ("layout/fragment_update_dialog_0".equals(tag)) {
            return new FragmentUpdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICEMESSAGE: {
          if ("layout/item_notice_message_0".equals(tag)) {
            return new ItemNoticeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONBACKCITYDATE: {
          if ("layout/item_question_back_city_date_0".equals(tag)) {
            return new ItemQuestionBackCityDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_back_city_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONBACKDATE: {
          if ("layout/item_question_back_date_0".equals(tag)) {
            return new ItemQuestionBackDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_back_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONBACKSCHOOLDATE: {
          if ("layout/item_question_back_school_date_0".equals(tag)) {
            return new ItemQuestionBackSchoolDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_back_school_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONBACKSCHOOLTRANSPORT: {
          if ("layout/item_question_back_school_transport_0".equals(tag)) {
            return new ItemQuestionBackSchoolTransportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_back_school_transport is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONCONTACT: {
          if ("layout/item_question_contact_0".equals(tag)) {
            return new ItemQuestionContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONEPIDEMICSTATE: {
          if ("layout/item_question_epidemic_state_0".equals(tag)) {
            return new ItemQuestionEpidemicStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_epidemic_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONEXAMGIVEUP: {
          if ("layout/item_question_exam_give_up_0".equals(tag)) {
            return new ItemQuestionExamGiveUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_exam_give_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONHEALTHCODE: {
          if ("layout/item_question_health_code_0".equals(tag)) {
            return new ItemQuestionHealthCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_health_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONSELFHEALTHSTATE: {
          if ("layout/item_question_self_health_state_0".equals(tag)) {
            return new ItemQuestionSelfHealthStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_self_health_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONTRANSPORT: {
          if ("layout/item_question_transport_0".equals(tag)) {
            return new ItemQuestionTransportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_transport is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYNOTICEMESSAGE: {
          if ("layout/view_empty_notice_message_0".equals(tag)) {
            return new ViewEmptyNoticeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_notice_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONNAIRE: {
          if ("layout/activity_questionnaire_0".equals(tag)) {
            return new ActivityQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUCCESS: {
          if ("layout/activity_success_0".equals(tag)) {
            return new ActivitySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONANSWER: {
          if ("layout/item_question_answer_0".equals(tag)) {
            return new ItemQuestionAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUESTION: {
          if ("layout/view_question_0".equals(tag)) {
            return new ViewQuestionBindingImpl(component, view);
          }
          // This is the last case. A layout added as 31 also needs its own case here; otherwise
          // getDataBinder would leave the switch and return null even though the lookup found it.
          throw new IllegalArgumentException("The tag for view_question is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the lookup, because the 0 returned by get fails
    // the test above. The null means this mapper has no binding for the id, not an error.
    return null;
  }

  /**
   * This overload handles none of the thirty layouts, so it returns null for every input that does
   * not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before the lookup, so even a recognised layout id produces null
    // without any tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both a known layout with a tagged first view and an unknown layout end here with null.
    return null;
  }

  /**
   * Maps a view tag back to its R.layout resource id, the reverse of the path taken by
   * getDataBinder, with 0 standing for no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // The match is exact and case-sensitive: "layout/dialog_confirm_0" gives
    // R.layout.dialog_confirm, while "layout/Dialog_confirm_0" or "dialog_confirm_0" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because returning tmpVal directly on a miss would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its name. SparseArray.get returns null for an absent key, so 0 gives
   * "_all", 1 gives "m", and any other id, for example 2, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two other mappers in a new list on each call, the base adapters mapper first and the
   * com.drake.brv mapper second. Changing the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 equals the number of adds below, so the list never grows; a third mapper only
    // needs one more add.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The ArrayList keeps insertion order, so this mapper always sits at index 1, after the base
    // adapters one.
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for the ids in BR. Keys 0 and 1 must stay equal to BR._all and BR.m, or
   * convertBrIdToString would return the wrong name or null.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries, and a new BR id needs another put here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "m");
    }
  }

  /**
   * Built only on the first getLayoutId call with a non-null tag. Its 30 entries must mirror
   * INTERNAL_LAYOUT_ID_LOOKUP, with each tag paired to the same layout the switch expects.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 30 rounds up to a 32-slot table, whose threshold with the default
     * load factor of 0.75 is 24. The 30 puts below therefore cause one resize, on the 25th entry.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Keys are the exact tags the switch compares and values are R.layout ids, so a round trip
      // holds: getLayoutId("layout/activity_form_0") returns R.layout.activity_form, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 1, whose case accepts that same tag.
      sKeys.put("layout/activity_form_0", com.zalvaren.healthreport.R.layout.activity_form);
      sKeys.put("layout/activity_launch_0", com.zalvaren.healthreport.R.layout.activity_launch);
      sKeys.put("layout/activity_login_0", com.zalvaren.healthreport.R.layout.activity_login);
      sKeys.put("layout/activity_notice_message_0", com.zalvaren.healthreport.R.layout.activity_notice_message);
      sKeys.put("layout/activity_push_0", com.zalvaren.healthreport.R.layout.activity_push);
      sKeys.put("layout/activity_report_successful_0", com.zalvaren.healthreport.R.layout.activity_report_successful);
      sKeys.put("layout/activity_setting_0", com.zalvaren.healthreport.R.layout.activity_setting);
      sKeys.put("layout/activity_web_page_0", com.zalvaren.healthreport.R.layout.activity_web_page);
      sKeys.put("layout/dialog_alert_message_0", com.zalvaren.healthreport.R.layout.dialog_alert_message);
      sKeys.put("layout/dialog_confirm_0", com.zalvaren.healthreport.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_emulator_check_0", com.zalvaren.healthreport.R.layout.dialog_emulator_check);
      sKeys.put("layout/dialog_progress_0", com.zalvaren.healthreport.R.layout.dialog_progress);
      sKeys.put("layout/fragment_update_dialog_0", com.zalvaren.healthreport.R.layout.fragment_update_dialog);
      sKeys.put("layout/item_notice_message_0", com.zalvaren.healthreport.R.layout.item_notice_message);
      sKeys.put("layout/item_question_back_city_date_0", com.zalvaren.healthreport.R.layout.item_question_back_city_date);
      sKeys.put("layout/item_question_back_date_0", com.zalvaren.healthreport.R.layout.item_question_back_date);
      sKeys.put("layout/item_question_back_school_date_0", com.zalvaren.healthreport.R.layout.item_question_back_school_date);
      sKeys.put("layout/item_question_back_school_transport_0", com.zalvaren.healthreport.R.layout.item_question_back_school_transport);
      sKeys.put("layout/item_question_contact_0", com.zalvaren.healthreport.R.layout.item_question_contact);
      sKeys.put("layout/item_question_epidemic_state_0", com.zalvaren.healthreport.R.layout.item_question_epidemic_state);
      sKeys.put("layout/item_question_exam_give_up_0", com.zalvaren.healthreport.R.layout.item_question_exam_give_up);
      sKeys.put("layout/item_question_health_code_0", com.zalvaren.healthreport.R.layout.item_question_health_code);
      sKeys.put("layout/item_question_self_health_state_0", com.zalvaren.healthreport.R.layout.item_question_self_health_state);
      sKeys.put("layout/item_question_transport_0", com.zalvaren.healthreport.R.layout.item_question_transport);
      sKeys.put("layout/view_empty_notice_message_0", com.zalvaren.healthreport.R.layout.view_empty_notice_message);
      // Entries 26 to 30 come last here as in the other two places. A HashMap keeps no order, so
      // position in this block does not matter.
      sKeys.put("layout/activity_main_0", com.zalvaren.healthreport.R.layout.activity_main);
      sKeys.put("layout/activity_questionnaire_0", com.zalvaren.healthreport.R.layout.activity_questionnaire);
      sKeys.put("layout/activity_success_0", com.zalvaren.healthreport.R.layout.activity_success);
      sKeys.put("layout/item_question_answer_0", com.zalvaren.healthreport.R.layout.item_question_answer);
      sKeys.put("layout/view_question_0", com.zalvaren.healthreport.R.layout.view_question);
    }
  }
}
