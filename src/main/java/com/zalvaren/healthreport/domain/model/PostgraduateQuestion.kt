/*
 * Models a questionnaire whose items each carry prompt text, a request parameter key and a mutable
 * answer string that the UI fills in. Single-choice questions expose an OnCheckedChangeListener
 * that maps the checked button id to a short numeric code. Date questions implement ItemBind and
 * wire their views in onBind, opening a MaterialDatePicker through the FragmentManager given at
 * construction. The answer field is the shared state: every listener overwrites it, and an empty
 * string means unanswered. BackSchoolDate also writes Global.freshCandidatesPostFormMessage from
 * LocalProfile according to whether the chosen answer means being in school.
 */
package com.zalvaren.healthreport.domain.model

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemBind
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.zalvaren.healthreport.R
import com.zalvaren.healthreport.core.profile.Global
import com.zalvaren.healthreport.core.profile.LocalProfile
import com.zalvaren.healthreport.databinding.ItemQuestionBackCityDateBinding
import com.zalvaren.healthreport.databinding.ItemQuestionBackSchoolDateBinding
import com.zalvaren.healthreport.databinding.ItemQuestionContactBinding
import com.zalvaren.healthreport.presentation.widget.ConfirmDialog
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The index argument becomes the prompt's prefix, so index 3 gives "3." followed by the prompt
 * text. answer starts as "" and stays so until a listener assigns it.
 */
sealed class PostgraduateQuestion(
    val content: String,
    val paramKey: String,
    var answer: String = ""
) {
    /**
     * Free-text question whose answer is whatever the bound text field currently holds.
     */
    class ContactInformation(index: Int) : PostgraduateQuestion(
        "$index.您现在使用的手机号码(确保能联系到考生本人)",
        "phone"
    ), ItemBind {

        /**
         * Each text change replaces answer with the full current text, so deleting every character
         * returns answer to "".
         */
        val onTextChange = TextViewBindingAdapter.OnTextChanged { text, _, _, _ ->
            answer = text.toString()
        }

        /**
         * Only installs the insets listener; it never writes answer back into the field.
         */
        override fun onBind(holder: BindingAdapter.BindingViewHolder) {
            with(holder.getBinding<ItemQuestionContactBinding>()) {
                // Drop focus from the input once the keyboard is hidden
                ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                    if (!insets.isVisible(WindowInsetsCompat.Type.ime())) {
                        etvContact.clearFocus()
                    }
                    // Returning the insets unchanged passes them on unconsumed.
                    insets
                }
            }
        }

    }

    /**
     * Codes are green "1", yellow "2" and red "3". Any other id, including the -1 that RadioGroup
     * reports after clearCheck, yields "".
     */
    class HealthCode(index: Int) : PostgraduateQuestion(
        "$index.当前健康码情况",
        "travelcodetype"
    ) {
        val onCheckChange = RadioGroup.OnCheckedChangeListener { _, checkedId ->
            answer = when (checkedId) {
                R.id.rbCodeGreen -> "1"
                R.id.rbCodeYellow -> "2"
                R.id.rbCodeRed -> "3"
                else -> ""
            }
        }
    }

    /**
     * Codes do not follow button order: self-driving "1", public transport "2", recently returned
     * "3", in school "4". Shares the paramKey "modeOfTransportation" with BackExamAreaTransport.
     */
    class BackSchoolTransport(index: Int) : PostgraduateQuestion(
        "$index.若您现在不在学校，您通过哪种方式返校？",
        "modeOfTransportation",
    ) {
        val onCheckChange = RadioGroup.OnCheckedChangeListener { _, checkedId ->
            answer = when (checkedId) {
                R.id.rbInSchool -> "4"
                R.id.rbPublicTransport -> "2"
                R.id.rbSelfDriving -> "1"
                R.id.rbRecentBackSchool -> "3"
                else -> ""
            }
        }
    }

    class EpidemicState(
        index: Int,
        private val fm: FragmentManager
    ) : PostgraduateQuestion(
        "$index.当前本人涉疫情况",
        "pestilenceRelated"
    ) {
        /**
         * findViewById returns null for the -1 id sent by clearCheck, so clearing the group skips
         * this block and leaves answer untouched.
         */
        val onCheckChange = RadioGroup.OnCheckedChangeListener { group, checkedId ->
            group.findViewById<RadioButton>(checkedId)?.let { radio ->
                if (radio.isChecked) {
                    answer = when (checkedId) {
                        R.id.rbNormal -> "1"
                        R.id.rbConfirmed -> "2"
                        R.id.rbTheAsymptomatic -> "3"
                        R.id.rbCloseContacts -> "4"
                        R.id.rbRecover -> "5"
                        R.id.rbHomeMonitoring -> "6"
                        R.id.rbCentralizedIsolation -> "7"
                        else -> ""
                    }
                    // contains works on substrings, so each single-digit code from "2" to "7"
                    // opens the confirmation and "1" does not. An unmapped id yields "", which
                    // contains also matches.
                    if ("234567".contains(answer)) {
                        // The first callback does nothing and keeps the choice. The second clears
                        // both the group and the answer.
                        ConfirmDialog(
                            false,
                            "您当前涉疫情况为\"${radio.text}\"，请您确认是否属实？",
                            {},
                            {
                                group.clearCheck()
                                // Needed because the clearCheck above reaches the listener with
                                // -1, and that path never resets answer.
                                answer = ""
                            },
                        ).show(fm, "state_alert")
                    }
                }
            }
        }
    }

    /**
     * Take the exam maps to "1" and give up maps to "2". Anything else, including a cleared group,
     * gives "".
     */
    class ExamGiveUp(
        index: Int,
    ) : PostgraduateQuestion(
        "$index.您目前的打算是",
        "currentlyPlanned"
    ) {
        val onCheckChange = RadioGroup.OnCheckedChangeListener { _, checkedId ->
            answer = when (checkedId) {
                R.id.rbTakeExam -> "1"
                R.id.rbGiveUpExam -> "2"
                else -> ""
            }
        }
    }

    /**
     * Reuses the R.id.rbNormal id that EpidemicState also maps, here to "1".
     */
    class HealthState(index: Int) : PostgraduateQuestion(
        "$index.目前健康状况",
        "health"
    ) {
        val onCheckChange = RadioGroup.OnCheckedChangeListener { _, checkedId ->
            answer = when (checkedId) {
                R.id.rbNormal -> "1"
                R.id.rbHighBodyTemperature -> "2"
                R.id.rbHaveASymptom -> "3"
                else -> ""
            }
        }
    }

    /**
     * answer is either the label of a preset radio in rgAnswer, or the rbBackCityDate label joined
     * directly to a yyyy-MM-dd date. Shares the paramKey "backDate" with BackSchoolDate.
     */
    class BackExamAreaDate(
        index: Int,
        private val fm: FragmentManager
    ) : PostgraduateQuestion(
        "$index.您准备何时返回报考地？",
        "backDate"
    ), ItemBind {

        /**
         * The calendar starts at the current month, DateValidatorPointForward.now() disables
         * earlier days, and the selection defaults to today.
         */
        private fun showDatePicker(onPick: (String) -> Unit, onCancel: () -> Unit = {}) {
            val listener = MaterialPickerOnPositiveButtonClickListener<Long> {
                // The picker returns UTC-midnight milliseconds. Formatting them in UTC keeps the
                // chosen day from shifting in time zones behind UTC.
                onPick(TimeUtils.millis2String(it, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }))
            }
            val constraintsBuilder =
                CalendarConstraints.Builder()
                    .setStart(MaterialDatePicker.todayInUtcMilliseconds())
                    .setValidator(DateValidatorPointForward.now())
            val picker = MaterialDatePicker.Builder.datePicker()
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setCalendarConstraints(constraintsBuilder.build())
                .setTitleText("请选择日期")
                .setTheme(R.style.ThemeOverlay_App_DatePicker)
                .build()
            picker.addOnPositiveButtonClickListener(listener)
            picker.addOnNegativeButtonClickListener { onCancel() }
            // Blocks back-press and outside taps, so the buttons are the only way out. dialog is
            // still null before show, so the next line's safe call does nothing.
            picker.isCancelable = false
            picker.dialog?.setCanceledOnTouchOutside(false)
            picker.show(fm, "DatePickerFragment")
        }

        override fun onBind(holder: BindingAdapter.BindingViewHolder) {
            with(holder.getBinding<ItemQuestionBackCityDateBinding>()) {
                // Choosing a preset option unchecks the date radio, which sits outside the group.
                // The answer is the radio's label text, not a code.
                rgAnswer.setOnCheckedChangeListener { group, checkedId ->
                    group.findViewById<RadioButton>(checkedId)?.let { radio ->
                        answer = if (radio.isChecked) {
                            // This triggers the date radio's listener with false, which does
                            // nothing.
                            rbBackCityDate.isChecked = false
                            radio.text.toString()
                        } else {
                            ""
                        }
                    }
                }

                // Checking the date radio opens the picker at once. A picked date clears the
                // group, whose -1 callback leaves answer alone, and then sets answer. Cancelling
                // unchecks the radio so it is never left checked without a date.
                rbBackCityDate.setOnCheckedChangeListener { button, isChecked ->
                    if (isChecked) {
                        showDatePicker(
                            onPick = {
                                tvBackCityDate.text = it
                                rgAnswer.clearCheck()
                                answer = "${button.text}$it"
                            },
                            onCancel = { button.isChecked = false }
                        )
                    }
                }

                // If the date radio is already checked, tapping the date text picks again. No
                // onCancel is passed, so cancelling keeps the earlier date.
                tvBackCityDate.setOnClickListener {
                    if (rbBackCityDate.isChecked) {
                        showDatePicker(
                            onPick = {
                                tvBackCityDate.text = it
                                rgAnswer.clearCheck()
                                answer = "${rbBackCityDate.text}$it"
                            },
                        )
                    } else {
                        // Checking the radio makes its listener open the picker.
                        rbBackCityDate.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Offers three mutually exclusive routes: preset radios in rgAnswer, rbBackDate for a future
     * return, and rbBackSchoolDate for a past one. Each route also sets the global message, which
     * is empty when contentProfiles is null.
     */
    class BackSchoolDate(
        index: Int,
        private val fm: FragmentManager
    ) : PostgraduateQuestion(
        "$index.若您现在不在学校，您准备何时返回学校？",
        "backDate"
    ), ItemBind {

        /**
         * When alreadyInSchool is true, only today and earlier days can be picked; when false,
         * only today and later. Unlike BackExamAreaDate, no start month is set.
         */
        private fun showDatePicker(
            alreadyInSchool: Boolean,
            onPick: (String) -> Unit,
            onCancel: () -> Unit = {}
        ) {
            val listener = MaterialPickerOnPositiveButtonClickListener<Long> {
                onPick(TimeUtils.millis2String(it, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }))
            }
            val constraintsBuilder =
                CalendarConstraints.Builder()
                    .setValidator(
                        if (alreadyInSchool) {
                            DateValidatorPointBackward.now()
                        } else {
                            DateValidatorPointForward.now()
                        }
                    )
            val picker = MaterialDatePicker.Builder.datePicker()
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setCalendarConstraints(constraintsBuilder.build())
                .setTitleText("请选择日期")
                .setTheme(R.style.ThemeOverlay_App_DatePicker)
                .build()
            picker.addOnPositiveButtonClickListener(listener)
            picker.addOnNegativeButtonClickListener { onCancel() }
            picker.isCancelable = false
            picker.dialog?.setCanceledOnTouchOutside(false)
            picker.show(fm, "DatePickerFragment")
        }

        override fun onBind(holder: BindingAdapter.BindingViewHolder) {
            with(holder.getBinding<ItemQuestionBackSchoolDateBinding>()) {
                // A preset choice unchecks both date radios, whose listeners ignore false, and
                // stores the radio's label as the answer.
                rgAnswer.setOnCheckedChangeListener { group, checkedId ->
                    group.findViewById<RadioButton>(checkedId)?.let { radio ->
                        answer = if (radio.isChecked) {
                            rbBackSchoolDate.isChecked = false
                            rbBackDate.isChecked = false
                            radio.text.toString()
                        } else {
                            ""
                        }
                        // Only rbInSchool selects the in-school message; every other preset
                        // selects the not-in-school one. This step is skipped when the group is
                        // cleared, because radio is null then.
                        Global.freshCandidatesPostFormMessage = if (checkedId == R.id.rbInSchool) {
                            LocalProfile.contentProfiles?.freshGraduateInSchoolMessage.orEmpty()
                        } else {
                            LocalProfile.contentProfiles?.freshGraduateNotInSchoolMessage.orEmpty()
                        }
                    }
                }

                // A picked future date clears the presets, unchecks the past-date radio, and
                // selects the not-in-school message.
                rbBackDate.setOnCheckedChangeListener { button, isChecked ->
                    if (isChecked) {
                        showDatePicker(
                            false,
                            onPick = {
                                tvBackDate.text = it
                                rgAnswer.clearCheck()
                                rbBackSchoolDate.isChecked = false
                                answer = "${button.text}$it"
                                Global.freshCandidatesPostFormMessage =
                                    LocalProfile.contentProfiles?.freshGraduateNotInSchoolMessage.orEmpty()
                            },
                            onCancel = { button.isChecked = false }
                        )
                    }
                }

                // Mirrors rbBackDate but for past dates: it unchecks rbBackDate and selects the
                // in-school message.
                rbBackSchoolDate.setOnCheckedChangeListener { button, isChecked ->
                    if (isChecked) {
                        showDatePicker(
                            true,
                            onPick = {
                                tvBackSchoolDate.text = it
                                rgAnswer.clearCheck()
                                rbBackDate.isChecked = false
                                answer = "${button.text}$it"
                                Global.freshCandidatesPostFormMessage =
                                    LocalProfile.contentProfiles?.freshGraduateInSchoolMessage.orEmpty()
                            },
                            onCancel = { button.isChecked = false }
                        )
                    }
                }

                // When rbBackDate is already checked, tapping the text re-picks and cancelling
                // keeps the old date. Otherwise checking the radio opens the picker through its
                // listener.
                tvBackDate.setOnClickListener {
                    if (rbBackDate.isChecked) {
                        showDatePicker(
                            false,
                            onPick = {
                                tvBackDate.text = it
                                rgAnswer.clearCheck()
                                answer = "${rbBackDate.text}$it"
                                Global.freshCandidatesPostFormMessage =
                                    LocalProfile.contentProfiles?.freshGraduateNotInSchoolMessage.orEmpty()
                            },
                        )
                    } else {
                        rbBackDate.isChecked = true
                    }
                }

                // Same pattern as tvBackDate, applied to the past-date radio and the in-school
                // message.
                tvBackSchoolDate.setOnClickListener {
                    if (rbBackSchoolDate.isChecked) {
                        showDatePicker(
                            true,
                            onPick = {
                                tvBackSchoolDate.text = it
                                rgAnswer.clearCheck()
                                answer = "${rbBackSchoolDate.text}$it"
                                Global.freshCandidatesPostFormMessage =
                                    LocalProfile.contentProfiles?.freshGraduateInSchoolMessage.orEmpty()
                            },
                        )
                    } else {
                        rbBackSchoolDate.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Self-driving maps to "1" and public transport to "2", the same codes BackSchoolTransport
     * gives those ids. Any other id gives "".
     */
    class BackExamAreaTransport(
        index: Int,
    ) : PostgraduateQuestion(
        "$index.您返回报考地的交通方式是",
        "modeOfTransportation",
    ) {
        val onCheckChange = RadioGroup.OnCheckedChangeListener { _, checkedId ->
            answer = when (checkedId) {
                R.id.rbSelfDriving -> "1"
                R.id.rbPublicTransport -> "2"
                else -> ""
            }
        }
    }
}
