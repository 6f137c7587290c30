/*
 * Declares one accessor returning the kotlin.Function an object delegates to.
 */
package kotlin.jvm.internal;

public interface FunctionDelegateHolder {

    kotlin.Function getFunctionDelegate();
}
