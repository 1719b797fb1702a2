/*
 * Supplies the concrete database behind StartSequenceDatabase. It opens the SQLite file through a
 * RoomOpenHelper at schema version 4: the helper creates tblCT and tblFT on first use, drops them
 * when a destructive migration runs and checks on open that both tables still have the expected
 * columns. The open callback also hands the live database to the invalidation tracker, which
 * watches both tables. Each DAO getter builds its DAO once per database instance and returns the
 * same object afterwards.
 */
package com.syralix.tsscstartsequence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StartSequenceDatabase_Impl extends StartSequenceDatabase {
  // volatile so that a DAO built under the lock by one thread is seen fully built by threads that
  // read the field without locking.
  private volatile FleetDAO _fleetDAO;

  private volatile ConfigDAO _configDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 4 given to the delegate and the two hash strings passed after it let
    // RoomOpenHelper compare the file's stored version and identity hash, and decide whether to
    // create, migrate or accept the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column names and types here must match both the DAO queries and the TableInfo
        // expectations in onValidateSchema, or validation fails on the next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tblCT` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Config` TEXT, `GeneralRecall` TEXT, `IndividualRecall` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tblFT` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ConfigId` INTEGER NOT NULL, `RecType` TEXT, `Fleet` TEXT, `Flag` TEXT, `Display` INTEGER NOT NULL, `Remove` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps room_master_table at one row, so running this again replaces the
        // stored identity hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c7bdaccf9548131916e48f6a9a1a722')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tblCT`");
        db.execSQL("DROP TABLE IF EXISTS `tblFT`");
        // Registered callbacks are told about the destructive migration after both tables are
        // dropped; with no callbacks the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stored before the invalidation tracker is set up and before the callbacks run, so both
        // can already use the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before a migration; no FTS table is declared here, so it finds
        // nothing of this schema to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected shape of tblCT and compares it with what TableInfo.read finds in the
        // file.
        final HashMap<String, TableInfo.Column> _columnsTblCT = new HashMap<String, TableInfo.Column>(4);
        // In each Column the boolean is the NOT NULL flag and the number is the position in the
        // primary key, so `_id` has 1 and every other column 0.
        _columnsTblCT.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblCT.put("Config", new TableInfo.Column("Config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblCT.put("GeneralRecall", new TableInfo.Column("GeneralRecall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblCT.put("IndividualRecall", new TableInfo.Column("IndividualRecall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblCT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblCT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblCT = new TableInfo("tblCT", _columnsTblCT, _foreignKeysTblCT, _indicesTblCT);
        final TableInfo _existingTblCT = TableInfo.read(db, "tblCT");
        // Any difference in columns, types, nullability, keys, foreign keys or indices fails
        // validation, with both descriptions in the message.
        if (!_infoTblCT.equals(_existingTblCT)) {
          return new RoomOpenHelper.ValidationResult(false, "tblCT(com.syralix.tsscstartsequence.Config).\n"
                  + " Expected:\n" + _infoTblCT + "\n"
                  + " Found:\n" + _existingTblCT);
        }
        final HashMap<String, TableInfo.Column> _columnsTblFT = new HashMap<String, TableInfo.Column>(7);
        _columnsTblFT.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFT.put("ConfigId", new TableInfo.Column("ConfigId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFT.put("RecType", new TableInfo.Column("RecType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFT.put("Fleet", new TableInfo.Column("Fleet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFT.put("Flag", new TableInfo.Column("Flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFT.put("Display", new TableInfo.Column("Display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFT.put("Remove", new TableInfo.Column("Remove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblFT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblFT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblFT = new TableInfo("tblFT", _columnsTblFT, _foreignKeysTblFT, _indicesTblFT);
        final TableInfo _existingTblFT = TableInfo.read(db, "tblFT");
        if (!_infoTblFT.equals(_existingTblFT)) {
          return new RoomOpenHelper.ValidationResult(false, "tblFT(com.syralix.tsscstartsequence.Fleet).\n"
                  + " Expected:\n" + _infoTblFT + "\n"
                  + " Found:\n" + _existingTblFT);
        }
        // Reached only when both tables match, which lets the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6c7bdaccf9548131916e48f6a9a1a722", "0d770d676ad83b8486661c25fa3c52da");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the open helper implementation is decided when
    // the database is built.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the two entity tables are tracked; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tblCT","tblFT");
  }

  @Override
  public void clearAllTables() {
    // Unlike the DAO calls, this throws on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so a failure leaves both tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tblCT`");
      _db.execSQL("DELETE FROM `tblFT`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run in finally, after the transaction ends, so they also run
      // when a DELETE has failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the converters it needs; both lists come from the DAO classes themselves.
    _typeConvertersMap.put(FleetDAO.class, FleetDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigDAO.class, ConfigDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so version changes not covered by a migration fall
    // back to whatever the builder allows.
    return new ArrayList<Migration>();
  }

  @Override
  public FleetDAO fleetDAO() {
    // The fast path avoids locking once the DAO exists; the null check is repeated under the lock
    // so two threads cannot each build one.
    if (_fleetDAO != null) {
      return _fleetDAO;
    } else {
      synchronized(this) {
        if(_fleetDAO == null) {
          _fleetDAO = new FleetDAO_Impl(this);
        }
        return _fleetDAO;
      }
    }
  }

  @Override
  public ConfigDAO configDAO() {
    if (_configDAO != null) {
      return _configDAO;
    } else {
      synchronized(this) {
        if(_configDAO == null) {
          _configDAO = new ConfigDAO_Impl(this);
        }
        return _configDAO;
      }
    }
  }
}
