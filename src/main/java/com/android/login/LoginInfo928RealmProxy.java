/*
 * Binds a LoginInfo928 object to one row of the Realm table of the same name, so each getter and
 * setter reads or writes that row through the column indexes held in LoginInfo928ColumnInfo.
 * injectContext takes the Realm, the row and the column indexes from a thread-local context.
 * copyOrUpdate fills that context just before constructing a proxy and clears it afterwards.
 * Setters behave differently while the proxy is still under construction, writing default values
 * straight through the Table. The static methods describe the expected schema, copy plain objects
 * into the Realm (inserting, or updating by the id primary key) and build detached copies up to a
 * depth limit, each call sharing one identity cache so repeated or cyclic links resolve to one
 * object.
 */
package com.android.login;

import com.android.lyc.model.bean.LoginInfo928;
import com.android.lyc.model.bean.LoginInfoBean42;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

public class LoginInfo928RealmProxy extends LoginInfo928
    implements RealmObjectProxy, LoginInfo928RealmProxyInterface {

    /**
     * Holds the column index of each persisted field in the current table layout; accessors never
     * look a column up by name, only through these indexes.
     */
    public static final class LoginInfo928ColumnInfo extends ColumnInfo {
        long idIndex;
        long mLoginInfoBean42Index;
        long measurementOfTheCardIndex;
        long creditReporting1Index;
        long creditReporting2Index;
        long creditReporting3Index;
        long fullAmountIndex;
        long cardAmountIndex;

        LoginInfo928ColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 is the number of columns registered below and matches the 8 given to the
            // schema builder in createExpectedObjectSchemaInfo, so both must change together when
            // a field is added.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LoginInfo928");
            // addColumnDetails maps each Java field name to its column name (identical here) in
            // the LoginInfo928 object schema and returns the index kept in the matching field.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.mLoginInfoBean42Index = addColumnDetails("mLoginInfoBean42", "mLoginInfoBean42", objectSchemaInfo);
            this.measurementOfTheCardIndex = addColumnDetails("measurementOfTheCard", "measurementOfTheCard", objectSchemaInfo);
            this.creditReporting1Index = addColumnDetails("creditReporting1", "creditReporting1", objectSchemaInfo);
            this.creditReporting2Index = addColumnDetails("creditReporting2", "creditReporting2", objectSchemaInfo);
            this.creditReporting3Index = addColumnDetails("creditReporting3", "creditReporting3", objectSchemaInfo);
            this.fullAmountIndex = addColumnDetails("fullAmount", "fullAmount", objectSchemaInfo);
            this.cardAmountIndex = addColumnDetails("cardAmount", "cardAmount", objectSchemaInfo);
        }

        @Override
        protected final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be LoginInfo928ColumnInfo instances or the casts throw
            // ClassCastException; any index field left out of this list keeps its old value in the
            // destination.
            final LoginInfo928ColumnInfo srcInfo = (LoginInfo928ColumnInfo) src;
            final LoginInfo928ColumnInfo dstInfo = (LoginInfo928ColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.mLoginInfoBean42Index = srcInfo.mLoginInfoBean42Index;
            dstInfo.measurementOfTheCardIndex = srcInfo.measurementOfTheCardIndex;
            dstInfo.creditReporting1Index = srcInfo.creditReporting1Index;
            dstInfo.creditReporting2Index = srcInfo.creditReporting2Index;
            dstInfo.creditReporting3Index = srcInfo.creditReporting3Index;
            dstInfo.fullAmountIndex = srcInfo.fullAmountIndex;
            dstInfo.cardAmountIndex = srcInfo.cardAmountIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until injectContext runs, and every accessor
     * dereferences proxyState, so none may be called before that.
     */
    private LoginInfo928ColumnInfo columnInfo;
    private ProxyState<LoginInfo928> proxyState;

    /**
     * Relies on injectContext having already set proxyState when this body runs; before this call
     * the setters take their under-construction branch, after it they take the normal one.
     */
    public LoginInfo928RealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectContext() {
        // The early return means a second call keeps the first context instead of rebinding the
        // proxy to another row.
        if (this.proxyState != null) {
            return;
        }
        // copyOrUpdate fills this thread-local context with init just before constructing a proxy
        // and clears it in a finally block, so construction has to happen between those two calls
        // on the same thread.
        final BaseRealm.BaseRealmContext context = BaseRealm.LOCAL_CONTEXT.get();
        this.columnInfo = (LoginInfo928ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LoginInfo928>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // checkIfValid guards every read, and every write outside construction, against a Realm
        // instance that can no longer be used.
        proxyState.getRealm().checkIfValid();
        return (long) proxyState.getRow().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // The id is fixed when the row is created (copy passes it to createObjectInternal), so
        // this setter silently accepts the call only during construction and otherwise always
        // throws after the validity check.
        if (proxyState.isUnderConstruction()) {
            // ignored while the object is under construction
            return;
        }

        proxyState.getRealm().checkIfValid();

        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public LoginInfoBean42 realmGet$mLoginInfoBean42() {
        proxyState.getRealm().checkIfValid();
        // A null link reads as null; otherwise the linked row index is wrapped in a managed
        // LoginInfoBean42 by the Realm, with no excluded fields.
        if (proxyState.getRow().isNullLink(columnInfo.mLoginInfoBean42Index)) {
            return null;
        }
        return proxyState.getRealm().get(LoginInfoBean42.class, proxyState.getRow().getLink(columnInfo.mLoginInfoBean42Index), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$mLoginInfoBean42(LoginInfoBean42 value) {
        // Writes made during construction skip checkIfValid and go through the Table. Writes on an
        // unloaded proxy, or defaults the context does not accept, are dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded() || !proxyState.getAcceptDefaultValue()) {
                return;
            }
            // Only this setter consults the ignored-field list; the String setters below do not.
            if (proxyState.getIgnoredFields().contains("mLoginInfoBean42")) {
                return;
            }
            // An unmanaged value is first copied into the Realm so the link can point at a real
            // row index.
            if (value != null && !RealmObjectUtils.isManaged(value)) {
                value = ((Realm) proxyState.getRealm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow();
            if (value == null) {
                row.nullifyLink(columnInfo.mLoginInfoBean42Index);
            } else {
                proxyState.setModel(value);
                // The trailing true passes the write to the Table as a default value.
                row.getTable().setLink(columnInfo.mLoginInfoBean42Index, row.getIndex(), ((RealmObjectProxy)value).getProxyState().getRow().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().nullifyLink(columnInfo.mLoginInfoBean42Index);
        } else {
            // Outside construction the value is cast to RealmObjectProxy, so it must already be a
            // managed object; its row index becomes the stored link.
            proxyState.setModel(value);
            proxyState.getRow().setLink(columnInfo.mLoginInfoBean42Index, ((RealmObjectProxy)value).getProxyState().getRow().getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$measurementOfTheCard() {
        proxyState.getRealm().checkIfValid();
        // A null stored value comes back as null, since these String columns are created nullable.
        return (java.lang.String) proxyState.getRow().getString(columnInfo.measurementOfTheCardIndex);
    }

    @Override
    public void realmSet$measurementOfTheCard(String value) {
        // Same construction rule as the link setter: dropped when not loaded or when defaults are
        // not accepted, otherwise written through the Table.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded() || !proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                // Null and non-null take different Table calls, each passing true as the default
                // flag, as the link setter does.
                row.getTable().setNull(columnInfo.measurementOfTheCardIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.measurementOfTheCardIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            // Null clears the column with setNull rather than storing an empty String.
            proxyState.getRow().setNull(columnInfo.measurementOfTheCardIndex);
        } else {
            proxyState.getRow().setString(columnInfo.measurementOfTheCardIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$creditReporting1() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.creditReporting1Index);
    }

    @Override
    public void realmSet$creditReporting1(String value) {
        // Same construction and normal branches as realmSet$measurementOfTheCard, writing to
        // creditReporting1Index instead.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded() || !proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.creditReporting1Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.creditReporting1Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.creditReporting1Index);
        } else {
            proxyState.getRow().setString(columnInfo.creditReporting1Index, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$creditReporting2() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.creditReporting2Index);
    }

    @Override
    public void realmSet$creditReporting2(String value) {
        // Same two branches again, for creditReporting2Index.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded() || !proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.creditReporting2Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.creditReporting2Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.creditReporting2Index);
        } else {
            proxyState.getRow().setString(columnInfo.creditReporting2Index, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$creditReporting3() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.creditReporting3Index);
    }

    @Override
    public void realmSet$creditReporting3(String value) {
        // Same two branches again, for creditReporting3Index.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded() || !proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.creditReporting3Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.creditReporting3Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.creditReporting3Index);
        } else {
            proxyState.getRow().setString(columnInfo.creditReporting3Index, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fullAmount() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.fullAmountIndex);
    }

    @Override
    public void realmSet$fullAmount(String value) {
        // fullAmount is a String column, so neither branch parses it or checks it as a number; any
        // text, or null, is stored as given.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded() || !proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.fullAmountIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fullAmountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.fullAmountIndex);
        } else {
            proxyState.getRow().setString(columnInfo.fullAmountIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cardAmount() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.cardAmountIndex);
    }

    @Override
    public void realmSet$cardAmount(String value) {
        // Like fullAmount, cardAmount is kept as plain text on both paths with no numeric
        // handling.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isLoaded() || !proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardAmountIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cardAmountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.cardAmountIndex);
        } else {
            proxyState.getRow().setString(columnInfo.cardAmountIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is told 8 persisted and 0 computed properties, which must match the
        // addPersisted calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LoginInfo928", 8, 0);
        // For id the three flags mark it primary key, indexed and required; the String fields pass
        // false for all three, so they are not keys, not indexed, and may hold null.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // A link property names its target class, LoginInfoBean42, which must be part of the same
        // schema.
        builder.addPersistedLinkProperty("mLoginInfoBean42", RealmFieldType.OBJECT, "LoginInfoBean42");
        builder.addPersistedProperty("measurementOfTheCard", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("creditReporting1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("creditReporting2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("creditReporting3", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fullAmount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cardAmount", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh index set from the given schema; nothing is cached here.
     */
    public static LoginInfo928ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoginInfo928ColumnInfo(schemaInfo);
    }

    public static LoginInfo928 copyOrUpdate(Realm realm, LoginInfo928 object, boolean update, Map<DbBean, RealmObjectProxy> cache) {
        // A managed object whose Realm has this Realm's path is returned as is, with no copy; one
        // from a different file on this thread falls through and is copied like an unmanaged
        // object.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.getProxyState().getRealm() != null) {
                BaseRealm otherRealm = realmObjectProxy.getProxyState().getRealm();
                // An object owned by a Realm on another thread is rejected here, before the path
                // check is reached.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.BaseRealmContext baseRealmContext = BaseRealm.LOCAL_CONTEXT.get();
        // The cache is keyed by source object, so an object reached twice within one copy maps to
        // one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LoginInfo928) cachedRealmObject;
        } else {
            LoginInfo928 realmObject = null;
            boolean canUpdate = update;
            // With update requested, the source id is looked up in the primary key column.
            // Example: id 5 found at row index 3 gives a proxy bound to row 3, and update
            // overwrites its link and six Strings; if no row holds 5, canUpdate turns false and
            // copy inserts a new row with id 5.
            if (canUpdate) {
                Table table = realm.getTable(LoginInfo928.class);
                long pkColumnIndex = ((LoginInfo928ColumnInfo) realm.getSchema().getColumnInfo(LoginInfo928.class)).idIndex;
                long rowIndex = table.findFirstLong(pkColumnIndex, ((LoginInfo928RealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // acceptDefaultValue false makes setters called during construction drop
                        // their writes; the finally block clears the context even if construction
                        // throws, so no stale row is left for the next proxy on this thread.
                        baseRealmContext.init(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LoginInfo928.class), false, Collections.<String> emptyList());
                        realmObject = new LoginInfo928RealmProxy();
                        // Caching before update runs lets a link cycle that leads back to this
                        // source resolve to this same row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        baseRealmContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    public static LoginInfo928 copy(Realm realm, LoginInfo928 newObject, boolean update, Map<DbBean,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LoginInfo928) cachedRealmObject;
        } else {
            // The row is created with the source id as its primary key, which is why id is not
            // copied again below; its setter would throw once construction has finished.
            LoginInfo928 realmObject = realm.createObjectInternal(LoginInfo928.class, ((LoginInfo928RealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Cached before the link is copied so a cycle back to newObject reuses this row
            // instead of recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            LoginInfo928RealmProxyInterface realmObjectSource = (LoginInfo928RealmProxyInterface) newObject;
            LoginInfo928RealmProxyInterface realmObjectCopy = (LoginInfo928RealmProxyInterface) realmObject;


            LoginInfoBean42 mLoginInfoBean42Obj = realmObjectSource.realmGet$mLoginInfoBean42();
            if (mLoginInfoBean42Obj == null) {
                realmObjectCopy.realmSet$mLoginInfoBean42(null);
            } else {
                // A link target already copied in this call is reused; otherwise it is copied or
                // updated recursively with the same update flag.
                LoginInfoBean42 cachemLoginInfoBean42 = (LoginInfoBean42) cache.get(mLoginInfoBean42Obj);
                if (cachemLoginInfoBean42 != null) {
                    realmObjectCopy.realmSet$mLoginInfoBean42(cachemLoginInfoBean42);
                } else {
                    realmObjectCopy.realmSet$mLoginInfoBean42(LoginInfoBean42RealmProxy.copyOrUpdate(realm, mLoginInfoBean42Obj, update, cache));
                }
            }
            // The six Strings are copied as they are, null included.
            realmObjectCopy.realmSet$measurementOfTheCard(realmObjectSource.realmGet$measurementOfTheCard());
            realmObjectCopy.realmSet$creditReporting1(realmObjectSource.realmGet$creditReporting1());
            realmObjectCopy.realmSet$creditReporting2(realmObjectSource.realmGet$creditReporting2());
            realmObjectCopy.realmSet$creditReporting3(realmObjectSource.realmGet$creditReporting3());
            realmObjectCopy.realmSet$fullAmount(realmObjectSource.realmGet$fullAmount());
            realmObjectCopy.realmSet$cardAmount(realmObjectSource.realmGet$cardAmount());
            return realmObject;
        }
    }

    public static LoginInfo928 createDetachedCopy(LoginInfo928 realmObject, int currentDepth, int maxDepth, Map<DbBean, RealmObjectProxy.CacheData<DbBean>> cache) {
        // Depth counts links followed from the top object at depth 0. Example with maxDepth 1: the
        // top object and its LoginInfoBean42 at depth 1 are copied, and anything that object links
        // to at depth 2 comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<DbBean> cachedObject = cache.get(realmObject);
        LoginInfo928 standaloneObject;
        // First visit: make an unmanaged object and record the depth it was reached at.
        if (cachedObject == null) {
            standaloneObject = new LoginInfo928();
            cache.put(realmObject, new RealmObjectProxy.CacheData<DbBean>(currentDepth, standaloneObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (LoginInfo928) cachedObject.object;
        } else {
            // Reached again at a shallower depth than before: the same object is refilled and
            // minDepth lowered, so links cut off earlier at the deeper level now get copied.
            standaloneObject = (LoginInfo928) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        LoginInfo928RealmProxyInterface standaloneObjectProxy = (LoginInfo928RealmProxyInterface) standaloneObject;
        LoginInfo928RealmProxyInterface realmSource = (LoginInfo928RealmProxyInterface) realmObject;
        // standaloneObject is a plain LoginInfo928, not this proxy, so this class's realmSet$id,
        // which throws after construction, is not the setter called here.
        standaloneObjectProxy.realmSet$id(realmSource.realmGet$id());
        // The link is detached recursively one level deeper, sharing the same cache.
        standaloneObjectProxy.realmSet$mLoginInfoBean42(LoginInfoBean42RealmProxy.createDetachedCopy(realmSource.realmGet$mLoginInfoBean42(), currentDepth + 1, maxDepth, cache));
        standaloneObjectProxy.realmSet$measurementOfTheCard(realmSource.realmGet$measurementOfTheCard());
        standaloneObjectProxy.realmSet$creditReporting1(realmSource.realmGet$creditReporting1());
        standaloneObjectProxy.realmSet$creditReporting2(realmSource.realmGet$creditReporting2());
        standaloneObjectProxy.realmSet$creditReporting3(realmSource.realmGet$creditReporting3());
        standaloneObjectProxy.realmSet$fullAmount(realmSource.realmGet$fullAmount());
        standaloneObjectProxy.realmSet$cardAmount(realmSource.realmGet$cardAmount());
        return standaloneObject;
    }

    /**
     * realmObject is a managed proxy bound to an existing row; only the link and the six Strings
     * are overwritten, never id.
     */
    static LoginInfo928 update(Realm realm, LoginInfo928 realmObject, LoginInfo928 newObject, Map<DbBean, RealmObjectProxy> cache) {
        LoginInfo928RealmProxyInterface realmObjectTarget = (LoginInfo928RealmProxyInterface) realmObject;
        LoginInfo928RealmProxyInterface realmObjectSource = (LoginInfo928RealmProxyInterface) newObject;
        LoginInfoBean42 mLoginInfoBean42Obj = realmObjectSource.realmGet$mLoginInfoBean42();
        if (mLoginInfoBean42Obj == null) {
            realmObjectTarget.realmSet$mLoginInfoBean42(null);
        } else {
            LoginInfoBean42 cachemLoginInfoBean42 = (LoginInfoBean42) cache.get(mLoginInfoBean42Obj);
            if (cachemLoginInfoBean42 != null) {
                realmObjectTarget.realmSet$mLoginInfoBean42(cachemLoginInfoBean42);
            } else {
                // Nested objects are always copied with update true here, whatever flag the caller
                // of copyOrUpdate passed.
                realmObjectTarget.realmSet$mLoginInfoBean42(LoginInfoBean42RealmProxy.copyOrUpdate(realm, mLoginInfoBean42Obj, true, cache));
            }
        }
        // Each String is replaced outright, so a null in the source clears the stored value.
        realmObjectTarget.realmSet$measurementOfTheCard(realmObjectSource.realmGet$measurementOfTheCard());
        realmObjectTarget.realmSet$creditReporting1(realmObjectSource.realmGet$creditReporting1());
        realmObjectTarget.realmSet$creditReporting2(realmObjectSource.realmGet$creditReporting2());
        realmObjectTarget.realmSet$creditReporting3(realmObjectSource.realmGet$creditReporting3());
        realmObjectTarget.realmSet$fullAmount(realmObjectSource.realmGet$fullAmount());
        realmObjectTarget.realmSet$cardAmount(realmObjectSource.realmGet$cardAmount());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints a fixed marker, so none of the getters below is called on an
        // object that is no longer valid.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like LoginInfo928 =
        // proxy[{id:5},{mLoginInfoBean42:null},{measurementOfTheCard:null},...], each field in its
        // own braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("LoginInfo928 = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLoginInfoBean42:");
        // The link is shown only as its type name or null, so printing never walks into the linked
        // object.
        stringBuilder.append(realmGet$mLoginInfoBean42() != null ? "LoginInfoBean42" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measurementOfTheCard:");
        // Each non-null String getter runs twice, once for the test and once for the value.
        stringBuilder.append(realmGet$measurementOfTheCard() != null ? realmGet$measurementOfTheCard() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creditReporting1:");
        stringBuilder.append(realmGet$creditReporting1() != null ? realmGet$creditReporting1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creditReporting2:");
        stringBuilder.append(realmGet$creditReporting2() != null ? realmGet$creditReporting2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creditReporting3:");
        stringBuilder.append(realmGet$creditReporting3() != null ? realmGet$creditReporting3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullAmount:");
        stringBuilder.append(realmGet$fullAmount() != null ? realmGet$fullAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardAmount:");
        stringBuilder.append(realmGet$cardAmount() != null ? realmGet$cardAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> getProxyState() {
        // Null until injectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity comes from where the row lives, not from field values: Realm path, table name
        // and row index.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR of its high and low halves; for index
        // 3 the term is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another LoginInfo928RealmProxy can be equal; a plain
        // LoginInfo928 holding the same values never is.
        if (o == null || getClass() != o.getClass()) return false;

        LoginInfo928RealmProxy aLoginInfo928 = (LoginInfo928RealmProxy)o;

        // Path, table name and row index are compared in turn, the same three inputs hashCode
        // uses, so equal proxies hash alike.
        String path = proxyState.getRealm().getPath();
        String otherPath = aLoginInfo928.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aLoginInfo928.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != aLoginInfo928.proxyState.getRow().getIndex()) return false;

        return true;
    }
}
