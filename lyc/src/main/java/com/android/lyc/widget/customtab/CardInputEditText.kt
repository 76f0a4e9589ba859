/*
 * Regroups an EditText's content into space-separated blocks of four characters as the user edits.
 * A TextWatcher attached by the constructors handles each change: it strips the spaces, rebuilds
 * the groups, writes the result back with setText and then places the cursor. The watcher detaches
 * itself around setText, because that call fires onTextChanged again. getTextWithoutSpace reads
 * the content back with the spaces removed.
 */
package com.android.lyc.widget.customtab

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

/**
 * Keeps card-number text grouped in fours separated by single spaces, for example "123456789"
 * shows as "1234 5678 9".
 */
class CardInputEditText : EditText {
    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable) {

        }

        // Reformats only when the change ends before the end of the text, or when a change at the
        // end leaves a non-zero length that is a multiple of 5. For example, typing a fifth digit
        // after "1234" gives "12345", which becomes "1234 5".
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            sequence?:return//sequence为null,直接return
            //判断是否为插入进去的字符
            val isInsertText = start+count < sequence.length
            //未插入时,文本长度为5的倍数也需要重新格式化
            val isDeleteText = !isInsertText && sequence.isNotEmpty() && sequence.length%5 == 0
            // A deletion at the end also lands here. Removing the "5" from "1234 5" leaves "1234 "
            // (length 5), which is regrouped to "1234". End edits and multi-character pastes put
            // the cursor at the end.
            if (isInsertText || isDeleteText) {
                //移除所有空格
                val text = sequence.toString().replace(" ","")
                //每4个字符插入一个空格
                val builder = StringBuilder()
                var i = 0
                val perCount = 4
                // i advances by 4 on each pass, and every pass after the first adds a space first.
                // The last group may be shorter, so nine digits give groups of 4, 4 and 1.
                while (i < text.length){
                    if (i > 0) {
                        builder.append(" ")
                    }

                    val nextValue = i+perCount
                    if (nextValue <= text.length) {
                        builder.append(text.substring(i,nextValue))
                    } else {
                        builder.append(text.substring(i,text.length))
                    }
                    i = nextValue
                }
                //移除文字改变监听,防止无限循环
                removeTextChangedListener(this)
                //设置text
                setText(builder)
                //控制光标位置
                if ((!isInsertText) || count > 1)  {
                    //删除一段文字,或者粘贴文字时
                    setSelection(builder.length)
                } else {
                    if (isInsertText) {
                        if (count == 0) {
                            //删除文字时,控制光标位置
                            val deleteEndOffset =start - before + 1
                            // When a single character is deleted, this offset equals start.
                            // Deleting the "5" at index 5 of "1234 5678" gives 5, a multiple of 5,
                            // so the cursor steps back to 4, just before the space.
                            setSelection(if ((deleteEndOffset%5 == 0)) {
                                if (deleteEndOffset - 1 <=0) 0 else deleteEndOffset - 1
                            } else {
                                if ((deleteEndOffset) > builder.length) builder.length else (deleteEndOffset)
                            })

                        } else if ((start - before + count)%5 == 0) {
                            // A length that is a multiple of 5 means the cursor would sit just
                            // before an inserted space, so it steps one further, capped at the
                            // text length.
                            val offset = start-before+count
                            val updateOffset = offset+1
                            val selectionStart = if (updateOffset >= builder.length) {
                                builder.length
                            } else {
                                updateOffset
                            }
                            setSelection(selectionStart)
                        } else {
                            setSelection(start-before+count)
                        }
                    }
                }
                //恢复监听
                addTextChangedListener(this)
            }
        }
    }

    /**
     * Delegates to the two-argument constructor so the watcher is attached exactly once.
     */
    constructor(ctx: Context) : this(ctx, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addTextChangedListener(watcher)
    }

    /**
     * Unlike the one-argument constructor, this one attaches the watcher itself, because it does
     * not delegate to the two-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addTextChangedListener(watcher)
    }

    /**
     * Returns only the typed characters, for example "1234 5678" gives "12345678".
     */
    fun getTextWithoutSpace():String{
        return this.text.toString().replace(" ","")
    }
}
