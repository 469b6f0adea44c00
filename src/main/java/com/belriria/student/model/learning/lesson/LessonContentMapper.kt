/*
 * Turns a content DTO into the lesson component that matches its type, keeping only table cells
 * that have text.
 */
package com.belriria.student.model.learning.lesson

import app.dto.ContentType
import app.dto.LessonContentComponentDto

fun LessonContentComponentDto.toContentComponent(): LessonContentComponent =
        when (type) {
            // A TEXT item with null text, or a TABLE item with a null table, throws
            // NullPointerException here.
            ContentType.TEXT -> LessonContentComponent.TextComponent(text!!)
            // Cells without text are dropped from every row.
            ContentType.TABLE -> LessonContentComponent.TableComponent(
                    table!!.copy(rows = table.rows.map {
                        it.filter { cell -> cell.text != null }
                    })
            )
        }
