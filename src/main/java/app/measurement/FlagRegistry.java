/*
 * Aliases Flags.all; reading it initializes Flags first, so both names refer to the same list.
 */
package app.measurement;

import java.util.List;

/** The flag registry under the name the flag suppliers read. */
public final class FlagRegistry {

    public static final List flags = Flags.all;

    private FlagRegistry() {
    }
}
