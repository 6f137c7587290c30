package app.style.expression

import com.mapbox.bindgen.Value

/**
 * Expression builder class, used to build expression to pass it to setter.
 */
open class ExpressionBuilder(val name: String) {
    val arguments: MutableList<Expression> = mutableListOf()

    fun addArgument(argument: Expression) {
        arguments.add(argument)
    }

    fun build(): Expression {
        // Only "match" is rebuilt; every other operator wraps this builder unchanged.
        return if (name == "match") {
            val builder = ExpressionBuilder("match")
            val lastIndex = arguments.size - 1
            // Example: arguments [input, ["literal", ["a","b"]], 1, 0] become [input, ["a","b"],
            // 1, 0]. The last argument is the fallback and is never unwrapped, even at an odd
            // index.
            for ((argumentIndex, argument) in arguments.withIndex()) {
                // argument at odd index is match case and have "literal" expression op,
                // so we need to unwrap it
                val unwrappedArgument: Expression =
                    if (argumentIndex % 2 == 1 &&
                        argumentIndex != lastIndex &&
                        argument.contents is List<*> &&
                        (argument.contents as List<Value>).first().contents == "literal"
                    ) {
                        val literalContents = (argument.contents as List<Value>).last().contents
                        // A literal whose inner value isn't a list stays wrapped.
                        if (literalContents is List<*>) Expression(literalContents) else argument
                    } else {
                        argument
                    }
                builder.addArgument(unwrappedArgument)
            }
            Expression(builder)
        } else {
            Expression(this)
        }
    }
}
