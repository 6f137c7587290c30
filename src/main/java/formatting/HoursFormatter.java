/*
 * Joins the number and abbreviation with one space; a null abbreviation prints as "null".
 */
package formatting;

/**
 * A number of hours with the translated hour abbreviation, for example "2 h".
 */
public final class HoursFormatter {

    public static String format(int hours, String abbreviation) {
        return hours + " " + abbreviation;
    }
}
