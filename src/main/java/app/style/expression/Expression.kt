package app.style.expression

import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxStyleException
import java.util.HashMap

class Expression : Value {
    var rawValue: Any? = null
    constructor(builder: ExpressionBuilder) : super(valuesOf(builder)) {
        // rawValue is set only for "literal" builders and is their last argument's rawValue, so
        // such a builder needs at least one argument.
        rawValue = if (builder.name == "literal")
            builder.arguments.last().rawValue
        else
            null
    }

    constructor(list: List<*>) : super(toValues(list)) {
        rawValue = list
    }

    constructor(value: String) : super(value) {
        rawValue = value
    }

    constructor(value: Long) : super(value) {
        rawValue = value
    }

    constructor(value: Double) : super(value) {
        rawValue = value
    }

    /**
     * The Boolean and map constructors leave rawValue null.
     */
    constructor(value: Boolean) : super(value)

    constructor(map: HashMap<String, Value>) : super(map)

    companion object {
        /**
         * Expression that gives a feature's property value.
         * @param property feature's property name.
         * @return Expression instance
         */
        @JvmStatic fun ofGet(property: String): Expression {
            return ExpressionBuilder("get").apply {
                addArgument(Expression(property))
            }.build()
        }

        /**
         * Parse Json for Style Expression.
         * @param json Expression as a json string.
         * @return Expression instance
         */
        @JvmStatic fun parseJson(json: String): Expression {
            // A parse error is thrown with the parser's message. A null result or null value falls
            // through to the fixed message.
            Value.fromJson(json)?.let {
                it.error?.let { error ->
                    throw MapboxStyleException(error)
                }
                return it.value?.let { value -> com.mapbox.maps.extension.style.utils.d_2.a(value) } ?: throw
                MapboxStyleException("Plugin is not added to Style yet.")
            }
            throw MapboxStyleException("Plugin is not added to Style yet.")
        }

        /**
         * Helper method to convert from List of Any to List of Value
         */
        private fun toValues(list: List<*>) = ArrayList<Value>(list.size).apply {
            // Each element is converted on its own; the list is presized to the input size.
            addAll(list.map { com.mapbox.maps.extension.style.utils.c_2.a(it) })
        }

        /**
         * Helper method to bring all arguments from build to single array.
         */
        private fun valuesOf(builder: ExpressionBuilder): ArrayList<Value> {
            // Example: ExpressionBuilder("get") with argument Expression("name") gives ["get",
            // "name"].
            val values: ArrayList<Value> = ArrayList()
            values.add(Value(builder.name))
            values.addAll(builder.arguments)
            return values
        }
    }
}
