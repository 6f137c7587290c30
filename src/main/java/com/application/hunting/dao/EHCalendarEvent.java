/*
 * Data holder for one calendar event of a team: title, timing fields stored as epoch seconds, free
 * text, an SMS text, the creator, answer counts and a list of EHCalendarInvitation. Besides plain
 * accessors it offers DateTime setters that go through DateUtils2.toEpochSeconds, AsLocal getters
 * that re-read the stored seconds as wall-clock time in the device's zone, and lookups that scan
 * the invitation list. removeInvitationsWithoutTypeSending edits that list in place, so it changes
 * what getInvitationById and the other lookups can find afterwards.
 */
package com.application.hunting.dao;

import com.application.hunting.utils.DateUtils2;
import java.util.Iterator;
import java.util.List;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Entity mapped to table "EHCALENDAR_EVENT".
 */
public class EHCalendarEvent {

    private Long id;
    private Long teamId;
    private String title;
    /**
     * Epoch seconds, as asLocal's multiply by 1000 shows; the plain Long setter stores the value
     * as given, with no conversion.
     */
    private Long start;
    private Long end;
    private Long osaDate;
    private Long rem2Date;
    private String misc;
    private String smsMessage;
    private String creatorUsername;
    private Boolean canAnswer;
    private Integer countYes;
    private Integer countNo;
    private Integer countMayBe;
    private Integer countNoAnswer;
    private List<EHCalendarInvitation> invitations;

    public EHCalendarEvent() {
    }

    public EHCalendarEvent(Long id) {
        this.id = id;
    }

    public EHCalendarEvent(Long id, Long teamId, String title, Long start, Long end, Long osaDate, Long rem2Date, String misc, String smsMessage, String creatorUsername, Boolean canAnswer, Integer countYes, Integer countNo, Integer countMayBe, Integer countNoAnswer, List<EHCalendarInvitation> invitations) {
        this.id = id;
        this.teamId = teamId;
        this.title = title;
        this.start = start;
        this.end = end;
        this.osaDate = osaDate;
        this.rem2Date = rem2Date;
        this.misc = misc;
        this.smsMessage = smsMessage;
        this.creatorUsername = creatorUsername;
        this.canAnswer = canAnswer;
        this.countYes = countYes;
        this.countNo = countNo;
        this.countMayBe = countMayBe;
        this.countNoAnswer = countNoAnswer;
        this.invitations = invitations;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public Long getEnd() {
        return end;
    }

    public void setEnd(Long end) {
        this.end = end;
    }

    public Long getOsaDate() {
        return osaDate;
    }

    public void setOsaDate(Long osaDate) {
        this.osaDate = osaDate;
    }

    public Long getRem2Date() {
        return rem2Date;
    }

    public void setRem2Date(Long rem2Date) {
        this.rem2Date = rem2Date;
    }

    public String getMisc() {
        return misc;
    }

    public void setMisc(String misc) {
        this.misc = misc;
    }

    public String getSmsMessage() {
        return smsMessage;
    }

    public void setSmsMessage(String smsMessage) {
        this.smsMessage = smsMessage;
    }

    public String getCreatorUsername() {
        return creatorUsername;
    }

    public void setCreatorUsername(String creatorUsername) {
        this.creatorUsername = creatorUsername;
    }

    public Boolean getCanAnswer() {
        return canAnswer;
    }

    public void setCanAnswer(Boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    public Integer getCountYes() {
        return countYes;
    }

    public void setCountYes(Integer countYes) {
        this.countYes = countYes;
    }

    public Integer getCountNo() {
        return countNo;
    }

    public void setCountNo(Integer countNo) {
        this.countNo = countNo;
    }

    public Integer getCountMayBe() {
        return countMayBe;
    }

    public void setCountMayBe(Integer countMayBe) {
        this.countMayBe = countMayBe;
    }

    public Integer getCountNoAnswer() {
        return countNoAnswer;
    }

    public void setCountNoAnswer(Integer countNoAnswer) {
        this.countNoAnswer = countNoAnswer;
    }

    public List<EHCalendarInvitation> getInvitations() {
        return invitations;
    }

    public void setInvitations(List<EHCalendarInvitation> invitations) {
        // Stores the caller's list itself, so removeInvitationsWithoutTypeSending later edits that
        // same list.
        this.invitations = invitations;
    }

    /*
     * Dates are kept in UTC seconds. The form shows the same wall-clock time in the device's zone,
     * so the *AsLocal getters shift them into it and the DateTime setters take UTC values.
     */
    public void setStart(DateTime start) {
        // Both setStart(Long) and setStart(DateTime) accept a null literal, so setStart(null) does
        // not compile without a cast to pick one.
        this.start = DateUtils2.toEpochSeconds(start);
    }

    public void setEnd(DateTime end) {
        this.end = DateUtils2.toEpochSeconds(end);
    }

    public void setOsaDate(DateTime osaDate) {
        this.osaDate = DateUtils2.toEpochSeconds(osaDate);
    }

    public void setRem2Date(DateTime rem2Date) {
        this.rem2Date = DateUtils2.toEpochSeconds(rem2Date);
    }

    /**
     * Returns milliseconds while start holds seconds, so the result is on a scale 1000 times that
     * of getStart.
     */
    public Long getStartAsLocal() {
        return asLocal(start);
    }

    public Long getEndAsLocal() {
        return asLocal(end);
    }

    public Long getOsaDateAsLocal() {
        return asLocal(osaDate);
    }

    public Long getRem2DateAsLocal() {
        return asLocal(rem2Date);
    }

    private static Long asLocal(Long utcSeconds) {
        // A missing date stays null instead of being unboxed and throwing.
        if (utcSeconds == null) {
            return null;
        }
        // Reads the seconds as a UTC instant, keeps its clock fields and reinterprets them in the
        // default zone; for 3600 (01:00 UTC) and a zone two hours ahead, 01:00 local is 23:00 UTC
        // the day before, so the result is -3,600,000 ms.
        return new DateTime(utcSeconds * 1000, DateTimeZone.UTC).withZoneRetainFields(DateTimeZone.getDefault()).getMillis();
    }

    /**
     * Linear scan returning the first invitation whose id equals invitationId by value, since
     * Long.equals compares values; null when the list or the id is null, or when nothing matches.
     */
    public EHCalendarInvitation getInvitationById(Long invitationId) {
        if (invitations != null && invitationId != null) {
            for (EHCalendarInvitation invitation : invitations) {
                if (invitationId.equals(invitation.getId())) {
                    return invitation;
                }
            }
        }
        return null;
    }

    /**
     * Same first-match scan as getInvitationById but on the invitation's user id; an invitation
     * with a null user id never matches.
     */
    public EHCalendarInvitation getInvitationByUserId(Long userId) {
        if (invitations != null && userId != null) {
            for (EHCalendarInvitation invitation : invitations) {
                if (userId.equals(invitation.getUserId())) {
                    return invitation;
                }
            }
        }
        return null;
    }

    /** The answer of the given user's invitation, or null when the user is not invited. */
    public EHCalendarInvitation.InvitationAnswer getAnswerByUserId(long userId) {
        // The long argument is boxed to a Long that is never null, so getInvitationByUserId always
        // scans; a found invitation's answer is returned as it is.
        EHCalendarInvitation invitation = getInvitationByUserId(userId);
        return invitation != null ? invitation.getInvitationAnswer() : null;
    }

    /**
     * Removes every invitation whose getTypeSending is null, through the iterator so the list can
     * shrink during the loop; the list must allow removal, as an unmodifiable one throws
     * UnsupportedOperationException.
     */
    public void removeInvitationsWithoutTypeSending() {
        if (invitations != null) {
            Iterator<EHCalendarInvitation> iterator = invitations.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getTypeSending() == null) {
                    iterator.remove();
                }
            }
        }
    }

}
