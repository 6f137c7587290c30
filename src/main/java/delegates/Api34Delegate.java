package delegates;

/**
 * The back-callback delegate of API 34 and later, which also gets the back gesture's progress.
 */
public class Api34Delegate extends Api33Delegate {
}
