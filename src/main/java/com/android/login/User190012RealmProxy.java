/*
 * Binds User190012 objects to rows of a Realm table. Each getter and setter reads or writes one
 * column of the row held in proxyState, and User190012ColumnInfo supplies the column index, looked
 * up by name. The static side builds the expected schema and copies outside objects into a Realm:
 * copyOrUpdate dispatches to copy for a new row, or to update for an existing row with the same
 * id. createDetachedCopy produces unmanaged snapshots. While the proxy is under construction,
 * setters write through the Table. Afterwards they first check that the Realm is still valid.
 * Equality and hashing depend on the Realm path, table name and row index, not on field values.
 */
package com.android.login;

import com.android.lyc.model.bean.User190012;
import com.android.lyc.model.bean.UserInfoBean;

import io.realm.RealmFieldType;
import io.realm.com_android_lyc_model_bean_UserInfoBeanRealmProxy;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

/**
 * Extends the model class and implements both proxy interfaces, so code holding a User190012
 * reaches these column-backed accessors.
 */
public class User190012RealmProxy extends User190012 implements RealmObjectProxy, User190012RealmProxyInterface {

    /**
     * Holds the column index of each of the ten fields, resolved once by name from the live
     * schema. Because lookup is by name, the indices follow the actual table rather than the order
     * in which fields are declared.
     */
    public static final class User190012ColumnInfo extends ColumnInfo {


        User190012ColumnInfo(OsSchemaInfo schemaInfo) {
            // The 10 passed up matches the ten addColumnDetails calls below. Adding a field means
            // changing this number and adding matching lines here, in copyColumnInfo and in
            // createExpectedObjectSchema.
            super(10);
            // Looks the class up under the name "User190012", the same name
            // createExpectedObjectSchema gives its builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("User190012");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.mUserInfoBeanIndex = addColumnDetails("mUserInfoBean", "mUserInfoBean", objectSchemaInfo);
            this.cumulativeCashWithdrawalIndex = addColumnDetails("cumulativeCashWithdrawal", "cumulativeCashWithdrawal", objectSchemaInfo);
            this.cumulativeCommissionIndex = addColumnDetails("cumulativeCommission", "cumulativeCommission", objectSchemaInfo);
            this.userImgIndex = addColumnDetails("userImg", "userImg", objectSchemaInfo);
            this.todayDividedIndex = addColumnDetails("todayDivided", "todayDivided", objectSchemaInfo);
            this.memberUpgradeIndex = addColumnDetails("memberUpgrade", "memberUpgrade", objectSchemaInfo);
            this.levelIndex = addColumnDetails("level", "level", objectSchemaInfo);
            this.isByFullAmountIndex = addColumnDetails("isByFullAmount", "isByFullAmount", objectSchemaInfo);
            this.isStopWxIndex = addColumnDetails("isStopWx", "isStopWx", objectSchemaInfo);
        }

        long idIndex;
        long mUserInfoBeanIndex;
        long cumulativeCashWithdrawalIndex;
        long cumulativeCommissionIndex;
        long userImgIndex;
        long todayDividedIndex;
        long memberUpgradeIndex;
        long levelIndex;
        long isByFullAmountIndex;
        long isStopWxIndex;

        /**
         * Copies all ten indices from one instance to another. Both arguments must be
         * User190012ColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final User190012ColumnInfo src = (User190012ColumnInfo) rawSrc;
            final User190012ColumnInfo dst = (User190012ColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.mUserInfoBeanIndex = src.mUserInfoBeanIndex;
            dst.cumulativeCashWithdrawalIndex = src.cumulativeCashWithdrawalIndex;
            dst.cumulativeCommissionIndex = src.cumulativeCommissionIndex;
            dst.userImgIndex = src.userImgIndex;
            dst.todayDividedIndex = src.todayDividedIndex;
            dst.memberUpgradeIndex = src.memberUpgradeIndex;
            dst.levelIndex = src.levelIndex;
            dst.isByFullAmountIndex = src.isByFullAmountIndex;
            dst.isStopWxIndex = src.isStopWxIndex;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchema returns this shared instance rather
     * than rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();
    /**
     * Assigned only in injectObjectContext. Every accessor dereferences it, so no accessor may run
     * before injection.
     */
    private User190012ColumnInfo columnInfo;
    /**
     * Carries the Realm, row, default-value flag and excluded fields for this object. It stays
     * null until injectObjectContext runs, and that null check is what makes injection run only
     * once.
     */
    private ProxyState<User190012> proxyState;

    /**
     * proxyState has no field initializer, so a value assigned by injectObjectContext during the
     * superclass constructor is kept, and it must be set by the time this body runs. Marking
     * construction finished switches every setter from its construction branch to its
     * validity-checked branch.
     */
    public User190012RealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local BaseRealmContext into a fresh ProxyState. copyOrUpdate fills that
     * context with objContext.set just before new User190012RealmProxy() and clears it in a
     * finally block, so injection has to happen while the context is filled. A second call returns
     * early and keeps the first row binding.
     */
    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.BaseRealmContext context = BaseRealm.LOCAL_REALM.get();
        this.columnInfo = (User190012ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<User190012>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter checks that the Realm is still valid before reading the row, so a closed Realm
     * fails at this point rather than reading a row that no longer applies.
     */
    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * During construction the call is ignored, because copy has already created the row with its
     * id through createObjectInternal. After construction, any call throws RealmException, even
     * one passing the current value, since id is the primary key.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field 'id'
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * A null link yields null. Otherwise the linked row index is turned into a UserInfoBean by
     * realm.get, with an empty excluded-field list.
     */
    @Override
    public UserInfoBean realmGet$mUserInfoBean() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mUserInfoBeanIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(UserInfoBean.class, proxyState.getRow$realm().getLink(columnInfo.mUserInfoBeanIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$mUserInfoBean(UserInfoBean value) {
        // During construction the link is written only when isUnmanaged() is true and
        // "mUserInfoBean" is not in the excluded fields; in every other case the value is dropped
        // silently.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isUnmanaged()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mUserInfoBean")) {
                return;
            }
            // An unmanaged value is copied into the Realm before it is linked
            if (value != null && !RealmObjectUtils.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.mUserInfoBeanIndex);
            } else {
                proxyState.checkValidObject(value);
                // Links by row index through the Table rather than the Row, passing the same
                // trailing true that the other construction-time writes pass.
                row.getTable().setLink(columnInfo.mUserInfoBeanIndex, row.getIndex(), ((RealmObjectProxy) value).getProxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction, a null clears the link. Any other value must pass checkValidObject,
        // and the link stores that object's row index, so value must be a RealmObjectProxy at this
        // point.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mUserInfoBeanIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.mUserInfoBeanIndex, ((RealmObjectProxy) value).getProxyState().getRow$realm().getIndex());
    }

    @Override
    public String realmGet$cumulativeCashWithdrawal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cumulativeCashWithdrawalIndex);
    }

    /**
     * Every string setter follows the same two branches. During construction, writes go through
     * the Table by row index only when isUnmanaged() is true, and are skipped otherwise. This
     * column is nullable in the schema, so null is stored with setNull.
     */
    @Override
    public void realmSet$cumulativeCashWithdrawal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isUnmanaged()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cumulativeCashWithdrawalIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cumulativeCashWithdrawalIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cumulativeCashWithdrawalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cumulativeCashWithdrawalIndex, value);
    }

    @Override
    public String realmGet$cumulativeCommission() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cumulativeCommissionIndex);
    }

    /**
     * Nullable like cumulativeCashWithdrawal, so null clears the column instead of throwing.
     */
    @Override
    public void realmSet$cumulativeCommission(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isUnmanaged()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cumulativeCommissionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cumulativeCommissionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cumulativeCommissionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cumulativeCommissionIndex, value);
    }

    @Override
    public String realmGet$userImg() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userImgIndex);
    }

    /**
     * userImg is marked required in createExpectedObjectSchema. Whenever a write would actually
     * happen, null is rejected with IllegalArgumentException before anything is stored.
     */
    @Override
    public void realmSet$userImg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isUnmanaged()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userImg' to null.");
            }
            row.getTable().setString(columnInfo.userImgIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userImg' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.userImgIndex, value);
    }

    @Override
    public String realmGet$todayDivided() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.todayDividedIndex);
    }

    /**
     * todayDivided is the third nullable string column, so null becomes setNull in both branches.
     */
    @Override
    public void realmSet$todayDivided(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isUnmanaged()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.todayDividedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.todayDividedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.todayDividedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.todayDividedIndex, value);
    }

    @Override
    public String realmGet$memberUpgrade() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.memberUpgradeIndex);
    }

    /**
     * memberUpgrade is required, so null throws just as it does for userImg.
     */
    @Override
    public void realmSet$memberUpgrade(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isUnmanaged()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memberUpgrade' to null.");
            }
            row.getTable().setString(columnInfo.memberUpgradeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'memberUpgrade' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.memberUpgradeIndex, value);
    }

    @Override
    public String realmGet$level() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.levelIndex);
    }

    /**
     * level is required, so null throws instead of being stored.
     */
    @Override
    public void realmSet$level(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isUnmanaged()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'level' to null.");
            }
            row.getTable().setString(columnInfo.levelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'level' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.levelIndex, value);
    }

    @Override
    public String realmGet$isByFullAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.isByFullAmountIndex);
    }

    /**
     * isByFullAmount is a required string column, not a boolean, and null is refused.
     */
    @Override
    public void realmSet$isByFullAmount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isUnmanaged()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isByFullAmount' to null.");
            }
            row.getTable().setString(columnInfo.isByFullAmountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'isByFullAmount' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.isByFullAmountIndex, value);
    }

    @Override
    public String realmGet$isStopWx() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.isStopWxIndex);
    }

    /**
     * isStopWx is likewise a required string, so null throws in both branches.
     */
    @Override
    public void realmSet$isStopWx(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isUnmanaged()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isStopWx' to null.");
            }
            row.getTable().setString(columnInfo.isStopWxIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'isStopWx' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.isStopWxIndex, value);
    }

    /**
     * The three flags after each type are primary key, indexed and required. So id is an indexed
     * integer primary key, and the five string fields ending in true are exactly the ones whose
     * setters refuse null. mUserInfoBean is a single-object link to the UserInfoBean class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // The 10 matches the persisted properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("User190012", 10, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedLinkProperty("mUserInfoBean", RealmFieldType.OBJECT, "UserInfoBean");
        builder.addPersistedProperty("cumulativeCashWithdrawal", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cumulativeCommission", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userImg", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("todayDivided", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("memberUpgrade", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("level", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("isByFullAmount", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("isStopWx", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchema() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves the column indices afresh from the given schema.
     */
    public static User190012ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new User190012ColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed User190012 for newObject, choosing the first case that applies. It returns
     * the object itself if it already lives in this Realm, or the cached result if newObject was
     * already handled in this operation. If update is true and a row with the same id exists, that
     * row is updated in place; otherwise a new row is made by copy. The cache maps source objects
     * to managed proxies and is shared with the nested copy of the link.
     */
    public static User190012 copyOrUpdate(Realm realm, User190012 newObject, boolean update, Map<DbBean, RealmObjectProxy> cache) {
        if (newObject instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) newObject;
            final BaseRealm otherRealm = realmObjectProxy.getProxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread ids are compared. An object from a Realm opened on another thread is
                // rejected, even if it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already managed here, so it is
                // returned unchanged and the cache is left alone.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        final BaseRealm.BaseRealmContext objContext = BaseRealm.LOCAL_REALM.get();
        // A hit means this source was already handled during the current operation, which stops a
        // cycle through links from copying it twice.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (User190012) cachedRealmObject;
        }

        User190012 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(User190012.class);
            long pkColumnIndex = ((User190012ColumnInfo) realm.getSchema().getColumnInfo(User190012.class)).idIndex;
            // Finds the existing row by primary key. A result of -1 means no row has this id, so
            // the call falls through to copy even though update was requested.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((User190012RealmProxyInterface) newObject).realmGet$id());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // The context must be filled before the proxy is constructed, because
                    // injectObjectContext reads it. The finally block clears it so a later
                    // construction on this thread does not bind to this row.
                    objContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(User190012.class), false, Collections.<String> emptyList());
                    realmObject = new User190012RealmProxy();
                    // Caching before update runs means a link that leads back to newObject
                    // resolves to this proxy.
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objContext.clear();
                }
            }
        }

        // canUpdate is false both when update was false and when no row matched the id.
        return canUpdate ? update(realm, realmObject, newObject, cache) : copy(realm, newObject, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's id, then fills every other field from newObject.
     */
    public static User190012 copy(Realm realm, User190012 newObject, boolean update, Map<DbBean, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (User190012) cachedRealmObject;
        }

        User190012 realmObject = realm.createObjectInternal(User190012.class, Long.valueOf(((User190012RealmProxyInterface) newObject).realmGet$id()), false, Collections.<String>emptyList());
        // Cached before the fields are copied, so a cycle back to newObject reuses this row
        // instead of creating another with the same id.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        User190012RealmProxyInterface realmObjectSource = (User190012RealmProxyInterface) newObject;
        User190012RealmProxyInterface realmObjectCopy = (User190012RealmProxyInterface) realmObject;

        UserInfoBean mUserInfoBeanObj = realmObjectSource.realmGet$mUserInfoBean();
        if (mUserInfoBeanObj == null) {
            realmObjectCopy.realmSet$mUserInfoBean(null);
        } else {
            // Cache values are managed proxies, so a hit is already in this Realm. A miss copies
            // the UserInfoBean, forwarding this call's update flag.
            UserInfoBean cacheUserInfoBean = (UserInfoBean) cache.get(mUserInfoBeanObj);
            if (cacheUserInfoBean != null) {
                realmObjectCopy.realmSet$mUserInfoBean(cacheUserInfoBean);
            } else {
                realmObjectCopy.realmSet$mUserInfoBean(com_android_lyc_model_bean_UserInfoBeanRealmProxy.copyOrUpdate(realm, mUserInfoBeanObj, update, cache));
            }
        }

        // These calls go through the proxy setters. A null in any of the five required string
        // fields therefore throws IllegalArgumentException after the row has already been created.
        realmObjectCopy.realmSet$cumulativeCashWithdrawal(realmObjectSource.realmGet$cumulativeCashWithdrawal());
        realmObjectCopy.realmSet$cumulativeCommission(realmObjectSource.realmGet$cumulativeCommission());
        realmObjectCopy.realmSet$userImg(realmObjectSource.realmGet$userImg());
        realmObjectCopy.realmSet$todayDivided(realmObjectSource.realmGet$todayDivided());
        realmObjectCopy.realmSet$memberUpgrade(realmObjectSource.realmGet$memberUpgrade());
        realmObjectCopy.realmSet$level(realmObjectSource.realmGet$level());
        realmObjectCopy.realmSet$isByFullAmount(realmObjectSource.realmGet$isByFullAmount());
        realmObjectCopy.realmSet$isStopWx(realmObjectSource.realmGet$isStopWx());
        return realmObject;
    }

    /**
     * Builds an unmanaged User190012 holding the values of realmObject, following the link one
     * level deeper per call. A null input, or a currentDepth past maxDepth, returns null.
     */
    public static User190012 createDetachedCopy(User190012 realmObject, int currentDepth, int maxDepth, Map<DbBean, CacheData<DbBean>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // For each source object, the cache records its unmanaged copy and the shallowest depth at
        // which it was filled.
        CacheData<DbBean> cachedObject = (CacheData) cache.get(realmObject);
        User190012 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new User190012();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // If the object is reached again at the same or a deeper level, the earlier copy
            // already covers at least as much of the graph. If it is reached shallower, say first
            // at depth 2 and now at depth 1, the same object is refilled and minDepth is lowered.
            // Its link can then go one level further within maxDepth.
            if (currentDepth >= cachedObject.minDepth) {
                return (User190012) cachedObject.object;
            }
            unmanagedObject = (User190012) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        User190012RealmProxyInterface unmanagedCopy = (User190012RealmProxyInterface) unmanagedObject;
        User190012RealmProxyInterface realmSource = (User190012RealmProxyInterface) realmObject;

        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // The link is requested at currentDepth + 1, so with maxDepth 1 and a start at depth 0,
        // the UserInfoBean is requested at depth 1.
        unmanagedCopy.realmSet$mUserInfoBean(com_android_lyc_model_bean_UserInfoBeanRealmProxy.createDetachedCopy(realmSource.realmGet$mUserInfoBean(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$cumulativeCashWithdrawal(realmSource.realmGet$cumulativeCashWithdrawal());
        unmanagedCopy.realmSet$cumulativeCommission(realmSource.realmGet$cumulativeCommission());
        unmanagedCopy.realmSet$userImg(realmSource.realmGet$userImg());
        unmanagedCopy.realmSet$todayDivided(realmSource.realmGet$todayDivided());
        unmanagedCopy.realmSet$memberUpgrade(realmSource.realmGet$memberUpgrade());
        unmanagedCopy.realmSet$level(realmSource.realmGet$level());
        unmanagedCopy.realmSet$isByFullAmount(realmSource.realmGet$isByFullAmount());
        unmanagedCopy.realmSet$isStopWx(realmSource.realmGet$isStopWx());

        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values. id is
     * left alone because copyOrUpdate found this row by that same id.
     */
    static User190012 update(Realm realm, User190012 realmObject, User190012 newObject, Map<DbBean, RealmObjectProxy> cache) {
        User190012RealmProxyInterface realmObjectTarget = (User190012RealmProxyInterface) realmObject;
        User190012RealmProxyInterface realmObjectSource = (User190012RealmProxyInterface) newObject;

        UserInfoBean mUserInfoBeanObj = realmObjectSource.realmGet$mUserInfoBean();
        if (mUserInfoBeanObj == null) {
            realmObjectTarget.realmSet$mUserInfoBean(null);
        } else {
            UserInfoBean cacheUserInfoBean = (UserInfoBean) cache.get(mUserInfoBeanObj);
            if (cacheUserInfoBean != null) {
                realmObjectTarget.realmSet$mUserInfoBean(cacheUserInfoBean);
            } else {
                // Nested objects are always copied with update set to true here, whatever the
                // caller passed, whereas copy forwards its own flag.
                realmObjectTarget.realmSet$mUserInfoBean(com_android_lyc_model_bean_UserInfoBeanRealmProxy.copyOrUpdate(realm, mUserInfoBeanObj, true, cache));
            }
        }

        realmObjectTarget.realmSet$cumulativeCashWithdrawal(realmObjectSource.realmGet$cumulativeCashWithdrawal());
        realmObjectTarget.realmSet$cumulativeCommission(realmObjectSource.realmGet$cumulativeCommission());
        realmObjectTarget.realmSet$userImg(realmObjectSource.realmGet$userImg());
        realmObjectTarget.realmSet$todayDivided(realmObjectSource.realmGet$todayDivided());
        realmObjectTarget.realmSet$memberUpgrade(realmObjectSource.realmGet$memberUpgrade());
        realmObjectTarget.realmSet$level(realmObjectSource.realmGet$level());
        realmObjectTarget.realmSet$isByFullAmount(realmObjectSource.realmGet$isByFullAmount());
        realmObjectTarget.realmSet$isStopWx(realmObjectSource.realmGet$isStopWx());
        return realmObject;
    }

    /**
     * If the Realm or row is no longer valid, the object prints as "Invalid object" instead of
     * calling getters that would fail their validity check.
     */
    @Override
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("");
        stringBuilder.append("User190012 = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUserInfoBean:");
        // The link shows only the type name or null, so printing never walks into UserInfoBean.
        stringBuilder.append(realmGet$mUserInfoBean() != null ? "UserInfoBean" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cumulativeCashWithdrawal:");
        // Nullable columns print "null" explicitly, while required columns are appended directly.
        // With id 7 and no link, the output begins User190012 = proxy[{id:7},{mUserInfoBean:null},
        stringBuilder.append(realmGet$cumulativeCashWithdrawal() != null ? realmGet$cumulativeCashWithdrawal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cumulativeCommission:");
        stringBuilder.append(realmGet$cumulativeCommission() != null ? realmGet$cumulativeCommission() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userImg:");
        stringBuilder.append(realmGet$userImg());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{todayDivided:");
        stringBuilder.append(realmGet$todayDivided() != null ? realmGet$todayDivided() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberUpgrade:");
        stringBuilder.append(realmGet$memberUpgrade());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(realmGet$level());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isByFullAmount:");
        stringBuilder.append(realmGet$isByFullAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isStopWx:");
        stringBuilder.append(realmGet$isStopWx());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Identity is the Realm path, table name and row index, the same three values equals compares.
     * Two proxies for one row therefore hash alike whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For 4294967299, rowIndex >>> 32 is 1, the XOR
        // gives 4294967298, and the int cast keeps the low bits, leaving 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Because classes are compared with getClass, a plain User190012 never equals a proxy, even
     * with identical field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User190012RealmProxy aUser190012 = (User190012RealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUser190012.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUser190012.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, only after the paths and table names have matched.
        if (proxyState.getRow$realm().getIndex() != aUser190012.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
