/*
 * Immutable value object holding one crash report's identifiers, version strings, and optional
 * session, native payload and app-exit data. toBuilder copies all twelve fields back into a
 * CrashReportBuilder, so a changed copy can be built without touching the original. equals and
 * hashCode cover the same twelve fields in the same order, so reports with equal field values
 * behave as the same map key. Nullable fields are compared with null-aware checks; the rest are
 * dereferenced directly.
 */
package app.crash.report;

public final class CrashReport extends CrashReportBase {

    /**
     * sdkVersion, gmpAppId, installationUuid, buildVersion and displayVersion are dereferenced
     * without null checks in equals and hashCode, so they must be non-null for those calls to
     * succeed.
     */
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;
    /**
     * This field, the authentication token, appQualitySessionId, session, ndkPayload and
     * appExitInfo may be null; equals treats two nulls as equal and hashCode counts a null as 0.
     */
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;
    public final String appQualitySessionId;
    public final String buildVersion;
    public final String displayVersion;
    public final Session session;
    public final NdkPayload ndkPayload;
    public final AppExitInfo appExitInfo;

    public CrashReport(final String sdkVersion,
                       final String gmpAppId,
                       final int platform,
                       final String installationUuid,
                       final String firebaseInstallationId,
                       final String firebaseAuthenticationToken,
                       final String appQualitySessionId,
                       final String buildVersion,
                       final String displayVersion,
                       final Session session,
                       final NdkPayload ndkPayload,
                       final AppExitInfo appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
        this.appQualitySessionId = appQualitySessionId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }

    /**
     * Copies every field into a fresh builder, so later changes made on the builder never alter
     * this instance; the builder's flag byte is set to 1 after the copy.
     */
    public final CrashReportBuilder toBuilder() {
        CrashReportBuilder builder = new CrashReportBuilder();
        builder.sdkVersion = this.sdkVersion;
        builder.gmpAppId = this.gmpAppId;
        builder.platform = this.platform;
        builder.installationUuid = this.installationUuid;
        builder.firebaseInstallationId = this.firebaseInstallationId;
        builder.firebaseAuthenticationToken = this.firebaseAuthenticationToken;
        builder.appQualitySessionId = this.appQualitySessionId;
        builder.buildVersion = this.buildVersion;
        builder.displayVersion = this.displayVersion;
        builder.session = this.session;
        builder.ndkPayload = this.ndkPayload;
        builder.appExitInfo = this.appExitInfo;
        builder.setFlags = (byte)1;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Any CrashReportBase passes this check and is then read through the CrashReport
            // fields; the && chain stops at the first field that differs.
            if (o instanceof CrashReportBase) {
                final CrashReport that = (CrashReport)(CrashReportBase)o;
                final AppExitInfo appExitInfo = that.appExitInfo;
                final NdkPayload ndkPayload = that.ndkPayload;
                final Session session2 = that.session;
                final String appQualitySessionId = that.appQualitySessionId;
                final String firebaseFIS = that.firebaseAuthenticationToken;
                final String firebaseFID = that.firebaseInstallationId;
                final String sdkVersion = that.sdkVersion;
                // platform is a primitive and is compared with ==, while strings and nested
                // objects use equals; the checks follow the same field order as hashCode.
                if (this.sdkVersion.equals(sdkVersion) && this.gmpAppId.equals(that.gmpAppId) && this.platform == that.platform && this.installationUuid.equals(that.installationUuid) && (this.firebaseInstallationId == null ? firebaseFID == null : this.firebaseInstallationId.equals(firebaseFID)) && (this.firebaseAuthenticationToken == null ? firebaseFIS == null : this.firebaseAuthenticationToken.equals(firebaseFIS)) && (this.appQualitySessionId == null ? appQualitySessionId == null : this.appQualitySessionId.equals(appQualitySessionId)) && this.buildVersion.equals(that.buildVersion) && this.displayVersion.equals(that.displayVersion) && (this.session == null ? session2 == null : this.session.equals(session2)) && (this.ndkPayload == null ? ndkPayload == null : this.ndkPayload.equals(ndkPayload)) && (this.appExitInfo == null ? appExitInfo == null : this.appExitInfo.equals(appExitInfo))) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in the field's hash, with int overflow wrapping silently. For example, if
        // sdkVersion hashed to 97, the first step gives 1 * 1000003 = 1000003, then 1000003 ^ 97 =
        // 999970. A null optional field XORs in 0 but still passes through the multiply, so it
        // still shifts the bits that later fields see.
        int h = 1;
        h *= 1000003;
        h ^= this.sdkVersion.hashCode();
        h *= 1000003;
        h ^= this.gmpAppId.hashCode();
        h *= 1000003;
        // platform is XORed in as its raw int value.
        h ^= this.platform;
        h *= 1000003;
        h ^= this.installationUuid.hashCode();
        h *= 1000003;
        int fieldHash = this.firebaseInstallationId == null ? 0 : this.firebaseInstallationId.hashCode();
        h ^= fieldHash;
        h *= 1000003;
        fieldHash = this.firebaseAuthenticationToken == null ? 0 : this.firebaseAuthenticationToken.hashCode();
        h ^= fieldHash;
        h *= 1000003;
        fieldHash = this.appQualitySessionId == null ? 0 : this.appQualitySessionId.hashCode();
        h ^= fieldHash;
        h *= 1000003;
        h ^= this.buildVersion.hashCode();
        h *= 1000003;
        h ^= this.displayVersion.hashCode();
        h *= 1000003;
        fieldHash = this.session == null ? 0 : this.session.hashCode();
        h ^= fieldHash;
        h *= 1000003;
        fieldHash = this.ndkPayload == null ? 0 : this.ndkPayload.hashCode();
        h ^= fieldHash;
        h *= 1000003;
        fieldHash = this.appExitInfo == null ? 0 : this.appExitInfo.hashCode();
        h ^= fieldHash;
        return h;
    }

    @Override
    public final String toString() {
        // Built by String concatenation, so null fields print as the text null.
        return "CrashlyticsReport{sdkVersion=" + this.sdkVersion + ", gmpAppId=" + this.gmpAppId + ", platform=" + this.platform + ", installationUuid=" + this.installationUuid + ", firebaseInstallationId=" + this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + ", appQualitySessionId=" + this.appQualitySessionId + ", buildVersion=" + this.buildVersion + ", displayVersion=" + this.displayVersion + ", session=" + this.session + ", ndkPayload=" + this.ndkPayload + ", appExitInfo=" + this.appExitInfo + "}";
    }
}
