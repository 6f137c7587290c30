/*
 * Maps a string to a constant of a given enum class by reflection, falling back to a
 * caller-supplied default.
 */
package parsing;

/**
 * Reads enum constants from server text.
 */
public final class JsonParser {

    private JsonParser() {
    }

    /**
     * The constant of type named by value (exact name first, then ignoring case); defaultValue
     * when value is null or names no constant.
     */
    public static Enum parseEnum(Class type, String value, Enum defaultValue) {
        // A null or non-enum class also gives the default, since it has no enum constants to
        // search.
        if (value == null || type == null || !type.isEnum()) {
            return defaultValue;
        }
        for (Object constant : type.getEnumConstants()) {
            if (((Enum) constant).name().equals(value)) {
                return (Enum) constant;
            }
        }
        // This pass runs only when no exact match exists, so exact names win: with constants A and
        // a, the value "a" picks a.
        for (Object constant : type.getEnumConstants()) {
            if (((Enum) constant).name().equalsIgnoreCase(value)) {
                return (Enum) constant;
            }
        }
        return defaultValue;
    }
}
