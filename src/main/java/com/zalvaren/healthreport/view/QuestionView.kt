/*
 * Shows one question and a list of selectable answers as a custom ConstraintLayout. The question
 * text comes from the QuestionView_question XML attribute, and the answers go into a linear
 * RecyclerView that the BRV helpers set up during init. setQuestionAnswer replaces both the
 * answers field and the adapter models, so row positions match list indices. A row click unchecks
 * the other rows, checks the clicked one and reports its 1-based position to answerCallback.
 */
package com.zalvaren.healthreport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zalvaren.healthreport.R
import com.zalvaren.healthreport.databinding.ViewQuestionBinding
import com.zalvaren.healthreport.model.QuestionAnswer

class QuestionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = DataBindingUtil.inflate<ViewQuestionBinding>(
        LayoutInflater.from(context),
        R.layout.view_question,
        this,
        true
    )

    internal var answers: List<QuestionAnswer> = ArrayList()
    internal var answerCallback: ((answer: Int) -> Unit)? = null

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.QuestionView)
            if (array.hasValue(R.styleable.QuestionView_question)) {
                binding.questionContent.text = array.getString(R.styleable.QuestionView_question)
            }

            // The TypedArray is recycled once the text has been read.
            array.recycle()
        }
        binding.optionRecyclerView.linear().setup {
            addType<QuestionAnswer>(R.layout.item_question_answer)
            onBind {
                findView<ImageView>(R.id.check).isEnabled = isEnabled
                // Only the last row loses the bottom divider; with 4 answers, position 3 gets no
                // background.
                if (modelPosition == answers.size - 1) {
                    findView<TextView>(R.id.answer).background = null
                } else {
                    findView<TextView>(R.id.answer).setBackgroundResource(R.drawable.bottom_line)
                }
            }
            onClick(R.id.itemView) {
                // When isEnabled is false, the click is ignored and the current choice stays as it
                // is.
                if (!isEnabled) return@onClick
                answers.forEach {
                    if (it.check) {
                        it.check = false
                        notifyItemChanged(answers.indexOf(it))
                    }
                }
                getModel<QuestionAnswer>().check = true
                notifyItemChanged(modelPosition)
                // The callback gets 1-based numbers, so clicking the third row passes 3.
                answerCallback?.let { it1 -> it1(modelPosition + 1) }
            }
        }
    }

    fun setQuestionAnswer(answerList: List<QuestionAnswer>) {
        answers = answerList
        binding.optionRecyclerView.setModels(answers)
    }

    fun setAnswerCallback(callback:(answer:Int)->Unit){
        this.answerCallback = callback
    }

    /**
     * Rebinds every row, so the rows pick up check flags or enabled state that changed after
     * binding.
     */
    fun notifyData(){
        binding.optionRecyclerView.adapter?.notifyDataSetChanged()
    }

}
