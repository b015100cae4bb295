// Stand-in: the shrunk build's name for Room's TableInfo: a table's columns, foreign keys and
// indices, as expected or as read from SQLite's pragmas, compared for schema validation.
package g.x.y;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class d_2 {
    public final String name;
    public final Map<String, a> columns;
    public final Set<b> foreignKeys;
    public final Set<d_3> indices;

    public d_2(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d_3> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table's shape from the database. */
    public static d_2 a(g.z.a.b db, String tableName) {
        Map<String, a> columns = new HashMap<>();
        Cursor cursor = db.database.rawQuery("PRAGMA table_info(`" + tableName + "`)", null);
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                columns.put(name, new a(name, cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("pk")),
                        cursor.getString(cursor.getColumnIndexOrThrow("dflt_value")), 2));
            }
        } finally {
            cursor.close();
        }
        Map<Integer, String[]> keyHeads = new TreeMap<>();
        Map<Integer, List<String>> from = new HashMap<>();
        Map<Integer, List<String>> to = new HashMap<>();
        cursor = db.database.rawQuery("PRAGMA foreign_key_list(`" + tableName + "`)", null);
        try {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                keyHeads.put(id, new String[] {cursor.getString(cursor.getColumnIndexOrThrow("table")),
                        cursor.getString(cursor.getColumnIndexOrThrow("on_delete")),
                        cursor.getString(cursor.getColumnIndexOrThrow("on_update"))});
                from.computeIfAbsent(id, key -> new ArrayList<>()).add(cursor.getString(cursor.getColumnIndexOrThrow("from")));
                to.computeIfAbsent(id, key -> new ArrayList<>()).add(cursor.getString(cursor.getColumnIndexOrThrow("to")));
            }
        } finally {
            cursor.close();
        }
        Set<b> foreignKeys = new HashSet<>();
        for (Map.Entry<Integer, String[]> head : keyHeads.entrySet()) {
            String[] value = head.getValue();
            foreignKeys.add(new b(value[0], value[1], value[2], from.get(head.getKey()), to.get(head.getKey())));
        }
        Set<d_3> indices = new HashSet<>();
        List<String[]> created = new ArrayList<>();
        cursor = db.database.rawQuery("PRAGMA index_list(`" + tableName + "`)", null);
        try {
            while (cursor.moveToNext()) {
                if ("c".equals(cursor.getString(cursor.getColumnIndexOrThrow("origin")))) {
                    created.add(new String[] {cursor.getString(cursor.getColumnIndexOrThrow("name")),
                            String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("unique")))});
                }
            }
        } finally {
            cursor.close();
        }
        for (String[] index : created) {
            List<String> indexColumns = new ArrayList<>();
            cursor = db.database.rawQuery("PRAGMA index_info(`" + index[0] + "`)", null);
            try {
                while (cursor.moveToNext()) {
                    indexColumns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                }
            } finally {
                cursor.close();
            }
            indices.add(new d_3(index[0], "1".equals(index[1]), indexColumns));
        }
        return new d_2(tableName, columns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof d_2)) {
            return false;
        }
        d_2 table = (d_2) other;
        return Objects.equals(name, table.name) && Objects.equals(columns, table.columns)
                && Objects.equals(foreignKeys, table.foreignKeys)
                && (indices == null || table.indices == null || indices.equals(table.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices="
                + indices + "}";
    }

    /** A column: compared by name, type affinity, NOT NULL and primary-key position. */
    public static final class a {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        public final int createdFrom;
        public final int affinity;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
            this.affinity = affinityOf(type);
        }

        // SQLite's rules for a declared type's affinity: 1 text, 2 integer, 3 real, 4 blob, 5 numeric.
        private static int affinityOf(String type) {
            if (type == null) {
                return 4;
            }
            String upper = type.toUpperCase(Locale.US);
            if (upper.contains("INT")) {
                return 2;
            }
            if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
                return 1;
            }
            if (upper.contains("BLOB")) {
                return 4;
            }
            if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
                return 3;
            }
            return 5;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof a)) {
                return false;
            }
            a column = (a) other;
            // Default values are never compared here, unlike Room, which also requires equal
            // defaults when a column built from an entity with a declared default is checked
            // against one read from the database.
            return name.equals(column.name) && affinity == column.affinity && notNull == column.notNull
                    && primaryKeyPosition == column.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, affinity, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition="
                    + primaryKeyPosition + "}";
        }
    }

    /** A foreign key. */
    public static final class b {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public b(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof b)) {
                return false;
            }
            b key = (b) other;
            return referenceTable.equals(key.referenceTable) && onDelete.equals(key.onDelete)
                    && onUpdate.equals(key.onUpdate) && columnNames.equals(key.columnNames)
                    && referenceColumnNames.equals(key.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='"
                    + onUpdate + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames
                    + "}";
        }
    }

    /** An index made with CREATE INDEX. */
    public static final class d_3 {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d_3(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof d_3)) {
                return false;
            }
            d_3 index = (d_3) other;
            // Here the names must match exactly, unlike Room, which treats any two index names
            // starting with index_ as equal and gives them the same hash code.
            return name.equals(index.name) && unique == index.unique && columns.equals(index.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
