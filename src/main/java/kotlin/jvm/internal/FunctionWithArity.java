package kotlin.jvm.internal;

public interface FunctionWithArity extends base.Function {

    /**
     * Parameter count. isFunctionWithArity checks this before the numbered Function interfaces.
     */
    int getArity();
}
