/*
 * Holds crash report fields as public mutable fields with no checks. Reference fields start null
 * and platform starts at 0, which is why setFlags is needed to tell an unset platform from a 0.
 */
package app.crash.report;

/**
 * Collects a crash report's fields; setFlags marks which primitive fields are set (bit 0:
 * platform).
 */
public final class CrashReportBuilder {
    public String sdkVersion;
    public String gmpAppId;
    public int platform;
    public String installationUuid;
    public String firebaseInstallationId;
    public String firebaseAuthenticationToken;
    public String appQualitySessionId;
    public String buildVersion;
    public String displayVersion;
    public Session session;
    public NdkPayload ndkPayload;
    public AppExitInfo appExitInfo;
    public byte setFlags;
}
