/*
 * Carries out each ConfigDAO call against the RoomDatabase passed in. The constructor prepares one
 * adapter each for insert, delete and update, plus a shared statement that wipes the table. Each
 * write runs inside a transaction that commits only if no exception is thrown. Reads bind any
 * argument into a pooled RoomSQLiteQuery and walk the cursor into a list. They close the cursor
 * and release the query in finally blocks, so both happen even when mapping fails.
 */
package com.syralix.tsscstartsequence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDAO_Impl implements ConfigDAO {
  // The database that every adapter and query here runs on; it also supplies the transaction
  // calls.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Config> __insertionAdapterOfConfig;

  private final EntityDeletionOrUpdateAdapter<Config> __deletionAdapterOfConfig;

  private final EntityDeletionOrUpdateAdapter<Config> __updateAdapterOfConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConfigDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next key. A Config built with
    // the three-argument constructor has id 0 and gets a fresh _id, while an id of 5 is stored as
    // 5. OR ABORT makes a clash on an existing _id fail the statement with an exception.
    this.__insertionAdapterOfConfig = new EntityInsertionAdapter<Config>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `tblCT` (`_id`,`Config`,`GeneralRecall`,`IndividualRecall`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Config value) {
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL instead of being passed to bindString; columns
        // 3 and 4 follow the same pattern.
        if (value.getConfigName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfigName());
        }
        if (value.getConfigGeneralRecall() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConfigGeneralRecall());
        }
        if (value.getConfigIndividualRecall() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConfigIndividualRecall());
        }
      }
    };
    // Matches on _id alone, so the other fields of the passed object do not matter; an id that
    // matches no row deletes nothing.
    this.__deletionAdapterOfConfig = new EntityDeletionOrUpdateAdapter<Config>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `tblCT` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Config value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Writes all four columns, nulls included, over the row whose _id equals the object's id. _id
    // is set to that same value, so the key does not change.
    this.__updateAdapterOfConfig = new EntityDeletionOrUpdateAdapter<Config>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `tblCT` SET `_id` = ?,`Config` = ?,`GeneralRecall` = ?,`IndividualRecall` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Config value) {
        stmt.bindLong(1, value.getId());
        if (value.getConfigName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfigName());
        }
        if (value.getConfigGeneralRecall() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConfigGeneralRecall());
        }
        if (value.getConfigIndividualRecall() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConfigIndividualRecall());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    // One compiled DELETE shared across calls; deleteAll acquires it and must release it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblCT";
        return _query;
      }
    };
  }

  @Override
  public long insertConfig(final Config config) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row, which is its _id because that column is the integer
      // primary key.
      long _result = __insertionAdapterOfConfig.insertAndReturnId(config);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConfig(final Config config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows deleted is not passed back to the caller.
      __deletionAdapterOfConfig.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConfig(final Config config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConfig.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the statement goes
    // back to its shared slot even when the delete or commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Config> getConfigList() {
    final String _sql = "SELECT * FROM tblCT";
    // Takes no bind arguments; the query object comes from a pool and is handed back by release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "Config");
      final int _cursorIndexOfConfigGeneralRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "GeneralRecall");
      final int _cursorIndexOfConfigIndividualRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "IndividualRecall");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<Config> _result = new ArrayList<Config>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Config _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpConfigName;
        if (_cursor.isNull(_cursorIndexOfConfigName)) {
          _tmpConfigName = null;
        } else {
          _tmpConfigName = _cursor.getString(_cursorIndexOfConfigName);
        }
        final String _tmpConfigGeneralRecall;
        if (_cursor.isNull(_cursorIndexOfConfigGeneralRecall)) {
          _tmpConfigGeneralRecall = null;
        } else {
          _tmpConfigGeneralRecall = _cursor.getString(_cursorIndexOfConfigGeneralRecall);
        }
        final String _tmpConfigIndividualRecall;
        if (_cursor.isNull(_cursorIndexOfConfigIndividualRecall)) {
          _tmpConfigIndividualRecall = null;
        } else {
          _tmpConfigIndividualRecall = _cursor.getString(_cursorIndexOfConfigIndividualRecall);
        }
        // Built with the four-argument constructor so the stored _id stays on the object, which
        // deleteConfig and updateConfig need to match the row.
        _item = new Config(_tmpId,_tmpConfigName,_tmpConfigGeneralRecall,_tmpConfigIndividualRecall);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object returns to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getConfigNameList() {
    final String _sql = "SELECT Config FROM tblCT";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Uses column 0 because the query selects only Config; a row with a NULL name adds a null
        // entry.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Config> getConfigListForConfigId(final int id) {
    final String _sql = "SELECT * FROM tblCT WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite parameters count from 1. Because _id is the primary key, the list holds at most one
    // Config, or none if the id is absent.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "Config");
      final int _cursorIndexOfConfigGeneralRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "GeneralRecall");
      final int _cursorIndexOfConfigIndividualRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "IndividualRecall");
      final List<Config> _result = new ArrayList<Config>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Config _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpConfigName;
        if (_cursor.isNull(_cursorIndexOfConfigName)) {
          _tmpConfigName = null;
        } else {
          _tmpConfigName = _cursor.getString(_cursorIndexOfConfigName);
        }
        final String _tmpConfigGeneralRecall;
        if (_cursor.isNull(_cursorIndexOfConfigGeneralRecall)) {
          _tmpConfigGeneralRecall = null;
        } else {
          _tmpConfigGeneralRecall = _cursor.getString(_cursorIndexOfConfigGeneralRecall);
        }
        final String _tmpConfigIndividualRecall;
        if (_cursor.isNull(_cursorIndexOfConfigIndividualRecall)) {
          _tmpConfigIndividualRecall = null;
        } else {
          _tmpConfigIndividualRecall = _cursor.getString(_cursorIndexOfConfigIndividualRecall);
        }
        _item = new Config(_tmpId,_tmpConfigName,_tmpConfigGeneralRecall,_tmpConfigIndividualRecall);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Config> getConfigListForConfigId(final String strName) {
    // Selects only _id; the entity puts no unique constraint on Config, so several ids can come
    // back for one name.
    final String _sql = "SELECT _id FROM tblCT WHERE Config = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and Config = NULL is never true in SQL, so that case returns an
    // empty list.
    if (strName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, strName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Config> _result = new ArrayList<Config>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Config _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        // Only the id is known here, and the three strings stay null, so updating with such an
        // object would clear those columns.
        _item = new Config(_tmpId,null,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is an int or a String and needs no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
