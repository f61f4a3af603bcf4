// Stand-in for Realm Java's io.realm.RealmQuery: a filter over the rows of one class in the in-memory store
// (RealmStore) or over the elements of a RealmList. Conditions are joined by AND; or() splits the current
// group, so a.or().b.c means a OR (b AND c), as in Realm. Field names are the models' Java field names;
// a dotted name follows links (and lists: any element). Like Realm, an unknown field name or a value of
// the wrong type for the field throws IllegalArgumentException; equalTo with null matches null values.
// Strings sort with case folded first (A, a, B, b), nulls first when ascending.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Filters rows by keeping a stack of groups, each a list of AND-ed condition lists joined by OR; a
 * condition goes into the last list of the innermost open group, or() starts a new list, and
 * endGroup folds the innermost group into one condition of the group around it. Each run copies
 * the source rows and tests every row in turn, unlike Realm's native query engine, then sorts the
 * matches with a comparator chained from the sort fields.
 */
public class RealmQuery<E> {

    final RealmStore store;
    private final Class<?> clazz;
    private final List<E> list;
    /** Open groups, outermost first; a group is an OR of AND-ed conditions. */
    private final List<List<List<Predicate<Object>>>> groups = new ArrayList<>();
    private String[] sortFields;
    private Sort[] sortOrders;

    /** store may be null (a list not stored), clazz may be null (a list whose element class is unknown). */
    RealmQuery(RealmStore store, Class<?> clazz, List<E> list) {
        this.store = store;
        this.clazz = clazz;
        this.list = list;
        groups.add(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object row) {
        for (List<Predicate<Object>> conjunction : group) {
            boolean all = true;
            for (Predicate<Object> condition : conjunction) {
                if (!condition.test(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.get(groups.size() - 1);
        group.get(group.size() - 1).add(condition);
        return this;
    }

    /** Adds a condition that holds when test holds for a value at the path (any, through lists). */
    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        String[] path = fieldName.split("\\.");
        return add(row -> {
            List<Object> values = new ArrayList<>();
            collect(row, path, 0, values);
            for (Object value : values) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
    }

    private static void collect(Object object, String[] path, int i, List<Object> values) {
        if (object instanceof List && i < path.length) {
            for (Object element : (List<?>) object) {
                collect(element, path, i, values);
            }
            return;
        }
        if (i == path.length || object == null) {
            values.add(object);
            return;
        }
        Field field = RealmStore.field(object.getClass(), path[i]);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + path[i] + "' not found in class '" + object.getClass().getSimpleName() + "'.");
        }
        collect(RealmStore.get(field, object), path, i + 1, values);
    }

    /** The type at the end of the path (element type for lists), checking the names; null if unknown. */
    private Class<?> fieldType(String fieldName) {
        Class<?> current = clazz;
        Class<?> type = null;
        for (String name : fieldName.split("\\.")) {
            if (current == null) {
                return null;
            }
            Field field = RealmStore.field(current, name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + current.getSimpleName() + "'.");
            }
            type = field.getType();
            if (List.class.isAssignableFrom(type)) {
                Type generic = field.getGenericType();
                Type element = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : null;
                type = element instanceof Class ? (Class<?>) element : null;
            }
            current = type != null && RealmModel.class.isAssignableFrom(type) ? type : null;
        }
        return type;
    }

    private void checkType(String fieldName, Class<?> valueType) {
        Class<?> type = fieldType(fieldName);
        if (type == null) {
            return;
        }
        boolean ok;
        if (valueType == String.class) {
            ok = type == String.class;
        } else if (valueType == Boolean.class) {
            ok = type == boolean.class || type == Boolean.class;
        } else {
            ok = type == int.class || type == long.class || type == short.class || type == byte.class
                    || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class;
        }
        if (!ok) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + valueType.getSimpleName() + ", expected " + type.getSimpleName() + ".");
        }
    }

    private static boolean numberEquals(Object value, Integer expected) {
        return value instanceof Number && ((Number) value).longValue() == expected.longValue();
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        checkType(fieldName, String.class);
        return add(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        checkType(fieldName, Integer.class);
        return add(fieldName, v -> value == null ? v == null : numberEquals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        checkType(fieldName, Boolean.class);
        return add(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        checkType(fieldName, String.class);
        List<String> accepted = Arrays.asList(values);
        return add(fieldName, accepted::contains);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        checkType(fieldName, Integer.class);
        return add(fieldName, v -> {
            for (Integer value : values) {
                if (value == null ? v == null : numberEquals(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> isNull(String fieldName) {
        // Only the field names along the path are checked here; Realm also throws
        // IllegalArgumentException when the field is not nullable.
        fieldType(fieldName);
        return add(fieldName, v -> v == null);
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        checkType(fieldName, String.class);
        return add(fieldName, v -> v instanceof String && value != null && ((String) v).endsWith(value));
    }

    public RealmQuery<E> beginGroup() {
        groups.add(newGroup());
        return this;
    }

    public RealmQuery<E> or() {
        // An empty AND list matches every row in matches, so or() with nothing on one side makes
        // this group match all rows, where Realm refuses the query for a missing side of the OR.
        groups.get(groups.size() - 1).add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Subgroup has not been opened. Use beginGroup() before endGroup().");
        }
        List<List<Predicate<Object>>> group = groups.remove(groups.size() - 1);
        return add(row -> matches(group, row));
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String fieldName : fieldNames) {
            fieldType(fieldName);
        }
        this.sortFields = fieldNames.clone();
        this.sortOrders = sortOrders.clone();
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    /** The matching rows, sorted; taken under the store's lock. */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        Object lock = store != null ? store : this;
        synchronized (lock) {
            List<?> source = list != null ? new ArrayList<>(list) : store.rows(clazz);
            List<E> rows = new ArrayList<>();
            for (Object row : source) {
                // Only the outermost group is tested, so conditions inside a group that endGroup
                // never closed are ignored here, where Realm refuses such a query.
                if (matches(groups.get(0), row)) {
                    rows.add((E) row);
                }
            }
            if (sortFields != null) {
                rows.sort(comparator());
            }
            return rows;
        }
    }

    private Comparator<Object> comparator() {
        Comparator<Object> result = null;
        for (int i = 0; i < sortFields.length; i++) {
            String[] path = sortFields[i].split("\\.");
            Comparator<Object> byField = (a, b) -> compareValues(first(a, path), first(b, path));
            if (sortOrders[i] == Sort.DESCENDING) {
                byField = byField.reversed();
            }
            result = result == null ? byField : result.thenComparing(byField);
        }
        return result;
    }

    private static Object first(Object row, String[] path) {
        List<Object> values = new ArrayList<>();
        collect(row, path, 0, values);
        return values.isEmpty() ? null : values.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof String && b instanceof String) {
            int folded = ((String) a).compareToIgnoreCase((String) b);
            return folded != 0 ? folded : ((String) a).compareTo((String) b);
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }
}
