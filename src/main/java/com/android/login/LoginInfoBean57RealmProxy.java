/*
 * Binds LoginInfoBean57 objects to rows of a Realm table with two string columns, imageUrl and the
 * primary key type. The static methods move data between plain objects and the database.
 * copyOrUpdate looks up the type key and then either overwrites an existing row through update or
 * inserts a new row through copy. createDetachedCopy goes the other way and builds a plain object
 * from a managed one. A proxy instance reads and writes its row through the indexes in
 * LoginInfoBean57ColumnInfo. Its proxyState must already be set by injectRealmContext from the
 * thread-local BaseRealm context when the constructor body runs.
 */
package com.android.login;

import com.android.lyc.model.bean.LoginInfoBean57;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Map;

public class LoginInfoBean57RealmProxy extends LoginInfoBean57 implements LoginInfoBean57RealmProxyInterface, RealmObjectProxy {
   /**
    * Holds the native column indexes for the two columns; super(2) sizes it for exactly those two.
    */
   public static final class LoginInfoBean57ColumnInfo extends ColumnInfo {
      long imageUrlIndex;
      long typeIndex;

      /**
       * Looks up both columns in the "LoginInfoBean57" object schema; every accessor passes the
       * resulting indexes to the row.
       */
      LoginInfoBean57ColumnInfo(OsSchemaInfo schemaInfo) {
         super(2);
         OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LoginInfoBean57");
         this.imageUrlIndex = this.addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
         this.typeIndex = this.addColumnDetails("type", "type", objectSchemaInfo);
      }

      /**
       * Copies both indexes field by field; either argument that is not a
       * LoginInfoBean57ColumnInfo makes the casts throw ClassCastException.
       */
      @Override
      protected final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
         LoginInfoBean57ColumnInfo source = (LoginInfoBean57ColumnInfo)src;
         LoginInfoBean57ColumnInfo target = (LoginInfoBean57ColumnInfo)dst;
         target.imageUrlIndex = source.imageUrlIndex;
         target.typeIndex = source.typeIndex;
      }
   }

   /**
    * Built once when the class loads and returned as is by getExpectedSchemaInfo.
    */
   private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedSchemaInfo();
   private LoginInfoBean57ColumnInfo columnInfo;
   /**
    * Set by injectRealmContext; holds the realm, row and construction flags that every accessor
    * consults.
    */
   private ProxyState<LoginInfoBean57> proxyState;

   /**
    * Dereferences proxyState, so it must already be set or this throws NullPointerException.
    * Finishing construction switches realmSet$imageUrl from the default-value path to the checked
    * write path.
    */
   public LoginInfoBean57RealmProxy() {
      this.proxyState.setConstructionFinished();
   }

   /**
    * Inserts a new row whose key is the source's type, then copies imageUrl; type goes to
    * createObjectInternal because realmSet$type refuses changes once the row exists. A source
    * already in the cache returns its earlier copy instead of inserting again. The update flag is
    * not read here.
    */
   public static LoginInfoBean57 copy(Realm realm, LoginInfoBean57 newObject, boolean update, Map<DbBean, RealmObjectProxy> cache) {
      RealmObjectProxy cachedObject = cache.get(newObject);
      if (cachedObject != null) {
         return (LoginInfoBean57)cachedObject;
      } else {
         RealmObjectProxy realmObject = (RealmObjectProxy)realm.createObjectInternal(LoginInfoBean57.class, ((LoginInfoBean57RealmProxyInterface)newObject).realmGet$type(), false, Collections.emptyList());
         cache.put(newObject, realmObject);
         LoginInfoBean57RealmProxyInterface source = (LoginInfoBean57RealmProxyInterface)newObject;
         LoginInfoBean57RealmProxyInterface target = (LoginInfoBean57RealmProxyInterface)realmObject;
         target.realmSet$imageUrl(source.realmGet$imageUrl());
         return (LoginInfoBean57)realmObject;
      }
   }

   /**
    * Returns object itself when it is already managed by a Realm with the same path, and rejects
    * one managed on another thread. With update false it always calls copy. With update true it
    * searches the type column: a type "a" found at row 3 wraps row 3 and overwrites its imageUrl,
    * while a miss inserts a new row.
    */
   public static LoginInfoBean57 copyOrUpdate(Realm realm, LoginInfoBean57 object, boolean update, Map<DbBean, RealmObjectProxy> cache) {
      if (object instanceof RealmObjectProxy) {
         RealmObjectProxy proxy = (RealmObjectProxy)object;
         if (proxy.getProxyState().getRealm() != null) {
            BaseRealm otherRealm = proxy.getProxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
               throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }

            if (otherRealm.getPath().equals(realm.getPath())) {
               return object;
            }
         }
      }

      // Thread-local context that the proxy construction below reads through injectRealmContext.
      BaseRealm.Context objectContext = (BaseRealm.Context)BaseRealm.localContext.get();
      RealmObjectProxy cachedObject = cache.get(object);
      if (cachedObject != null) {
         return (LoginInfoBean57)cachedObject;
      }

      LoginInfoBean57RealmProxy realmObject = null;
      boolean canUpdate;
      if (update) {
         Table table = realm.getTable(LoginInfoBean57.class);
         long pkColumnIndex = ((LoginInfoBean57ColumnInfo)realm.getSchema().getColumnInfo(LoginInfoBean57.class)).typeIndex;
         String value = ((LoginInfoBean57RealmProxyInterface)object).realmGet$type();
         long rowIndex;
         // type may be null, so the row holding a null key is found with findFirstNull.
         if (value == null) {
            rowIndex = table.findFirstNull(pkColumnIndex);
         } else {
            rowIndex = table.findFirstString(pkColumnIndex, value);
         }

         // -1 means no row has this key, so the object is inserted through copy instead.
         if (rowIndex == -1L) {
            canUpdate = false;
         } else {
            // The context is filled only around the proxy construction and is cleared in finally,
            // so a later construction cannot pick up this row even if this one throws.
            try {
               objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LoginInfoBean57.class), false, Collections.emptyList());
               realmObject = new LoginInfoBean57RealmProxy();
               cache.put(object, realmObject);
            } finally {
               objectContext.clear();
            }

            canUpdate = update;
         }
      } else {
         canUpdate = update;
      }

      // canUpdate is true only when a matching row was found, which is also the only case where
      // realmObject is non-null.
      return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
   }

   /**
    * Returns null when realmObject is null or currentDepth exceeds maxDepth. The cache keeps each
    * managed object's plain copy and the shallowest depth it was copied at. A visit at an equal or
    * greater depth reuses that copy untouched. A shallower visit, such as cached at 2 and now at
    * 1, refills the same copy and records depth 1.
    */
   public static LoginInfoBean57 createDetachedCopy(LoginInfoBean57 realmObject, int currentDepth, int maxDepth, Map<DbBean, RealmObjectProxy.CacheData<DbBean>> cache) {
      if (currentDepth <= maxDepth && realmObject != null) {
         RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
         LoginInfoBean57 unmanagedObject;
         if (cachedObject == null) {
            unmanagedObject = new LoginInfoBean57();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
         } else {
            if (currentDepth >= cachedObject.depth) {
               return (LoginInfoBean57)cachedObject.object;
            }

            unmanagedObject = (LoginInfoBean57)cachedObject.object;
            cachedObject.depth = currentDepth;
         }

         LoginInfoBean57RealmProxyInterface target = (LoginInfoBean57RealmProxyInterface)unmanagedObject;
         LoginInfoBean57RealmProxyInterface source = (LoginInfoBean57RealmProxyInterface)realmObject;
         target.realmSet$imageUrl(source.realmGet$imageUrl());
         target.realmSet$type(source.realmGet$type());
         return unmanagedObject;
      } else {
         return null;
      }
   }

   /**
    * Two persisted and zero computed properties; the flags mark type as primary key and indexed,
    * and mark neither column as required, so both accept null.
    */
   private static OsObjectSchemaInfo createExpectedSchemaInfo() {
      OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LoginInfoBean57", 2, 0);
      builder.addPersistedProperty("imageUrl", RealmFieldType.STRING, false, false, false);
      builder.addPersistedProperty("type", RealmFieldType.STRING, true, true, false);
      return builder.build();
   }

   public static OsObjectSchemaInfo getExpectedSchemaInfo() {
      return expectedSchemaInfo;
   }

   public static LoginInfoBean57ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
      return new LoginInfoBean57ColumnInfo(schemaInfo);
   }

   /**
    * Overwrites only imageUrl, since type is the key that located the row. The realm and cache
    * arguments are not read.
    */
   static LoginInfoBean57 update(Realm realm, LoginInfoBean57 realmObject, LoginInfoBean57 newObject, Map<DbBean, RealmObjectProxy> cache) {
      ((LoginInfoBean57RealmProxyInterface)realmObject).realmSet$imageUrl(((LoginInfoBean57RealmProxyInterface)newObject).realmGet$imageUrl());
      return realmObject;
   }

   @Override
   public ProxyState<?> getProxyState() {
      return this.proxyState;
   }

   /**
    * Mixes realm path, table name and row index so proxies on the same row hash alike. With both
    * strings null and row index 5: 527*31 = 16337, then 16337*31 = 506447, plus 5 gives 506452.
    * The xor with the index shifted right by 32 folds the long's high half into the int.
    */
   @Override
   public int hashCode() {
      String realmPath = this.proxyState.getRealm().getPath();
      String tableName = this.proxyState.getRow().getTable().getName();
      long rowIndex = this.proxyState.getRow().getIndex();
      int tableHash = 0;
      int pathHash;
      if (realmPath != null) {
         pathHash = realmPath.hashCode();
      } else {
         pathHash = 0;
      }

      if (tableName != null) {
         tableHash = tableName.hashCode();
      }

      return ((pathHash + 527) * 31 + tableHash) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      if (o != null && getClass() == o.getClass()) {
         LoginInfoBean57RealmProxy other = (LoginInfoBean57RealmProxy)o;
         String path = this.proxyState.getRealm().getPath();
         String otherPath = other.proxyState.getRealm().getPath();
         if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
         }

         String tableName = this.proxyState.getRow().getTable().getName();
         String otherTableName = other.proxyState.getRow().getTable().getName();
         if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
         }

         return this.proxyState.getRow().getIndex() == other.proxyState.getRow().getIndex();
      }

      return false;
   }

   @Override
   public String realmGet$imageUrl() {
      this.proxyState.getRealm().checkIfValid();
      return this.proxyState.getRow().getString(this.columnInfo.imageUrlIndex);
   }

   @Override
   public String realmGet$type() {
      this.proxyState.getRealm().checkIfValid();
      return this.proxyState.getRow().getString(this.columnInfo.typeIndex);
   }

   @Override
   public void realmSet$imageUrl(String value) {
      // During construction the value is written with the default flag, and only when
      // acceptDefaultValue is on; otherwise it is dropped. After construction the realm is checked
      // and the write goes through the row, using setNull for null.
      if (this.proxyState.isUnderConstruction()) {
         if (this.proxyState.getAcceptDefaultValue()) {
            Row row = this.proxyState.getRow();
            if (value == null) {
               row.getTable().setNull(this.columnInfo.imageUrlIndex, row.getIndex(), true);
            } else {
               row.getTable().setString(this.columnInfo.imageUrlIndex, row.getIndex(), value, true);
            }
         }

      } else {
         this.proxyState.getRealm().checkIfValid();
         if (value == null) {
            this.proxyState.getRow().setNull(this.columnInfo.imageUrlIndex);
         } else {
            this.proxyState.getRow().setString(this.columnInfo.imageUrlIndex, value);
         }

      }
   }

   @Override
   public void realmSet$type(String value) {
      // A value passed during construction is ignored here because copy already handed the key to
      // createObjectInternal. Any call after construction throws RealmException.
      if (!this.proxyState.isUnderConstruction()) {
         this.proxyState.getRealm().checkIfValid();
         throw new RealmException("Primary key field 'type' cannot be changed after object was created.");
      }
   }

   @Override
   public String toString() {
      // For imageUrl null and type "a" this prints LoginInfoBean57 =
      // proxy[{imageUrl:null},{type:a}]; when isValid reports false it prints "Invalid object"
      // instead.
      if (!RealmObjectUtils.isValid(this)) {
         return "Invalid object";
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("LoginInfoBean57 = proxy[");
         builder.append("{imageUrl:");
         String value;
         if (this.realmGet$imageUrl() != null) {
            value = this.realmGet$imageUrl();
         } else {
            value = "null";
         }

         builder.append(value);
         builder.append("}");
         builder.append(",");
         builder.append("{type:");
         if (this.realmGet$type() != null) {
            value = this.realmGet$type();
         } else {
            value = "null";
         }

         builder.append(value);
         builder.append("}");
         builder.append("]");
         return builder.toString();
      }
   }

   /**
    * Acts only on the first call, because later calls see proxyState already set. It copies the
    * realm, row, column info and flags from the thread-local context that copyOrUpdate fills just
    * before constructing a proxy.
    */
   @Override
   public void injectRealmContext() {
      if (this.proxyState == null) {
         BaseRealm.Context context = (BaseRealm.Context)BaseRealm.localContext.get();
         this.columnInfo = (LoginInfoBean57ColumnInfo)context.getColumnInfo();
         ProxyState state = new ProxyState(this);
         this.proxyState = state;
         state.setRealm(context.getRealm());
         this.proxyState.setRow(context.getRow());
         this.proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
         this.proxyState.setExcludeFields(context.getExcludeFields());
      }

   }
}
