/*
 * Maps Fleet objects to rows of the tblFT table and back. The constructor prepares four
 * statements, all bound to the same database: an insert, a delete by `_id`, an update by `_id` and
 * a delete of every row. Each write method runs its statement inside a transaction that is
 * committed only if the statement returns without throwing. The two read methods run a SELECT,
 * find every column by name and copy each cursor row into a new Fleet, keeping SQL NULL as null
 * for the three text columns. Every interface method first checks that it is not being called from
 * inside a suspending transaction.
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
public final class FleetDAO_Impl implements FleetDAO {
  // Shared by all four statement holders and by the read queries, so every operation runs against
  // the same database and transaction state.
  private final RoomDatabase __db;

  // Writes all seven columns of a Fleet as a new row; see the nullif handling of `_id` in its
  // query.
  private final EntityInsertionAdapter<Fleet> __insertionAdapterOfFleet;

  // Deletes the row whose `_id` equals the given Fleet's id; other fields of the Fleet are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<Fleet> __deletionAdapterOfFleet;

  // Rewrites every column of the row whose `_id` matches the Fleet's id.
  private final EntityDeletionOrUpdateAdapter<Fleet> __updateAdapterOfFleet;

  // Reusable DELETE statement with no parameters, acquired and released around each deleteAll
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FleetDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFleet = new EntityInsertionAdapter<Fleet>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT key: a new
        // Fleet with id 0 gets a fresh id, while one with id 12 is stored under 12. OR ABORT makes
        // a clash with an existing key throw instead of replacing the row.
        return "INSERT OR ABORT INTO `tblFT` (`_id`,`ConfigId`,`RecType`,`Fleet`,`Flag`,`Display`,`Remove`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Fleet entity) {
        // Parameter positions 1 to 7 follow the column order in the INSERT text, so the two lists
        // must be changed together.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getFleetConfigId());
        // The three text columns are nullable in the schema, so a null field is bound as SQL NULL
        // rather than passed to bindString.
        if (entity.getFleetType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFleetType());
        }
        if (entity.getFleetName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFleetName());
        }
        if (entity.getFleetFlag() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFleetFlag());
        }
        // Display and Remove are NOT NULL INTEGER columns and are always bound as numbers.
        statement.bindLong(6, entity.getFleetDisplay());
        statement.bindLong(7, entity.getFleetRemove());
      }
    };
    this.__deletionAdapterOfFleet = new EntityDeletionOrUpdateAdapter<Fleet>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `tblFT` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Fleet entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFleet = new EntityDeletionOrUpdateAdapter<Fleet>(__db) {
      @Override
      protected String createQuery() {
        // `_id` appears both in SET and in WHERE, so the row is found by its current id and its
        // key is written back unchanged.
        return "UPDATE OR ABORT `tblFT` SET `_id` = ?,`ConfigId` = ?,`RecType` = ?,`Fleet` = ?,`Flag` = ?,`Display` = ?,`Remove` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Fleet entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getFleetConfigId());
        if (entity.getFleetType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFleetType());
        }
        if (entity.getFleetName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFleetName());
        }
        if (entity.getFleetFlag() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFleetFlag());
        }
        statement.bindLong(6, entity.getFleetDisplay());
        statement.bindLong(7, entity.getFleetRemove());
        // Parameter 8 fills the WHERE clause with the same id bound at position 1.
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it clears every fleet of every configuration.
        final String _query = "DELETE FROM tblFT";
        return _query;
      }
    };
  }

  @Override
  public void insertFleet(final Fleet fleet) {
    // Runs before the transaction opens, so a call from inside a suspending transaction fails
    // before any write happens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back.
      __insertionAdapterOfFleet.insert(fleet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFleet(final Fleet fleet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Fleet whose id matches no row changes nothing and still commits.
      __deletionAdapterOfFleet.handle(fleet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFleet(final Fleet fleet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Fleet whose id matches no row updates nothing and still commits.
      __updateAdapterOfFleet.handle(fleet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction and given back in the
    // outer finally, so it is returned even when execution or commit throws.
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
  public List<Fleet> getFleetList() {
    // Returns every row of tblFT with no ORDER BY, so the order of the list is not fixed by the
    // query.
    final String _sql = "Select * from tblFT";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because SELECT * does not tie the code to a column order; a
      // missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFleetConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "ConfigId");
      final int _cursorIndexOfFleetType = CursorUtil.getColumnIndexOrThrow(_cursor, "RecType");
      final int _cursorIndexOfFleetName = CursorUtil.getColumnIndexOrThrow(_cursor, "Fleet");
      final int _cursorIndexOfFleetFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "Flag");
      final int _cursorIndexOfFleetDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "Display");
      final int _cursorIndexOfFleetRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "Remove");
      // Sized from the row count so the list does not need to grow while rows are added.
      final List<Fleet> _result = new ArrayList<Fleet>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Fleet _item;
        final int _tmpId;
        // ConfigId, Display and Remove are declared NOT NULL in the schema, so they are read with
        // getInt without a null check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpFleetConfigId;
        _tmpFleetConfigId = _cursor.getInt(_cursorIndexOfFleetConfigId);
        final String _tmpFleetType;
        // A NULL text column is turned into a null field instead of calling getString on it.
        if (_cursor.isNull(_cursorIndexOfFleetType)) {
          _tmpFleetType = null;
        } else {
          _tmpFleetType = _cursor.getString(_cursorIndexOfFleetType);
        }
        final String _tmpFleetName;
        if (_cursor.isNull(_cursorIndexOfFleetName)) {
          _tmpFleetName = null;
        } else {
          _tmpFleetName = _cursor.getString(_cursorIndexOfFleetName);
        }
        final String _tmpFleetFlag;
        if (_cursor.isNull(_cursorIndexOfFleetFlag)) {
          _tmpFleetFlag = null;
        } else {
          _tmpFleetFlag = _cursor.getString(_cursorIndexOfFleetFlag);
        }
        final int _tmpFleetDisplay;
        _tmpFleetDisplay = _cursor.getInt(_cursorIndexOfFleetDisplay);
        final int _tmpFleetRemove;
        _tmpFleetRemove = _cursor.getInt(_cursorIndexOfFleetRemove);
        // The constructor takes its arguments in column order: id, ConfigId, RecType, Fleet, Flag,
        // Display, Remove.
        _item = new Fleet(_tmpId,_tmpFleetConfigId,_tmpFleetType,_tmpFleetName,_tmpFleetFlag,_tmpFleetDisplay,_tmpFleetRemove);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query statement happen even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Fleet> getFleetListForConfig(final int currentConfig) {
    // Filters on one configuration and sorts by Display ascending: rows of config 3 with Display
    // 2, 0 and 1 come back in the order 0, 1, 2.
    final String _sql = "SELECT * FROM tblFT WHERE ConfigId = ? ORDER BY Display ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // currentConfig fills the single placeholder at position 1; a configuration with no fleets
    // yields an empty list.
    _statement.bindLong(_argIndex, currentConfig);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFleetConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "ConfigId");
      final int _cursorIndexOfFleetType = CursorUtil.getColumnIndexOrThrow(_cursor, "RecType");
      final int _cursorIndexOfFleetName = CursorUtil.getColumnIndexOrThrow(_cursor, "Fleet");
      final int _cursorIndexOfFleetFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "Flag");
      final int _cursorIndexOfFleetDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "Display");
      final int _cursorIndexOfFleetRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "Remove");
      final List<Fleet> _result = new ArrayList<Fleet>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Fleet _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpFleetConfigId;
        _tmpFleetConfigId = _cursor.getInt(_cursorIndexOfFleetConfigId);
        final String _tmpFleetType;
        if (_cursor.isNull(_cursorIndexOfFleetType)) {
          _tmpFleetType = null;
        } else {
          _tmpFleetType = _cursor.getString(_cursorIndexOfFleetType);
        }
        final String _tmpFleetName;
        if (_cursor.isNull(_cursorIndexOfFleetName)) {
          _tmpFleetName = null;
        } else {
          _tmpFleetName = _cursor.getString(_cursorIndexOfFleetName);
        }
        final String _tmpFleetFlag;
        if (_cursor.isNull(_cursorIndexOfFleetFlag)) {
          _tmpFleetFlag = null;
        } else {
          _tmpFleetFlag = _cursor.getString(_cursorIndexOfFleetFlag);
        }
        final int _tmpFleetDisplay;
        _tmpFleetDisplay = _cursor.getInt(_cursorIndexOfFleetDisplay);
        final int _tmpFleetRemove;
        _tmpFleetRemove = _cursor.getInt(_cursorIndexOfFleetRemove);
        _item = new Fleet(_tmpId,_tmpFleetConfigId,_tmpFleetType,_tmpFleetName,_tmpFleetFlag,_tmpFleetDisplay,_tmpFleetRemove);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no field of Fleet needs a type converter; the database class
  // records this in its converter map.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
