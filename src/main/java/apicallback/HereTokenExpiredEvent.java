package apicallback;

/**
 * Posted when a HERE tile request is refused with 401: the HERE access token has expired and the
 * map asks the server for a new one.
 */
public final class HereTokenExpiredEvent {
}
