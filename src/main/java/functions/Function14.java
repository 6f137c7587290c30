package functions;

import kotlin.Function;

/**
 * Declares no method of its own; only kotlin.Function members apply.
 */
public interface Function14 extends Function {

}
