/*
 * Holds one conversation row with its id, first sender, update time, subject, type and read flag.
 * Once __setDaoSession attaches it, delete, update and refresh go to the conversation DAO and
 * getParticipants loads participants through the participant DAO. The participant list is cached
 * after the first load until resetParticipants clears it. Formatting helpers build a
 * comma-separated list of names and a labelled list with character ranges for each part. The
 * nested classes are plain field holders for requests and responses.
 */
package com.application.hunting.dao;

import android.text.TextUtils;

import com.application.hunting.R;
import com.application.hunting.utils.AppUtils;
import com.application.hunting.utils.DateUtils2;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.List;

import localization.StringProvider;

import org.joda.time.DateTime;

import android.util.Pair;

public class EHSyledorConversation {
    private Long id;
    private Long firstSenderId;
    private Long updated;
    private String subject;
    private String type;
    private Boolean isRead;

    /**
     * Both fields are transient, so they are not serialized; they stay null until __setDaoSession,
     * and while they are null, delete, update, refresh and a first getParticipants throw
     * DaoException.
     */
    private transient DaoSession daoSession;
    private transient EHSyledorConversationDao myDao;

    /**
     * null means not yet loaded; once set, getParticipants returns this list without querying.
     */
    private List<EHSyledorConversationParticipant> participants;


    public EHSyledorConversation() {
    }

    public EHSyledorConversation(Long id) {
        this.id = id;
    }

    public EHSyledorConversation(Long id, Long firstSenderId, Long updated, String subject, String type, Boolean isRead) {
        this.id = id;
        this.firstSenderId = firstSenderId;
        this.updated = updated;
        this.subject = subject;
        this.type = type;
        this.isRead = isRead;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity by clearing both the session and the DAO.
        myDao = daoSession != null ? daoSession.getEHSyledorConversationDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFirstSenderId() {
        return firstSenderId;
    }

    public void setFirstSenderId(Long firstSenderId) {
        this.firstSenderId = firstSenderId;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    private String dateToString(Long time) {
        // time holds seconds and is multiplied by 1000 for DateTime's milliseconds; for example,
        // 1500 becomes 1500000 ms. time must not be null, because unboxing it would throw.
        return DateUtils2.formatDateTime(new DateTime(time * 1000));
    }

    @Override
    public String toString() {
        // The "created" label shows the formatted updated value, so toString needs updated to be
        // set.
        String created = dateToString(updated);
        StringBuilder builder = new StringBuilder("conversationId: ");
        builder.append(id);
        builder.append(" | firstSenderId: ");
        builder.append(firstSenderId);
        builder.append(" | title: ");
        builder.append(subject).append(" | type: ").append(type).append(" | isRead: ");
        return builder.append(isRead).append(" | created: ").append(created).toString();
    }

    @SuppressWarnings("WeakerAccess")
    public static class CreateRequest {
        public List<Long> contacts;
        public String subject;
        public String text;
    }

    public String toStringWithParticipants() {
        // getParticipants may query the database here, and it throws if the entity is detached and
        // participants are not loaded.
        return String.format("%s | participants: %s", toString(), getParticipants());
    }

    @SuppressWarnings({"unused", "AtomicFieldUpdaterNotStaticFinal", "UnusedReturnValue"})
    public List<EHSyledorConversationParticipant> getParticipants() {
        // The query runs outside the lock. Two threads may both query, but only the first result
        // is stored under the lock, and both return that stored list.
        if (participants == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Participants are fetched by this conversation's id.
            List<EHSyledorConversationParticipant> participantsNew = daoSession.getEHSyledorConversationParticipantDao()._queryEHSyledorConversation_Participants(id);

            synchronized (this) {
                if (participants == null) {
                    participants = participantsNew;
                }
            }
        }
        return participants;
    }

    public String getParticipantsString() {
        List<EHSyledorConversationParticipant> participants = getParticipants();
        StringBuilder participantsSB = new StringBuilder("");

        for (int i = 0; i < participants.size(); i++) {
            participantsSB.append(participants.get(i).getFullName());
            // ", " follows every name except the last; for example, names Ann and Bo give "Ann,
            // Bo", and an empty list gives "".
            participantsSB.append(i == participants.size() - 1 ? "" : (participants.size() == 1) ? "" : ", ");
        }
        return participantsSB.toString();
    }

    public Pair getParticipantsStringWithRanges() {
        List<EHSyledorConversationParticipant> participants = getParticipants();

        StringBuilder participantsSB = new StringBuilder(StringProvider.getInstance().getString(R.string.participants));
        participantsSB.append(": ");

        List<Pair> ranges = new ArrayList<>();
        // Each pair is (start index, length). Here the first range covers the localized label plus
        // ": ".
        ranges.add(new Pair(0, participantsSB.length()));

        for (int i = 0; i < participants.size(); i++) {
            EHSyledorConversationParticipant p = participants.get(i);
            // The range is taken before the name is appended, so its start is the name's index in
            // the text. For example, if the label plus ": " is 14 characters, names Ann and Bo
            // give ranges (0,14), (14,3) and (19,2).
            ranges.add(new Pair(participantsSB.length(), p.getFullName().length()));

            participantsSB.append(p.getFullName());
            participantsSB.append(i == participants.size() - 1 ? "" : (participants.size() == 1) ? "" : ", ");
        }
        // The first element of the result is the full text and the second is the list of ranges.
        return new Pair(participantsSB.toString(), ranges);
    }

    @SuppressWarnings("unused")
    public synchronized void resetParticipants() {
        participants = null;
    }

    public List<EHSyledorConversationParticipant> getRawParticipants(){
        // Returns the cached list, or null if it is not loaded, without querying or throwing.
        return participants;
    }

    @SuppressWarnings("WeakerAccess")
    public static class UserRequest {
        public ArrayList<Long> teams;
        public String searchString;
    }

    @SuppressWarnings("unused")
    public static class UserResponse {
        private Long id;
        private String fullName;
        private String imageFilename;
        private String address;
        private String ini;
        private Boolean isGuest;

        public Long getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
        }

        public String getImageFilename() {
            return imageFilename;
        }

        public String getAddress() {
            return address;
        }

        public String getIni() {
            return ini;
        }

        public Boolean getGuest() {
            return isGuest;
        }

        public String getProfileImageUrl() {
            // Passes id, imageFilename and the "thumb_" prefix to
            // AppUtils.buildUserFileUrlWithPrefix.
            return AppUtils.buildUserFileUrlWithPrefix(id, imageFilename, "thumb_");
        }

        public boolean hasProfileImage() {
            // TextUtils.isEmpty treats null and "" alike, so both mean there is no profile image.
            return !TextUtils.isEmpty(imageFilename);
        }

        @Override
        public String toString() {
            return String.format("id: %d | fullname: %s | imageFilename: %s | address: %s | ini: %s | isGuest: %s",
                    id, fullName, imageFilename, address, ini, isGuest);
        }
    }
}
