package app.crash.report;

/**
 * The system's record of how the app process last exited.
 */
public abstract class AppExitInfo {
}
