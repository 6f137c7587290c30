package com.mapbox.maps.extension.style.utils

import app.style.expression.Expression
import app.style.expression.ExpressionBuilder
import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxStyleException
import java.util.HashMap

/**
 * Wraps a plain value (text, number, boolean, list or map of them, or a Value) as a style Value.
 */
object c_2 {
    @JvmStatic
    fun a(value: Any?): Value = when (value) {
        null -> Value.nullValue()
        is Value -> value
        is String -> Value(value)
        is Boolean -> Value(value)
        is Int -> Value(value.toLong())
        is Long -> Value(value)
        is Float -> Value(value.toDouble())
        is Double -> Value(value)
        is Number -> Value(value.toDouble())
        is List<*> -> Value(ArrayList(value.map { a(it) }))
        is Array<*> -> Value(ArrayList(value.map { a(it) }))
        is Map<*, *> -> Value(HashMap(value.entries.associate { it.key.toString() to a(it.value) }))
        else -> throw MapboxStyleException("Unsupported value type: ${value.javaClass.name}")
    }
}

/**
 * Reads a style Value back as an Expression: a list headed by an operator name becomes that
 * operator with its arguments, a "literal" keeps its list or map as is, and any other value becomes
 * a constant.
 */
object d_2 {
    @JvmStatic
    fun a(value: Value): Expression {
        val contents = value.contents
        if (contents is List<*> && contents.isNotEmpty()) {
            val operator = (contents[0] as? Value)?.contents
            if (operator is String) {
                val builder = ExpressionBuilder(operator)
                for (argument in contents.drop(1)) {
                    val inner = (argument as Value).contents
                    if (operator == "literal" && inner is List<*>) {
                        builder.addArgument(Expression(inner.map { raw(it as Value) }))
                    } else {
                        builder.addArgument(a(argument))
                    }
                }
                return builder.build()
            }
            return Expression(contents.map { raw(it as Value) })
        }
        @Suppress("UNCHECKED_CAST")
        return when (contents) {
            is String -> Expression(contents)
            is Long -> Expression(contents)
            is Double -> Expression(contents)
            is Boolean -> Expression(contents)
            is HashMap<*, *> -> Expression(contents as HashMap<String, Value>)
            is List<*> -> Expression(contents)
            else -> throw MapboxStyleException("Unsupported value: $value")
        }
    }

    /** The plain value inside a Value, lists and maps included. */
    private fun raw(value: Value): Any? = when (val contents = value.contents) {
        is List<*> -> contents.map { raw(it as Value) }
        is Map<*, *> -> contents.entries.associate { it.key.toString() to raw(it.value as Value) }
        else -> contents
    }
}
