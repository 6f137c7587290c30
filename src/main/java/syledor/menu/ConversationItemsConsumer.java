/*
 * Consumer that writes one conversation's fetched posts to storage, first tagging untagged posts
 * with the conversation id.
 */
package syledor.menu;

import app.hunting.dbupdate.AnimalRepository;

import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.dao.EHSyledorConversationItemDao;

import java.util.List;
import java.util.function.Consumer;

/**
 * Stores the posts of a conversation as the server sent them: the conversation's stored posts are
 * replaced in one go, so deleted posts disappear too.
 */
public final class ConversationItemsConsumer implements Consumer {
    public final Long conversationId;

    public ConversationItemsConsumer(Long conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public void accept(Object result) {
        List<EHSyledorConversationItem> items = (List<EHSyledorConversationItem>) result;
        // A null result leaves the stored posts untouched.
        if (items == null) {
            return;
        }
        for (EHSyledorConversationItem item : items) {
            // Posts sent without a conversation id get this one so they are stored under it; ids
            // already set are kept.
            if (item.getConversationId() == null) {
                item.setConversationId(conversationId);
            }
        }
        EHSyledorConversationItemDao dao = AnimalRepository.getDaoSession().getEHSyledorConversationItemDao();
        // Both steps run in one transaction: the old rows are deleted and the new ones written
        // together, so a failure part way leaves the previous posts in place.
        AnimalRepository.getDaoSession().runInTx(() -> {
            dao.deleteInTx(AnimalRepository.getConversationItems(conversationId));
            dao.insertOrReplaceInTx(items);
        });
    }
}
