/*
 * Static access to the app's single greenDAO database and session, created lazily and shared by
 * every thread. Reads of stands, borders, game areas and guest codes are limited to the team id
 * that AppPreferences holds at the moment of the call. Nested server data is stored in steps:
 * children first get their parent's id, the parent's stored children are deleted, and then the
 * rows are inserted. saveList records its list and outcome for hasChanges. syncList, replaceAll
 * and replaceCalmeVo delete stored rows that a server list no longer holds, and keyOf finds any
 * entity's primary key by reflection.
 */
package app.hunting.dbupdate;

import android.database.sqlite.SQLiteDatabase;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHAnimalDao;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.dao.EHBorderDao;
import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHChatMessageDao;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHDogPositionDao;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dao.EHGameArea;
import com.application.hunting.dao.EHGameAreaDao;
import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.dao.EHGuestCodeDao;
import com.application.hunting.dao.EHHuntType;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportDao;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportDogDao;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHHuntingReportMember;
import com.application.hunting.dao.EHHuntingReportMemberDao;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHStandDao;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.dao.EHSyledorConversationItemDao;
import com.application.hunting.dao.EHSyledorConversationParticipant;
import com.application.hunting.dao.EHSyledorConversationParticipantDao;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.dao.EHCountry;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserAddress;
import com.application.hunting.dao.EHUserRole;
import com.application.hunting.dao.EHUserDao;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.dao.EHUserPositionDao;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import timber.log.Timber;

/**
 * The app's local store: the greenDAO database of the team's users, positions, dogs, map objects,
 * reports, chat, conversations and guest codes. One open helper and one session serve the whole
 * app; the session keeps loaded entities, so the same row gives the same object.
 */
public final class AnimalRepository {

    /** The database file. */
    public static final String DATABASE_NAME = "easyhunt-db";

    /**
     * Both are created on first use and kept afterwards. The synchronized accessors stop two
     * threads from each creating a helper or a session.
     */
    private static DaoMaster.OpenHelper openHelper;
    private static DaoSession daoSession;

    /** Set by saveList, read by hasChanges: whether the last saved list changed the store. */
    private static List<?> lastSavedList;
    /**
     * Written without a lock by whichever thread calls saveList; hasChanges reads it together with
     * lastSavedList.
     */
    private static boolean lastSaveChanged;

    private AnimalRepository() {
    }

    public static synchronized DaoMaster.OpenHelper getOpenHelper() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(EasyhuntApp.appContext, DATABASE_NAME, null);
        }
        return openHelper;
    }

    /**
     * Callers get the same session object until initialize runs again.
     */
    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            initialize();
        }
        return daoSession;
    }

    /** Opens a fresh session, so nothing loaded for the team before is kept. */
    public static synchronized void initialize() {
        // This replaces the shared session. Code that kept the previous DaoSession
        // (getChatMessages takes one as an argument) goes on using that one and its cache.
        SQLiteDatabase db = getOpenHelper().getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }

    /** Forgets the entities the session has loaded; the next reads come from the database. */
    public static synchronized void clearCache() {
        // Does not create a session when none exists yet.
        if (daoSession != null) {
            daoSession.clear();
        }
    }

    // Users

    public static EHUser getUser(Long id) {
        // A null id answers null without querying.
        return id == null ? null : getDaoSession().getEHUserDao().load(id);
    }

    /**
     * limit(1) keeps unique() from failing when several rows share the username; when none match
     * it answers null.
     */
    public static EHUser findUser(String username) {
        return getDaoSession().getEHUserDao().queryBuilder()
                .where(EHUserDao.Properties.Username.eq(username)).limit(1).unique();
    }

    public static List<EHUser> getUsers() {
        return getDaoSession().getEHUserDao().queryBuilder().orderAsc(EHUserDao.Properties.FullName).list();
    }

    /** All team members but the one with the given username. */
    public static List<EHUser> getUsers(String exceptUsername) {
        return getDaoSession().getEHUserDao().queryBuilder()
                .where(EHUserDao.Properties.Username.notEq(exceptUsername))
                .orderAsc(EHUserDao.Properties.FullName).list();
    }

    public static List<EHUser> getMembers(List<Long> userIds) {
        // A null or empty id list answers an empty list at once, instead of building an IN query
        // with nothing in it.
        if (userIds == null || userIds.isEmpty()) {
            return new ArrayList<>();
        }
        return getDaoSession().getEHUserDao().queryBuilder()
                .where(EHUserDao.Properties.Id.in(userIds)).orderAsc(EHUserDao.Properties.FullName).list();
    }

    public static void clearUser(Long userId) {
        if (userId != null) {
            getDaoSession().getEHUserDao().deleteByKey(userId);
        }
    }

    /**
     * Every stored team user, as getUsers (the team member list and the users a fetch of musers
     * answers with: ListToResultFunction, calendar invitees).
     */
    public static List<EHUser> getAll() {
        return getUsers();
    }

    /** The signed-in user's own feed profile. */
    public static EHFeedUser getCurrentUser() {
        return getDaoSession().getEHFeedUserDao().load(AppPreferences.getFeedProfileId());
    }

    // Positions of users

    public static EHUserPosition getLastUserPosition(EHUser user) {
        if (user == null) {
            return null;
        }
        // The newest row by Updated; a user with no stored positions gives null.
        return getDaoSession().getEHUserPositionDao().queryBuilder()
                .where(EHUserPositionDao.Properties.Username.eq(user.getUsername()))
                .orderDesc(EHUserPositionDao.Properties.Updated).limit(1).unique();
    }

    /** The user's positions from sinceSeconds on, oldest first. */
    public static List<EHUserPosition> getPositionsSince(long sinceSeconds, String username) {
        // sinceSeconds is compared with Updated exactly as given, with no conversion.
        return getDaoSession().getEHUserPositionDao().queryBuilder()
                .where(EHUserPositionDao.Properties.Username.eq(username),
                        EHUserPositionDao.Properties.Updated.ge(sinceSeconds))
                .orderAsc(EHUserPositionDao.Properties.Updated).list();
    }

    /** The user's own positions that still wait for upload. */
    public static QueryBuilder<EHUserPosition> queryUserPositions(String username) {
        QueryBuilder<EHUserPosition> builder = getDaoSession().getEHUserPositionDao().queryBuilder();
        // Both conditions must hold: the username matches, and Sent is null or false. Rows never
        // marked therefore count as waiting.
        builder.where(EHUserPositionDao.Properties.Username.eq(username),
                builder.or(EHUserPositionDao.Properties.Sent.isNull(), EHUserPositionDao.Properties.Sent.eq(false)));
        return builder;
    }

    public static QueryBuilder<EHUserPosition> querySentUserPositions(String username) {
        return getDaoSession().getEHUserPositionDao().queryBuilder()
                .where(EHUserPositionDao.Properties.Username.eq(username), EHUserPositionDao.Properties.Sent.eq(true));
    }

    /**
     * An unknown id does nothing. Passing a null sent puts the row back among those
     * queryUserPositions returns.
     */
    public static void markPositionSynced(long positionId, Boolean sent) {
        EHUserPositionDao dao = getDaoSession().getEHUserPositionDao();
        EHUserPosition position = dao.load(positionId);
        if (position != null) {
            position.setSent(sent);
            dao.update(position);
        }
    }

    // Dogs and trackers

    public static List<EHDog> getDogs() {
        return getDaoSession().getEHDogDao().loadAll();
    }

    public static EHDogPosition getLastDogPosition(EHDog dog) {
        if (dog == null || dog.getId() == null) {
            return null;
        }
        return getDaoSession().getEHDogPositionDao().queryBuilder()
                .where(EHDogPositionDao.Properties.DogId.eq(dog.getId()))
                .orderDesc(EHDogPositionDao.Properties.Updated).limit(1).unique();
    }

    /** The dog's positions since the given time (positions keep seconds), oldest first. */
    public static List<EHDogPosition> getDogPositionsSince(EHDog dog, DateTime since) {
        // A dog without an id gives an empty list, not null.
        if (dog == null || dog.getId() == null) {
            return new ArrayList<>();
        }
        // since is cut to whole seconds by integer division. For example, 90_500 ms becomes 90, so
        // a position stored at second 90 is still included.
        return getDaoSession().getEHDogPositionDao().queryBuilder()
                .where(EHDogPositionDao.Properties.DogId.eq(dog.getId()),
                        EHDogPositionDao.Properties.Updated.ge(since.getMillis() / 1000))
                .orderAsc(EHDogPositionDao.Properties.Updated).list();
    }

    public static EHTracker getTracker(String deviceId) {
        return deviceId == null ? null : getDaoSession().getEHTrackerDao().load(deviceId);
    }

    // Team map

    private static long teamId() {
        // Read from preferences on each call, so the team queries below follow whichever team is
        // current.
        return AppPreferences.getTeamId();
    }

    public static List<EHStand> getStands() {
        return getDaoSession().getEHStandDao().queryBuilder()
                .where(EHStandDao.Properties.TeamId.eq(teamId())).list();
    }

    public static void saveStand(EHStand stand) {
        getDaoSession().getEHStandDao().insertOrReplace(stand);
    }

    public static void saveStands(EHStand[] stands) {
        getDaoSession().getEHStandDao().insertOrReplaceInTx(stands);
    }

    public static void deleteStandData(Long standId) {
        if (standId != null) {
            getDaoSession().getEHStandDao().deleteByKey(standId);
        }
    }

    public static List<EHBorder> getBorders() {
        return getDaoSession().getEHBorderDao().queryBuilder()
                .where(EHBorderDao.Properties.TeamId.eq(teamId())).list();
    }

    public static List<EHGameArea> getGameAreas() {
        return getDaoSession().getEHGameAreaDao().queryBuilder()
                .where(EHGameAreaDao.Properties.TeamId.eq(teamId())).list();
    }

    public static void saveSymbols(EHSymbol[] symbols) {
        getDaoSession().getEHSymbolDao().insertOrReplaceInTx(symbols);
    }

    /** Removes stored rows with the keys of the given entities, so they can be inserted anew. */
    public static void prepareEntities(Object[] entities) {
        // Each entity looks up its own DAO by class, so the array may mix classes. An entity with
        // a null key has no stored row and is skipped. A class without the key field makes keyOf
        // throw IllegalStateException.
        for (Object entity : entities) {
            AbstractDao dao = getDaoSession().getDao(entity.getClass());
            Object key = keyOf(dao, entity);
            if (key != null) {
                dao.deleteByKey(key);
            }
        }
    }

    // Animals and hunt types

    public static List<EHAnimal> getAnimals() {
        // Sorted by animal name, ascending.
        return getDaoSession().getEHAnimalDao().queryBuilder().orderAsc(EHAnimalDao.Properties.Name).list();
    }

    public static EHAnimal getAnimalByCode(String code) {
        return getDaoSession().getEHAnimalDao().queryBuilder()
                .where(EHAnimalDao.Properties.Code.eq(code)).limit(1).unique();
    }

    public static List<EHHuntType> getHuntTypes() {
        return getDaoSession().getEHHuntTypeDao().loadAll();
    }

    public static EHHuntType findHuntType(String id) {
        return id == null ? null : getDaoSession().getEHHuntTypeDao().load(id);
    }

    // Hunting reports

    /** The stored hunting years (the report list's seasons), newest first, each with its reports. */
    public static List<com.application.hunting.dao.EHHuntingYear> getHuntingReports() {
        // Years come newest first.
        return getDaoSession().getEHHuntingYearDao().queryBuilder()
                .orderDesc(com.application.hunting.dao.EHHuntingYearDao.Properties.Year).list();
    }

    public static EHHuntingReport findHuntingReport(Long reportId) {
        return reportId == null ? null : getDaoSession().getEHHuntingReportDao().load(reportId);
    }

    public static EHHuntingReportItem getReportItem(Long reportItemId) {
        return reportItemId == null ? null : getDaoSession().getEHHuntingReportItemDao().load(reportItemId);
    }

    /*
     * The server sends a report's hunters, dogs and items inside the report, without the report's
     * id. The fill methods give them the id and drop what is stored for those reports, so the
     * inserts that follow replace it.
     */
    public static void fillReportHunters(List<EHHuntingReport> reports) {
        for (EHHuntingReport report : reports) {
            // Only reports whose raw hunter list is not null are touched. A null list keeps the
            // stored hunters, while an empty list deletes them all.
            if (report.getRawHunters() != null) {
                // The rows go from the database only; entities the session has already loaded stay
                // in its cache.
                getDaoSession().getEHHuntingReportMemberDao().queryBuilder()
                        .where(EHHuntingReportMemberDao.Properties.ReportId.eq(report.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                for (EHHuntingReportMember member : report.getRawHunters()) {
                    member.setReportId(report.getId());
                }
            }
        }
    }

    public static void fillReportDogs(List<EHHuntingReport> reports) {
        for (EHHuntingReport report : reports) {
            if (report.getRawDogs() != null) {
                // The same rule as for hunters: null keeps the stored dogs, and an empty list
                // removes them.
                getDaoSession().getEHHuntingReportDogDao().queryBuilder()
                        .where(EHHuntingReportDogDao.Properties.ReportId.eq(report.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                for (EHHuntingReportDog dog : report.getRawDogs()) {
                    dog.setReportId(report.getId());
                }
            }
        }
    }

    public static void fillReportItems(List<EHHuntingReport> reports) {
        for (EHHuntingReport report : reports) {
            if (report.getRawItems() != null) {
                getDaoSession().getEHHuntingReportItemDao().queryBuilder()
                        .where(com.application.hunting.dao.EHHuntingReportItemDao.Properties.ReportId.eq(report.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                for (EHHuntingReportItem item : report.getRawItems()) {
                    item.setReportId(report.getId());
                }
            }
        }
    }

    public static void saveReports(List<EHHuntingReport> reports) {
        // The fill steps run first, so the children carry the report id and the old rows are gone.
        // The children are not written here: saveReportAnimals and saveReportEntries store them
        // and must come after this call.
        fillReportHunters(reports);
        fillReportDogs(reports);
        fillReportItems(reports);
        getDaoSession().getEHHuntingReportDao().insertOrReplaceInTx(reports);
    }

    /** Stores the hunters and dogs that came with the reports. */
    public static void saveReportAnimals(List<EHHuntingReport> reports) {
        DaoSession session = getDaoSession();
        for (EHHuntingReport report : reports) {
            if (report.getRawHunters() != null) {
                // A plain insert, not a replace. It relies on fillReportHunters and fillReportDogs
                // having cleared this report's stored rows.
                session.getEHHuntingReportMemberDao().insertInTx(report.getRawHunters());
                report.resetHunters();
            }
            if (report.getRawDogs() != null) {
                session.getEHHuntingReportDogDao().insertInTx(report.getRawDogs());
                report.resetDogs();
            }
        }
    }

    /** Stores the shots and observations that came with the reports. */
    public static void saveReportEntries(List<EHHuntingReport> reports) {
        for (EHHuntingReport report : reports) {
            if (report.getRawItems() != null) {
                // A replace here, so items already stored under the same keys are overwritten.
                getDaoSession().getEHHuntingReportItemDao().insertOrReplaceInTx(report.getRawItems());
                report.resetShootingObservations();
            }
        }
    }

    /** Keeps the animals a report was meant for, as JSON text of their ids (e.g. "[1,2]"). */
    public static void saveReportDetails(List<EHHuntingReport> reports, JsonObject reportJson) {
        // A missing object or field, or a JSON null, changes nothing. Otherwise the same text goes
        // to every report in the list, and all of them are written again.
        JsonElement huntIntended = reportJson != null ? reportJson.get("huntIntended") : null;
        if (huntIntended != null && !huntIntended.isJsonNull()) {
            for (EHHuntingReport report : reports) {
                report.setHuntIntendedString(huntIntended.toString());
            }
            getDaoSession().getEHHuntingReportDao().insertOrReplaceInTx(reports);
        }
    }

    /** Stores a report the user saved, with its new items, under the id the server gave it. */
    public static void saveReport(EHHuntingReport report, List<EHHuntingReportItem> items) {
        DaoSession session = getDaoSession();
        // The report is stored before its items, which take its id. resetShootingObservations runs
        // even when items is null.
        session.getEHHuntingReportDao().insertOrReplace(report);
        if (items != null) {
            for (EHHuntingReportItem item : items) {
                item.setReportId(report.getId());
            }
            session.getEHHuntingReportItemDao().insertOrReplaceInTx(items);
        }
        report.resetShootingObservations();
    }

    // Chat

    /** A list of its own that the caller may change (greenDAO gives an immutable empty list when there are none). */
    public static List<EHChatMessage> getChatMessages(DaoSession session, long teamId) {
        // Filters by the teamId passed in rather than the current team, and reads through the
        // given session.
        return new ArrayList<>(session.getEHChatMessageDao().queryBuilder()
                .where(EHChatMessageDao.Properties.TeamId.eq(teamId))
                .orderAsc(EHChatMessageDao.Properties.Updated).list());
    }

    // Conversations

    /** Stores the conversations with their participants, which the server sends inside them. */
    public static void saveConversations(List<EHSyledorConversation> conversations) {
        DaoSession session = getDaoSession();
        // Conversations are written first, then each one's participants. A null participant list
        // keeps the stored ones; a non-null list replaces all of them.
        session.getEHSyledorConversationDao().insertOrReplaceInTx(conversations);
        for (EHSyledorConversation conversation : conversations) {
            List<EHSyledorConversationParticipant> participants = conversation.getRawParticipants();
            if (participants != null) {
                session.getEHSyledorConversationParticipantDao().queryBuilder()
                        .where(EHSyledorConversationParticipantDao.Properties.ConversationId.eq(conversation.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                for (EHSyledorConversationParticipant participant : participants) {
                    participant.setConversationId(conversation.getId());
                }
                session.getEHSyledorConversationParticipantDao().insertInTx(participants);
            }
        }
    }

    /**
     * Brings stored conversations in line with a list from the server: with removeMissing, the
     * ones the list no longer has are deleted; the participants of each are loaded anew.
     */
    public static void processConversations(List<EHSyledorConversation> conversations, boolean removeMissing) {
        if (removeMissing) {
            // syncList compares against every stored conversation. An empty list deletes nothing,
            // because syncList returns early on it.
            syncList(conversations);
        }
        for (EHSyledorConversation conversation : conversations) {
            conversation.resetParticipants();
        }
    }

    public static List<EHSyledorConversationItem> getConversationItems(Long conversationId) {
        return getDaoSession().getEHSyledorConversationItemDao().queryBuilder()
                .where(EHSyledorConversationItemDao.Properties.ConversationId.eq(conversationId))
                .orderAsc(EHSyledorConversationItemDao.Properties.Updated).list();
    }

    public static EHSyledorConversationItem getConversationItem(Long itemId) {
        return itemId == null ? null : getDaoSession().getEHSyledorConversationItemDao().load(itemId);
    }

    // Guest codes

    public static List<EHGuestCode> getCalmeVo() {
        return getDaoSession().getEHGuestCodeDao().queryBuilder()
                .where(EHGuestCodeDao.Properties.TeamId.eq(teamId())).list();
    }

    /** Stores guest codes of the current team. */
    public static void insertCalmeVo(List<EHGuestCode> guestCodes) {
        for (EHGuestCode guestCode : guestCodes) {
            // Stamping the current team id is what lets getCalmeVo and replaceCalmeVo find these
            // codes later.
            guestCode.setTeamId(teamId());
        }
        getDaoSession().getEHGuestCodeDao().insertOrReplaceInTx(guestCodes);
    }

    /** With removeMissing, the team's codes the list no longer has are deleted. */
    public static void replaceCalmeVo(List<EHGuestCode> guestCodes, boolean removeMissing) {
        if (removeMissing) {
            // This only deletes; storing is done by insertCalmeVo. Unlike syncList, an empty list
            // here deletes every code of the current team. Other teams' codes are never touched.
            Set<Long> kept = new HashSet<>();
            for (EHGuestCode guestCode : guestCodes) {
                kept.add(guestCode.getId());
            }
            for (EHGuestCode stored : getCalmeVo()) {
                if (!kept.contains(stored.getId())) {
                    getDaoSession().getEHGuestCodeDao().delete(stored);
                }
            }
        }
    }

    // Lists of any stored entity

    /**
     * Stores the entities of a list, all of one class, replacing rows with the same keys, and
     * notes whether any of them differed from what was stored. A list of team users replaces the
     * stored team (saveUsers) and counts as a change once stored: MapActivity takes the
     * ChangesFoundEvent that follows as "team data loaded", and NoChangesEvent as a failed fetch.
     * Answers whether this list changed the store (lists are saved on several threads at once).
     */
    public static boolean saveList(List list) {
        // An empty or null list is still recorded, so hasChanges on it answers false.
        if (list == null || list.isEmpty()) {
            lastSavedList = list;
            lastSaveChanged = false;
            return false;
        }
        // The first element decides the class of the whole list.
        if (list.get(0) instanceof EHUser) {
            lastSavedList = list;
            return lastSaveChanged = saveUsers(list);
        }
        AbstractDao dao = getDaoSession().getDao(list.get(0).getClass());
        boolean changed = false;
        for (Object entity : list) {
            Object key = keyOf(dao, entity);
            // With a null key nothing can be stored, so the entity counts as new.
            Object stored = key != null ? dao.load(key) : null;
            // A change is a key with no stored row, or a stored object that is a different
            // instance with different toString text. The session cache may return the very same
            // instance, which never counts. Example: three entities, two stored with equal text
            // and one new, give true.
            if (stored == null || (stored != entity && !String.valueOf(stored).equals(String.valueOf(entity)))) {
                changed = true;
            }
        }
        // Every entity is written, even when nothing changed.
        dao.insertOrReplaceInTx(list);
        lastSavedList = list;
        lastSaveChanged = changed;
        return changed;
    }

    /**
     * Replaces the stored team users with the fetched ones, together with the addresses, roles and
     * address countries the server nests in them (ReplaceUsersCallable, in one transaction).
     * Answers whether they were stored.
     */
    public static boolean saveUsers(List<EHUser> users) {
        // Countries are keyed by ISO code, so a code shared by several addresses is stored once,
        // and the last one seen wins. A country without a code is dropped.
        Map<String, EHCountry> countries = new HashMap<>();
        ArrayList<EHUserAddress> addresses = new ArrayList<>();
        ArrayList<EHUserRole> roles = new ArrayList<>();
        for (EHUser user : users) {
            // Address and roles are found by username, which the nested objects may leave out.
            EHUserAddress address = user.getRawAddress();
            if (address != null) {
                address.setUsername(user.getUsername());
                addresses.add(address);
                EHCountry country = address.getRawCountry();
                if (country != null && country.getIsoCode() != null) {
                    countries.put(country.getIsoCode(), country);
                }
            }
            if (user.getRawRoles() != null) {
                for (EHUserRole role : user.getRawRoles()) {
                    role.setUsername(user.getUsername());
                    roles.add(role);
                }
            }
        }
        DaoSession session = getDaoSession();
        try {
            // callInTx runs the replacement in one transaction. Boolean.TRUE.equals turns a null
            // answer into false, and any exception is logged and also answers false.
            return Boolean.TRUE.equals(session.callInTx(new ReplaceUsersCallable(session, countries.values(), addresses, roles, users)));
        } catch (Exception e) {
            Timber.e(e, "Team users not stored");
            return false;
        }
    }

    /** Whether saving this list changed the store. */
    public static boolean hasChanges(List list) {
        // Compares by identity, so an equal but different list answers false. Any later saveList
        // call, on any thread, replaces what is compared.
        return list == lastSavedList && lastSaveChanged;
    }

    /** Deletes the stored rows of the list's class whose keys the list does not hold. */
    public static void syncList(List list) {
        // An empty list deletes nothing, since it gives no class to look up.
        if (list == null || list.isEmpty()) {
            return;
        }
        AbstractDao dao = getDaoSession().getDao(list.get(0).getClass());
        // Keys go into a set, so duplicate keys in the list do no harm.
        Set<Object> kept = new HashSet<>();
        for (Object entity : list) {
            kept.add(keyOf(dao, entity));
        }
        List<Object> removed = new ArrayList<>();
        for (Object stored : dao.loadAll()) {
            if (!kept.contains(keyOf(dao, stored))) {
                removed.add(stored);
            }
        }
        // All removals go in one transaction.
        dao.deleteInTx(removed);
    }

    /** The entity's primary key, read from the field its DAO names as key (AbstractDao keeps getKey protected). */
    private static Object keyOf(AbstractDao dao, Object entity) {
        try {
            // getDeclaredField sees only fields declared on the entity's own class, not inherited
            // ones; a miss becomes an IllegalStateException.
            Field field = entity.getClass().getDeclaredField(dao.getPkProperty().name);
            field.setAccessible(true);
            return field.get(entity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** With removeMissing, deletes the rows of the list's class it does not hold (saveList stores it). */
    public static void replaceAll(List list, boolean removeMissing) {
        // With removeMissing false this does nothing, and an empty list deletes nothing either.
        if (removeMissing) {
            syncList(list);
        }
    }
}
