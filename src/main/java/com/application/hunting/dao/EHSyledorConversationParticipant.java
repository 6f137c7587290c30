/*
 * Holds one member's place in one conversation, read and written by
 * EHSyledorConversationParticipantDao. hasProfileImage treats a null or empty file name as no
 * image. getProfileImageUrl builds a thumbnail address from the user id and the file name through
 * AppUtils. It does not consult hasProfileImage first, so with no file name it still passes null
 * or an empty name on.
 */
package com.application.hunting.dao;

import com.application.hunting.utils.AppUtils;

/**
 * Entity mapped to table "EHSYLEDOR_CONVERSATION_PARTICIPANT". id is the participant's user id; a
 * user takes part in many conversations, so rows are told apart by conversation.
 */
public class EHSyledorConversationParticipant {

    private Long id;
    private Long conversationId;
    private String fullName;
    private String imageFilename;

    public EHSyledorConversationParticipant() {
    }

    public EHSyledorConversationParticipant(Long id, Long conversationId, String fullName, String imageFilename) {
        this.id = id;
        this.conversationId = conversationId;
        this.fullName = fullName;
        this.imageFilename = imageFilename;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getConversationId() {
        return conversationId;
    }

    public void setConversationId(Long conversationId) {
        this.conversationId = conversationId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    /**
     * "" and null both give false, while "a.jpg" gives true.
     */
    public boolean hasProfileImage() {
        return imageFilename != null && imageFilename.length() != 0;
    }

    /**
     * Passes the "thumb_" prefix along with the id and file name, and the result depends on what
     * AppUtils does with a null id or file name.
     */
    public String getProfileImageUrl() {
        return AppUtils.buildUserFileUrlWithPrefix(id, imageFilename, "thumb_");
    }

}
