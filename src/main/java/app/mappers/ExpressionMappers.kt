package app.mappers

import app.dto.ExpressionDto
import com.belriria.student.model.learning.expression.Expression
import mapper.ExpressionMapper

/** See ExpressionMapper.toExpression. */
fun ExpressionDto.toExpression(isFavourite: Boolean): Expression = ExpressionMapper.toExpression(this, isFavourite)
