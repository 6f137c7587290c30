/*
 * Function that reports its own arity, which isFunctionWithArity checks first.
 */
package kotlin.jvm.internal;

public interface FunctionWithArity extends kotlin.Function {

    int getArity();
}
