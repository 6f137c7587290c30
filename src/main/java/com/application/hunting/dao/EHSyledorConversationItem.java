/*
 * Holds one post of a conversation as a mutable bean that EHSyledorConversationItemDao reads and
 * writes field by field. The readers and files lists live inside the post's own row as converted
 * text, not in tables of their own. The two nested classes are standalone request bodies with
 * public fields that share no state with the bean.
 */
package com.application.hunting.dao;

import java.util.List;

/**
 * Entity mapped to table "EHSYLEDOR_CONVERSATION_ITEM".
 */
public class EHSyledorConversationItem {

    private Long id;
    private Long conversationId;
    private Long senderId;
    private String senderFullName;
    private String subject;
    private String text;
    private Long updated;
    /**
     * May be null. The DAO stores null as NULL and reads NULL back as null, not as an empty list.
     */
    private List<EHSyledorConversationItemReader> readers;
    /** Names of the post's attachments (mconversation/delete-file takes one of them). */
    private List<String> files;

    public EHSyledorConversationItem() {
    }

    /**
     * Sets only the id and leaves every other field null.
     */
    public EHSyledorConversationItem(Long id) {
        this.id = id;
    }

    /**
     * The parameter order matches the column order that EHSyledorConversationItemDao.readEntity
     * passes in, so reordering the parameters breaks that call.
     */
    public EHSyledorConversationItem(Long id, Long conversationId, Long senderId, String senderFullName, String subject, String text, Long updated, List<EHSyledorConversationItemReader> readers, List<String> files) {
        this.id = id;
        this.conversationId = conversationId;
        this.senderId = senderId;
        this.senderFullName = senderFullName;
        this.subject = subject;
        this.text = text;
        this.updated = updated;
        this.readers = readers;
        this.files = files;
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

    public Long getSenderId() {
        return senderId;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    public String getSenderFullName() {
        return senderFullName;
    }

    public void setSenderFullName(String senderFullName) {
        this.senderFullName = senderFullName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public List<EHSyledorConversationItemReader> getReaders() {
        return readers;
    }

    public void setReaders(List<EHSyledorConversationItemReader> readers) {
        this.readers = readers;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    /** Body of a reply to a conversation. */
    public static class PostRequest {
        /**
         * Public mutable fields and no constructor; any field left unset stays null.
         */
        public Long conversationId;
        public String subject;
        public String text;
    }

    /** Body of an edit of one's own post. */
    public static class UpdateRequest {
        /**
         * Unlike PostRequest, this body also carries the post id and the sender id.
         */
        public Long id;
        public Long conversationId;
        public Long senderId;
        public String subject;
        public String text;
    }

}
